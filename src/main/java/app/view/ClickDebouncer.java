package app.view;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

/**
 * Prevents rapid successive clicks on views
 */
public final class ClickDebouncer {

  public static final ClickDebouncer INSTANCE = new ClickDebouncer();

  private ClickDebouncer() {
  }

  /**
   * Simple utility function to help set a debounced click listener
   * @param beforeDelayedClick Invoked on every click, before checking whether the delay since
   * the last accepted click has passed.
   */
  public final void setDebouncedClickListener(final View view, Function0 beforeDelayedClick, final long delayInMillis, final Function1 callback) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    Intrinsics.checkNotNullParameter(beforeDelayedClick, "beforeDelayedClick");
    Intrinsics.checkNotNullParameter(callback, "callback");
    // Each call makes its own timestamp, captured by this listener only, so debounce state is per
    // view, and calling this again on the same view starts afresh.
    final LongRef lastClickTime = new LongRef();
    view.setOnClickListener(view1 -> ClickDebouncer.debounceClick(beforeDelayedClick, lastClickTime, delayInMillis, callback, view1));
  }

  // Bit 0 of the mask selects the no-op callback, bit 1 the default delay of 500 ms.
  public static /* synthetic */ void setDebouncedClickListener$default(
      ClickDebouncer clickDebouncer,
      View view,
      Function0 function0,
      long j,
      Function1 function1,
      int i,
      Object obj) {
    if ((i & 1) != 0) {
      function0 = NoOpAction.INSTANCE;
    }
    if ((i & 2) != 0) {
      j = 500;
    }
    clickDebouncer.setDebouncedClickListener(view, function0, j, function1);
  }

  private static final void debounceClick(Function0 $beforeDelayedClick, LongRef $lastClickTime,
      long $delayInMillis, Function1 $callback, View it) {
    Intrinsics.checkNotNullParameter($beforeDelayedClick, "$beforeDelayedClick");
    Intrinsics.checkNotNullParameter($lastClickTime, "$lastClickTime");
    Intrinsics.checkNotNullParameter($callback, "$callback");

    // Runs even for clicks that are then dropped.
    $beforeDelayedClick.invoke();

    final long currentTimeMillis = System.currentTimeMillis();
    // Strict comparison: with delay 500 and an accepted click at 1000, a click at 1500 is dropped
    // and one at 1501 passes. Wall-clock time, so a backwards clock change drops clicks until it
    // catches up.
    if (currentTimeMillis - $lastClickTime.element > $delayInMillis) {
      // Only accepted clicks move the timestamp, so dropped clicks never extend the wait.
      $lastClickTime.element = currentTimeMillis;
      Intrinsics.checkNotNullExpressionValue(it, "it");
      $callback.invoke(it);
    }
  }
}
