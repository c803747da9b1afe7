package app.models;

/** The model of a selectable chat item (ItemSelectionBinding2); the bindings hold it and read nothing from it. */
public class ItemSelectionViewModel {
}
