package platform;

/*
 * Stand-in for the Kotlin runtime's platform implementation of addSuppressed (renamed package, not
 * served by any registry): hands on to Throwable.addSuppressed.
 */
public class SuppressStrategy {
    public static final SuppressStrategy CURRENT = new SuppressStrategy();

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
