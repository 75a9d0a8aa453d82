/*
 * Tests LightCache lookups: zxy keys go through the tables listed in languageKey, and other keys
 * are read directly.
 */
package com.alritec.commonlib.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Server texts: a "zxy.<id>" key is looked up in the language tables that languageKey lists, first one first. */
@RunWith(RobolectricTestRunner.class)
public class LightCacheTest {

    @Test
    public void zxyKeysComeFromTheListedLanguageTablesInOrder() {
        Application app = RuntimeEnvironment.getApplication();
        LightCache cache = LightCache.getInstance(app);
        cache.set("languageKey", "[\"APP_STUDENT_ACTIVITY\",\"APAAS_PLATEFORM_COMMON\"]");
        cache.set("APP_STUDENT_ACTIVITY", "{\"zxy.202442\":\"No network\",\"zxy.105044\":\"\"}");
        cache.set("APAAS_PLATEFORM_COMMON", "{\"zxy.202442\":\"Offline\",\"zxy.105044\":\"Sure\"}");
        cache.set("token", "t-1");

        assertEquals("No network", cache.get("zxy.202442"));
        // An empty value in the first table is skipped, so the second table's "Sure" wins.
        assertEquals("Sure", cache.get("zxy.105044"));
        // A key found in no table gives "", or the default when one is passed.
        assertEquals("", cache.get("zxy.1"));
        assertEquals("fallback", cache.get("zxy.1", "fallback"));
        assertEquals("t-1", cache.get("token"));

        cache.set("languageKey", "");
        // With no tables listed, zxy keys find nothing, even though the tables are still stored.
        assertEquals("", cache.get("zxy.202442"));
    }
}
