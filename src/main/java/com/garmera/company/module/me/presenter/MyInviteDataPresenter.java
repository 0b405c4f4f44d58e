/*
 * Loads one page of the friends the user has invited and passes it to the attached view.
 * getMyInviteData adds page and pageSize as decimal strings to the base parameters and posts them.
 * It delivers the parsed PagingListEntity<MyInviteEntity> to onGetMyInviteData and reports
 * failures through onError.
 */
package com.garmera.company.module.me.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.MyInviteEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.me.iview.MyInviteDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class MyInviteDataPresenter extends BasePresenter<MyInviteDataView> {

    public MyInviteDataPresenter() {
    }

    /**
     * 我邀请的好友
     */
    public void getMyInviteData(final int page ,int size) {
        ArrayMap<String, String> param = ParamUtil.getParam();
        // Paging values are sent as text without checks, so page 1 with size 10 becomes page="1"
        // and pageSize="10". This list is requested with POST, unlike the team list, which uses
        // GET.
        param.put("page", page+"");
        param.put("pageSize", size+"");
        PostRequest<HttpDataResponse<PagingListEntity<MyInviteEntity>>> request = OkGo.<HttpDataResponse<PagingListEntity<MyInviteEntity>>>post("https://app.service.example/vest/mine/getMineGoodFriend")
                .params(param);
        request.tag(viewer).execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<MyInviteEntity>>>(viewer) {
            @Override
            public void _onError(BaseException e, String message) {
                viewer.onError(message);
            }

            @Override
            public void _onSuccess(final Response<HttpDataResponse<PagingListEntity<MyInviteEntity>>> response) {
                viewer.onGetMyInviteData(response.body().getData());
            }
        });
    }
}
