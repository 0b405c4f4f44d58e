/*
 * Selection operations over SpeciesEntity items: toggle, clear, count, and query one item's state.
 */
package com.garmera.company.module.testevaluation.listener;

import com.garmera.company.entity.SpeciesEntity;

public interface BaseEvaluationSpeciesSelectable {
    void toggleSelection(SpeciesEntity object);

    void clearSelection();

    int getSelectedItemCount();

    boolean isSelected(SpeciesEntity object);
}
