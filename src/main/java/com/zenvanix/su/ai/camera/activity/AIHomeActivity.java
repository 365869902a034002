/*
 * Home screen with three entry views and a horizontal gallery of stored records. Each time the
 * screen starts, it reloads the records from the shared database into the gallery. Tapping a
 * gallery item opens the history screen with the records sent as JSON. A tap on an entry view
 * first checks four runtime permissions: if all are granted, it opens the matching screen at once.
 * Otherwise it asks for them, and onRequestPermissionsResult opens the screen remembered in
 * pendingViewId when none was denied.
 */
package com.zenvanix.su.ai.camera.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvanix.su.ai.camera.AICamera;
import com.zenvanix.su.ai.camera.R;
import com.zenvanix.su.ai.camera.base.viewholder.AIHomeViewHolder;
import com.ryan.rv_gallery.GalleryRecyclerView;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppActivity;
import unnamed.DisplayUtil;
import unnamed.GalleryLog;
import com.google.gson.Gson;
import com.google.gson.JsonNull;
import unnamed.MultiTypeAdapter;
import unnamed.PermissionCompat;
import unnamed.Record;
import unnamed.ResColors;
import unnamed.ScrollManager;
import unnamed.ViewHolderType;

public class AIHomeActivity extends AppActivity implements GalleryRecyclerView.OnItemClickListener {

    public ImageView imageBack;
    public GalleryRecyclerView recyclerView;

    /**
     * Reassigned from the database on every refresh and item click, and may be null when the query
     * returns null.
     */
    public List<Record> items = null;

    /**
     * Sent with each permission request, and compared in onRequestPermissionsResult to pick out
     * this screen's result.
     */
    public int requestCode = 10;
    /**
     * All of the permissions we would like
     */
    public String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
    };

    /**
     * The permissions that need to request
     */
    public List<String> deniedPermissions = new ArrayList<>();
    /**
     * Flag var for request permission. Zero means no target is waiting for a permission result.
     */
    public int pendingViewId = 0;
    public int extraCode = 7790811;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ai_home_layout;
    }

    @Override
    public final void setupViews() {
        // Runs the first permission check while pendingViewId is still 0, so granting permissions
        // here opens no screen.
        imageBack.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL));
        checkAndRequestPermissions();
    }

    /**
     * Sets needsReload before leaving, so that coming back to this screen through onRestart
     * reloads the gallery. Ids other than the three listed only set the flag.
     */
    private void openTarget(int viewId) {
        needsReload = true;
        switch (viewId) {
            case R.id.imagePhoto:
                startActivity(new Intent(AIHomeActivity.this, AIMakeImageActivity.class));
                break;
            case R.id.buttonPhotoVideo:
                startActivity(new Intent(AIHomeActivity.this, AIPhotoAndVideoActivity.class));
                break;
            case R.id.imageVideo:
                startActivity(new Intent(AIHomeActivity.this, AIMakeVideoActivity.class));
                break;
        }
    }

    /**
     * Stores the target first, because when permissions are missing the request result arrives
     * later in onRequestPermissionsResult, which reads pendingViewId. pendingViewId is never
     * reset, so a later grant reopens the last target.
     */
    public void onViewClicked(View view) {
        pendingViewId = view.getId();
        if (checkAndRequestPermissions()) {
            if (pendingViewId != 0) {
                openTarget(pendingViewId);
            }
        }
    }

    @Override
    public final void initAdapter() {
    }

    @Override
    public final void onItemClick(int position) {
        // Queries the records again instead of using the list shown in the gallery, so the history
        // screen gets the current database state.
        this.items = AICamera.getDataManager().queryAll();
        Intent intent = new Intent(this, AIMakeHistoryActivity.class);
        Gson converter = new Gson();
        List<Record> items = this.items;
        String json;
        // A null list is written as JSON null, that is the text "null", and the history screen
        // reads that back as a null list.
        if (items == null) {
            StringWriter writer = new StringWriter();
            converter.toJson(JsonNull.INSTANCE, writer);
            json = writer.toString();
        } else {
            StringWriter writer = new StringWriter();
            converter.toJson(items, items.getClass(), writer);
            json = writer.toString();
        }
        // The history screen reads these two keys. The tapped position goes along so that it can
        // open at the same record.
        startActivity(intent.putExtra("AI_CAMERA_IMAGE_DATA", json).putExtra("AI_CAMERA_IMAGE_POINT", position));
    }

    private void refreshGallery() {
        // The adapter is replaced even when the query returns null or nothing. The gallery
        // settings below are applied only when there is at least one record.
        items = AICamera.getDataManager().queryAll();
        /* Set recycler-view adapter */
        recyclerView.setAdapter(new MultiTypeAdapter<>(items, new ViewHolderType(AIHomeViewHolder.class)));
        /* Set recycler-view Settings */
        if (items != null) {
            if (items.size() > 0) {
                GalleryRecyclerView gallery = recyclerView;
                gallery.mFlingSpeed = 9000;
                gallery.mDecoration.mPageMargin = 0;
                gallery.mDecoration.mLeftPageVisibleWidth = 50;
                gallery.mAnimManager.mAnimFactor = 0.1F;
                gallery.mAnimManager.mAnimType = 0;
                if (gallery.mDecoration != null) {
                    gallery.mDecoration.mOnItemClickListener = this;
                }
                gallery.mAutoPlay = false;
                gallery.mInterval = 2000;
                // Start at the last item, clamped to the adapter range
                int initPosition = items.size();
                // Clamps the start position to the last adapter index. With 5 records and 5
                // adapter items, initPosition 5 becomes 4.
                if (initPosition >= gallery.getAdapter().getItemCount()) {
                    initPosition = gallery.getAdapter().getItemCount() - 1;
                } else if (initPosition < 0) {
                    initPosition = 0;
                }
                gallery.mInitPos = initPosition;
                // Scrolls to 0 and then adds the left visible width plus twice the page margin,
                // converted from dp to pixels, to both consume offsets. With the values set above,
                // that is 50 + 0 * 2 = 50 dp.
                if (gallery.getAdapter().getItemCount() > 0) {
                    gallery.smoothScrollToPosition(0);
                    ScrollManager scrollManager = gallery.mScrollManager;
                    scrollManager.consumeX += DisplayUtil.dpToPx(scrollManager.recyclerView.getDecoration().mLeftPageVisibleWidth + scrollManager.recyclerView.getDecoration().mPageMargin * 2);
                    scrollManager.consumeY += DisplayUtil.dpToPx(scrollManager.recyclerView.getDecoration().mLeftPageVisibleWidth + scrollManager.recyclerView.getDecoration().mPageMargin * 2);
                    GalleryLog.d("MainActivity_TAG", "ScrollManager updateConsume mConsumeX=" + scrollManager.consumeX);
                    gallery.autoPlayGallery();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean needsReload;

    @Override
    public void onRestart() {
        super.onRestart();
        // Android calls onRestart just before onStart, so returning from an opened screen
        // refreshes here and then again in onStart.
        if (needsReload) {
            // Reload the gallery data
            needsReload = false;
            refreshGallery();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        refreshGallery();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back launches the home screen instead of finishing, and returning true stops the default
        // back handling. This activity stays in the back stack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }


    /**
     * Returns true if all permissions have been granted, otherwise requests permissions that have not been granted.
     */
    private boolean checkAndRequestPermissions() {
        // Cleared first so that counts from earlier checks do not carry over. The list is only
        // used to tell whether anything is missing.
        deniedPermissions.clear();
        for (String permission : permissions) {
            if (ResColors.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        if (deniedPermissions.size() > 0) {
            // Requests the whole permissions array, including permissions already granted, not
            // just the denied ones.
            PermissionCompat.requestPermissions(this, permissions, requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean anyDenied = false;
        // A result with a different request code leaves anyDenied false, so it also opens the
        // pending target.
        if (this.requestCode == requestCode) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    anyDenied = true;
                    break;
                }
            }
        }
        if (anyDenied) {
            showShortToast(getResources().getString(R.string.foundPermissionTips));
        } else {
            // pendingViewId is 0 only before any entry view has been tapped. In that case a full
            // grant opens nothing.
            if (pendingViewId != 0) {
                openTarget(pendingViewId);
            }
        }
    }


}
