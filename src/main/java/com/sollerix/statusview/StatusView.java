/*
 * Declares a view that switches among content, loading, empty, error, no-network and an extended
 * state, each named by an int constant from 0 to 5. getViewStatus reports the current state, and
 * callers can attach click listeners to child views by id.
 */
package com.sollerix.statusview;

import android.view.View;

/**
 * 状态视图：内容、加载、空、错误、无网络及扩展状态切换
 */
public interface StatusView {

    int STATUS_CONTENT = 0x00;
    int STATUS_LOADING = 0x01;
    int STATUS_EMPTY = 0x02;
    int STATUS_ERROR = 0x03;
    int STATUS_NO_NETWORK = 0x04;
    int STATUS_EXTEND = 0x05;

    void showLoadingContent();

    void showContent();

    void showEmptyContent();

    void showErrorContent();

    void showNoNetworkContent();

    void setOnItemClickListener(int viewId, View.OnClickListener l);

    void showExtendContent();

    int getViewStatus();
}
