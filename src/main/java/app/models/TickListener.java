package app.models;

/**
 * Callback that receives a millisecond value, which CountdownTimer supplies as its target when
 * fired.
 */
public interface TickListener {
    void onTick(long millisUntilFinished);
}
