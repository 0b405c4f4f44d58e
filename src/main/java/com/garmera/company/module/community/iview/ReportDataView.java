/*
 * Contract for a screen that reports, comments on, lists and praises comments, and collects
 * stories or news; each post method starts an action and its on counterpart receives the result.
 */
package com.garmera.company.module.community.iview;

import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.CommentEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.PraiseEntity;
import com.garmera.company.mvp.IBaseView;

public interface ReportDataView extends IBaseView {
    void postReport(String reason,String type,String id,String detail);
    void onPostReport(String data);
    void postCommentStoryOrNews(String id);
    void onPostCommentStoryOrNews(String data);
    void getCommentList();
    void onGetCommentList(PagingListEntity<CommentEntity> pagingListEntity);
    void postPraiseComment(String id, int position);
    /**
     * position is returned with the result to identify the praised comment row.
     */
    void onPostPraiseComment(PraiseEntity praiseEntity, int position);
    void postCollect();
    void onPostCollect(CollectEntity collectEntity);
}
