package app.contacts;

/** The model of a row of the contact picker (ContactPickerBinding); the bindings hold it and read nothing from it. */
public class ContactItem {
}
