/*
 * Single callback that hands over the chosen MajorEntity whole, so any of its fields can be read.
 */
package com.garmera.company.listener;

import com.garmera.company.entity.MajorEntity;

/**
 * Told which major condition was picked in the popup.
 */
public interface MajorConditionSelectedListener {

    void onConditionSelected(MajorEntity majorEntity);
}
