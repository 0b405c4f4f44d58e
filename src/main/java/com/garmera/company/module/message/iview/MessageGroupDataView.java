/*
 * Contract for requesting the customer's message groups and receiving the loaded group data.
 */
package com.garmera.company.module.message.iview;

import com.garmera.company.entity.MessageGroupEntity;
import com.garmera.company.mvp.IBaseView;

public interface MessageGroupDataView extends IBaseView {
    void getMessageCustomerGroup();

    void onGetMessageCustomerGroup(MessageGroupEntity messageGroupEntity);
}
