package callback;

/**
 * Light switching that the Morse signal tasks call from their worker thread.
 */
public interface FlashCallback {
    void turnOnLight();

    void turnOffLight();
}
