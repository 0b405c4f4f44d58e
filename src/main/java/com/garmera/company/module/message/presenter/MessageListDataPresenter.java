/*
 * Loads one page of the customer's messages, and one message's detail, through OkGo POSTs, and
 * reports the results to a MessageListDataView. The type string picks both the messageType
 * parameter and the element type Gson parses into. Notice and order-progress pages parse as
 * MessageEntity, and new-comment pages as NewCommentEntity. All three use the same endpoint and
 * the same onGetMessageList callback. The detail request carries the list position through its
 * callback, so the view can match the result to a row.
 */
package com.garmera.company.module.message.presenter;

import android.util.ArrayMap;

import com.garmera.company.base.HttpDataResponse;
import com.garmera.company.callback.CustomGsonCallback;
import com.garmera.company.entity.MessageEntity;
import com.garmera.company.entity.NewCommentEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.exception.BaseException;
import com.garmera.company.module.message.iview.MessageListDataView;
import com.garmera.company.mvp.BasePresenter;
import com.garmera.company.utils.ParamUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class MessageListDataPresenter extends BasePresenter<MessageListDataView> {

    /**
     * pageIndex and pageSize are sent as decimal strings, so page 2 with size 20 sends "2" and
     * "20". An unrecognised type adds no messageType and sends no request, so the view receives no
     * callback at all.
     */
    public void getMessageList(int pageIndex, int pageSize, String type) {
        ArrayMap<String, String> params = ParamUtil.getParam();
        params.put("page", pageIndex + "");
        params.put("pageSize", pageSize + "");

        // Each of the three known types maps to its own messageType value. For example,
        // BUSINESS_TYPE_NEWCOMMENT sends "4".
        if (type.equals("BUSINESS_TYPE_NOTICE")) {
            params.put("messageType", "1");
        } else if (type.equals("BUSINESS_TYPE_ORDERPROGRESS")) {
            params.put("messageType", "3");
        } else if (type.equals("BUSINESS_TYPE_NEWCOMMENT")) {
            params.put("messageType", "4");
        }

        // The two branches differ only in the parse type. The view's generic parameter is left raw
        // here, which lets either page type reach onGetMessageList.
        if (type.equals("BUSINESS_TYPE_NOTICE") || type.equals("BUSINESS_TYPE_ORDERPROGRESS")) {
            PostRequest<HttpDataResponse<PagingListEntity<MessageEntity>>> request = (PostRequest<HttpDataResponse<PagingListEntity<MessageEntity>>>) OkGo.<HttpDataResponse<PagingListEntity<MessageEntity>>>post("https://app.vendor.example/vest/message/getCustomerMessage")
                    .params(params)
                    .tag(viewer);
            request.execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<MessageEntity>>>(viewer) {
                @Override
                public void _onError(BaseException e, String msg) {
                    viewer.onError(msg);
                }

                @Override
                public void _onSuccess(Response<HttpDataResponse<PagingListEntity<MessageEntity>>> response) {
                    HttpDataResponse<PagingListEntity<MessageEntity>> responseBody = response.body();

                    viewer.onGetMessageList(responseBody.getData());
                }
            });
        } else if (type.equals("BUSINESS_TYPE_NEWCOMMENT")) {
            // Same endpoint and parameters as the branch above. Only the entity type the response
            // is parsed into differs.
            PostRequest<HttpDataResponse<PagingListEntity<NewCommentEntity>>> request = (PostRequest<HttpDataResponse<PagingListEntity<NewCommentEntity>>>) OkGo.<HttpDataResponse<PagingListEntity<NewCommentEntity>>>post("https://app.vendor.example/vest/message/getCustomerMessage")
                    .params(params)
                    .tag(viewer);
            request.execute(new CustomGsonCallback<HttpDataResponse<PagingListEntity<NewCommentEntity>>>(viewer) {
                @Override
                public void _onError(BaseException e, String msg) {
                    viewer.onError(msg);
                }

                @Override
                public void _onSuccess(Response<HttpDataResponse<PagingListEntity<NewCommentEntity>>> response) {
                    HttpDataResponse<PagingListEntity<NewCommentEntity>> responseBody = response.body();

                    viewer.onGetMessageList(responseBody.getData());
                }
            });
        }
    }

    /**
     * Fetches one message by id. position is not sent to the server; the callback captures it so
     * the result can be matched to the tapped row.
     */
    public void getMessageDetailForChangeReaded(String id, int position) {
        ArrayMap<String, String> params = ParamUtil.getParam();
        params.put("id", id);

        PostRequest<HttpDataResponse<MessageEntity>> request = (PostRequest<HttpDataResponse<MessageEntity>>) OkGo.<HttpDataResponse<MessageEntity>>post("https://app.vendor.example/vest/message/getCustomerMessageDetail")
                .params(params)
                .tag(viewer);
        request.execute(new CustomGsonCallback<HttpDataResponse<MessageEntity>>(viewer) {
            @Override
            public void _onError(BaseException e, String msg) {
                // Errors reach the view as message text only, without the position.
                viewer.onError(msg);
            }

            @Override
            public void _onSuccess(Response<HttpDataResponse<MessageEntity>> response) {
                HttpDataResponse<MessageEntity> responseBody = response.body();

                // position is passed back exactly as the caller supplied it.
                viewer.onGetMessageDetailForChangeReaded(responseBody.getData(),position);
            }
        });
    }
}
