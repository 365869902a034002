/*
 * Picker screen: onCreate reads a PickerConfig from the intent, builds a four-column grid and a
 * folder drop-down, then starts MediaLoadTask. That task runs loadMedia and groupFolders off the
 * main thread, and its result feeds both the popup and the grid through showFolder. Taps go to
 * onMediaClick, which keeps the checked list and each item's number in step and refreshes the done
 * label. returnChecked puts the checked list into the result under ActivityHolder.EXTRA_RESULT.
 * Thumbnails come from the static THUMBNAILS cache, so they are kept across picker instances.
 */
package com.zenvanix.su.ai.camera.selectpictures;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvanix.su.ai.camera.R;
import com.zenvanix.su.ai.camera.selectpictures.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityHolder;
import unnamed.BackgroundTask;
import unnamed.FolderAdapter;
import unnamed.FolderInfo;
import unnamed.GlideManager;
import unnamed.ItemPopupWindow;
import unnamed.MediaUtils;
import unnamed.PickerConfig;
import unnamed.TimeUtils;

/**
 * Lists the pictures or videos under the public DCIM, Pictures and Movies folders, newest first,
 * and hands the checked ones back in the order they were checked.
 */
public class PictureSelectorActivity extends Activity implements View.OnClickListener, FolderAdapter.OnFolderClickListener {
    /** Side of a grid or folder thumbnail in px. */
    public static final int THUMB_SIZE = 200;
    /**
     * Bounded by an eighth of the heap the runtime allows, counted in bitmap bytes through sizeOf;
     * a 256 MB limit, for example, gives 32 MB of thumbnails.
     */
    public static final ThumbnailCache THUMBNAILS = new ThumbnailCache((int) (Runtime.getRuntime().maxMemory() / 8));

    public PickerConfig config;
    /**
     * The selection in checking order; index + 1 of each entry is the number its cell shows.
     */
    public List<LocalMedia> checked = new ArrayList<>();
    public List<FolderInfo> folders = new ArrayList<>();
    public MediaAdapter adapter;
    public ItemPopupWindow folderWindow;
    public View titleBar;
    public TextView titleView;
    public TextView doneView;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent must carry a PickerConfig under EXTRA_CONFIG, because the next line reads it
        // unconditionally.
        config = (PickerConfig) getIntent().getSerializableExtra(ActivityHolder.EXTRA_CONFIG);
        // setTheme has to run before super.onCreate and setContentView for the theme to reach the
        // inflated views; 0 keeps the manifest's theme.
        if (config.themeResId != 0) {
            setTheme(config.themeResId);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_selector);
        titleBar = findViewById(R.id.picker_title_bar);
        titleView = findViewById(R.id.picker_title);
        doneView = findViewById(R.id.picker_done);
        recyclerView = findViewById(R.id.picker_grid);
        // mimeType 2 selects the videos title; every other value shows the pictures title.
        titleView.setText(config.mimeType == 2 ? R.string.picker_all_videos : R.string.picker_all_pictures);
        adapter = new MediaAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(4));
        recyclerView.setAdapter(adapter);
        // The popup shares the title view and reports picks to onFolderClick through this
        // activity.
        folderWindow = new ItemPopupWindow(this, config.mimeType);
        folderWindow.titleView = titleView;
        folderWindow.adapter.listener = this;
        findViewById(R.id.picker_back).setOnClickListener(this);
        titleView.setOnClickListener(this);
        doneView.setOnClickListener(this);
        // Shows a count of 0 against the maximum before any media is loaded.
        updateDone();
        // Started after the views exist, because MediaLoadTask.onSuccess writes to folderWindow
        // and adapter.
        MediaUtils.subscribeAsync(new MediaLoadTask());
    }

    /**
     * The files of the configured type found under the public folders, newest first; pictures that
     * don't decode and videos outside the configured duration are left out.
     */
    public static List<LocalMedia> loadMedia(PickerConfig config) {
        List<File> files = new ArrayList<>();
        for (String dir : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES}) {
            collectFiles(Environment.getExternalStoragePublicDirectory(dir), files);
        }
        // Sorting before filtering means the positions given below follow the newest-first order.
        Collections.sort(files, new NewestFirst());
        List<LocalMedia> medias = new ArrayList<>();
        for (File file : files) {
            String mime = MediaUtils.getMimeType(file);
            int type = MediaUtils.getMediaType(mime);
            // Only files whose type from MediaUtils equals config.mimeType are kept; the rest are
            // skipped without being opened.
            if (type != config.mimeType) {
                continue;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            media.setPictureType(mime);
            media.setMimeType(type);
            // Both duration bounds are inclusive: with 3000 and 15000 ms, a 3000 ms clip is kept
            // and a 15001 ms one is dropped.
            if (type == 2) {
                int duration = MediaUtils.getVideoDurationMs(media.getPath());
                if (duration < config.videoMinDurationMs || duration > config.videoMaxDurationMs) {
                    continue;
                }
                media.setDuration(duration);
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Reads only the header for width and height, so no pixel memory is allocated per
                // file.
                options.inJustDecodeBounds = true;
                GlideManager.decodeFile(media.getPath(), options);
                // A non-positive width means the header could not be read, and the file is left
                // out.
                if (options.outWidth <= 0) {
                    continue;
                }
                media.setWidth(options.outWidth);
                media.setHeight(options.outHeight);
            }
            // The index in the kept list, so skipped files leave no gaps: the third kept file gets
            // 2.
            media.setPosition(medias.size());
            medias.add(media);
        }
        return medias;
    }

    /**
     * Hidden entries (.thumbnails, .nomedia) are skipped: they hold no media of the user's.
     */
    public static void collectFiles(File dir, List<File> files) {
        // listFiles gives null for a missing path, a non-directory or a read error, so those end
        // the walk the same way a null dir does.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            // Depth-first, with no depth limit; files of a subfolder come before its later
            // siblings, and the sort puts them in order afterwards.
            if (child.isDirectory()) {
                collectFiles(child, files);
            } else {
                files.add(child);
            }
        }
    }

    /**
     * All media first, then each folder holding some, in the order of their newest item.
     */
    public List<FolderInfo> groupFolders(List<LocalMedia> medias) {
        FolderInfo all = new FolderInfo(getString(config.mimeType == 2 ? R.string.picker_all_videos : R.string.picker_all_pictures));
        // A LinkedHashMap keeps first-insertion order, and medias arrive newest first, so folders
        // seen as A, B, A come out as [A, B].
        Map<String, FolderInfo> byPath = new LinkedHashMap<>();
        for (LocalMedia media : medias) {
            all.add(media);
            File parent = new File(media.getPath()).getParentFile();
            // Keyed by full path, so two folders with the same name stay separate even though both
            // show that name.
            FolderInfo folder = byPath.get(parent.getPath());
            if (folder == null) {
                folder = new FolderInfo(parent.getName());
                byPath.put(parent.getPath(), folder);
            }
            folder.add(media);
        }
        List<FolderInfo> result = new ArrayList<>();
        // The all-media entry always comes first, even when medias is empty, so result.get(0) in
        // onSuccess never fails.
        result.add(all);
        result.addAll(byPath.values());
        return result;
    }

    public void showFolder(FolderInfo folder) {
        titleView.setText(folder.name);
        // The adapter takes the folder's own list, not a copy, and notifyDataSetChanged rebinds
        // every cell.
        adapter.medias = folder.medias;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFolderClick(FolderInfo folder) {
        showFolder(folder);
        folderWindow.dismiss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.picker_back) {
            // A cancel carries no data; the opener reads that as an empty result through
            // ActivityHolder.getResultMedia.
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.picker_title) {
            if (folderWindow.isShowing()) {
                folderWindow.dismiss();
            } else {
                // The drop-down opens beneath the whole title bar, not beneath the title text.
                folderWindow.showAsDropDown(titleBar);
            }
        } else if (id == R.id.picker_done) {
            returnChecked();
        }
    }

    /**
     * Checks or unchecks one item, up to config.maxSelectCount; numbers follow the checking order.
     */
    public void onMediaClick(LocalMedia media) {
        if (media.isChecked()) {
            // remove matches by equals, which LocalMedia does not override, so this works because
            // the grid and checked share the same instances.
            checked.remove(media);
            media.setChecked(false);
            media.setNum(0);
        } else if (checked.size() >= config.maxSelectCount) {
            MediaUtils.showToast(this, getString(R.string.picker_max_reached, config.maxSelectCount));
            return;
        } else {
            media.setChecked(true);
            checked.add(media);
        }
        // Renumbering after each change closes the gaps: with A=1, B=2, C=3, unchecking B leaves
        // A=1, C=2.
        for (int i = 0; i < checked.size(); i++) {
            checked.get(i).setNum(i + 1);
        }
        // In selection mode 1, the first check finishes at once with that single item; an uncheck
        // never finishes.
        if (config.selectionMode == 1 && media.isChecked()) {
            returnChecked();
            return;
        }
        // The whole grid rebinds because an uncheck can change the numbers on other cells.
        adapter.notifyDataSetChanged();
        updateDone();
    }

    public void updateDone() {
        // For example, 2 checked out of a maximum of 9 fills the picker_done format with 2 and 9.
        doneView.setText(getString(R.string.picker_done, checked.size(), config.maxSelectCount));
    }

    public void returnChecked() {
        // putParcelableArrayListExtra needs an ArrayList, hence the copy; each item is parcelled
        // with its checked flag and number.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(ActivityHolder.EXTRA_RESULT, new ArrayList<>(checked)));
        finish();
    }

    /**
     * Reads the folders off the main thread and shows all media once they are read.
     */
    public final class MediaLoadTask extends BackgroundTask<List<FolderInfo>> {
        @Override
        public List<FolderInfo> doInBackground() {
            // groupFolders runs on the background thread too, including its getString call.
            return groupFolders(loadMedia(config));
        }

        @Override
        public void onSuccess(List<FolderInfo> result) {
            // Called on the main thread, so the fields and views can be written directly.
            folders = result;
            folderWindow.setItems(result);
            showFolder(result.get(0));
        }
    }

    public static final class NewestFirst implements Comparator<File> {
        @Override
        public int compare(File a, File b) {
            // Comparing b to a gives descending lastModified, and Long.compare avoids the overflow
            // a subtraction of longs could cause.
            return Long.compare(b.lastModified(), a.lastModified());
        }
    }

    /**
     * Square thumbnails by path: a picture decoded at a reduced size, a video's first frame.
     */
    public static final class ThumbnailCache extends LruCache<String, Bitmap> {
        public ThumbnailCache(int maxBytes) {
            super(maxBytes);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Counts in bytes so that it matches the maxBytes budget passed to the constructor.
            return value.getByteCount();
        }

        /**
         * A miss decodes on the calling thread, which for the grid is the bind; a failed decode
         * returns null, is not cached and is tried again on the next bind.
         */
        public Bitmap load(LocalMedia media) {
            Bitmap thumb = get(media.getPath());
            if (thumb == null && (thumb = decode(media)) != null) {
                put(media.getPath(), thumb);
            }
            return thumb;
        }

        public static Bitmap decode(LocalMedia media) {
            Bitmap bitmap = null;
            if (media.getMimeType() == 2) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(media.getPath());
                    // With no arguments, getFrameAtTime lets the retriever pick a representative
                    // frame at any position.
                    bitmap = retriever.getFrameAtTime();
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    bitmap = GlideManager.decode(media.getPath(), THUMB_SIZE, THUMB_SIZE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Scales and center-crops to 200 × 200; OPTIONS_RECYCLE_INPUT recycles the full-size
            // source, so only the returned bitmap may be used.
            return bitmap == null ? null : ThumbnailUtils.extractThumbnail(bitmap, THUMB_SIZE, THUMB_SIZE, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
    }

    public static final class MediaHolder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView check;
        public final TextView duration;

        public MediaHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.picture_thumb);
            check = itemView.findViewById(R.id.picture_check);
            duration = itemView.findViewById(R.id.picture_duration);
        }
    }

    public final class MediaAdapter extends RecyclerView.Adapter<MediaHolder> {
        /**
         * Empty until MediaLoadTask hands over a folder's list through showFolder.
         */
        public List<LocalMedia> medias = new ArrayList<>();

        @Override
        public int getItemCount() {
            return medias.size();
        }

        @Override
        public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MediaHolder(LayoutInflater.from(PictureSelectorActivity.this).inflate(R.layout.item_picture, parent, false));
        }

        @Override
        public void onBindViewHolder(MediaHolder holder, int position) {
            final LocalMedia media = medias.get(position);
            // A null thumbnail clears the cell, so a recycled cell never keeps an older image.
            holder.thumb.setImageBitmap(THUMBNAILS.load(media));
            holder.check.setBackgroundResource(media.isChecked() ? R.drawable.picker_check_on : R.drawable.picker_check_off);
            // Unchecked cells show no number, and checked ones show their 1-based place in
            // checking order.
            holder.check.setText(media.isChecked() ? String.valueOf(media.getNum()) : "");
            holder.duration.setVisibility(media.getMimeType() == 2 ? View.VISIBLE : View.GONE);
            // The text is set for every item but is visible only for videos.
            holder.duration.setText(TimeUtils.formatTime(media.getDuration()));
            // Each bind replaces the listener, so a recycled cell always acts on the item it now
            // shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onMediaClick(media);
                }
            });
        }
    }
}
