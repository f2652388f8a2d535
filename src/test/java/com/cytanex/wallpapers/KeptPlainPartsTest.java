/*
 * Checks plain-JVM helpers without a Robolectric runner: a synchronized object pool, a pooled
 * random source, the index checks and type-selected factories on AppHelper, and the library
 * objects those factories return. Each test builds its own subject and asserts results directly,
 * so the tests share no state and need no particular order.
 */
package com.cytanex.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCacheAdapter;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeMap;

import app.wallpapers.util.AppHelper;
import core.pool.SynchronizedObjectPool;
import random.provider.PooledRandomProvider;

/** Kept library-style parts that need no Android runtime. */
public class KeptPlainPartsTest {
    @Test
    public void poolHandsBackWhatWasReleasedUpToItsSize() {
        // With room for one object, acquire on an empty pool gives null. The first release is
        // kept, a second is refused with false because the pool is full, and releasing an object
        // the pool already holds throws IllegalStateException.
        SynchronizedObjectPool pool = new SynchronizedObjectPool(1);
        Object a = new Object();
        assertNull(pool.acquire());
        assertTrue(pool.release(a));
        assertFalse(pool.release(new Object()));
        assertThrows(IllegalStateException.class, () -> pool.release(a));
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void pooledRandomStaysInRangeAndCoversIt() {
        PooledRandomProvider random = new PooledRandomProvider();
        Set<Integer> seen = new HashSet<>();
        // 400 draws from [5, 9) make missing any of the four values very unlikely, so seeing
        // exactly four checks that 5 is included and 9 is not. nextBits(3) stays in [0, 8), and
        // nextBits(0) gives 0.
        for (int i = 0; i < 400; i++) {
            int n = random.nextInt(5, 9);
            assertTrue(n >= 5 && n < 9);
            seen.add(n);
            int bits = random.nextBits(3);
            assertTrue(bits >= 0 && bits < 8);
        }
        assertEquals(4, seen.size());
        assertEquals(0, random.nextBits(0));
    }

    @Test
    public void indexChecksRejectOutOfRangeAndReversedRanges() {
        // An element index must be below the size: 2 of 3 passes, while 3 and -1 fail. A position
        // index may equal the size: 3 of 3 passes, 4 fails. A range must fit within the size with
        // its start not after its end: 5..9 past 8 is out of bounds, and 3..2 is reversed.
        AppHelper.checkElementIndex(2, 3);
        AppHelper.checkPositionIndex(3, 3);
        AppHelper.checkRangeIndices(2, 2, 3);
        assertThrows(IndexOutOfBoundsException.class, () -> AppHelper.checkElementIndex(3, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> AppHelper.checkElementIndex(-1, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> AppHelper.checkPositionIndex(4, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> AppHelper.checkRangeIndices(5, 9, 8));
        assertThrows(IllegalArgumentException.class, () -> AppHelper.checkRangeIndices(3, 2, 8));
    }

    @Test
    public void constructMakesAFreshCollectionOfTheTypesKind() {
        // The int selects the kind: 0 gives a TreeMap, 1 Gson's LinkedTreeMap and 2 a
        // LinkedHashSet.
        assertTrue(new AppHelper(0).construct() instanceof TreeMap);
        assertTrue(new AppHelper(1).construct() instanceof LinkedTreeMap);
        assertTrue(new AppHelper(2).construct() instanceof LinkedHashSet);
        // 18 is outside the (type, variant) set, so it falls back to 7: a list.
        AppHelper fallback = new AppHelper(18, 0);
        assertTrue(fallback.construct() instanceof ArrayList);
        // Each construct call returns a new collection, never a shared one.
        assertNotSame(fallback.construct(), fallback.construct());
    }

    @Test
    public void libraryMembersPickTheirObjectByType() {
        // Type 0 returns the shared store config object itself, 1 a wall clock and 2 an uptime
        // clock.
        assertSame(EventStoreModule_StoreConfigFactory.storeConfig(), new AppHelper(0).get());
        assertTrue(new AppHelper(1).get() instanceof WallTimeClock);
        assertTrue(new AppHelper(2).get() instanceof UptimeClock);
        MultiModelLoaderFactory registry = new MultiModelLoaderFactory(new Pools.SimplePool<>(1));
        byte[] bytes = {1, 2, 3};
        // Type 28 builds a byte-array loader whose fetcher yields ByteBuffer, while the default
        // builds one yielding InputStream.
        var buffers = new AppHelper(28).build(registry);
        var streams = new AppHelper().build(registry);
        assertSame(ByteBuffer.class, buffers.buildLoadData(bytes, 1, 1, new Options()).fetcher.getDataClass());
        assertSame(InputStream.class, streams.buildLoadData(bytes, 1, 1, new Options()).fetcher.getDataClass());
        AppHelper cache = new AppHelper();
        // The default no-argument build gives a DiskCacheAdapter, which keeps nothing, so any key
        // reads back null.
        assertTrue(cache.build() instanceof DiskCacheAdapter);
        assertNull(cache.get(new ObjectKey("k")));
    }
}
