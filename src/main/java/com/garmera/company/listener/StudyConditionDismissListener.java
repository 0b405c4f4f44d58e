/*
 * The type string lets one implementer serve popups for different condition types.
 */
package com.garmera.company.listener;

/**
 * Told when a study condition popup is closed, with the condition type it showed.
 */
public interface StudyConditionDismissListener {

    void onStudyConditionDismiss(String type);
}
