/*
 * Uploads several local files in one multipart POST and reports the server's list of strings back
 * to the bound UploadMoreView. uploadFileMore returns at once when the path list is null or empty
 * or no token is stored, so the view then gets neither a loading dialog nor any callback.
 * Otherwise it wraps each path in a File, sends them all under one field name along with the
 * stored token, and shows a loading dialog for the length of the request.
 */
package com.garmera.company.module.me.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.me.iview.UploadMoreView;
import com.garmera.company.mvp.BasePresenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件上传-多文件
 */
public class UploadMorePresenter extends BasePresenter<UploadMoreView> {


    public void uploadFileMore(List<String> imgPaths) {
        if (imgPaths == null || imgPaths.size() == 0) {
            return;
        }
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("SP_TOKEN"))) {
            return;
        }
        List<File> files = new ArrayList<>();
        // Paths are not checked here; a path to a missing file still becomes a File object.
        for (int i = 0; i < imgPaths.size(); i++) {
            files.add(new File(imgPaths.get(i)));
        }
        OkGo.<HttpDataResponse<List<String>>>post("https://api.service.example/vest/file/uploadMore")
                .params("token", SPUtils.getInstance().getString("SP_TOKEN"))
                .addFileParams("files", files)

                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<List<String>>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<List<String>>> response) {
                        viewer.onUploadFileMore(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException e, String errorMessage) {
                        viewer.onError(errorMessage);
                    }

                    @Override
                    public void onStart(Request<HttpDataResponse<List<String>>, ? extends Request> request) {
                        super.onStart(request);
                        viewer.showLoadingDialog("正在上传图片。。。");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        viewer.cancelLoadingDialog();
                    }
                });
    }

}
