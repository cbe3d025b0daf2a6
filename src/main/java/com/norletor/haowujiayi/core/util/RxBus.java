/*
 * A process-wide event bus on a serialized PublishSubject: post pushes an event to current
 * subscribers, and toObservable filters the stream to one type. toStickyObservable also merges in
 * a one-time emission of the sticky event stored for that type, if any.
 */
package com.norletor.haowujiayi.core.util;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description: 管理RxJava事件发布
 *
 */
public class RxBus {

    private final Subject<Object> rxBus;
    private final Map<Class<?>, Object> stickyEvents;

    private static RxBus instance;

    private RxBus() {
        // toSerialized makes concurrent onNext calls from different threads reach subscribers one
        // at a time.
        rxBus = PublishSubject.create().toSerialized();
        stickyEvents = new ConcurrentHashMap<>();
    }

    // 单例 RxBus
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return rxBus.ofType(eventType);
    }


    public void post(Object event) {
        // PublishSubject keeps nothing, so subscribers that arrive after this call never see the
        // event.
        rxBus.onNext(event);
    }

    /**
     * Stciky 相关
     */

    public <T> Observable<T> toStickyObservable(final Class<T> eventType) {
        synchronized (stickyEvents) {
            Observable<T> observable = rxBus.ofType(eventType);
            // Sticky events are looked up by the exact Class given, while ofType also passes
            // subclasses of it.
            final Object event = stickyEvents.get(eventType);

            if (event != null) {
                return observable.mergeWith(Observable.create(new ObservableOnSubscribe<T>() {
                    @Override
                    public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                        emitter.onNext(eventType.cast(event));
                    }
                }));
            } else {
                return observable;
            }

        }
    }

}
