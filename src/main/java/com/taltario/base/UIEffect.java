package com.taltario.base;

/**
 * Ui effect from events.
 */
public interface UIEffect {
}
