package app.wiring.provider;

/** Holds the shared instance; it stays null until it is set. */
public final class SharedInstances {
  public static SharedService service;
}
