package app.models;

/** The model of the title row (TitleMarqueeBinding); the bindings hold it and read nothing from it. */
public class TitleViewModel {
}
