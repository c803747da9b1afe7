package actions;

/** The model of the action bar (ActionBarBinding); the bindings hold it and read nothing from it. */
public class ActionsModel {
}
