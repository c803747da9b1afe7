/*
 * Marks activity components by joining BaseComponent with one further interface, adding no
 * members.
 */
package app.component;

import gb.c_2;

public interface ActivityComponent extends BaseComponent, c_2 {
}
