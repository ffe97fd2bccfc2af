package b.p;

/** Stand-in for the support library's null check. */
public final class a_2 {
    public static <T> T f(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
