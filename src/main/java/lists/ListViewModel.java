package lists;

/** The model of the fragment host's list (FragmentHostBinding); the bindings hold it and read nothing from it. */
public class ListViewModel {
}
