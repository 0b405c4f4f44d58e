/*
 * Loads either a visa explanation or a study strategy for one country. A category string picks the
 * GET endpoint, and both endpoints decode into WalkIntoCountryDetailEntity. Parameters come from
 * ParamUtil plus countryId and type. The result goes to onGetStrategyData and failures go to
 * onError.
 */
package com.garmera.company.module.immigrant.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.WalkIntoCountryDetailEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.immigrant.iview.StrategyDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 获取签证说明/留学攻略数据
 */
public class StrategyDataPresenter extends BasePresenter<StrategyDataView> {

    public void getStrategyData(String category,String countryId,String type){
        ArrayMap<String,String> param= ParamUtil.getParam();
        // All three arguments are required. If any of them is null or empty, the method returns
        // without a request or callback.
        if(StringUtils.isEmpty(category)||StringUtils.isEmpty(countryId)||StringUtils.isEmpty(type)){
            return;
        }

        param.put("countryId",countryId);
        param.put("type",type);

        // category chooses the endpoint: "visa" selects the visa explanation and "study" selects
        // the study strategy. category itself is not sent, only countryId and type.
        String url="";
        if(category.equals("visa")){
            url= "https://api.example/vest/nation/getCountryVisaExplain";
        }else if(category.equals("study")){
            url="https://api.example/vest/nation/getCountryStudyStrategy";
        }
        OkGo.<HttpDataResponse<WalkIntoCountryDetailEntity>>get(url)
                .params(param)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<WalkIntoCountryDetailEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException e, String msg) {
                        StrategyDataPresenter.this.viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<WalkIntoCountryDetailEntity>> response) {
                        StrategyDataPresenter.this.viewer.onGetStrategyData(response.body().getData());
                    }
                });
    }

}
