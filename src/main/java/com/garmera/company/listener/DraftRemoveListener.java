/*
 * Single-method contract; the implementer decides how to update its own list for the given index.
 */
package com.garmera.company.listener;

/**
 * Told when a draft was deleted, with its position in the list.
 */
public interface DraftRemoveListener {

    void removeDraft(int position);
}
