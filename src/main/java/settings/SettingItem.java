package settings;

import java.util.function.Consumer;

/**
 * A settings row's listener (the rows bind it as their view model): what a click on the row does,
 * given the row's value (a switch's new state, an edited text, or nothing for a plain row).
 */
public class SettingItem {
    private final Consumer<Object> action;

    public SettingItem(Consumer<Object> action) {
        this.action = action;
    }

    public void onClick() {
        action.accept(null);
    }

    public void onClicked(Object value) {
        action.accept(value);
    }
}
