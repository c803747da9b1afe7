package app.details;

/** The model of the call details (CallHeaderBinding, ContentBindingBase, ScrollDetailBinding); the bindings hold it and read nothing from it. */
public class DetailViewModel {
}
