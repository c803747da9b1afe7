package app.textviewer;

/** The model of the text viewer's anchor bar (PanelBinding, AnchorBarBinding); the bindings hold it and read nothing from it. */
public class AnchorViewModel {
}
