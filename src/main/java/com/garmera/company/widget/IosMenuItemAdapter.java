/*
 * Adapts a list of IosMenuItem into menu rows. Each row shows the item's text, a text color from
 * its style, an optional icon and the item's click listener. It also picks a background drawable
 * and divider visibility from the row's place in the list. The list is kept by reference, so the
 * owner's later edits appear after notifyDataSetChanged.
 */
package com.garmera.company.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garmera.company.R;

import java.util.List;

public class IosMenuItemAdapter extends BaseAdapter {

    private List<IosMenuItem> menuItems;
    private Context context;
    private LayoutInflater listContainer;

    public IosMenuItemAdapter(Context context, List<IosMenuItem> menuItems) {
        this.context = context;
        this.listContainer = LayoutInflater.from(context);
        this.menuItems = menuItems;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions, negative or past the end, return null instead of throwing.
        if (position < menuItems.size() && position >= 0) {
            return menuItems.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so the code below sets the background, divider, listener and icon on
        // every pass, not only after inflation.
        if (convertView == null) {
            // Inflated without a parent, so the layout root's own layout params are not applied.
            convertView = listContainer.inflate(R.layout.ios_menu_item, null);
        }
        IosMenuItem currentMenuItem = menuItems.get(position);
        ImageView iv = convertView.findViewById(R.id.iv);
        TextView menuItemText = convertView.findViewById(R.id.menu_item);
        RelativeLayout rl = convertView.findViewById(R.id.rl);
        View view = convertView.findViewById(R.id.view_line);
        menuItemText.setText(currentMenuItem.getText());

        // Background and divider follow the position. A lone item uses the single-button drawable
        // with no divider. Otherwise position 0 gets the top piece and inner positions the middle
        // piece, both with a divider, and the last row gets the bottom piece without one. With
        // three items, rows 0, 1 and 2 get top, mid and bottom.
        if (menuItems.size() == 1) {
            rl.setBackgroundResource(R.drawable.ios_bottom_menu_btn_selector);
            view.setVisibility(View.GONE);
        } else if (position == 0) {
            rl.setBackgroundResource(R.drawable.ios_bottom_menu_top_btn_selector);
            view.setVisibility(View.VISIBLE);
        } else if (position < menuItems.size() - 1) {
            rl.setBackgroundResource(R.drawable.ios_bottom_menu_mid_btn_selector);
            view.setVisibility(View.VISIBLE);
        } else {
            rl.setBackgroundResource(R.drawable.ios_bottom_menu_bottom_btn_selector);
            view.setVisibility(View.GONE);
        }

        if (currentMenuItem.getStyle() == IosMenuItem.MenuItemStyle.CANCLE) {
            menuItemText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else if (currentMenuItem.getStyle() == IosMenuItem.MenuItemStyle.COMMON) {
            menuItemText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        } else if (currentMenuItem.getStyle() == IosMenuItem.MenuItemStyle.TITLE) {
            menuItemText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }

        // A recycled row has its old listener cleared when the new item has none.
        if (currentMenuItem.getMenuItemOnClickListener() != null) {
            rl.setOnClickListener(currentMenuItem.getMenuItemOnClickListener());
        } else {
            rl.setOnClickListener(null);
        }

        // Setting GONE also removes a recycled row's icon left over from an earlier item that had
        // one.
        if (currentMenuItem.isHavePic()) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(currentMenuItem.getPic());
        } else {
            iv.setVisibility(View.GONE);
        }

        return convertView;
    }
}
