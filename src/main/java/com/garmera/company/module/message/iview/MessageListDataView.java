/*
 * Contract for a paged message list and one message's detail; the detail result returns the list
 * position that was requested.
 */
package com.garmera.company.module.message.iview;

import com.garmera.company.entity.MessageEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.mvp.IBaseView;

public interface MessageListDataView<T> extends IBaseView {
    void getMessageList();

    void onGetMessageList(PagingListEntity<T> data);

    void getMessageDetailForChangeReaded(String id, int position);

    void onGetMessageDetailForChangeReaded(MessageEntity messageEntity, int position);
}
