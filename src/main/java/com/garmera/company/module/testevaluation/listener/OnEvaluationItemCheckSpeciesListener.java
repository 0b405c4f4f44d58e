package com.garmera.company.module.testevaluation.listener;

import com.garmera.company.entity.SpeciesEntity;

/**
 * Lets a caller veto a change to a species check; the adapter passes the count the selection would
 * have after the toggle.
 */
public interface OnEvaluationItemCheckSpeciesListener {
    /**
     * Called when the check state of a item is about to change.
     *
     * @param position        The position of the changed item.
     * @param speciesEntity   The species of the changed item.
     * @param checkedCount    The total checked items quantity.
     * @return true to allow the state change, false to reject.
     */
    boolean onItemCheck(int position, SpeciesEntity speciesEntity, int checkedCount);
}
