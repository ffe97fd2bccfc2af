package app.wiring.provider;

/** Stand-in for the ad SDK's holder of its client API (a.c). */
public final class qn {
    public static final qn a = new qn();

    public final on c = new on();
}
