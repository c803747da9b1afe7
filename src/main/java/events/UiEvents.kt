package events

// What the screens post on the main activity's UI events (MainActivity.uiEvents).

/** The dialer found the user logged in. */
object UserLoggedIn

/** The dialer asks for the welcome to be shown once. */
object ShowIntro
