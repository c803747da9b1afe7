package com.taltario.base;

/**
 * Viewmodel Ui State.
 */
public interface UiState {
}
