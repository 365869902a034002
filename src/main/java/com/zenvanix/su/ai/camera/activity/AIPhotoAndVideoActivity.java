/*
 * A combined photo and video capture screen built on a CameraX CameraView. setupViews puts the
 * camera in image mode, binds it to this activity's lifecycle and sets up a swipeable pager whose
 * selected page decides which shutter shows: page 0 shows the photo shutter, and any other page
 * shows the video shutter. Clicks routed in by the view binding toggle the torch, flip the lens,
 * take a picture, or start and stop recording. While recording, a chain of delayed handler
 * messages advances a ring progress view once per second and ends the recording after the ring
 * passes its maximum. recordedSeconds is the counter shared by the click handler and the message
 * callback.
 */
package com.zenvanix.su.ai.camera.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.CameraView;

import com.zenvanix.su.ai.camera.AICamera;
import com.zenvanix.su.ai.camera.base.view.AINoScrollViewPager;
import com.zenvanix.su.ai.camera.base.view.AIRingProgressView;
import com.zenvanix.su.ai.camera.lifecycle.AILifecycleHandler;

import java.io.File;

import unnamed.AppActivity;
import unnamed.CameraSelection;
import unnamed.GuidePagerAdapter;
import unnamed.MediaUtils;
import unnamed.PictureCapture;
import unnamed.R;
import unnamed.RecordingCapture;
import unnamed.ViewPagerHelper;

/**
 *====================================================
 * 描述: 相机录像;
 *====================================================
 */
public class AIPhotoAndVideoActivity extends AppActivity {

    /*---------- <start> view*/

    @Nullable
    public CameraView videoCameraView;
    /**
     * Scrolling is turned off when a recording starts and back on when RECORDED_END stops it, so
     * the page, and with it the visible shutter, cannot change mid-recording.
     */
    @Nullable
    public AINoScrollViewPager viewPager;
    @Nullable
    public ImageView imageFlash;
    @Nullable
    public ImageView imageFace;
    @Nullable
    public ImageView videoTape;
    @Nullable
    public ImageView photoTape;
    @Nullable
    public AIRingProgressView videoSeek;

    /**
     * Shown with a pulsing alpha animation until the user first reaches a non-zero pager page, and
     * hidden again by HINT_END.
     */
    public LinearLayout hintText;

    public float spareScale = 7.767819E06f;

    /**
     * The lens to use next. setupViews applies it at start, and the imageFace click sets it to the
     * opposite of what the camera view reports.
     */
    public CameraSelection.Facing lensFacing = CameraSelection.Facing.BACK;

    /**
     * 录制长度
     */
    public int recordedSeconds = 0;

    /**
     * 开始摄像
     */
    private static final int RECORDED_START = 0x01;

    /**
     * 结束摄像
     */
    private static final int RECORDED_END = 0x02;

    /**
     * 结束提示
     */
    private static final int HINT_END = 0x03;

    /**
     * Delivers the RECORDED_START, RECORDED_END and HINT_END messages to MessageCallback. Both the
     * recording tick and the hint timeout rely on its delayed sends.
     */
    @NonNull
    @SuppressLint("HandlerLeak")
    public AILifecycleHandler handler = new AILifecycleHandler(new MessageCallback(), this);

    @Override
    public boolean usesTranslucentStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ai_camera_activity_photo_and_video;
    }

    @Override
    public void initNetwork() {
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initLogging() {
    }

    @Override
    public void setupViews() {

        // The flag stays false until onPageSelected stores true, so the hint appears on every
        // start until the user has once moved off page 0.
        boolean isGuide = AICamera.SP_CLIENT.prefs.getBoolean("AI_CAMERA_FIRST_COME",false);
        if (!isGuide){
            hintText.setVisibility(View.VISIBLE);
            //自定义动画要显示的内容
            AlphaAnimation hintAlphaAnimation = new AlphaAnimation(0.1f, 1.0f);
            //设置动画显示时间
            hintAlphaAnimation.setDuration(1600);
            // Two repeats in REVERSE mode give three 1.6 s passes (fade in, fade out, fade in),
            // 4.8 s in all, but the HINT_END sent below hides the view after 2 s.
            hintAlphaAnimation.setRepeatCount(2);
            hintAlphaAnimation.setRepeatMode(Animation.REVERSE);
            hintText.setAnimation(hintAlphaAnimation);
            hintAlphaAnimation.start();

            if (handler != null) {
                handler.sendEmptyMessageDelayed(HINT_END,2 * 1000);
            }
        }

        // Image mode is only the starting state, because each shutter click sets the mode it needs
        // before capturing.
        videoCameraView.setCaptureMode(CameraView.CaptureMode.IMAGE);
        videoCameraView.setCameraLensFacing(lensFacing);
        videoCameraView.bindToLifecycle(this);
        viewPager.setAdapter(new GuidePagerAdapter(this));
        viewPager.setScroll(true);
        viewPager.addOnPageChangeListener(new PagerPageListener());


    }

    @Override
    public void initData() {
    }

    /*---------- <start> 滑动*/

    public final class PagerPageListener implements ViewPagerHelper.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, int offset) {

        }

        @Override
        public void onPageSelected(int position) {
            // Page 0 is the photo page, and every other position is treated as the video page.
            if (position == 0) {

                photoTape.setVisibility(View.VISIBLE);
                videoTape.setVisibility(View.GONE);

            } else {

                videoTape.setVisibility(View.VISIBLE);
                photoTape.setVisibility(View.GONE);

                // Reaching the video page marks the guide as seen, which keeps setupViews from
                // showing the hint on later starts.
                AICamera.SP_CLIENT.prefs.edit().putBoolean("AI_CAMERA_FIRST_COME",true).apply();

            }
        }


    }

    /*---------- <start> 点击事件*/

    public void onViewClicked(@NonNull View view) {
        // Every bound clickable view arrives here, and the view id, not the listener class, picks
        // the action.
        switch (view.getId()) {
            case R.id.imageFlash:
                // The button's activated state doubles as the torch state: flip it, then pass the
                // new value to the camera.
                view.setActivated(!view.isActivated());
                videoCameraView.enableTorch(view.isActivated());
                break;

            case R.id.imageFace:
                // The current facing is read from the camera view rather than the field, and the
                // opposite is stored. The flash button is hidden for the front lens and shown
                // again for the back lens.
                final CameraSelection.Facing cameraLensFacing = videoCameraView.getCameraLensFacing();
                if (cameraLensFacing == CameraSelection.Facing.BACK) {
                    lensFacing = CameraSelection.Facing.FRONT;
                    imageFlash.setVisibility(View.GONE);
                } else {
                    lensFacing = CameraSelection.Facing.BACK;
                    imageFlash.setVisibility(View.VISIBLE);
                }
                videoCameraView.setCameraLensFacing(lensFacing);
                break;
            case R.id.photoTape:
                if (videoCameraView.getCaptureMode() != CameraView.CaptureMode.IMAGE) {
                    videoCameraView.setCaptureMode(CameraView.CaptureMode.IMAGE);
                }

                // Each shot gets a new .jpg file from MediaUtils, and SaveListener only shows a
                // toast once it is saved.
                videoCameraView.takePicture(MediaUtils.createOutputFile(this, ".jpg"), new SaveListener());

                break;

            case R.id.videoTape:
                if (videoCameraView.getCaptureMode() != CameraView.CaptureMode.VIDEO) {
                    videoCameraView.setCaptureMode(CameraView.CaptureMode.VIDEO);
                }

                // One button both starts and stops recording. When a recording is already running,
                // the click only posts RECORDED_END, and the callback does the teardown.
                if (!videoCameraView.isRecording()) {
                    videoCameraView.startRecording(MediaUtils.createOutputFile(this, ".mp4"), new CaptureListener());
                    // Recording is checked again right after starting. The ring, button state,
                    // counter, pager lock and tick chain are set up only if it actually began.
                    boolean success = videoCameraView.isRecording();
                    if (success) {
                        if (videoSeek != null) {
                            // At one tick per second, a fresh ring counts 1, 2, … up to 121, and
                            // the next tick sends RECORDED_END. That is roughly a two-minute
                            // limit. Each recording's ring starts again from zero.
                            videoSeek.setMaxProgress(120);
                            videoSeek.setCurrentProgress(0);
                        }
                        videoTape.setActivated(true);
                        recordedSeconds = 0;
                        if (viewPager != null) {
                            viewPager.setScroll(false);
                        }
                        // Sent without delay, so the first tick moves the ring to 1 at once and
                        // later ticks follow every 1000 ms.
                        handler.sendEmptyMessage(RECORDED_START);
                    }
                } else {
                    handler.sendEmptyMessage(RECORDED_END);
                }
                break;

            default:
                break;
        }
    }

    /*---------- <start> MessageCallback 消息回调 */

    public final class MessageCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message message) {
            if (message.what == RECORDED_START) {
                // Any other queued tick is removed first, so only one chain of delayed
                // RECORDED_START messages runs even if a start is posted twice.
                if (handler != null && handler.hasMessages(RECORDED_START)) {
                    handler.removeMessages(RECORDED_START);
                }
                if (videoSeek.getVisibility() == View.GONE) {
                    videoSeek.setVisibility(View.VISIBLE);
                }
                // The check reads the ring's own stored progress, so the ring and recordedSeconds
                // must be reset together, as the videoTape click does.
                if (videoSeek.getCurrentProgress() <= videoSeek.getMaxProgress()) {
                    ++recordedSeconds;
                    videoSeek.setCurrentProgress(recordedSeconds);
                    handler.sendEmptyMessageDelayed(RECORDED_START, 1000);
                } else {
                    handler.sendEmptyMessage(RECORDED_END);
                }
            } else if (message.what == RECORDED_END) {

                // Pending ticks are cancelled first, so the ring stops counting even when the
                // camera no longer reports recording.
                if (handler != null && handler.hasMessages(RECORDED_START)) {
                    handler.removeMessages(RECORDED_START);
                }

                new StringBuilder("============ 状态 0x02 ").append(videoCameraView.isRecording());
                // Only an active recording is stopped and its UI reset. An END that arrives when
                // nothing is recording leaves the views as they are.
                if (videoCameraView.isRecording()) {
                    videoCameraView.stopRecording();
                    if (handler != null && handler.hasMessages(RECORDED_START)) {
                        handler.removeMessages(RECORDED_START);
                    }
                    recordedSeconds = 0;
                    if (videoSeek.getVisibility() == View.VISIBLE) {
                        videoSeek.setVisibility(View.GONE);
                    }

                    viewPager.setScroll(true);

                    videoTape.setActivated(false);
                }
            } else if (message.what == HINT_END) {
                hintText.setVisibility(View.GONE);
            }
            return false;
        }
    }

    public final class SaveListener implements PictureCapture.SaveCallback {
        @Override
        public void onSaved() {
            // Runs when PictureCapture reports the photo saved. It receives no path and only shows
            // a centered toast.
            MediaUtils.showCenteredToast(AIPhotoAndVideoActivity.this, "saved");
        }
    }

    /**
     * Recording results are only logged: the error message on failure, and the file path once the
     * video is written.
     */
    public final class CaptureListener implements RecordingCapture.RecordCallback {

        @Override
        public void onError(int error, @NonNull String message, @Nullable Throwable cause) {
            Log.e("TAG onError ", message);
        }


        @Override
        public void onFileSaved(File file) {
            Log.e("TAG onImageSaved ", file.getPath());
        }
    }
}
