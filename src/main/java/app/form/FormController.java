package app.form;

/** The model of the image form (ImageLayoutBinding); the bindings hold it and read nothing from it. */
public class FormController {
}
