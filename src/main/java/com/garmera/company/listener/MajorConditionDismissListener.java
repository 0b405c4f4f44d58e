/*
 * Single no-argument callback, so implementers learn only that the popup closed.
 */
package com.garmera.company.listener;

/**
 * Told when the major condition popup is closed.
 */
public interface MajorConditionDismissListener {

    void onMajorConditionDismiss();
}
