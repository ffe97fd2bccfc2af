package app.wiring.provider;

/** The one shared instance that DefaultValueProvider hands out. */
public final class SharedService {
}
