/*
 * Contract for a news detail screen; NewsDataPresenter answers detail and praise requests through
 * onPostNewsDetail and onPostPraiseNews.
 */
package com.garmera.company.module.community.iview;

import com.garmera.company.entity.NewsDetailEntity;
import com.garmera.company.entity.PraiseEntity;
import com.garmera.company.mvp.IBaseView;

public interface NewsDataView extends IBaseView {
    void postNewsDetail();
    void onPostNewsDetail(NewsDetailEntity newsDetailEntity);
    void postPraiseNews();
    void onPostPraiseNews(PraiseEntity praiseEntity);
}
