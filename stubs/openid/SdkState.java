package openid;

/*
 * Stand-in for the identifier SDK's init flag (not served in this form by any registry): set once
 * the SDK is initialized; MiscUtils.getOpenId refuses to run before that.
 */
public final class SdkState {
    public static boolean initialized;
}
