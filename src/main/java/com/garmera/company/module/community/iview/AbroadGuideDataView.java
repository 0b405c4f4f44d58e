/*
 * Contract between a guide detail screen and AbroadGuideDataPresenter: post methods start
 * requests, and the matching on methods receive the parsed detail or praise result.
 */
package com.garmera.company.module.community.iview;

import com.garmera.company.entity.AbroadGuideDetailEntity;
import com.garmera.company.entity.PraiseEntity;
import com.garmera.company.mvp.IBaseView;

public interface AbroadGuideDataView extends IBaseView {
    void postAbroadGuideDetail();
    void onPostAbroadGuideDetail(AbroadGuideDetailEntity abroadGuideDetailEntity);
    void postPraiseAbroadGuide(String id);
    void onPostPraiseAbroadGuide(PraiseEntity praiseEntity);
}
