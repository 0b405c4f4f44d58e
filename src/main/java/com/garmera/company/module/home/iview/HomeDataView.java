/*
 * Contract for the home screen view. Each section pairs a method that starts the request with a
 * callback that receives the loaded list: banners, featured listings, the hundred-answers board
 * and pushed schools.
 */
package com.garmera.company.module.home.iview;

import com.garmera.company.entity.BannerEntity;
import com.garmera.company.entity.HouseEntity;
import com.garmera.company.entity.HundredAnswersEntity;
import com.garmera.company.entity.PushSchoolEntity;
import com.garmera.company.mvp.IBaseView;

import java.util.List;

public interface HomeDataView extends IBaseView {

    //广告Banner
    void getBannerList();
    /**
     * Receives the list exactly as the presenter took it from the response's data field.
     */
    void onGetBannerList(List<BannerEntity> adBannerList);

    //广告间房源
    void getAdHouseSourceList();
    void onGetAdHouseSourceList(List<HouseEntity> adHouseSourceList);

    //百题榜
    void getHundredAnswersList();
    void onGetHundredAnswersList(List<HundredAnswersEntity> hundredAnswersList);

    //推送学校
    void getPushSchool();
    void onGetPushSchool(List<PushSchoolEntity> pushSchoolList);

}
