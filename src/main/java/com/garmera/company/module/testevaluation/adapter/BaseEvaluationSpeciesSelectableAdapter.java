/*
 * Keeps the same selection bookkeeping as the CountryEntity base, but for SpeciesEntity items: an
 * item list, a selection list, and toggle, count and membership checks driven by equals.
 */
package com.garmera.company.module.testevaluation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.garmera.company.entity.SpeciesEntity;
import com.garmera.company.module.testevaluation.listener.BaseEvaluationSpeciesSelectable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEvaluationSpeciesSelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements BaseEvaluationSpeciesSelectable {
    private static final String TAG = "BaseEvaluationSpeciesSelectableAdapter";
    protected Context myContext;
    protected List<SpeciesEntity> listitemList = new ArrayList<>();
    /**
     * getSelectedList returns this list itself, so callers such as YasiActivity's check listener
     * can clear it directly and must then redraw.
     */
    protected List<SpeciesEntity> selectedList = new ArrayList<>();

    @Override
    public boolean isSelected(SpeciesEntity filePath) {
        return containsThisImg(filePath, getSelectedList());
    }

    @Override
    public void toggleSelection(SpeciesEntity filePath) {
        // Example: with selection [A], toggling B gives [A, B]; toggling A then gives [B].
        if(containsThisImg(filePath, selectedList)){
            selectedList.remove(filePath);
        }else{
            selectedList.add(filePath);
        }
    }

    @Override
    public void clearSelection() {
        selectedList.clear();
    }

    @Override
    public int getSelectedItemCount() {
        // Reflects the list at the moment of the call, before any toggle the current tap may
        // cause.
        return selectedList.size();
    }

    public List<SpeciesEntity> getSelectedList() {
        return selectedList;
    }

    /**
     * Compares element by element with equals, up to the first match.
     */
    public boolean containsThisImg(SpeciesEntity img, List<SpeciesEntity> l) {
        boolean includes = false;
        for (SpeciesEntity fl : l) {
            if (fl.equals(img)) {
                includes = true;
                break;
            }
        }
        return includes;
    }

    public List<SpeciesEntity> getCurrentPaths() {
        // Copies references only: the entities are shared, the list is not.
        List<SpeciesEntity> paths = new ArrayList<>(listitemList.size());
        for (SpeciesEntity fl : listitemList) {
            paths.add(fl);
        }
        return paths;
    }
}
