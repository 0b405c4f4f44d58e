/*
 * Uploads one local file together with the stored token and passes the server's string result back
 * to the bound UploadSingleInOrderView along with the caller's position index. The index is not
 * sent to the server; the callback captures it and returns it unchanged so the view can tell which
 * of its UI groups started the upload. An empty path or a missing token makes the call return with
 * no dialog and no callback.
 */
package com.garmera.company.module.me.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.me.iview.UploadSingleInOrderView;
import com.garmera.company.mvp.BasePresenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

/**
 * 文件上传(这是在订单里点击后的文件上传,与单一上传的区别是上传成功后回调里多了一个参数，分辨点击的是具体的哪一组UI上传的文件)
 */
public class UploadSingleInOrderPresenter extends BasePresenter<UploadSingleInOrderView> {

    /**
     * position is only echoed back to the view, so any int value is accepted.
     */
    public void uploadFileSingle(String imgPath, int position) {
        if (StringUtils.isEmpty(imgPath)) {
            return;
        }
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("SP_TOKEN"))) {
            return;
        }

        File file = new File(imgPath);

        OkGo.<HttpDataResponse<String>>post("https://api.service.example/vest/file/upload")
                .params("file", file)
                .params("token", SPUtils.getInstance().getString("SP_TOKEN"))
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<String>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<String>> response) {
                        // Each call builds its own callback with its own captured position, so
                        // results that come back out of order still reach the right group.
                        viewer.onUploadFileSingle(response.body().getData(), position);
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
