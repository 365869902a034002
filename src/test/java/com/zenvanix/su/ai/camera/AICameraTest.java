/*
 * Checks what starting the AICamera application sets up under Robolectric: the plugin loader's
 * context, the record database and its file name, the ad setup passed to AdsBootstrap, and the
 * shared preferences client.
 */
package com.zenvanix.su.ai.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.AdsBootstrap;
import unnamed.PluginLoader;
import unnamed.Record;

@RunWith(RobolectricTestRunner.class)
public class AICameraTest {

    @Test
    public void startOpensTheDatabaseHandsOverTheAdSetupAndSetsThePreferences() {
        AICamera app = (AICamera) RuntimeEnvironment.getApplication();
        assertSame(app, PluginLoader.context);

        List<Record> before = AICamera.getDataManager().queryAll();
        // The added record is expected to be the last one queried, so queryAll must return records
        // in the order they were added.
        Record added = AICamera.getDataManager().addRecord("/sdcard/DCIM/SuperAICamera/a.gif");
        List<Record> after = AICamera.getDataManager().queryAll();
        assertEquals(before.size() + 1, after.size());
        assertEquals(added.getId(), after.get(after.size() - 1).getId());
        assertEquals("/sdcard/DCIM/SuperAICamera/a.gif", after.get(after.size() - 1).getPath());
        // Strips everything up to the last slash, leaving only the database file name.
        assertEquals("AI_CAMERA-db", AICamera.getDataManager().db.getPath().replaceAll(".*/", ""));

        assertSame(app, AdsBootstrap.application);
        assertEquals("YOUR_ADMOB_UNIT_ID_1,YOUR_ADMOB_UNIT_ID_2,YOUR_ADMOB_UNIT_ID_3", AdsBootstrap.configItems.get(0).videoIds);
        assertEquals((Integer) R.layout.loading_ad_full, AdsBootstrap.layouts[0]);

        assertNotNull(AICamera.SP_CLIENT);
        // commit writes synchronously, so reading the same named preferences through the
        // application right afterwards sees the value.
        AICamera.SP_CLIENT.prefs.edit().putBoolean("k", true).commit();
        assertEquals(true, app.getSharedPreferences("AI_CAMERA_SP_NAME", 0).getBoolean("k", false));
    }
}
