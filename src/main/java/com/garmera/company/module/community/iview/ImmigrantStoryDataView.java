/*
 * Contract between a community list screen and ImmigrantStoryDataPresenter; T is the list element
 * type, because stories, headlines and guides all arrive through onGetListImmigrantStory.
 */
package com.garmera.company.module.community.iview;

import com.garmera.company.entity.ImmigrantStoryDetailEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.PraiseEntity;
import com.garmera.company.mvp.IBaseView;

public interface ImmigrantStoryDataView<T> extends IBaseView {
    void getListImmigrantStory();
    void onGetListImmigrantStory(PagingListEntity<T> pagingListEntity);
    void postPraiseStory(String id, int position);
    /**
     * position is the row index given to postPraiseStory, returned unchanged with the result.
     */
    void onPostPraiseStory(PraiseEntity praiseEntity, int position);
    void postImmigrantStoryDetail();
    void onPostImmigrantStoryDetail(ImmigrantStoryDetailEntity storyDetailEntity);
}
