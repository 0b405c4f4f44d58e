/*
 * Loads one page of the user's team members and passes it to the attached view. getMyTeamData adds
 * page and pageSize to the base parameters and sends a GET request. It hands the parsed
 * PagingListEntity<MyTeamEntity> to onGetMyTeamData, and failures reach the view through onError
 * with the callback's message.
 */
package com.garmera.company.module.me.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.MyTeamEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.me.iview.MyTeamDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

public class MyTeamDataPresenter extends BasePresenter<MyTeamDataView> {

    public MyTeamDataPresenter() {
    }

    /**
     * 我的团队
     */
    public void getMyTeamData(final int page ,int size) {
        ArrayMap<String, String> param = ParamUtil.getParam();
        param.put("page", page+"");
        param.put("pageSize", size+"");
        // Because this is a GET, OkGo appends the map entries to the address as query parameters,
        // so page 2 with size 15 adds page=2 and pageSize=15 to the request.
        GetRequest<HttpDataResponse<PagingListEntity<MyTeamEntity>>> request = OkGo.<HttpDataResponse<PagingListEntity<MyTeamEntity>>>get("https://app.service.example/vest/mine/getMineTeam")
                .params(param);
        request.tag(viewer).execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<MyTeamEntity>>>(viewer) {
            @Override
            public void _onError(BaseException e, String message) {
                viewer.onError(message);
            }

            @Override
            public void _onSuccess(final Response<HttpDataResponse<PagingListEntity<MyTeamEntity>>> response) {
                viewer.onGetMyTeamData(response.body().getData());
            }
        });
    }
}
