/*
 * History screen that pages horizontally through the stored records. handleIntent parses the JSON
 * list and the start position sent by the home screen. setupViews reloads the list from the
 * database, wires the snap-scroll helper, scrolls to the start position and schedules the top bar
 * to hide. A broadcast receiver, registered in onStart and removed in onStop, rebuilds the adapter
 * when the remove-item action arrives. Touches on the list show the bar, and a Handler hides it
 * 2.5 seconds after the finger lifts: message 1 hides the bar, and message 2 cancels pending
 * messages.
 */
package com.zenvanix.su.ai.camera.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvanix.su.ai.camera.AICamera;
import com.zenvanix.su.ai.camera.R;
import com.zenvanix.su.ai.camera.base.viewholder.AIPicturePreviewViewHolder;
import com.zenvanix.su.ai.camera.lifecycle.AILifecycleHandler;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.List;

import unnamed.AppActivity;
import com.google.gson.Gson;
import unnamed.MultiTypeAdapter;
import unnamed.Record;
import unnamed.SnapScrollHelper;
import com.google.gson.reflect.TypeToken;
import unnamed.ViewHolderType;

public class AIMakeHistoryActivity extends AppActivity implements RecyclerView.OnItemTouchListener {


    public TextView textTitle;
    public ImageView imageBack;
    public RelativeLayout baseBar;
    public RecyclerView recyclerView;

    public List<Record> items = null;
    /**
     * Set from the intent in handleIntent, defaulting to 1 when the extra is missing. It is
     * adjusted in setupViews before use.
     */
    public int imagePoint = 0;
    public SnapScrollHelper scrollHelper = new SnapScrollHelper();
    public BroadcastReceiver removeReceiver = new RemoveItemReceiver();
    /**
     * Routes messages 1 and 2 to AutoHideCallback, which hides the bar or clears pending messages.
     */
    public AILifecycleHandler autoHideHandler = new AILifecycleHandler(new AutoHideCallback(), this);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ai_history_layout;
    }
    @Override
    public final void initHud() {

    }
    @Override
    public final void setupViews() {
        // The title string resource comes from R.string.title_histroy, spelled that way.
        textTitle.setText(getResources().getString(R.string.title_histroy));
        imageBack.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // setupAdapter assigns items from the database query, replacing the list that handleIntent
        // parsed from the intent.
        setupAdapter();
        if (recyclerView == null) {
            throw new IllegalArgumentException("recycleView must be not null");
        }
        // The helper receives the list before its three listeners are attached, and setUp runs
        // only after they are in place.
        scrollHelper.recyclerView = recyclerView;
        recyclerView.setOnFlingListener(scrollHelper.flingListener);
        recyclerView.setOnScrollListener(scrollHelper.scrollListener);
        recyclerView.setOnTouchListener(scrollHelper.touchListener);
        scrollHelper.setUp();
        // Lowers an out-of-range position by one only once. With 3 records, position 4 becomes 3.
        if (imagePoint > items.size()) {
            imagePoint = imagePoint - 1;
        }
        // Position 0 needs no scroll, because the list already starts there. Larger positions set
        // a pending scroll on the layout manager and request a layout.
        if (imagePoint > 0) {
            layoutManager.mPendingScrollPosition = imagePoint;
            layoutManager.mPendingScrollPositionOffset = 0;
            if (layoutManager.mPendingSavedState != null) {
                layoutManager.mPendingSavedState.mAnchorPosition = -1;
            }
            layoutManager.requestLayout();
            layoutManager.a(true);
        }
        recyclerView.addOnItemTouchListener(this);
        // Hides the bar 2.5 seconds after the screen is set up, unless a touch cancels it first.
        autoHideHandler.sendEmptyMessageDelayed(1, 2500);
    }

    @Override
    public final void bindViews() {
    }

    @Override
    public final void prepareViews() {
    }


    @Override
    public final void prepareData() {

    }

    @Override
    public final void releaseResources() {
    }

    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Only the back image finishes the screen. Clicks from other views are ignored.
        if (viewId == R.id.image_back) {
            finish();
        }
    }

    public final void setupAdapter() {
        items = AICamera.getDataManager().queryAll();
        if (items == null || items.isEmpty()) {
            // finish only schedules the close, so the adapter below is still built from the empty
            // or null list.
            finish();
        }
        // A new adapter is created on every call, including each time a remove broadcast arrives.
        RecyclerView.Adapter adapter = new MultiTypeAdapter<>(items, new ViewHolderType(AIPicturePreviewViewHolder.class));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Registers the receiver each time the screen starts; onStop unregisters it each time it stops.
     */
    @Override
    public void onStart() {
        super.onStart();
        registerCallbacks();
    }

    /**
     * Pairs with onStart's registerCallbacks. The receiver is never null because it is created with
     * the field.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (removeReceiver != null) {
            unregisterReceiver(removeReceiver);
        }
    }

    private void registerCallbacks() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ailife.aicamera.ACTION_REMOVE_ITEM_CHANGE");
        registerReceiver(removeReceiver, intentFilter);
    }


    @Override
    public final void handleIntent(Intent intent) {
        super.handleIntent(intent);
        if (intent != null) {
            String json = intent.getStringExtra("AI_CAMERA_IMAGE_DATA");
            imagePoint = intent.getIntExtra("AI_CAMERA_IMAGE_POINT", 1);
            Gson converter = new Gson();
            // HistoryListType keeps the generic List<Record> type at runtime so that Gson can
            // build Record objects instead of plain maps.
            Type listType = new HistoryListType().getType();
            Object result;
            // A missing data extra leaves items null.
            if (json == null) {
                result = null;
            } else {
                result = converter.fromJson(new StringReader(json), listType);
            }
            items = (List<Record>) result;
        }
    }

    public final class HistoryListType extends TypeToken<List<Record>> {
    }

    public final class RemoveItemReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Reloads from the database, so the list reflects the removal and the adapter is
            // replaced.
            setupAdapter();
        }
    }

    @Override
    public final void initZoom() {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        int action = event.getAction();
        // On lift, a cancel that has not run yet is dropped and a new hide is queued for 2.5
        // seconds later. Down and move events queue a cancel after 100 ms and show the bar again
        // if it was hidden.
        if (action == MotionEvent.ACTION_UP) {
            if (autoHideHandler.hasMessages(2)) {
                autoHideHandler.removeMessages(2);
            }
            autoHideHandler.sendEmptyMessageDelayed(1, 2500);
        } else {
            autoHideHandler.sendEmptyMessageDelayed(2, 100);
            if (baseBar.getVisibility() == View.GONE) {
                baseBar.setVisibility(View.VISIBLE);
            }
        }
        // Returning false leaves every event to the list, so scrolling and taps still work.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent event) {
    }

    public final class AutoHideCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (baseBar.getVisibility() == View.VISIBLE) {
                        baseBar.setVisibility(View.GONE);
                    }
                    break;
                // Clears all queued messages, including any hide scheduled by an earlier lift.
                case 2:
                    if (autoHideHandler.hasMessages(1)) {
                        autoHideHandler.removeMessages(1);
                    }
                    if (autoHideHandler.hasMessages(2)) {
                        autoHideHandler.removeMessages(2);
                    }
                    break;
            }
            return false;
        }
    }
}
