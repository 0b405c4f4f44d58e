/*
 * Loads one page of a business listing by building a shared parameter map and then dispatching on
 * businessType to one of four endpoints. Each endpoint is decoded into a PagingListEntity of its
 * own item type. Every branch reports to the same onGetListImmigrant callback, so the view must
 * know which element type it asked for. Property and immigrant lists use POST, while study and
 * visa lists use GET. Errors from any branch go to onError.
 */
package com.garmera.company.module.immigrant.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.HouseEntity;
import com.garmera.company.entity.ImmigrantEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.StudyEntity;
import com.garmera.company.entity.VisaEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.immigrant.iview.ImmigrantDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * The view is bound as the raw ImmigrantDataView type. This lets each branch pass a page of a
 * different entity class to the one callback.
 */
public class ImmigrantDataPresenter<T> extends BasePresenter<ImmigrantDataView> {

    /**
     * @param countryId 国家编号
     * @param hot 是否热门 1是 其他否
     * @param page 页码
     * @param pageSize 每页数
     * @param businessType 业务类型
     * @param educationType 留学教育类型
     */
    public void getListImmigrant(String countryId,String hot, int page ,int pageSize,String businessType,String educationType){
        ArrayMap<String,String>param= ParamUtil.getParam();

        // "-1" means no country filter, and the countryId key is then left out entirely rather
        // than sent. countryId and hot must be non-null because equals is called on them.
        if(!countryId.equals("-1")){
            param.put("countryId",countryId);
        }

        // Only the exact value "1" is sent. Any other hot value omits the key, so the server sees
        // no hot filter rather than something like hot=0.
        if(hot.equals("1")){
            param.put("hot",hot);
        }

        // Paging values are sent as decimal strings, so page 2 with pageSize 10 becomes "2" and
        // "10". No range check is made on either value.
        param.put("page",page+"");
        param.put("pageSize",pageSize+"");

        // If businessType matches none of the four constants, no request is sent and no callback
        // fires.
        if(businessType.equals("BUSINESS_TYPE_HOUSE")){
            OkGo.<HttpDataResponse<PagingListEntity<HouseEntity>>>post("https://api.example/vest/homePage/getPropertiesList")
                    .params(param)
                    .tag(viewer)
                    .execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<HouseEntity>>>(viewer) {
                        @Override
                        public void _onError(BaseException e, String msg) {
                            ImmigrantDataPresenter.this.viewer.onError(msg);
                        }

                        @Override
                        public void _onSuccess(Response<HttpDataResponse<PagingListEntity<HouseEntity>>> response) {
                            ImmigrantDataPresenter.this.viewer.onGetListImmigrant(response.body().getData());
                        }
                    });
        }else if(businessType.equals("BUSINESS_TYPE_IMMIGRANT")){
            OkGo.<HttpDataResponse<PagingListEntity<ImmigrantEntity>>>post("https://api.example/vest/homePage/getImmigrantList")
                    .params(param)
                    .tag(viewer)
                    .execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<ImmigrantEntity>>>(viewer) {
                        @Override
                        public void _onError(BaseException e, String msg) {
                            ImmigrantDataPresenter.this.viewer.onError(msg);
                        }

                        @Override
                        public void _onSuccess(Response<HttpDataResponse<PagingListEntity<ImmigrantEntity>>> response) {
                            ImmigrantDataPresenter.this.viewer.onGetListImmigrant(response.body().getData());
                        }
                    });
        }else if(businessType.equals("BUSINESS_TYPE_STUDY")){
            // educationType is added only for study lists, and only when it is non-empty; the
            // other branches ignore it.
            if(!StringUtils.isEmpty(educationType)){
                param.put("educationType",educationType);
            }
            // Study and visa lists use GET, so OkGo puts the same parameters in the query string
            // instead of a form body.
            OkGo.<HttpDataResponse<PagingListEntity<StudyEntity>>>get("https://api.example/vest/homePage/getStudyAbroadList")
                    .params(param)
                    .tag(viewer)
                    .execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<StudyEntity>>>(viewer) {
                        @Override
                        public void _onError(BaseException e, String msg) {
                            ImmigrantDataPresenter.this.viewer.onError(msg);
                        }

                        @Override
                        public void _onSuccess(Response<HttpDataResponse<PagingListEntity<StudyEntity>>> response) {
                            ImmigrantDataPresenter.this.viewer.onGetListImmigrant(response.body().getData());
                        }
                    });
        }else if(businessType.equals("BUSINESS_TYPE_VISA")){
            OkGo.<HttpDataResponse<PagingListEntity<VisaEntity>>>get("https://api.example/vest/homePage/getVisaList")
                    .params(param)
                    .tag(viewer)
                    .execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<VisaEntity>>>(viewer) {
                        @Override
                        public void _onError(BaseException e, String msg) {
                            ImmigrantDataPresenter.this.viewer.onError(msg);
                        }

                        @Override
                        public void _onSuccess(Response<HttpDataResponse<PagingListEntity<VisaEntity>>> response) {
                            ImmigrantDataPresenter.this.viewer.onGetListImmigrant(response.body().getData());
                        }
                    });
        }
    }

}
