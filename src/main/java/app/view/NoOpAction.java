/*
 * Shared zero-argument function that does nothing and returns Unit; it is the default before-click
 * hook for debounced listeners.
 */
package app.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {

  public static final NoOpAction INSTANCE = new NoOpAction();

  NoOpAction() {
    // Arity 0 matches Function0's empty parameter list.
    super(0);
  }

  public final void doNothing() {
  }

  @Override
  public Object invoke() {
    doNothing();
    return Unit.INSTANCE;
  }
}
