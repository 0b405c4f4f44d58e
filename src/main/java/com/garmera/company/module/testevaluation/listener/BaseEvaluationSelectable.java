/*
 * Selection operations over CountryEntity items: toggle, clear, count, and query one item's state.
 */
package com.garmera.company.module.testevaluation.listener;

import com.garmera.company.entity.CountryEntity;

public interface BaseEvaluationSelectable {
    void toggleSelection(CountryEntity object);

    void clearSelection();

    int getSelectedItemCount();

    boolean isSelected(CountryEntity object);
}
