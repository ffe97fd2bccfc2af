/*
 * Checks two sending rules against the recording IR service: without an emitter a click shows a
 * toast and sends nothing, and a Pronto code too short for its header's pair counts is dropped
 * with no toast.
 */
package com.raltanor.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ir.FakeConsumerIrService;

import com.raltanor.remote.remote.briloner;
import com.raltanor.remote.remote.io6;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules that sending rests on. */
@RunWith(RobolectricTestRunner.class)
public class SendingRulesTest {

    @Test
    public void aPhoneWithoutAnEmitterGetsTheToastAndSendsNothing() {
        FakeConsumerIrService ir = TestApp.registerIr();
        // The recorder now reports no IR emitter.
        ir.emitter = false;
        io6 screen = TestApp.open(io6.class);
        screen.findViewById(R.id.i1).performClick();
        assertEquals("This Phone Does't have any IR Hardware Component", ShadowToast.getTextOfLatestToast());
        assertTrue(ir.transmissions.isEmpty());
    }

    @Test
    public void aProntoCodeWhosePairCountsRunPastItsWordsSendsNothing() {
        FakeConsumerIrService ir = TestApp.registerIr();
        briloner screen = TestApp.open(briloner.class);
        // The header asks for 0x22 + 0x02 = 36 pairs (72 words), but only four words follow it.
        screen.transmitCode("0000 006D 0022 0002 015A 00AD 0016 0016");
        assertTrue(ir.transmissions.isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
