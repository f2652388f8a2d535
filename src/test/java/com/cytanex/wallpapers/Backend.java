package com.cytanex.wallpapers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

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

    /**
     * Scrolls the list to the position with no backend set, so the page it asks for fails, then
     * back to the top with the backend at the given address.
     */
    public static void failedScrollTo(RecyclerView list, int position, String backend) {
        System.clearProperty(AndroidNetworking.BACKEND_PROPERTY);
        list.scrollToPosition(position);
        idleFor(300);
        System.setProperty(AndroidNetworking.BACKEND_PROPERTY, backend);
        list.scrollToPosition(0);
        idleFor(100);
    }

    /**
     * Pulls to refresh with no backend set, so the request fails, then points the app at the
     * stand-in again. Tells whether the spinner still shows.
     */
    public static boolean failedRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        System.clearProperty(AndroidNetworking.BACKEND_PROPERTY);
        layout.setRefreshing(true);
        refresh(layout);
        idleFor(300);
        use();
        return layout.isRefreshing();
    }

    /** Pulls to refresh: runs the listener the screen set on its SwipeRefreshLayout. */
    public static void refresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The stand-in's answer to a GET of the path, as a test reads the backend's side. */
    public static String get(String path) {
        try (InputStream in = new URL(SERVER.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The first bytes a client sent, e.g. the request line a silent test socket received. */
    public static String head(InputStream in) throws IOException {
        byte[] buffer = new byte[4096];
        int n = in.read(buffer);
        return new String(buffer, 0, Math.max(n, 0), StandardCharsets.US_ASCII);
    }

    /** The app's session store. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("wallpapers", Context.MODE_PRIVATE);
    }
}
