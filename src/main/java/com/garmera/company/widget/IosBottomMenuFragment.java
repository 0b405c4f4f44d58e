/*
 * Builds the bottom sheet's views in code: a vertical LinearLayout holding a divider-less ListView
 * of the menu items and, below it, a separate cancel row whose only action is to dismiss the
 * dialog. onStart then makes the dialog window transparent, full width and anchored to the bottom,
 * so only the rows' own backgrounds and the 10 dp side and bottom margins show.
 */
package com.garmera.company.widget;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garmera.company.R;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS-style action sheet at the bottom of the screen: the menu rows (IosMenuItemAdapter) and a
 * separate 取消 row.
 */
public class IosBottomMenuFragment extends DialogFragment {

    /**
     * Empty until setIosMenuItems is called, which must happen before the view is created, because
     * onCreateView hands this list to the adapter once.
     */
    private List<IosMenuItem> menuItems = new ArrayList<>();

    public void setIosMenuItems(List<IosMenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog gets its content view, which
        // DialogFragment sets only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        int margin = dp2px(10);

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, 0, margin, margin);

        ListView listView = new ListView(getActivity());
        listView.setDivider(null);
        // A transparent selector stops the list from drawing its own press highlight over the
        // rows.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setAdapter(new IosMenuItemAdapter(getActivity(), menuItems));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(getActivity());
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        cancel.setTextColor(getResources().getColor(R.color.colorPrimary));
        cancel.setBackgroundResource(R.drawable.ios_bottom_menu_btn_selector);
        cancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(50));
        cancelParams.topMargin = margin;
        root.addView(cancel, cancelParams);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Replacing the theme's dialog background removes its framed look, leaving the root's
            // margins as the only gap around the sheet.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel: at density 2.625, 10 dp is 26.25 + 0.5 = 26.75, cast down
        // to 26 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
