/*
 * Checks that CallbackRegistrar runs the listeners of a ListenerSet in the order they were added,
 * and that DefaultValueProvider returns the static SharedInstances.service, throwing
 * NullPointerException while it is null.
 */
package com.raltanor.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.wiring.provider.CallbackRegistrar;
import app.wiring.provider.DefaultValueProvider;
import app.wiring.provider.ListenerSet;
import app.wiring.provider.SharedInstances;
import app.wiring.provider.SharedService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Job 9: the callback registrar and the default value provider. */
public class WiringTest {

    @Test
    public void registerCallbacksCallsEveryListener() {
        List<String> calls = new ArrayList<>();
        ListenerSet bus = new ListenerSet();
        bus.listeners.add(() -> calls.add("first"));
        bus.listeners.add(() -> calls.add("second"));
        new CallbackRegistrar(bus).registerCallbacks();
        assertEquals(List.of("first", "second"), calls);
    }

    @Test
    public void provideReturnsTheSharedServiceAndThrowsWhileUnset() {
        DefaultValueProvider provider = new DefaultValueProvider();
        // The static field is cleared first so leftover state from another test cannot mask the
        // throw.
        SharedInstances.service = null;
        assertThrows(NullPointerException.class, provider::provide);
        SharedService service = new SharedService();
        SharedInstances.service = service;
        assertSame(service, provider.provide());
        // Reset afterwards because the static field outlives this test.
        SharedInstances.service = null;
    }
}
