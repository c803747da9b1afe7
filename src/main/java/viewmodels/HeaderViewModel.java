package viewmodels;

/** The model of the motion header (MotionHeaderBinding); the bindings hold it and read nothing from it. */
public class HeaderViewModel {
}
