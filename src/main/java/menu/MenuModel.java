package menu;

/**
 * A menu row: title, subtitle, icon and its tint.
 */
public class MenuModel {
    private final String title;
    private final String subtitle;
    private final int iconRes;
    private final int tintColor;

    public MenuModel(String title, String subtitle, int iconRes, int tintColor) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.tintColor = tintColor;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTintColor() {
        return tintColor;
    }
}
