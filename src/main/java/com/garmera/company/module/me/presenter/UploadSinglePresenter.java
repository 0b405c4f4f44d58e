/*
 * Uploads one local file with the stored token and passes the server's string result to the bound
 * UploadSingleView, showing a loading dialog while the request runs. An empty path or no stored
 * token ends the call at once, so the view gets no dialog and no callback of any kind.
 */
package com.garmera.company.module.me.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.me.iview.UploadSingleView;
import com.garmera.company.mvp.BasePresenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

/**
 * 文件上传-单一文件
 */
public class UploadSinglePresenter extends BasePresenter<UploadSingleView> {


    public void uploadFileSingle(String imgPath) {
        if (StringUtils.isEmpty(imgPath)) {
            return;
        }
        // The token is read again when the request is built, so it is looked up twice per upload.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("SP_TOKEN"))) {
            return;
        }

        // The File only wraps the path; whether the file exists is not checked here.
        File file = new File(imgPath);
        OkGo.<HttpDataResponse<String>>post("https://api.service.example/vest/file/upload")
                .params("file", file)
                .params("token", SPUtils.getInstance().getString("SP_TOKEN"))
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<String>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<String>> response) {
                        viewer.onUploadFileSingle(response.body().getData());
                    }

                    @Override
                    public void onStart(Request<HttpDataResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                        viewer.showLoadingDialog("正在上传图片。。。");
                    }

                    @Override
                    public void _onError(BaseException e, String errorMessage) {
                        viewer.onError(errorMessage);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        viewer.cancelLoadingDialog();
                    }
                });
    }

}
