/*
 * Cancelable confirmation dialog in which cancel just closes it. OK navigates through ARouter to
 * the "/cancellationl/result" route and then closes.
 */
package com.garmera.company.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garmera.company.R;

public class CancellationlDialog extends Dialog {

    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    public CancellationlDialog(@NonNull Context context) {
        this(context, R.style.SignDialogTheme);
    }

    public CancellationlDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_cancellationl);
        ButterKnife.bind(this);
        // Unlike the consent dialogs, this one can be closed by back presses and outside taps
        // without either button.
        setCancelable(true);

        tv_cancle.setOnClickListener(v -> {
            dismiss();
        });

        tv_ok.setOnClickListener(v -> {
            // Navigation starts before dismiss() closes the dialog.
            ARouter.getInstance().build("/cancellationl/result").navigation();
            dismiss();
        });
    }
}
