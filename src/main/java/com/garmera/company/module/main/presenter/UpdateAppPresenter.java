/*
 * Asks the server about the installed version with a GET request and reports the result to the
 * attached view. The common parameters plus this build's version name are sent. Errors go to
 * onError with their message, and a successful reply hands its data entity to onCheckAppVersion.
 */
package com.garmera.company.module.main.presenter;

import android.util.ArrayMap;

import com.garmera.company.BuildConfig;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.UpdateVersionEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.main.iview.UpdateAppView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 版本检测
 */
public class UpdateAppPresenter extends BasePresenter<UpdateAppView> {

    public void checkAppVersion(){
        // Common request parameters come from ParamUtil, and the version is added on top of them.
        ArrayMap<String, String> map = ParamUtil.getParam();
        // The server compares this with its newest version to mark a replacement.
        map.put("version", BuildConfig.VERSION_NAME);
        OkGo.<HttpDataResponse<UpdateVersionEntity>>get("https://app.example/vest/version/getAppVersion")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<UpdateVersionEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<UpdateVersionEntity>> response) {
                        // The entity is passed on without checks, so the view must handle whatever
                        // the data field holds.
                        viewer.onCheckAppVersion(response.body().getData());
                    }
                });
    }
}
