package com.cytanex.wallpapers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.androidnetworking.AndroidNetworking;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Test support: the backend stand-in on a free port of this machine, which the networking
 * stand-in is pointed at, and a wait that runs the main looper while answers arrive.
 */
public final class Backend {
    public static final BackendServer SERVER = BackendServer.start(0);

    private Backend() {
    }

    /** Points every backend request of the app at the stand-in. */
    public static void use() {
        System.setProperty(AndroidNetworking.BACKEND_PROPERTY, SERVER.baseUrl());
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for the given time, for answers the test cannot wait on by name. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() >= end);
    }
}
