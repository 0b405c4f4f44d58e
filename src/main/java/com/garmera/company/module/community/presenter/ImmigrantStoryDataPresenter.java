/*
 * Loads the community lists, praises stories and fetches story details for an
 * ImmigrantStoryDataView. The list call picks one of three GET endpoints from the tab title.
 * Whichever paging list comes back goes through the same onGetListImmigrantStory callback. Praise
 * and detail are POSTs keyed by an id. Every request is tagged with the viewer, and failures are
 * reported through onError, which the view inherits from IBaseView.
 */
package com.garmera.company.module.community.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.AbroadGuideEntity;
import com.garmera.company.entity.ImmigrantStoryDetailEntity;
import com.garmera.company.entity.ImmigrantStoryEntity;
import com.garmera.company.entity.NewsEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.PraiseEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.community.iview.ImmigrantStoryDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class ImmigrantStoryDataPresenter extends BasePresenter<ImmigrantStoryDataView> {
    /**
     * page and pageSize are sent as decimal strings, so page 2 and pageSize 10 become "2" and
     * "10"; type must be non-null, because the branch test calls equals on it.
     */
    public void getListImmigrantStory(int page, int pageSize, String type, String sortType, String countryId){
        ArrayMap<String, String> param = ParamUtil.getParam();

        param.put("page",page+"");
        param.put("pageSize",pageSize+"");
        // A blank sortType falls back to "1", so a sort value is always sent.
        if (StringUtils.isEmpty(sortType)){
                sortType = "1";
        }
        // Null becomes an empty string, so countryId+"" sends "" rather than the text "null".
        if (StringUtils.isEmpty(countryId)){
            countryId = "";
        }
        param.put("sortType",sortType+"");
        param.put("countryId",countryId+"");
        // the tab title decides which list is loaded: stories, headlines or guides
        if (type.equals("海外故事")){
            // Each branch uses GET with the same parameter map and viewer tag; only the endpoint
            // and the element type of the paging list differ.
            OkGo.<HttpDataResponse<PagingListEntity<ImmigrantStoryEntity>>>get("https://app.backend.example/vest/plot/getStoryList")
                    .params(param)
                    .tag(viewer)
                    .execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<ImmigrantStoryEntity>>>(viewer) {
                        @Override
                        public void _onSuccess(Response<HttpDataResponse<PagingListEntity<ImmigrantStoryEntity>>> response) {
                            // The view interface is used raw here, so paging lists of stories,
                            // headlines or guides all flow into this one callback, and the view
                            // has to tell them apart itself.
                            ImmigrantStoryDataPresenter.this.viewer.onGetListImmigrantStory(response.body().getData());
                        }

                        @Override
                        public void _onError(BaseException e, String msg) {
                            ImmigrantStoryDataPresenter.this.viewer.onError(msg);
                        }
                    });
        }else if (type.equals("海外头条")){
            OkGo.<HttpDataResponse<PagingListEntity<NewsEntity>>>get("https://app.backend.example/vest/news/getNewsPageList")
                    .params(param)
                    .tag(viewer)
                    .execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<NewsEntity>>>(viewer) {
                        @Override
                        public void _onSuccess(Response<HttpDataResponse<PagingListEntity<NewsEntity>>> response) {
                            ImmigrantStoryDataPresenter.this.viewer.onGetListImmigrantStory(response.body().getData());
                        }

                        @Override
                        public void _onError(BaseException e, String msg) {
                            ImmigrantStoryDataPresenter.this.viewer.onError(msg);
                        }
                    });
        }else if (type.equals("出国指南")){
            OkGo.<HttpDataResponse<PagingListEntity<AbroadGuideEntity>>>get("https://app.backend.example/vest/guide/getIntelligenceList")
                    .params(param)
                    .tag(viewer)
                    .execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<AbroadGuideEntity>>>(viewer) {
                        @Override
                        public void _onSuccess(Response<HttpDataResponse<PagingListEntity<AbroadGuideEntity>>> response) {
                            ImmigrantStoryDataPresenter.this.viewer.onGetListImmigrantStory(response.body().getData());
                        }

                        @Override
                        public void _onError(BaseException e, String msg) {
                            ImmigrantStoryDataPresenter.this.viewer.onError(msg);
                        }
                    });
        }
    }
    /**
     * position is not sent to the server; the success callback captures it and returns it with the
     * praise result, so the view can locate the praised row.
     */
    public void postPraiseStory(String id, int position){
        ArrayMap<String, String> param = ParamUtil.getParam();
        // A blank id returns before any request, so neither onPostPraiseStory nor onError is
        // called.
        if (StringUtils.isEmpty(id)){
            return;
        }else {
            param.put("id",id);
        }
        OkGo.<HttpDataResponse<PraiseEntity>>post("https://app.backend.example/vest/plot/praiseStory")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<PraiseEntity>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<PraiseEntity>> response) {
                        ImmigrantStoryDataPresenter.this.viewer.onPostPraiseStory(response.body().getData(),position);
                    }

                    @Override
                    public void _onError(BaseException e, String msg) {
                        ImmigrantStoryDataPresenter.this.viewer.onError(msg);
                    }
                });
    }

    public void postImmigrantStoryDetail(String id){
        ArrayMap<String, String> param = ParamUtil.getParam();
        // Same blank-id guard as praise: without an id the detail method returns silently.
        if (StringUtils.isEmpty(id)){
            return;
        }else {
            param.put("id",id);
        }
        OkGo.<HttpDataResponse<ImmigrantStoryDetailEntity>>post("https://app.backend.example/vest/plot/getStoryDetail")
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<ImmigrantStoryDetailEntity>>(viewer) {
                    @Override
                    public void _onSuccess(Response<HttpDataResponse<ImmigrantStoryDetailEntity>> response) {
                        // The detail payload is passed on as received; null data inside a
                        // successful response reaches the view unchanged.
                        ImmigrantStoryDataPresenter.this.viewer.onPostImmigrantStoryDetail(response.body().getData());
                    }

                    @Override
                    public void _onError(BaseException e, String msg) {
                        ImmigrantStoryDataPresenter.this.viewer.onError(msg);
                    }
                });
    }
}
