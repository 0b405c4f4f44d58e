/*
 * Single no-argument callback; only the decline choice is reported through it.
 */
package com.garmera.company.listener;

/**
 * Told when the user declines the agreement in the first agreement dialog.
 */
public interface NotAgreeListener {

    void notAgree();
}
