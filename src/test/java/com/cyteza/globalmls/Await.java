package com.cyteza.globalmls;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits (at most 5 s) for background work, running the main looper meanwhile. */
public final class Await {
    private Await() {
    }

    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idleAWhile();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs the main looper a moment, so that calls still on their way end in this test, not in the next. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            idleAWhile();
        }
    }

    private static void idleAWhile() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
