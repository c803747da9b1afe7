package org.linphone.menu;

/** A side-menu entry: its label (also its toString, which the menu matches on) and icon. */
public class SideMenuItem {
    public final String name;
    public final int iconResource;

    public SideMenuItem(String name, int iconResource) {
        this.name = name;
        this.iconResource = iconResource;
    }

    @Override
    public String toString() {
        return name;
    }
}
