/*
 * Loads the four home-page sections for a HomeDataView, one GET request per section, and hands
 * each parsed result to the matching view callback. Every request starts from the shared parameter
 * map from ParamUtil. Each is tagged with the view so OkGo can cancel it by that tag, and each
 * reports failures through viewer.onError with the callback's message. The viewer field must be
 * set before any call, since every callback dereferences it. The requests run independently, so
 * their callbacks may arrive in any order.
 */
package com.garmera.company.module.home.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.BannerEntity;
import com.garmera.company.entity.HouseEntity;
import com.garmera.company.entity.HundredAnswersEntity;
import com.garmera.company.entity.PushSchoolEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.home.iview.HomeDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class HomeDataPresenter extends BasePresenter<HomeDataView> {

    /**
     * 轮播图
     */
    public void getBannerList(){
        // Fetches the banner list; no parameters are added beyond the shared base set.
        ArrayMap<String, String> map = ParamUtil.getParam();
        OkGo.<HttpDataResponse<List<BannerEntity>>>get("https://app.example/vest/homePage/getBannerList")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<List<BannerEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        // Only the message string reaches the view; the exception object is not
                        // passed on.
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<List<BannerEntity>>> response) {
                        // Passes the data field of the parsed envelope straight through with no
                        // null or empty check, so the view receives whatever the server returned.
                        viewer.onGetBannerList(response.body().getData());
                    }
                });
    }

    /**
     * 广告间房源
     */
    public void getAdHouseSourceList(){
        // Same flow as getBannerList, but the response data is parsed as a list of HouseEntity.
        ArrayMap<String, String> map = ParamUtil.getParam();
        OkGo.<HttpDataResponse<List<HouseEntity>>>get("https://app.example/vest/homePage/getSuperProperties")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<List<HouseEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<List<HouseEntity>>> response) {
                        viewer.onGetAdHouseSourceList(response.body().getData());
                    }
                });
    }

    /**
     * 百题榜
     */
    public void getHundredAnswersList(int page, int pageSize){
        ArrayMap<String, String> map = ParamUtil.getParam();
        // Paging values are sent as decimal strings, e.g. page 2 and pageSize 10 become "2" and
        // "10"; no range check is made here.
        map.put("page", "" + page);
        map.put("pageSize", "" + pageSize);
        // Unlike HundredAnswersDataPresenter, this endpoint returns a plain list rather than a
        // paging envelope, matching HomeDataView's list callback.
        OkGo.<HttpDataResponse<List<HundredAnswersEntity>>>get("https://app.example/vest/homePage/getAnswerList")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<List<HundredAnswersEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<List<HundredAnswersEntity>>> response) {
                        viewer.onGetHundredAnswersList(response.body().getData());
                    }
                });
    }

    /**
     * 推送学校
     */
    public void getPushSchool(){
        ArrayMap<String, String> map = ParamUtil.getParam();
        // Fetches the schools for the home page; results go to onGetPushSchool.
        OkGo.<HttpDataResponse<List<PushSchoolEntity>>>get("https://app.example/vest/homePage/getStudyAbroadByHomePage")
                .params(map).tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<List<PushSchoolEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<List<PushSchoolEntity>>> response) {
                        viewer.onGetPushSchool(response.body().getData());
                    }
                });
    }
}
