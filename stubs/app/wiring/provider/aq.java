package app.wiring.provider;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the ad SDK's request builder; d holds the test device ids. */
public final class aq {
    public final Set<String> d = new HashSet<>();
}
