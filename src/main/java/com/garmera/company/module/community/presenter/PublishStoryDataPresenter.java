/*
 * Publishes a story by POSTing the title, content, country id and a token from SPUtils to the
 * release endpoint. Once the required fields pass, one of two requests is sent: with images, the
 * list travels as URL parameters; without images, a loading dialog covers the request. Both
 * branches report the server's data string through onPostPublishStory, or the message through
 * onError.
 */
package com.garmera.company.module.community.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.community.iview.PublishStoryDataView;
import com.garmera.company.mvp.BasePresenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class PublishStoryDataPresenter extends BasePresenter<PublishStoryDataView> {
    public void postPublishStory(String title,String content,String countryId,List<String> imagesList){
        // A blank title, countryId or content returns before any request, and the view is not
        // told.
        if (StringUtils.isEmpty(title)||StringUtils.isEmpty(countryId)||StringUtils.isEmpty(content)){
            return;
        }
        // Null and empty lists both take the else branch, which sends no image parameter.
        if (imagesList!=null&&imagesList.size()>0){
            // The token is read under the SP_TOKEN key on each call; addUrlParams puts the image
            // strings on the URL under the imagesList key, apart from the body fields set by
            // params.
            OkGo.<HttpDataResponse<String>>post("https://app.backend.example/vest/plot/releaseStory")
                    .params("token", SPUtils.getInstance().getString("SP_TOKEN"))
                    .params("title",title)
                    .params("content",content)
                    .params("countryId",countryId)
                    .addUrlParams("imagesList",imagesList)
                    .tag(viewer)
                    .execute(new CustomGsonCallback<HttpDataResponse<String>>(viewer) {
                        @Override
                        public void _onSuccess(Response<HttpDataResponse<String>> response) {
                            PublishStoryDataPresenter.this.viewer.onPostPublishStory(response.body().getData());
                        }

                        @Override
                        public void _onError(BaseException e, String msg) {
                            PublishStoryDataPresenter.this.viewer.onError(msg);
                        }
                    });
        }else {
            OkGo.<HttpDataResponse<String>>post("https://app.backend.example/vest/plot/releaseStory")
                    .params("token", SPUtils.getInstance().getString("SP_TOKEN"))
                    .params("title",title)
                    .params("content",content)
                    .params("countryId",countryId)
                    .tag(viewer)
                    .execute(new CustomGsonCallback<HttpDataResponse<String>>(viewer) {
                        @Override
                        public void onStart(Request<HttpDataResponse<String>, ? extends Request> request) {
                            super.onStart(request);
                            // Only this no-image branch shows a loading dialog; the image branch
                            // publishes without one.
                            PublishStoryDataPresenter.this.viewer.showLoadingDialog("正在发表文章。。。");
                        }

                        @Override
                        public void onFinish() {
                            // OkGo calls onFinish after either success or error, so the dialog is
                            // dismissed whichever way the request ends.
                            super.onFinish();
                            PublishStoryDataPresenter.this.viewer.cancelLoadingDialog();
                        }

                        @Override
                        public void _onSuccess(Response<HttpDataResponse<String>> response) {
                            PublishStoryDataPresenter.this.viewer.onPostPublishStory(response.body().getData());
                        }

                        @Override
                        public void _onError(BaseException e, String msg) {
                            PublishStoryDataPresenter.this.viewer.onError(msg);
                        }
                    });
        }
    }
}
