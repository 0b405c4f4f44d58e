/*
 * Contract for a screen that submits a project signing and receives the resulting
 * SignProjectEntity.
 */
package com.garmera.company.module.pay.iview;

import com.garmera.company.entity.SignProjectEntity;
import com.garmera.company.mvp.IBaseView;

public interface SignProjectView extends IBaseView {
    //签约项目
    void postSignProject();

    void onPostSignProject(SignProjectEntity entity);
}
