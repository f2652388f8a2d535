/*
 * Checks under Robolectric that the application context resolves the app's own string resources,
 * expecting the app name to read "Wallpapers".
 */
package com.cytanex.wallpapers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HostTest {
    @Test
    public void readsTheAppsOwnResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Wallpapers", context.getString(R.string.app_name));
    }
}
