package app.wiring.provider;

/** Stand-in for the ad SDK's client API that native ad loaders are built through. */
public final class on {
}
