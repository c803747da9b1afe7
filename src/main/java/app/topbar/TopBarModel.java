package app.topbar;

/**
 * The model of the top bar (TopBarBinding); the binding holds it and reads nothing from it.
 */
public class TopBarModel {

}
