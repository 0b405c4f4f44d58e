/*
 * View side of the course detail and course collect calls; each request method pairs with an on-
 * callback that receives the response data.
 */
package com.garmera.company.module.onlineteach.iview;

import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.OnlineTeachEntity;
import com.garmera.company.mvp.IBaseView;

/**
 * Describe：在线课程详情/收藏view
 */
public interface OnlineTeachDataView extends IBaseView {
    void getOnlineTeach();

    void onGetOnlineTeach(OnlineTeachEntity data);

    void postOnlineTeachCollect();

    void onPostOnlineTeachCollect(CollectEntity response);
}
