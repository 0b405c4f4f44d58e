/*
 * Holds the settings for one row of the menu that IosMenuItemAdapter renders: display text, a
 * MenuItemStyle that picks the text color, an optional drawable icon, and the click listener
 * attached to the row.
 */
package com.garmera.company.widget;

public class IosMenuItem {
    private String item_name;
    private String text;
    private MenuItemStyle style;
    private boolean isHavePic;
    /**
     * Drawable resource id. The adapter reads it only while isHavePic is true.
     */
    private int pic;
    /**
     * The adapter passes this straight to the row's setOnClickListener. A null value leaves the
     * row without a click handler.
     */
    private IosMenuItemOnClickListener menuItemOnClickListener;

    public IosMenuItem() {
    }

    /**
     * Leaves isHavePic false and pic at 0, so the adapter hides the icon for such items.
     */
    public IosMenuItem(String item_name, String text, MenuItemStyle style, IosMenuItemOnClickListener menuItemOnClickListener) {
        this.item_name = item_name;
        this.text = text;
        this.style = style;
        this.menuItemOnClickListener = menuItemOnClickListener;
    }

    public IosMenuItem(String item_name, String text, MenuItemStyle style, boolean isHavePic, int pic, IosMenuItemOnClickListener menuItemOnClickListener) {
        this.item_name = item_name;
        this.text = text;
        this.style = style;
        this.isHavePic = isHavePic;
        this.pic = pic;
        this.menuItemOnClickListener = menuItemOnClickListener;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getText() {
        return text;
    }

    public MenuItemStyle getStyle() {
        return style;
    }

    public boolean isHavePic() {
        return isHavePic;
    }

    public int getPic() {
        return pic;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setStyle(MenuItemStyle style) {
        this.style = style;
    }

    public void setHavePic(boolean havePic) {
        isHavePic = havePic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public IosMenuItemOnClickListener getMenuItemOnClickListener() {
        return menuItemOnClickListener;
    }

    public void setMenuItemOnClickListener(IosMenuItemOnClickListener menuItemOnClickListener) {
        this.menuItemOnClickListener = menuItemOnClickListener;
    }

    /**
     * CANCLE and TITLE both render in colorPrimary and COMMON in color_333333. A null style makes
     * the adapter set no color.
     */
    public static enum MenuItemStyle {
        CANCLE, COMMON, TITLE
    }

}
