package app.wiring.provider;

/** Stand-in for the ad SDK's mediation adapter creator; this stand-in has no adapters. */
public final class x10 {
}
