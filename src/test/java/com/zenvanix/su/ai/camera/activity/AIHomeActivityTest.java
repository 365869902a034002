/*
 * Tests the home screen under Robolectric, reusing the record, colour and touch helpers of the
 * history screen's test. start fixes the permission state before the activity is built, and answer
 * replies to the screen's permission request by feeding a result back to the activity. The tests
 * cover the gallery's content and centring, tapping an item, the permission-gated buttons and the
 * back key.
 */
package com.zenvanix.su.ai.camera.activity;

import static com.zenvanix.su.ai.camera.activity.AIMakeHistoryActivityTest.COLORS;
import static com.zenvanix.su.ai.camera.activity.AIMakeHistoryActivityTest.colorOf;
import static com.zenvanix.su.ai.camera.activity.AIMakeHistoryActivityTest.gif;
import static com.zenvanix.su.ai.camera.activity.AIMakeHistoryActivityTest.records;
import static com.zenvanix.su.ai.camera.activity.AIMakeHistoryActivityTest.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ryan.rv_gallery.GalleryRecyclerView;
import com.zenvanix.su.ai.camera.AICamera;
import com.zenvanix.su.ai.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.Record;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AIHomeActivityTest {
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    private static ActivityController<AIHomeActivity> start(int records, boolean granted) throws Exception {
        // Runs before the activity is built so that its first load sees the prepared records.
        records(records);
        if (granted) {
            // A fresh AIHomeActivity is created only to read the list of permissions it asks for.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new AIHomeActivity().permissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(new AIHomeActivity().permissions);
        }
        ActivityController<AIHomeActivity> controller = Robolectric.buildActivity(AIHomeActivity.class).setup();
        // Idles the main looper so that work posted during setup has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The gallery item under x. */
    private static View itemAt(GalleryRecyclerView gallery, float x) {
        for (int i = 0; i < gallery.getChildCount(); i++) {
            View child = gallery.getChildAt(i);
            // A hit test on horizontal bounds only, with x in the gallery's own coordinates.
            if (child.getLeft() <= x && x < child.getRight()) {
                return child;
            }
        }
        throw new AssertionError("no item at " + x);
    }

    /**
     * Clicks the view with this id, runs what the click posted, and returns the next intent the
     * activity started, or null.
     */
    private static Intent click(AIHomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Answers the screen's pending permission request as the system does. */
    private static void answer(AIHomeActivity activity, Intent request, int... results) {
        // Checks that the request asked for exactly the screen's permissions, then delivers the
        // given per-permission results back to the activity through receiveResult, in the same
        // order.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        assertArrayEquals(activity.permissions, request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", activity.permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void galleryShowsEveryRecordOnTheLastAndReloadsOnStart() throws Exception {
        ActivityController<AIHomeActivity> controller = start(3, true);
        GalleryRecyclerView gallery = controller.get().recyclerView;
        assertEquals(3, gallery.getChildCount());
        View centre = itemAt(gallery, gallery.getWidth() / 2F);
        // With three records the gallery starts on the last one, which is centred at full scale,
        // while the item at x = 1 is shrunk to 0.9.
        assertEquals(2, gallery.getChildAdapterPosition(centre));
        assertEquals(Color.BLUE, colorOf(centre));
        assertEquals(1F, centre.getScaleX(), 0.001F);
        assertEquals(0.9F, itemAt(gallery, 1).getScaleX(), 0.001F);

        AICamera.getDataManager().addRecord(gif(Color.YELLOW));
        // Runs the stop and restart lifecycle so that onStart reloads; the added fourth record
        // must then be the last, centred item.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, gallery.getChildCount());
        centre = itemAt(gallery, gallery.getWidth() / 2F);
        assertEquals(3, gallery.getChildAdapterPosition(centre));
        assertEquals(Color.YELLOW, colorOf(centre));
    }

    @Test
    public void tappingAnItemOpensTheHistoryWithAllRecordsAndItsPosition() throws Exception {
        AIHomeActivity activity = start(3, true).get();
        // A down and an up at x = 10 tap the item at the left edge, which is position 1 when the
        // last of three records is centred.
        touch(activity.recyclerView, MotionEvent.ACTION_DOWN, 10, 0);
        touch(activity.recyclerView, MotionEvent.ACTION_UP, 10, 0);

        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(AIMakeHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(1, history.getIntExtra("AI_CAMERA_IMAGE_POINT", -1));
        // The records arrive as a JSON list, and each must match the database's record at the same
        // index by id and path.
        List<Record> sent = new Gson().fromJson(history.getStringExtra("AI_CAMERA_IMAGE_DATA"), new TypeToken<List<Record>>() { }.getType());
        List<Record> all = AICamera.getDataManager().queryAll();
        assertEquals(3, sent.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(all.get(i).getId(), sent.get(i).getId());
            assertEquals(all.get(i).getPath(), sent.get(i).getPath());
        }
    }

    @Test
    public void buttonsAskForThePermissionsAndOpenTheirScreensOnceGranted() throws Exception {
        AIHomeActivity activity = start(0, false).get();
        // The screen asks for its four permissions as soon as it starts; this call refuses all of
        // them.
        answer(activity, shadowOf(activity).getNextStartedActivity(), DENIED, DENIED, DENIED, DENIED);
        // A single refusal is enough: the button shows the permission tip and starts nothing.
        answer(activity, click(activity, R.id.buttonPhotoVideo), GRANTED, DENIED, GRANTED, GRANTED);
        assertEquals(activity.getString(R.string.foundPermissionTips), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With all four granted, the same button opens the photo-and-video screen.
        answer(activity, click(activity, R.id.buttonPhotoVideo), GRANTED, GRANTED, GRANTED, GRANTED);
        assertEquals(AIPhotoAndVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Granting through the shadow lets the other two buttons open their screens straight away,
        // with no request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(activity.permissions);
        assertEquals(AIMakeImageActivity.class.getName(), click(activity, R.id.imagePhoto).getComponent().getClassName());
        assertEquals(AIMakeVideoActivity.class.getName(), click(activity, R.id.imageVideo).getComponent().getClassName());
    }

    @Test
    public void backGoesToTheLauncherHomeAndKeepsTheScreen() throws Exception {
        AIHomeActivity activity = start(0, true).get();
        // Back is consumed: it starts the launcher's home intent instead of finishing, so the
        // screen stays alive.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }
}
