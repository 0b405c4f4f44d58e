/*
 * Two callbacks, one per button; with no defaults, an implementer must handle both.
 */
package com.garmera.company.listener;

/**
 * Choices of the second agreement dialog: decline for good or look at the agreement again.
 */
public interface NotAgreeAgainListener {

    void notAgreeAgain();

    void thinkAgain();
}
