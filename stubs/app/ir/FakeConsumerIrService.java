package app.ir;

import android.hardware.IConsumerIrService;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone's IR emitter (a device): it records each transmission instead of sending
 * it. The start run and the tests register it with Robolectric's ShadowServiceManager, so the
 * platform's ConsumerIrManager calls it.
 */
public class FakeConsumerIrService implements IConsumerIrService {
    public record Transmission(int carrier, int[] pattern) {
    }

    public boolean emitter = true;
    public final List<Transmission> transmissions = new ArrayList<>();

    @Override
    public boolean hasIrEmitter() {
        return emitter;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        transmissions.add(new Transmission(carrierFrequency, pattern.clone()));
    }

    @Override
    public int[] getCarrierFrequencies() {
        return new int[] {30000, 60000};
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
