package app.lists;

/** The model of the list screen (RecyclerBinding); the bindings hold it and read nothing from it. */
public class ListModel {
}
