/*
 * Lets the user pick up to 30 pictures into a three-column grid and turns them into a GIF. The
 * grid shows medias, whose last entry is an empty LocalMedia used as the add cell while pictures
 * are being picked. onDone opens the picker, and onActivityResult adds the picks ahead of the add
 * cell. The create button removes the add cell and sends each picture on an io thread to
 * FrameLoadObserver, which decodes it into bitmaps. When that finishes, ImageMakeTask builds the
 * GIF and GifExportObserver records its path and resets the grid.
 */
package com.zenvanix.su.ai.camera.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import unnamed.ImageMakeCompleteRunnable;
import unnamed.ImageMakeErrorRunnable;
import unnamed.ImageMakeFailRunnable;
import unnamed.ImageMakeTask;
import unnamed.ImageWheelListener;
import unnamed.MultiTypeAdapter;
import unnamed.MediaUtils;
import unnamed.PickerConfig;
import unnamed.SelectPictureLauncher;
import unnamed.ViewHolderType;

public class AIMakeImageActivity extends AppActivity implements Callback {
    public WheelView wheelView;
    public TextView frameRate;
    public ImageView imageBack;
    public Button createBtn;

    public RecyclerView recyclerView;

    public TextView textTitle;

    public MultiTypeAdapter<LocalMedia> adapter = null;
    public List<LocalMedia>             medias  = new ArrayList<>();
    /**
     * Created on the first create click and then cleared, not replaced, on later clicks.
     * FrameLoadObserver fills it from an io thread.
     */
    public List<Bitmap> bitmaps = null;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ai_make_layout;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void setupViews() {
        textTitle.setText(getResources().getString(R.string.title_make_image));
        // Seeds the grid with the add cell so an empty grid still shows one cell. The check stops
        // a second add cell being added when medias already has entries.
        if (medias.isEmpty()) {
            medias.add(new LocalMedia());
        }

        // The adapter gets medias itself, with this activity as the Callback whose onDone opens
        // the picker.
        adapter = new MultiTypeAdapter<>(medias, new ViewHolderType(AIImageOrVideoFactoryViewHolder.class), this);
        recyclerView.setLayoutManager(new GridLayoutManager(3));
        recyclerView.setAdapter(adapter);

        imageBack.setVisibility(View.VISIBLE);

        // The wheel holds the 51 strings 0 to 50. Indexes 2 to 48 (51 - 3) are selectable, so the
        // first two values and the last two values can't be chosen.
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i <= 50; i++) {
            strings.add(String.valueOf(i));
        }

        wheelView.setItems(strings);
        wheelView.setMinSelectableIndex(2);
        wheelView.setMaxSelectableIndex(strings.size() - 3);
        wheelView.setOnWheelItemSelectedListener(new ImageWheelListener(this));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onViewResumed() {
    }

    @Override
    public final void beforeSetupViews() {
    }

    @Override
    public final void afterSetupViews() {
    }

    @Override
    public final void onViewPaused() {
    }

    @Override
    public final void initListener() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: 选择图片的请求码
        if (resultCode == Activity.RESULT_OK && requestCode == SelectPictureLauncher.REQUEST_CODE) {
            List<LocalMedia> resultMedias = ActivityHolder.getResultMedia(data);

            // Moves the add cell to the end. For example, [a, b, cell] plus the picks c and d
            // becomes [a, b, c, d, cell].
            if (!medias.isEmpty()) {
                medias.remove(medias.size() - 1);
            }

            medias.addAll(resultMedias);
            medias.add(new LocalMedia());

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_btn:
                // The loading message appears before the size check and is hidden again if the
                // check fails.
                showLoading(getResources().getString(R.string.making_gif));
                // 列表末尾是添加按钮的占位项
                if (medias.isEmpty() || medias.size() < 3) {
                    // Size 3 is two pictures plus the add cell, the smallest list that passes. One
                    // picture gives size 2 and is refused.
                    showShortToast(getResources().getString(R.string.pick_at_least_two));
                    hideLoading();
                    return;
                }
                // Drops the add cell so only real pictures are decoded. GifExportObserver puts it
                // back when the GIF is done.
                medias.remove(medias.size() - 1);
                // bitmaps is reused between runs, so it is emptied to keep frames of an earlier
                // GIF out of this one.
                if (bitmaps != null) {
                    bitmaps.clear();
                } else {
                    bitmaps = new ArrayList<>();
                }
                // Pictures are emitted in list order, so bitmaps follows the order of medias,
                // minus any picture that failed to load.
                Observable.fromIterable(medias).subscribeOn(Schedulers.io()).subscribe(new FrameLoadObserver());
                break;
            case R.id.image_back:
                finish();
                break;
        }
    }

    @Override
    public final void onDone() {
        SelectPictureLauncher selectPictureLauncher = new SelectPictureLauncher(new ActivityHolder(this), 1);
        PickerConfig config = selectPictureLauncher.config;
        // 最多选择30张
        config.maxSelectCount = 30;
        config.themeResId = R.style.PickerTheme;
        selectPictureLauncher.launch();
    }

    /**
     * Runs on an io thread. Because onNext blocks on each image load, pictures are decoded one
     * after another.
     */
    public final class FrameLoadObserver implements Observer {
        @Override
        public final void onSubscribe(Disposable disposable) {

        }

        @Override
        public final void onNext(Object o) {
            LocalMedia localMedia = (LocalMedia) o;

            // displayMetrics is read once and reused for every later picture.
            if (displayMetrics == null) {
                displayMetrics = getResources().getDisplayMetrics();
            }

            Bitmap bitmap = null;
            try {
                // Decodes at half the screen size, for example 540 x 1170 on a 1080 x 2340
                // display. get() makes this io thread wait for the load.
                bitmap = GlideManager.with(AIMakeImageActivity.this).asBitmap().load(localMedia.getPath()).submit(displayMetrics.widthPixels / 2, displayMetrics.heightPixels / 2).get();
            } catch (InterruptedException | ExecutionException e) {
                // A load that fails or is interrupted is only printed, so that picture is left out
                // and the GIF has one frame fewer.
                e.printStackTrace();
            }

            if (bitmap != null) {
                AIMakeImageActivity.this.bitmaps.add(bitmap);
            }
        }

        @Override
        public final void onError(Throwable e) {
            // The error is reported through the UI thread because this observer runs on an io
            // thread.
            AIMakeImageActivity.this.runOnUiThread(new ImageMakeErrorRunnable(AIMakeImageActivity.this));
        }

        @Override
        public final void onComplete() {
            // Runs once every picture has been processed. The collected bitmaps go into a new .gif
            // output file from MediaUtils.
            ImageMakeTask task = new ImageMakeTask(AIMakeImageActivity.this, MediaUtils.createOutputFile(AIMakeImageActivity.this, ".gif").getPath(), bitmaps);
            // The task runs as a Callable on another io thread, and its result reaches
            // GifExportObserver.
            Observable.fromCallable(task).subscribeOn(Schedulers.io()).subscribe(new GifExportObserver());
        }
    }

    public final class GifExportObserver implements Observer {

        @Override
        public final void onSubscribe(Disposable disposable) {

        }

        @Override
        public final void onNext(Object o) {
            // The Callable's result is the GIF's path, which is stored as a record.
            String path = (String) o;
            AICamera.getDataManager().addRecord(path);
        }

        @Override
        public final void onError(Throwable e) {
            AIMakeImageActivity.this.runOnUiThread(new ImageMakeFailRunnable(AIMakeImageActivity.this));
        }

        @Override
        public final void onComplete() {

            // Both runnables are posted to the UI thread in order, so the grid is back to a single
            // add cell before ImageMakeCompleteRunnable runs.
            if (medias != null) {
                runOnUiThread(() -> {
                    medias.clear();
                    medias.add(new LocalMedia());
                });
            }

            AIMakeImageActivity.this.runOnUiThread(new ImageMakeCompleteRunnable(AIMakeImageActivity.this));
        }
    }
}
