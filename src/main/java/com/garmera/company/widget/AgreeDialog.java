/*
 * Non-cancelable consent dialog whose two links open protocol pages through WebViewActivity. The
 * decline button hands control to the caller's NotAgreeListener. The accept button stores an
 * agreement flag in shared preferences and then closes. ButterKnife binds the views in the theme
 * constructor, before any listener is attached.
 */
package com.garmera.company.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.garmera.company.R;
import com.garmera.company.listener.NotAgreeListener;
import com.garmera.company.module.webview.WebViewActivity;

public class AgreeDialog extends Dialog {

    @BindView(R.id.tv_privacyClause)
    TextView tv_privacyClause;
    @BindView(R.id.tv_termsOfService)
    TextView tv_termsOfService;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    private NotAgreeListener notAgreeListener;

    /**
     * The listener is assigned after the delegated constructor returns, and the click lambdas read
     * the field only when clicked, so they see this value.
     */
    public AgreeDialog(@NonNull Context context, NotAgreeListener notAgreeListener) {
        this(context, R.style.SignDialogTheme);
        this.notAgreeListener = notAgreeListener;
    }

    public AgreeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_agree);
        ButterKnife.bind(this);
        // Back presses and outside taps do not close it, which leaves the closing to the buttons
        // below.
        setCancelable(false);

        tv_privacyClause.setOnClickListener(v -> {
            WebViewActivity.toProtocol("8");
        });
        tv_termsOfService.setOnClickListener(v -> {
            WebViewActivity.toProtocol("7");
        });
        tv_cancle.setOnClickListener(v -> {
            // Decline does not dismiss, so the listener decides what happens next.
            notAgreeListener.notAgree();
        });
        tv_ok.setOnClickListener(v -> {
            // The flag is saved under "SP_ISAGREE" before the dialog closes.
            SPUtils.getInstance().put("SP_ISAGREE", true);
            dismiss();
        });
    }
}
