package host;

/** The model of the fragment host (FragmentHostBinding2); the bindings hold it and read nothing from it. */
public class HostState {
}
