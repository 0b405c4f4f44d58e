/*
 * Cancelable dialog that asks the user to confirm a phone call, then starts it through CommonUtil.
 * The prompt embeds the given number. On confirm, an empty number uses the one-argument callPhone,
 * and any other number is passed along.
 */
package com.garmera.company.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.R;
import com.garmera.company.utils.CommonUtil;

public class CallDialog extends Dialog {

    @BindView(R.id.tv_phoneNum)
    TextView tv_phoneNum;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    public CallDialog(@NonNull Context context, String phoneNum) {
        this(context, R.style.SignDialogTheme, phoneNum);
    }

    public CallDialog(@NonNull Context context, int themeResId, String phoneNum) {
        super(context, themeResId);
        setContentView(R.layout.dialog_call);
        ButterKnife.bind(this);
        setCancelable(true);

        // String concatenation renders a null phoneNum as the text "null" in the prompt.
        tv_phoneNum.setText("确认要拨打电话" + phoneNum + "吗？");
        tv_cancle.setOnClickListener(v -> {
            dismiss();
        });
        tv_ok.setOnClickListener(v -> {
            // StringUtils.isEmpty treats null and zero-length strings alike, so both take the
            // no-number call.
            if (StringUtils.isEmpty(phoneNum)) {
                CommonUtil.callPhone(context);
            } else {
                CommonUtil.callPhone(context, phoneNum);
            }
            dismiss();
        });
    }
}
