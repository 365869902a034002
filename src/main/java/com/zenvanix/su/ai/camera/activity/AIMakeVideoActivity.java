/*
 * Lets the user pick one video, cuts it into one JPEG frame per whole second, and can turn those
 * frames into a GIF. onDone opens a picker limited to one video. onActivityResult shows a
 * cancelable loading dialog and calls extractFrames, which emits the second offsets on an io
 * thread to FrameExtractObserver. Each frame is saved to the cache folder and added to medias on
 * the UI thread. Closing the dialog disposes the stream, and addPlaceholder then restores the add
 * cell. The create button decodes the frames through FrameLoadObserver, ImageMakeTask builds the
 * GIF, and GifExportObserver records its path and resets the grid.
 */
package com.zenvanix.su.ai.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantouzi.wheelview.WheelView;
import com.zenvanix.su.ai.camera.AICamera;
import com.zenvanix.su.ai.camera.R;
import com.zenvanix.su.ai.camera.base.viewholder.AIImageOrVideoFactoryViewHolder;
import com.zenvanix.su.ai.camera.selectpictures.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.ActivityHolder;
import unnamed.AppActivity;
import unnamed.Callback;
import unnamed.GlideManager;
import unnamed.LoadingDialog;
import unnamed.MultiTypeAdapter;
import unnamed.MediaUtils;
import unnamed.PickerConfig;
import unnamed.SelectPictureLauncher;
import unnamed.VideoMakeAbortRunnable;
import unnamed.ImageMakeCompleteRunnable;
import unnamed.ImageMakeErrorRunnable;
import unnamed.ImageMakeFailRunnable;
import unnamed.VideoMakeFinishRunnable;
import unnamed.VideoMakeNoticeRunnable;
import unnamed.ImageMakeTask;
import unnamed.VideoStopScrollRunnable;
import unnamed.ImageWheelListener;
import unnamed.ViewHolderType;

public class AIMakeVideoActivity extends AppActivity implements Callback {
    public WheelView wheelView;
    public TextView  frameRate;
    public ImageView imageBack;
    public Button    createBtn;

    public RecyclerView recyclerView;

    public TextView textTitle;

    public MultiTypeAdapter<LocalMedia> adapter  = null;
    public List<LocalMedia>             medias   = new ArrayList<>();
    public List<Bitmap>                 bitmaps  = null;
    /**
     * Set by FrameExtractObserver.onSubscribe and used to cancel extraction. onError and
     * onComplete set it to null once a live stream ends.
     */
    public Disposable                   disposable;

    /**
     * 将bitmap以JPEG格式保存到指定路径
     *
     * @param bitmap 图片
     * @param path   保存的文件路径
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        // The path must contain a '/', because everything before the last one is taken as the
        // folder. For example, /cache/a.jpg gives /cache.
        File parentDir = new File(path.substring(0, path.lastIndexOf("/")));
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }

        File file = new File(path);
        // An existing file is deleted first so the new JPEG replaces it.
        if (file.exists()) {
            file.delete();
        }

        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting. Write errors are only printed, so the
            // caller gets no sign that a save failed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ai_make_layout;
    }

    @Override
    public final void setupViews() {
        textTitle.setText(getResources().getString(R.string.title_make_video));
        // Seeds the grid with the add cell only when medias is empty, so no second add cell is
        // added.
        if (medias.isEmpty()) {
            medias.add(new LocalMedia());
        }

        adapter = new MultiTypeAdapter<>(medias, new ViewHolderType(AIImageOrVideoFactoryViewHolder.class), this);
        recyclerView.setLayoutManager(new GridLayoutManager(3));
        recyclerView.setAdapter(adapter);

        imageBack.setVisibility(View.VISIBLE);

        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i <= 50; i++) {
            strings.add(String.valueOf(i));
        }

        wheelView.setItems(strings);
        // Of the 51 values 0 to 50, indexes 2 to 48 are selectable.
        wheelView.setMinSelectableIndex(2);
        wheelView.setMaxSelectableIndex(strings.size() - 3);
        wheelView.setOnWheelItemSelectedListener(new ImageWheelListener(this));
    }

    @Override
    public final void prepareData() {
    }

    @Override
    public final void releaseResources() {
    }

    @Override
    public final void reloadData() {
    }

    @Override
    public final void onViewStarted() {
    }

    @Override
    public final void onViewStopped() {
    }

    @Override
    public final void beforeInitData() {
    }

    @Override
    public final void afterInitData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: 选择视频的请求码
        if (resultCode == Activity.RESULT_OK && requestCode == SelectPictureLauncher.REQUEST_CODE) {
            List<LocalMedia> resultMedias = ActivityHolder.getResultMedia(data);

            // Only the first picked video is used. An empty result or a null first entry leaves
            // the grid as it is.
            if (resultMedias.isEmpty()) {
                return;
            }

            LocalMedia media = resultMedias.get(0);
            if (media == null) {
                return;
            }

            String path = media.getPath();
            String msg = getResources().getString(R.string.reading_video);
            // Falls back to the general loading text when the reading text is empty.
            if (TextUtils.isEmpty(msg)) {
                msg = getResources().getString(R.string.loading);
            }

            LoadingDialog loadingDialog;
            View loadingView;
            // Any dialog already present is dismissed, and in both branches a fresh dialog with
            // its own inflated view is built.
            if (this.loadingDialog == null) {
                loadingView = LayoutInflater.from(this).inflate(R.layout.layout_loading, null);
                loadingDialog = new LoadingDialog(this);
            } else {
                this.loadingDialog.dismiss();
                loadingView = LayoutInflater.from(this).inflate(R.layout.layout_loading, null);
                loadingDialog = new LoadingDialog(this);
            }

            ((TextView) loadingView.findViewById(R.id.message_tv)).setText(msg);
            loadingDialog.setContentView(loadingView);
            // Back can cancel the dialog but a touch outside it can't. A closed dialog is the
            // signal FrameExtractObserver checks to stop extraction.
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);

            this.loadingDialog = loadingDialog;
            this.loadingDialog.show();

            // Called on the UI thread; only the per-frame work moves to an io thread.
            extractFrames(path);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_btn:
                // The GIF message appears before the size check and is hidden again if the check
                // fails.
                showLoading(getResources().getString(R.string.making_gif));
                // 列表末尾是添加按钮的占位项
                if (medias.isEmpty() || medias.size() < 3) {
                    // Needs two frames plus the add cell. For example, a 2-second video gives
                    // frames 0 and 1 plus the cell, which is size 3.
                    showShortToast(getResources().getString(R.string.pick_at_least_two));
                    hideLoading();
                    return;
                }
                // The add cell is removed so only frames are decoded. GifExportObserver restores
                // it afterwards.
                medias.remove(medias.size() - 1);
                if (bitmaps != null) {
                    bitmaps.clear();
                } else {
                    bitmaps = new ArrayList<>();
                }
                // Frames are decoded in list order, which is their order in seconds.
                Observable.fromIterable(medias).subscribeOn(Schedulers.io()).subscribe(new FrameLoadObserver());
                break;
            case R.id.image_back:
                finish();
                break;
        }
    }

    private void extractFrames(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);

        // 获取视频的持续时间，单位是毫秒
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // Duration is in milliseconds and is truncated to whole seconds, e.g. 12500 becomes 12.
        // 计算视频总秒数
        int seconds = Integer.valueOf(duration) / 1000;

        // 创建要发射的数字列表
        final List<Integer> timePoints = new ArrayList<>();
        // 按视频秒数生成取帧的时间点（秒）
        for (int i = 0; i < seconds; i++) {
            // One time point per whole second. For 12 seconds this gives 0, 1, ..., 11.
            timePoints.add(i);
        }

        // 移除末尾的占位数据
        if (medias != null && !medias.isEmpty()) {
            // The add cell comes off first, so new frames are appended after any earlier entries.
            // onComplete or addPlaceholder puts the cell back at the end.
            medias.remove(medias.size() - 1);
        }

        // doFinally releases the retriever once the stream completes, fails or is disposed, so it
        // stays open while frames are read. A video shorter than one second gives no time points
        // and goes straight to onComplete.
        Observable.fromIterable(timePoints).subscribeOn(Schedulers.io()).doFinally(retriever::release).subscribe(new FrameExtractObserver(retriever));
    }

    public final void addPlaceholder() {
        // Acts only when the extraction stream was disposed. It posts the re-added add cell and
        // then the abort runnable to the UI thread, in that order.
        if (disposable.isDisposed()) {
            runOnUiThread(() -> medias.add(new LocalMedia()));
            runOnUiThread(new VideoMakeAbortRunnable(this));
        }
    }

    @Override
    public final void onDone() {
        // Sets up the picker for one video of 5 to 120 seconds, with recordVideoSeconds set to
        // 120.
        SelectPictureLauncher selectPictureLauncher = new SelectPictureLauncher(new ActivityHolder(this), 2);
        PickerConfig           config = selectPictureLauncher.config;
        config.themeResId = R.style.PickerTheme;
        // 最多只能选一个视频
        config.maxSelectCount = 1;
        config.selectionMode = 1;
        config.videoMaxDurationMs = 120000;
        config.videoMinDurationMs = 5000;
        config.recordVideoSeconds = 120;
        selectPictureLauncher.launch();
    }

    public final class FrameExtractObserver implements Observer {
        /**
         * Passed in so that onNext reads frames from the same retriever that extractFrames opened.
         */
        public final MediaMetadataRetriever retriever;

        public FrameExtractObserver(MediaMetadataRetriever retriever) {
            this.retriever = retriever;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Stored on the activity so that onNext, onError, onComplete and addPlaceholder can
            // check or cancel the stream.
            AIMakeVideoActivity.this.disposable = disposable;
        }

        @Override
        public final void onNext(Object o) {
            Integer second = (Integer) o;
            // 加载框已关闭时取消解析
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                // Closing the loading dialog stops the rest: the stream is disposed once, the add
                // cell is restored, and the check below then skips this second.
                if (!AIMakeVideoActivity.this.disposable.isDisposed()) {
                    AIMakeVideoActivity.this.disposable.dispose();
                    AIMakeVideoActivity.this.addPlaceholder();
                }
            }

            if (!AIMakeVideoActivity.this.disposable.isDisposed()) {
                // Seconds to microseconds in int arithmetic. The 120 s limit gives at most 119 s,
                // i.e. 119,000,000, well under the int maximum. CLOSEST_SYNC returns the
                // nearest sync frame, not the exact time.
                // 单位是微秒
                Bitmap bitmap = retriever.getFrameAtTime(second * 1000 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

                // Each frame is written to the app cache folder under a new UUID name, so every
                // extraction writes fresh files.
                File file = null;
                if (AIMakeVideoActivity.this != null) {
                    try {
                        file = new File(getCacheDir(), MediaUtils.generateUuid() + ".jpg");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                LocalMedia media = new LocalMedia();
                saveBitmap(bitmap, file.getPath());
                media.setPath(file.getPath());
                media.setChecked(false);
                media.setDuration(0);
                media.setCompressed(false);
                // position and num both hold the frame's second. For example, the frame at 7 s
                // gets 7 for both.
                media.setPosition(second);
                media.setPictureType("image/jpeg");
                media.setNum(second);
                media.setMimeType(1);
                // medias is changed only on the UI thread, where RecyclerView reads its adapter's
                // data.
                AIMakeVideoActivity.this.runOnUiThread(() -> medias.add(media));
                AIMakeVideoActivity.this.runOnUiThread(new VideoStopScrollRunnable(AIMakeVideoActivity.this));
            }
        }

        @Override
        public final void onError(Throwable e) {
            // A failure while the stream is still live clears the field and posts a notice. After
            // a cancel, it only restores the add cell.
            if (!AIMakeVideoActivity.this.disposable.isDisposed()) {
                AIMakeVideoActivity.this.disposable = null;
                AIMakeVideoActivity.this.runOnUiThread(new VideoMakeNoticeRunnable(AIMakeVideoActivity.this));
            } else {
                addPlaceholder();
            }
        }

        @Override
        public final void onComplete() {
            // On a normal end, the add cell goes back after the last frame, and then the finish
            // runnable runs; both are posted in that order.
            if (!AIMakeVideoActivity.this.disposable.isDisposed()) {
                AIMakeVideoActivity.this.disposable = null;
                AIMakeVideoActivity.this.runOnUiThread(() -> medias.add(new LocalMedia()));
                AIMakeVideoActivity.this.runOnUiThread(new VideoMakeFinishRunnable(AIMakeVideoActivity.this));
            } else {
                addPlaceholder();
            }
        }
    }

    public final class FrameLoadObserver implements Observer {
        @Override
        public final void onSubscribe(Disposable disposable) {

        }

        @Override
        public final void onNext(Object o) {
            // Runs on an io thread and blocks on each load, so frames are decoded one at a time.
            LocalMedia localMedia = (LocalMedia) o;

            if (displayMetrics == null) {
                displayMetrics = getResources().getDisplayMetrics();
            }

            Bitmap bitmap = null;
            try {
                // Decodes at half the screen size and waits for the result. A failed or
                // interrupted load is printed, and that frame is left out.
                bitmap = GlideManager.with(AIMakeVideoActivity.this).asBitmap().load(localMedia.getPath()).submit(displayMetrics.widthPixels / 2, displayMetrics.heightPixels / 2).get();
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }

            if (bitmap != null) {
                AIMakeVideoActivity.this.bitmaps.add(bitmap);
            }
        }

        @Override
        public final void onError(Throwable e) {
            // The error is reported through the UI thread because this observer runs on an io
            // thread.
            AIMakeVideoActivity.this.runOnUiThread(new ImageMakeErrorRunnable(AIMakeVideoActivity.this));
        }

        @Override
        public final void onComplete() {
            // Runs once all frames are processed. The collected bitmaps become the GIF in a new
            // .gif output file.
            ImageMakeTask task = new ImageMakeTask(AIMakeVideoActivity.this, MediaUtils.createOutputFile(AIMakeVideoActivity.this, ".gif").getPath(), bitmaps);
            Observable.fromCallable(task).subscribeOn(Schedulers.io()).subscribe(new GifExportObserver());
        }
    }

    public final class GifExportObserver implements Observer {
        @Override
        public final void onSubscribe(Disposable disposable) {

        }

        @Override
        public final void onNext(Object o) {
            String path = (String) o;
            // The Callable returns the GIF's path, which is stored as a new record.
            AICamera.getDataManager().addRecord(path);
        }

        @Override
        public final void onError(Throwable e) {
            AIMakeVideoActivity.this.runOnUiThread(new ImageMakeFailRunnable(AIMakeVideoActivity.this));
        }

        @Override
        public final void onComplete() {

            // The grid is reset to one add cell before ImageMakeCompleteRunnable runs, since both
            // are posted to the UI thread in order.
            if (medias != null) {
                runOnUiThread(() -> {
                    medias.clear();
                    medias.add(new LocalMedia());
                });
            }

            AIMakeVideoActivity.this.runOnUiThread(new ImageMakeCompleteRunnable(AIMakeVideoActivity.this));
        }
    }
}
