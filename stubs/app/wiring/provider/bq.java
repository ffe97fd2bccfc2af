package app.wiring.provider;

import java.util.Set;

/** Stand-in for the ad SDK's built request. */
public final class bq {
    public final Set<String> testDevices;

    public bq(aq builder) {
        this.testDevices = builder.d;
    }
}
