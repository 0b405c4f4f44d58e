/*
 * Loads paged lists for the "me" screens and hands each page to the attached MyCollectDataView:
 * favourites per business type, articles from a caller-given address, and orders. Each method
 * starts from ParamUtil.getParam, adds the page number and page size as decimal strings, picks an
 * endpoint, and executes the request tagged with the view. Every reply is parsed as a
 * PagingListEntity. Favourites go to onGetMyCollectData, articles to onGetMyArticleData and orders
 * to onGetMyOrderData, and every failure goes to onError. Favourites and articles are fetched with
 * GET, orders with POST.
 */
package com.garmera.company.module.me.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.AbroadGuideEntity;
import com.garmera.company.entity.HouseEntity;
import com.garmera.company.entity.ImmigrantEntity;
import com.garmera.company.entity.ImmigrantStoryEntity;
import com.garmera.company.entity.NewsEntity;
import com.garmera.company.entity.OnlineTeachEntity;
import com.garmera.company.entity.OrderEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.StrategyEntity;
import com.garmera.company.entity.StudyEntity;
import com.garmera.company.entity.TourEntity;
import com.garmera.company.entity.VisaEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.me.iview.MyCollectDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class MyCollectDataPresenter extends BasePresenter<MyCollectDataView> {

    public MyCollectDataPresenter() {
    }

    /**
     * 我的收藏
     */
    public void getMyCollectData(final int page, int size, String type) {
        // Only page and pageSize are added for favourites; the type argument decides the endpoint
        // and is never sent to the server.
        ArrayMap<String, String> param = ParamUtil.getParam();
        // page + "" turns the int into its decimal text, so page 3 is sent as "3" and size 20 as
        // "20"; no range check is made, so zero or negative values go out as they are.
        param.put("page", page+"");
        param.put("pageSize", size+"");
        // The type string picks one of ten endpoints and the entity class the reply is parsed
        // into. A value that matches no case leaves the switch with no request sent, so neither
        // onGetMyCollectData nor onError is called.
        switch (type){
            //资讯
            case "BUSINESS_TYPE_NEWS": {
                // Each case repeats this pattern and differs only in endpoint and item type.
                // Adding a type means a new case with its own endpoint and entity class, with the
                // same generic type in both the request and the callback.
                GetRequest<HttpDataResponse<PagingListEntity<NewsEntity>>> request= OkGo.<HttpDataResponse<PagingListEntity<NewsEntity>>>get("https://app.service.example/vest/mine/getMineNewsCollect")
                        .params(param);
                request.tag(viewer).execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<NewsEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String message) {
                        viewer.onError(message);
                    }

                    @Override
                    public void _onSuccess(final Response<HttpDataResponse<PagingListEntity<NewsEntity>>> response) {
                        // All ten branches call the same onGetMyCollectData, so the view receives
                        // a PagingListEntity whose item type depends on the type it asked for and
                        // must cast or handle it accordingly.
                        viewer.onGetMyCollectData(response.body().getData());
                    }
                });
                // The braces give each case its own scope, which lets every branch reuse the name
                // request for a differently typed variable; the break keeps a matched case from
                // falling into the next one and sending a second request.
                break;
            }
            //楼盘
            case "BUSINESS_TYPE_HOUSE": {
                // Property favourites are parsed as HouseEntity pages.
                GetRequest<HttpDataResponse<PagingListEntity<HouseEntity>>> request= OkGo.<HttpDataResponse<PagingListEntity<HouseEntity>>>get("https://app.service.example/vest/mine/getMinePropertyCollect")
                        .params(param);
                request.tag(viewer).execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<HouseEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String message) {
                        viewer.onError(message);
                    }

                    @Override
                    public void _onSuccess(final Response<HttpDataResponse<PagingListEntity<HouseEntity>>> response) {
                        viewer.onGetMyCollectData(response.body().getData());
                    }
                });
                break;
            }
            //移民
            case "BUSINESS_TYPE_IMMIGRANT": {
                GetRequest<HttpDataResponse<PagingListEntity<ImmigrantEntity>>> request= OkGo.<HttpDataResponse<PagingListEntity<ImmigrantEntity>>>get("https://app.service.example/vest/mine/getMineImmigrantCollect")
                        .params(param);
                request.tag(viewer).execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<ImmigrantEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String message) {
                        viewer.onError(message);
                    }

                    @Override
                    public void _onSuccess(final Response<HttpDataResponse<PagingListEntity<ImmigrantEntity>>> response) {
                        viewer.onGetMyCollectData(response.body().getData());
                    }
                });
                break;
            }
            //留学
            case "BUSINESS_TYPE_STUDY": {
                GetRequest<HttpDataResponse<PagingListEntity<StudyEntity>>> request= OkGo.<HttpDataResponse<PagingListEntity<StudyEntity>>>get("https://app.service.example/vest/mine/getMineStudyCollect")
                        .params(param);
                request.tag(viewer).execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<StudyEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String message) {
                        viewer.onError(message);
                    }
                    @Override
                    public void _onSuccess(final Response<HttpDataResponse<PagingListEntity<StudyEntity>>> response) {
                        viewer.onGetMyCollectData(response.body().getData());
                    }
                });
                break;
            }
            //游学拓展
            case "BUSINESS_TYPE_TOUR": {
                // The tour case uses the study-tour endpoint, distinct from the study endpoint
                // above, and parses into TourEntity.
                GetRequest<HttpDataResponse<PagingListEntity<TourEntity>>> request= OkGo.<HttpDataResponse<PagingListEntity<TourEntity>>>get("https://app.service.example/vest/mine/getMineStudyTourCollect")
                        .params(param);
                request.tag(viewer).execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<TourEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String message) {
                        viewer.onError(message);
                    }
                    @Override
                    public void _onSuccess(final Response<HttpDataResponse<PagingListEntity<TourEntity>>> response) {
                        viewer.onGetMyCollectData(response.body().getData());
                    }
                });
                break;
            }
            //在线教学
            case "BUSINESS_TYPE_ONLINETEACH": {
                // Online teaching favourites come from the course endpoint and are parsed as
                // OnlineTeachEntity.
                GetRequest<HttpDataResponse<PagingListEntity<OnlineTeachEntity>>> request= OkGo.<HttpDataResponse<PagingListEntity<OnlineTeachEntity>>>get("https://app.service.example/vest/mine/getMineCourseCollect")
                        .params(param);
                request.tag(viewer).execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<OnlineTeachEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String message) {
                        viewer.onError(message);
                    }
                    @Override
                    public void _onSuccess(final Response<HttpDataResponse<PagingListEntity<OnlineTeachEntity>>> response) {
                        viewer.onGetMyCollectData(response.body().getData());
                    }
                });
                break;
            }
            //移民故事
            case "BUSINESS_TYPE_IMMIGRANT_STORY": {
                GetRequest<HttpDataResponse<PagingListEntity<ImmigrantStoryEntity>>> request= OkGo.<HttpDataResponse<PagingListEntity<ImmigrantStoryEntity>>>get("https://app.service.example/vest/mine/getMineStoryCollect")
                        .params(param);
                request.tag(viewer).execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<ImmigrantStoryEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String message) {
                        viewer.onError(message);
                    }
                    @Override
                    public void _onSuccess(final Response<HttpDataResponse<PagingListEntity<ImmigrantStoryEntity>>> response) {
                        viewer.onGetMyCollectData(response.body().getData());
                    }
                });
                break;
            }
            //签证
            case "BUSINESS_TYPE_VISA": {
                GetRequest<HttpDataResponse<PagingListEntity<VisaEntity>>> request= OkGo.<HttpDataResponse<PagingListEntity<VisaEntity>>>get("https://app.service.example/vest/mine/getMineVisaCollect")
                        .params(param);
                request.tag(viewer).execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<VisaEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String message) {
                        viewer.onError(message);
                    }
                    @Override
                    public void _onSuccess(final Response<HttpDataResponse<PagingListEntity<VisaEntity>>> response) {
                        viewer.onGetMyCollectData(response.body().getData());
                    }
                });
                break;
            }
            //出国指南
            case "BUSINESS_TYPE_ABROAD_GUIDE": {
                // The abroad-guide case reads from the information endpoint and parses into
                // AbroadGuideEntity.
                GetRequest<HttpDataResponse<PagingListEntity<AbroadGuideEntity>>> request= OkGo.<HttpDataResponse<PagingListEntity<AbroadGuideEntity>>>get("https://app.service.example/vest/mine/getMineInformationCollect")
                        .params(param);
                request.tag(viewer).execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<AbroadGuideEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String message) {
                        viewer.onError(message);
                    }
                    @Override
                    public void _onSuccess(final Response<HttpDataResponse<PagingListEntity<AbroadGuideEntity>>> response) {
                        viewer.onGetMyCollectData(response.body().getData());
                    }
                });
                break;
            }
            //攻略
            case "BUSINESS_TYPE_STRATEGY": {
                // Strategy favourites come from the strategy-article endpoint.
                GetRequest<HttpDataResponse<PagingListEntity<StrategyEntity>>> request= OkGo.<HttpDataResponse<PagingListEntity<StrategyEntity>>>get("https://app.service.example/vest/mine/getMineStrategyArticleCollect")
                        .params(param);
                request.tag(viewer).execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<StrategyEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String message) {
                        viewer.onError(message);
                    }
                    @Override
                    public void _onSuccess(final Response<HttpDataResponse<PagingListEntity<StrategyEntity>>> response) {
                        viewer.onGetMyCollectData(response.body().getData());
                    }
                });
                break;
            }
        }


    }

    /**
     * 按给定地址获取文章列表
     */
    public void getMyArticleData(final int page, int size, String url) {
        // A null or empty address returns at once with no request and no callback, so the caller
        // gets neither data nor an error.
        if(StringUtils.isEmpty(url))return;
        ArrayMap<String, String> param = ParamUtil.getParam();
        param.put("page", page+"");
        param.put("pageSize", size+"");
        // Whatever address is given, the reply is parsed as a page of ImmigrantStoryEntity, so the
        // endpoint has to return items in that shape for the view to get usable data.
        GetRequest<HttpDataResponse<PagingListEntity<ImmigrantStoryEntity>>> request= OkGo.<HttpDataResponse<PagingListEntity<ImmigrantStoryEntity>>>get(url)
                        .params(param);
        request.tag(viewer).execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<ImmigrantStoryEntity>>>(viewer) {
            @Override
            public void _onError(BaseException e, String message) {
                viewer.onError(message);
            }
            @Override
            public void _onSuccess(final Response<HttpDataResponse<PagingListEntity<ImmigrantStoryEntity>>> response) {
                // Articles go to onGetMyArticleData rather than onGetMyCollectData, so one
                // presenter can load favourites and articles without mixing the two results in the
                // view.
                viewer.onGetMyArticleData(response.body().getData());
            }
        });
    }

    /**
     * 我的订单,推广订单
     */
    public void getMyOrderData(final int page, int size,String orderType,String businessType) {
        // Orders send the status filter as contractStatus next to the paging values; the value is
        // put into the map without any check.
        ArrayMap<String, String> param = ParamUtil.getParam();
        param.put("contractStatus", orderType);//订单状态
        param.put("page", page+"");//页码
        param.put("pageSize", size+"");//每页数量
        String url="";
        // businessType chooses between two lists: BUSINESS_TYPE_TUIGUANGORDER loads the
        // extension-order list and BUSINESS_TYPE_MYALLORDER the user's product orders. equals is
        // called on businessType, so it must not be null or the call throws NullPointerException.
        if(businessType.equals("BUSINESS_TYPE_TUIGUANGORDER")){
            url="https://app.service.example/vest/mine/getExtensionOrder";
        }else if(businessType.equals("BUSINESS_TYPE_MYALLORDER")){
            url="https://app.service.example/vest/mine/getMyProductOrder";
        }
        // Unlike the other lists in this class, orders are fetched with POST, so page, pageSize
        // and contractStatus travel as form parameters rather than in the query string.
        PostRequest<HttpDataResponse<PagingListEntity<OrderEntity>>> request= OkGo.<HttpDataResponse<PagingListEntity<OrderEntity>>>post(url)
                        .params(param);
        request.tag(viewer).execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<OrderEntity>>>(viewer) {
            @Override
            public void _onError(BaseException e, String message) {
                viewer.onError(message);
            }
            @Override
            public void _onSuccess(final Response<HttpDataResponse<PagingListEntity<OrderEntity>>> response) {
                // The order page reaches the view through onGetMyOrderData, which is separate from
                // the favourite and article callbacks.
                viewer.onGetMyOrderData(response.body().getData());
            }
        });
    }
}
