/*
 * Holds the view a presenter talks to. Subclasses read viewer, which stays null until setViewer is
 * called.
 */
package com.garmera.company.mvp;

/**
 * Base presenter: holds the attached view, which subclasses reach through {@link #viewer}.
 */
public class BasePresenter<V extends IBaseView> {

    protected V viewer;

    public BasePresenter() {
    }

    public void setViewer(V viewer) {
        this.viewer = viewer;
    }
}
