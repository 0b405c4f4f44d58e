/*
 * Loads the list of strategy categories and passes it to the attached view. getStrategyTitleList
 * sends only the common parameters from ParamUtil, with no paging or filters. It reports either
 * the error message or the returned list through the same viewer that tags the request.
 */
package com.garmera.company.module.find.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.TabFindListEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.find.iview.StrategyMenyDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 攻略分类
 */
public class StrategyMenyDataPresenter extends BasePresenter<StrategyMenyDataView> {

    public void getStrategyTitleList(){
        // No keys are added here, so the request carries only the shared parameters.
        ArrayMap<String, String> map = ParamUtil.getParam();
        // Tagged with viewer, like the article list request, so it can be cancelled along with
        // that view's other requests.
        OkGo.<HttpDataResponse<List<TabFindListEntity>>>get("https://app.example/vest/strategy/getStrategyTitleList")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<List<TabFindListEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<List<TabFindListEntity>>> response) {
                        // The view gets the unwrapped list of category entities, not the response
                        // wrapper.
                        viewer.onGetStrategyTitleList(response.body().getData());
                    }
                });
    }
}
