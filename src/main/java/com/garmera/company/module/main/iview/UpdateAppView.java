/*
 * View contract for the version check: the presenter hands the server's version entity back
 * through onCheckAppVersion.
 */
package com.garmera.company.module.main.iview;

import com.garmera.company.entity.UpdateVersionEntity;
import com.garmera.company.mvp.IBaseView;

/**
 * Describe：版本检测view
 */
public interface UpdateAppView extends IBaseView {
    void checkAppVersion();

    void onCheckAppVersion(UpdateVersionEntity entity);
}
