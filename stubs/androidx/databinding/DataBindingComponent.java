package androidx.databinding;

/**
 * Stand-in for the DataBindingComponent interface that the data-binding compiler generates (no registry
 * serves it). The app declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
