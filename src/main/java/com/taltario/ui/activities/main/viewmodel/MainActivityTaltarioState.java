/*
 * Immutable UI state that holds only a loading flag; equality, hash code and string form all
 * depend on that flag alone.
 */
package com.taltario.ui.activities.main.viewmodel;

import com.taltario.base.UiState;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainActivityTaltarioState implements UiState {

    private final boolean isLoading;

    public MainActivityTaltarioState() {
        // Passes mask 1, so a state built with no arguments starts with isLoading true, not false.
        this(false, 1, null);
    }
    public MainActivityTaltarioState(boolean isLoading, int apply, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 0 of apply is set, the default true replaces isLoading: (false, 1) gives true
        // and (false, 0) gives false.
        this((apply&1)!=0?true:isLoading);
    }
    public MainActivityTaltarioState(final boolean isLoading){
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MainActivityTaltarioState)) return false;
        MainActivityTaltarioState that = (MainActivityTaltarioState) o;
        return isLoading == that.isLoading;
    }

    @Override
    public int hashCode() {
        return isLoading ? 1 : 0;
    }

    @Override
    public String toString() {
        return "MainActivityTaltarioState(isLoading=" + this.isLoading + ")";
    }
}
