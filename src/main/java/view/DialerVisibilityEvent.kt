package view

/** Set on the shared view model's dialerEvent: the status bar asks for the dialer to be shown. */
data class DialerVisibilityEvent(val visible: Boolean)
