package com.garmera.company.module.testevaluation.listener;

import com.garmera.company.entity.CountryEntity;

/**
 * Lets a caller veto a change to a country check, for example to cap how many can be picked.
 */
public interface OnEvaluationItemCheckListener {
    /**
     * Called when the check state of a item is about to change.
     *
     * @param position        The position of the changed item.
     * @param countryEntity   The country of the changed item.
     * @param checkedCount    The total checked items quantity.
     * @return true to allow the state change, false to reject.
     */
    boolean onItemCheck(int position, CountryEntity countryEntity, int checkedCount);
}
