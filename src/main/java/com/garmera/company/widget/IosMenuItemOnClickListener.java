/*
 * Wraps a menu row's click: onClick dismisses the owning sheet first, then hands the clicked view
 * and this listener's stored item to the subclass.
 */
package com.garmera.company.widget;

import android.view.View;

/**
 * Click listener of a bottom menu row: closes the menu, then calls
 * {@link #onClickMenuItem(View, IosMenuItem)}.
 */
public abstract class IosMenuItemOnClickListener implements View.OnClickListener {

    private final IosBottomMenuFragment bottomMenuFragment;
    private final IosMenuItem menuItem;

    public IosMenuItemOnClickListener(IosBottomMenuFragment bottomMenuFragment, IosMenuItem menuItem) {
        this.bottomMenuFragment = bottomMenuFragment;
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(View v) {
        // A null fragment, or one no longer added, skips the dismiss, but the item callback still
        // runs.
        if (bottomMenuFragment != null && bottomMenuFragment.isAdded()) {
            bottomMenuFragment.dismiss();
        }
        onClickMenuItem(v, menuItem);
    }

    public abstract void onClickMenuItem(View v, IosMenuItem menuItem);
}
