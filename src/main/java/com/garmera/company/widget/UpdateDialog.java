/*
 * Shows a dialog that describes an available app update and, once the user confirms, downloads the
 * package with OkGo and passes the downloaded file to the installer. The constructor inflates the
 * layout and binds the view fields through ButterKnife, so setUpdateInfo must be called after
 * construction to fill in the text and attach the click listeners. While the download runs,
 * download hides the confirm view behind a progress row, and it puts the confirm view back if the
 * request fails.
 */
package com.garmera.company.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.R;
import com.garmera.company.entity.UpdateVersionEntity;
import com.garmera.company.utils.ResourceUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

public class UpdateDialog extends Dialog {

    @BindView(R.id.tv_version)
    TextView tvVersion;
  @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;

    public UpdateDialog(@NonNull Context context) {
        // Uses a fixed dialog style, so both constructors go through the same setup.
        this(context, R.style.DatePickerTheme);
    }

    public UpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The layout has to be set before ButterKnife binds, because binding looks up every field
        // by id inside the window's views.
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);
        // The back key and outside taps never close the dialog; only the cancel icon, when it is
        // shown, calls dismiss.
        setCancelable(false);
    }

    public void setUpdateInfo(UpdateVersionEntity entity){
        if (entity == null) {
            return;
        }
        // An empty version hides the version line rather than showing the prefix with no number
        // after it.
        if (StringUtils.isEmpty(entity.getInfo().systemVersion)) {
            tvVersion.setVisibility(View.GONE);
        } else {
            tvVersion.setVisibility(View.VISIBLE);
            tvVersion.setText("「环宇达」v." + entity.getInfo().systemVersion);
        }
        tvContent.setText(Html.fromHtml(entity.getInfo().illustrate));
        // With isCompel "1" the cancel icon is hidden, so starting the download is the only way
        // forward; with "0" the icon is shown and closes the dialog. Both branches check for null
        // before calling equals.
        if (entity.getInfo().isCompel!=null && entity.getInfo().isCompel.equals("1")) {
            iv_cancel.setVisibility(View.GONE);
            tvOk.setOnClickListener(view -> download(entity));
        } else if (entity.getInfo().isCompel!=null && entity.getInfo().isCompel.equals("0")) {
            iv_cancel.setVisibility(View.VISIBLE);
            iv_cancel.setOnClickListener(view -> dismiss());
            tvOk.setOnClickListener(view -> download(entity));
        }

    }

    private void download(UpdateVersionEntity entity) {
        // Hiding the confirm view stops a second tap from starting a parallel download.
        tvOk.setVisibility(View.GONE);
        ll_progress.setVisibility(View.VISIBLE);
        // The file path from the entity is appended to a fixed base, and the request is tagged
        // with this dialog.
        OkGo.<File>get("https://app.vendor.example/vest/" + entity.getInfo().url)
                .tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        AppUtils.installApp(response.body());
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // Restoring the confirm view lets the user start the download again.
                        ll_progress.setVisibility(View.GONE);
                        tvOk.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // The fraction runs from 0 to 1 and is scaled to a whole percent, with the
                        // int cast truncating: 0.427 becomes 42.
                        int value = (int)(progress.fraction * 100);
                        pbProgress.setProgress(value);
                        tvProgress.setText(String.format(ResourceUtils.getString(getContext(),R.string.update_progress),value));
                    }
                });
    }

}
