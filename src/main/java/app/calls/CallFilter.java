package app.calls;

/** Which call logs the history shows. */
public enum CallFilter {
    ALL, MISSED, CONFERENCE
}
