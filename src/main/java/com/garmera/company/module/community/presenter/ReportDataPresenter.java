/*
 * Sends community actions to the backend through OkGo and hands each outcome to the attached
 * ReportDataView: reports, collects, likes on discussions, new discussions and paged discussion
 * lists. Each method starts from the shared map given by ParamUtil.getParam(), adds its own fields
 * and picks an endpoint. The four post methods first drop the call silently when a required value
 * is empty. Every request is tagged with the inherited viewer. Failures go to viewer.onError with
 * the message, and a success passes response.body().getData() to the matching viewer callback, so
 * viewer must be non-null when a response arrives.
 */
package com.garmera.company.module.community.presenter;

import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.CollectEntity;
import com.garmera.company.entity.CommentEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.entity.PraiseEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.community.iview.ReportDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ReportDataPresenter extends BasePresenter<ReportDataView> {

    //投诉举报
    public void postReport(String sourceId,String typeId,String isComment,String content) {
        // The map is fetched before validation, so an early return simply discards it.
        ArrayMap<String, String> params = ParamUtil.getParam();
        // All four values are required. StringUtils.isEmpty also treats null as empty, so one
        // missing value ends the call with no request and no viewer callback, not even onError.
        if (StringUtils.isEmpty(sourceId)||StringUtils.isEmpty(typeId)||StringUtils.isEmpty(isComment)||StringUtils.isEmpty(content)){
            return;
        }
        params.put("sourceId", sourceId);
        params.put("typeId", typeId);
        params.put("isComment", isComment);
        params.put("content", content);
        // This is a form POST. Tagging with viewer lets OkGo cancel every request of this view by
        // that tag.
        OkGo.<HttpDataResponse<String>>post("https://app.backend.example/vest/tipOffs/addReport")
                .params(params)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<String>>(viewer) {
                    @Override
                    public void _onError(BaseException error, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<String>> response) {
                        viewer.onPostReport(response.body().getData());
                    }
                });
    }

    //收藏案例、资讯
    public void postCollect(String id,String type) {
        ArrayMap<String, String> params = ParamUtil.getParam();
        if (StringUtils.isEmpty(id)){
            return;
        }
        params.put("id", id);
        // type picks one of four endpoints: "4", "5", "9" or "13". Any other value leaves url as
        // the empty string, and a null type throws NullPointerException at equals, because only id
        // was checked above.
        String url = "";
        if (type.equals("4")){
            url = "https://app.backend.example/vest/news/collect";
        }else if (type.equals("5")){
            url = "https://app.backend.example/vest/plot/collect";
        }else if (type.equals("9")){
            url = "https://app.backend.example/vest/guide/collect";
        }else if (type.equals("13")){
            url = "https://app.backend.example/vest/strategy/collect";
        }

        // The reply is parsed as a HttpDataResponse wrapping a CollectEntity and forwarded to
        // onPostCollect.
        OkGo.<HttpDataResponse<CollectEntity>>post(url)
                .params(params)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<CollectEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException error, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<CollectEntity>> response) {
                        viewer.onPostCollect(response.body().getData());
                    }
                });
    }

    //点赞资讯中的讨论
    public void postPraiseComment(String id,String type,final int position) {
        ArrayMap<String, String> params = ParamUtil.getParam();
        if (StringUtils.isEmpty(id)){
            return;
        }
        params.put("id", id);
        // The same four type codes choose the like endpoint, and an unmatched code leaves url
        // empty.
        String url = "";
        if (type.equals("4")){
            url = "https://app.backend.example/vest/news/praiseNewsComment";
        }else if (type.equals("5")){
            url = "https://app.backend.example/vest/plot/praiseStoryComment";
        }else if (type.equals("9")){
            url = "https://app.backend.example/vest/guide/praiseIntelligenceComment";
        }else if (type.equals("13")){
            url = "https://app.backend.example/vest/strategy/praiseStrategyArticleComment";
        }
        OkGo.<HttpDataResponse<PraiseEntity>>post(url)
                .params(params)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<PraiseEntity>>(viewer) {
                    @Override
                    public void _onError(BaseException error, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<PraiseEntity>> response) {
                        viewer.onPostPraiseComment(response.body().getData(),position);
                    }
                });
    }

    //发表讨论
    public void postCommentStoryOrNews(String id,String content,String type) {
        // Both content and id are required. id goes out under the key sourceId, not id.
        ArrayMap<String, String> params = ParamUtil.getParam();
        if (StringUtils.isEmpty(content)||StringUtils.isEmpty(id)){
            return;
        }
        params.put("sourceId", id);
        params.put("content", content);
        // The type codes match those in postCollect, each pointing at its own comment endpoint.
        String url = "";
        if (type.equals("4")){
            url = "https://app.backend.example/vest/news/commentNews";
        }else if (type.equals("5")){
            url = "https://app.backend.example/vest/plot/commentStory";
        }else if (type.equals("9")){
            url = "https://app.backend.example/vest/guide/commentIntelligence";
        }else if (type.equals("13")){
            url = "https://app.backend.example/vest/strategy/commentStrategyArticle";
        }
        OkGo.<HttpDataResponse<String>>post(url)
                .params(params)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<String>>(viewer) {
                    @Override
                    public void _onError(BaseException error, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<String>> response) {
                        viewer.onPostCommentStoryOrNews(response.body().getData());
                    }
                });
    }

    /**
     * Unlike the post methods there is no emptiness check here. Page numbers are turned into
     * strings by concatenation, so page 2 with pageSize 10 sends "2" and "10".
     */
    public void getCommentList(String id,int page,int pageSize,String type){
        ArrayMap<String, String> params = ParamUtil.getParam();
        params.put("id", id);
        params.put("page", "" +page);
        params.put("pageSize", "" +pageSize);
        String url = "";
        if (type.equals("4")){
            url = "https://app.backend.example/vest/news/dealCommentListPage";
        }else if (type.equals("5")){
            url = "https://app.backend.example/vest/plot/dealCommentListPage";
        }else if (type.equals("9")){
            url = "https://app.backend.example/vest/guide/dealCommentListPage";
        }else if (type.equals("13")){
            url = "https://app.backend.example/vest/strategy/getStrategyArticleCommentListPage";
        }
        // This is the only GET in the presenter, so OkGo sends the map as query parameters. The
        // reply is parsed as a PagingListEntity of CommentEntity.
        OkGo.<HttpDataResponse<PagingListEntity<CommentEntity>>>get(url)
                .params(params)
                .tag(viewer)
                .execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<CommentEntity>>>(viewer) {
                    @Override
                    public void _onError(BaseException error, String msg) {
                        viewer.onError(msg);
                    }

                    @Override
                    public void _onSuccess(Response<HttpDataResponse<PagingListEntity<CommentEntity>>> response) {
                        viewer.onGetCommentList(response.body().getData());
                    }
                });
    }

}
