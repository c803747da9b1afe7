package viewmodel;

/** The model of the details screen (DetailsBinding); the bindings hold it and read nothing from it. */
public class DetailsViewModel {
}
