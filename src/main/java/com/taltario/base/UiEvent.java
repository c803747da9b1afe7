package com.taltario.base;

/**
 * Ui event from user actions.
 */
public interface UiEvent {
}
