/*
 * One callback serves every condition type: implementers branch on type, and position is the index
 * of the picked row in the popup's list.
 */
package com.garmera.company.listener;

import com.garmera.company.entity.ConditionEntity;

/**
 * Told which condition was picked in a study condition popup: the entry, the condition type and
 * its position in the list.
 */
public interface StudyConditionSelectedListener {

    void onConditionSelected(ConditionEntity conditionEntity, String type, int position);
}
