package app.view;

import gb.Unit;
import sb.Function0;
import app.util.Lambda;

final class NoOpAction extends Lambda implements Function0 {

  /**
   * One shared instance serves as the default before-click action.
   */
  public static final NoOpAction INSTANCE = new NoOpAction();

  NoOpAction() {
    super(0);
  }

  public final void doNothing() {
  }

  @Override
  public Object invoke() {
    doNothing();
    // Returns Unit to satisfy Function0's result.
    return Unit.INSTANCE;
  }
}
