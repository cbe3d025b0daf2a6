/*
 * A yes/no confirmation built on the platform DialogFragment. onCreateView inflates
 * dialog_make_sure into the fragment's dialog, removes its title and background, then initViews
 * shows the message and wires the two buttons. Each button dismisses the dialog and then calls
 * onConfirm or onCancel, and onDismiss adds onDismissed, so a tap yields two listener calls. The
 * message is read only in initViews, so setMessage must come before the view is created, while the
 * listener is read at click time.
 */
package com.norletor.haowujiayi.core.widget.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.norletor.haowujiayi.core.R;

/**
 * 确认信息
 * 对话框类
 * 请注意这里是android.app.DialogFragment
 */
public class ConfirmDialogFragment extends DialogFragment {

    private View rootView;
    private TextView messageView;
    private ConfirmListener listener;
    /**
     * Default text shown when setMessage is not called.
     */
    private String message="您确认执行此操作吗?";

    private void initViews() {
        TextView sure=rootView.findViewById(R.id.tv_sure);
        TextView cancel=rootView.findViewById(R.id.tv_cancel);
        messageView=rootView.findViewById(R.id.tv_dialog_make_sure_content);
        messageView.setText(message);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs, so the listener sees the fragment already
                // closing.
                dismiss();
                if(listener!=null){
                    listener.onConfirm();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(listener!=null){
                    listener.onCancel();
                }
            }
        });

    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the content is shown, hence first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView=inflater.inflate(R.layout.dialog_make_sure,container);
        // The transparent window lets the layout's own shape be the only visible background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();
        return rootView;
    }

    public interface ConfirmListener{
        void onConfirm();
        void onCancel();
        void onDismissed();
    }

    /**
     * Also runs when the dialog is cancelled with the back key, so onDismissed is the one callback
     * every close produces.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(listener!=null){
            listener.onDismissed();
        }
    }
}
