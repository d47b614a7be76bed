package listener;

/**
 * Told which of the round seek bar's stops a touch landed on.
 */
public interface SeekTouchListener {
    void currentIndex(int index);
}
