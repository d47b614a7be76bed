package intrinsics;

import java.util.Objects;

/*
 * Stand-in for the Kotlin runtime's null checks (renamed package, not served by any registry): a
 * null throws NullPointerException naming the parameter or expression.
 */
public final class Intrinsics {
    public static void checkParameterIsNotNull(Object value, String paramName) {
        Objects.requireNonNull(value, "Parameter specified as non-null is null: " + paramName);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Objects.requireNonNull(value, expression + " must not be null");
    }
}
