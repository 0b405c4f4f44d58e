/*
 * Holds the item list and the selection list for a RecyclerView adapter of CountryEntity items,
 * and supplies the selection operations that subclasses use when binding rows and handling taps.
 * Membership is tested with equals, so two equal entities count as the same selection.
 */
package com.garmera.company.module.testevaluation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.garmera.company.entity.CountryEntity;
import com.garmera.company.module.testevaluation.listener.BaseEvaluationSelectable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEvaluationSelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements BaseEvaluationSelectable {
    private static final String TAG = "BaseEvaluationSelectableAdapter";
    protected Context myContext;
    protected List<CountryEntity> listitemList = new ArrayList<>();
    /**
     * Keeps entries in tap order and is handed out live by getSelectedList, so outside changes to
     * it alter the selection.
     */
    protected List<CountryEntity> selectedList = new ArrayList<>();

    @Override
    public boolean isSelected(CountryEntity filePath) {
        return containsThisImg(filePath, getSelectedList());
    }

    @Override
    public void toggleSelection(CountryEntity filePath) {
        // Toggles by equals: a found entity is removed (the first equal one), otherwise the entity
        // is appended.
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
        return selectedList.size();
    }

    public List<CountryEntity> getSelectedList() {
        return selectedList;
    }

    /**
     * Scans in order with equals and stops at the first match; an empty list gives false.
     */
    public boolean containsThisImg(CountryEntity img, List<CountryEntity> l) {
        boolean includes = false;
        for (CountryEntity fl : l) {
            if (fl.equals(img)) {
                includes = true;
                break;
            }
        }
        return includes;
    }

    public List<CountryEntity> getCurrentPaths() {
        // Returns a new list holding the same entity objects, so adding to or removing from it
        // leaves listitemList unchanged.
        List<CountryEntity> paths = new ArrayList<>(listitemList.size());
        for (CountryEntity fl : listitemList) {
            paths.add(fl);
        }
        return paths;
    }
}
