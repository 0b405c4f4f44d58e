/*
 * Single callback that gets only the combined result, not which field changed.
 */
package com.garmera.company.listener;

/**
 * Told on every text change whether all watched input fields are filled (see WorksSizeCheckUtil).
 */
public interface IEditTextChangeListener {

    void textChange(boolean isHasContent);
}
