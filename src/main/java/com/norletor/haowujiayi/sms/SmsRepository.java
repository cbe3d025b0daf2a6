/*
 * Requests an SMS by posting the phone number and a type code to the SMS endpoint. The result
 * string is handed to the callback on the Android main thread.
 */
package com.norletor.haowujiayi.sms;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.net.ApiClient;
import com.norletor.haowujiayi.net.ApiObserver;
import com.norletor.haowujiayi.net.BaseApiService;

import retrofit2.http.POST;
import retrofit2.http.Query;

public class SmsRepository extends BaseApiService implements SmsContract {

    private SmsApi api;
    public SmsRepository(){
        api = ApiClient.getInstance().create(SmsApi.class);
    }

    @Override
    public void sendSms(String phone, int type, ApiCallback<String> callback) {
        api.sendSms(phone,type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<>(callback));
    }

    public interface SmsApi{
        /**
         * Both values go in the URL query string as tel and type, and the POST has no body.
         */
        @POST("api/channeluser/sms")
        Observable<String> sendSms(@Query("tel")String phone, @Query("type")int type);
    }
}
