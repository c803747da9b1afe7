/*
 * Stateless singleton event for the main activity's view model, reached only through the shared
 * instance.
 */
package com.taltario.ui.activities.main.viewmodel;

public final class CheckPLayIntegrityToken implements MainActivityTaltarioEvent{
    public static final CheckPLayIntegrityToken instance = new CheckPLayIntegrityToken();
    private CheckPLayIntegrityToken(){}
}
