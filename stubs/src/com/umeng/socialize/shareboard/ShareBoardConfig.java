// Stand-in for the Umeng share SDK: the look of the share board, kept as set (the stand-in draws no board).
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int BG_SHAPE_NONE = 0;
    public static final int BG_SHAPE_CIRCULAR = 1;

    public int menuItemBackgroundShape = BG_SHAPE_NONE;
    public String titleText;
    public boolean cancelButtonVisible;
    public int titleTextColor;
    public int menuItemBackgroundColor;
    public int shareboardBackgroundColor;
    public boolean indicatorVisible;

    public void setMenuItemBackgroundShape(int shape) {
        menuItemBackgroundShape = shape;
    }

    public void setTitleText(String text) {
        titleText = text;
    }

    public void setCancelButtonVisibility(boolean visible) {
        cancelButtonVisible = visible;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setMenuItemBackgroundColor(int color) {
        menuItemBackgroundColor = color;
    }

    public void setShareboardBackgroundColor(int color) {
        shareboardBackgroundColor = color;
    }

    public void setIndicatorVisibility(boolean visible) {
        indicatorVisible = visible;
    }
}
