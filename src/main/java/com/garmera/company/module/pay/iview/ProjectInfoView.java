/*
 * Contract for a screen that requests a project's details and receives the resulting
 * ProjectInfoEntity.
 */
package com.garmera.company.module.pay.iview;

import com.garmera.company.entity.ProjectInfoEntity;
import com.garmera.company.mvp.IBaseView;

public interface ProjectInfoView extends IBaseView {

    //获取项目详情
    void getProjectInfo();

    void onGetProjectInfo(ProjectInfoEntity entity);
}
