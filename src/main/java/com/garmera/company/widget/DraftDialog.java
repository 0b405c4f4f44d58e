/*
 * Prompts about unfinished drafts. The title shows the count. Cancel routes through ARouter to the
 * story publish page with TYPE set to "1", and OK routes to the draft list. Each button closes the
 * dialog after starting navigation.
 */
package com.garmera.company.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garmera.company.R;

public class DraftDialog extends Dialog {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    private Context mContext;

    public DraftDialog(@NonNull Context context, int count) {
        this(context, R.style.SignDialogTheme, count);
    }

    public DraftDialog(@NonNull Context context, int themeResId, int count) {
        super(context, themeResId);
        this.mContext = context;
        setContentView(R.layout.dialog_draft);
        ButterKnife.bind(this);
        setCancelable(true);
        initData(count);
    }

    public void initData(int count) {
        // For a count of 3 the title reads 你有3张草稿未完成. The count is inserted as is, so zero or
        // negative values appear unchanged.
        tv_title.setText("你有" + count + "张草稿未完成");
        tv_cancle.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/publish/story")
                    .withString("TYPE", "1")
                    .navigation();
            dismiss();
        });
        tv_ok.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/draft/list")
                    .navigation();
            dismiss();
        });
    }
}
