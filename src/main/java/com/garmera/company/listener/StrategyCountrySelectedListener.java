/*
 * Single callback passing the picked CountryEntity whole, so the implementer can use whichever of
 * its fields it needs.
 */
package com.garmera.company.listener;

import com.garmera.company.entity.CountryEntity;

/**
 * Told which country was picked in the strategy country popup.
 */
public interface StrategyCountrySelectedListener {

    void onStrategyCountrySelected(CountryEntity countryEntity);
}
