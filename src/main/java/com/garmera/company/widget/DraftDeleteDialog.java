/*
 * Shows a confirmation dialog for deleting one draft. Cancel only closes it. OK deletes the given
 * DraftEntity through the application's DAO session, tells DraftRemoveListener which list position
 * was removed, and then closes the dialog.
 */
package com.garmera.company.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garmera.company.R;
import com.garmera.company.base.BaseApplication;
import com.garmera.company.entity.DraftEntity;
import com.garmera.company.listener.DraftRemoveListener;

public class DraftDeleteDialog extends Dialog {
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    private Context mContext;
    private DraftRemoveListener draftRemoveListener;

    /**
     * The listener is stored after the chained constructor has already registered the click
     * handlers. This works because the OK lambda reads draftRemoveListener only when it is tapped.
     */
    public DraftDeleteDialog(@NonNull Context context, DraftRemoveListener draftRemoveListener, DraftEntity draftEntity, int position) {
        this(context, R.style.SignDialogTheme, draftEntity, position);
        this.draftRemoveListener = draftRemoveListener;
    }

    public DraftDeleteDialog(@NonNull Context context, int themeResId, DraftEntity draftEntity, int position) {
        super(context, themeResId);
        this.mContext = context;
        setContentView(R.layout.dialog_draft_delete);
        ButterKnife.bind(this);
        setCancelable(true);
        initData(draftEntity,position);
    }

    public void initData(DraftEntity draftEntity, int position) {
        tv_cancle.setOnClickListener(v -> dismiss());
        tv_ok.setOnClickListener(v -> {
            // The entity is deleted before the caller is told, so position must still index the
            // caller's list at tap time.
            BaseApplication.getDaoSession().delete(draftEntity);
            draftRemoveListener.removeDraft(position);
            dismiss();
        });
    }
}
