package com.beldetia.radio.mobile.app.radio_unisba.navigationDrawer;

/**
 * One drawer entry: icon, label, optional badge and the action run when it is tapped.
 */
public class DrawerMenuModel {

    private int iconRes;
    private String name;
    private int badgeCount;
    private boolean showBadge;
    /**
     * This may be null, and onClick() then does nothing.
     */
    private DrawerAdapter.OnMenuClick onClick;

    /**
     * The badge count is stored whatever showBadge says, so an entry can hold a count it never
     * displays.
     */
    public DrawerMenuModel(int iconRes, String name, int badgeCount, boolean showBadge, DrawerAdapter.OnMenuClick onClick) {
        this.iconRes = iconRes;
        this.name = name;
        this.badgeCount = badgeCount;
        this.showBadge = showBadge;
        this.onClick = onClick;
    }

    /**
     * An entry without a badge: count 0 and badge display off.
     */
    public DrawerMenuModel(int iconRes, String name, DrawerAdapter.OnMenuClick onClick) {
        this(iconRes, name, 0, false, onClick);
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    /**
     * Only the count changes here. Whether the badge shows is fixed at construction by showBadge.
     */
    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    /**
     * Runs the entry's action, if it has one.
     */
    public void onClick() {
        if (onClick != null) {
            onClick.onClick();
        }
    }
}
