/*
 * Non-cancelable follow-up dialog that passes the user's choice to a NotAgreeAgainListener. Cancel
 * reports notAgreeAgain and leaves the dialog open. OK reports thinkAgain and then dismisses.
 * ButterKnife binds both buttons before their listeners are attached.
 */
package com.garmera.company.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garmera.company.R;
import com.garmera.company.listener.NotAgreeAgainListener;

public class AgreeThinkDialog extends Dialog {

    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    private NotAgreeAgainListener notAgreeAgainListener;

    /**
     * The listener field is set after the view setup, and the lambdas read it only at click time.
     */
    public AgreeThinkDialog(@NonNull Context context, NotAgreeAgainListener notAgreeAgainListener) {
        this(context, R.style.SignDialogTheme);
        this.notAgreeAgainListener = notAgreeAgainListener;
    }

    public AgreeThinkDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_agreethink);
        ButterKnife.bind(this);
        setCancelable(false);

        tv_cancle.setOnClickListener(v -> {
            notAgreeAgainListener.notAgreeAgain();
        });
        tv_ok.setOnClickListener(v -> {
            notAgreeAgainListener.thinkAgain();
            dismiss();
        });
    }
}
