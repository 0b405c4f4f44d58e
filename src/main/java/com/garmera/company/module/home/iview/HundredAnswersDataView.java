/*
 * View contract for the hundred-answers screens: a paged list callback and a single-item detail
 * callback, each paired with a method that triggers its request.
 */
package com.garmera.company.module.home.iview;

import com.garmera.company.entity.HundredAnswersDetailEntity;
import com.garmera.company.entity.HundredAnswersEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.mvp.IBaseView;

public interface HundredAnswersDataView extends IBaseView {

    void getHundredAnswersList();
    void onGetHundredAnswersList(PagingListEntity<HundredAnswersEntity> hundredAnswersEntityPagingListEntity);

    void getHundredAnswersDetail();
    void onGetHundredAnswersDetail(HundredAnswersDetailEntity hundredAnswersDetailEntity);

}
