package app.wiring.provider;

/**
 * Stand-in for the ad SDK's native loader settings: the unit and the listeners. A new oq is the
 * empty loader, which has no unit and tells no one.
 */
public class oq {
    public String adUnitId;
    public a50 nativeListener;
    public wt options;
    public km adListener;
}
