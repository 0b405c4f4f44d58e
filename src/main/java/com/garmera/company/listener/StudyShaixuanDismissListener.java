/*
 * Single no-argument callback, so the implementer learns nothing about what was picked.
 */
package com.garmera.company.listener;

/**
 * Told when the study filter (筛选) popup is closed.
 */
public interface StudyShaixuanDismissListener {

    void onStudyShaixuanDismiss();
}
