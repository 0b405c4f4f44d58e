/*
 * Single callback passing the picked TourCountryEntity whole, a different entity type from the one
 * the strategy country callback passes.
 */
package com.garmera.company.listener;

import com.garmera.company.entity.TourCountryEntity;

/**
 * Told which country was picked in the study/tour country popup.
 */
public interface StudyAndTourCountrySelectedListener {

    void onStudyAndTourCountrySelected(TourCountryEntity tourCountryEntity);
}
