/*
 * Connects AIPhotoAndVideoActivity's view fields to the inflated layout and attaches click
 * handling. The constructor looks up each required view by id through ViewFinder and stores it in
 * the target's public fields. The four clickable views also get a listener that forwards the click
 * to the activity's onViewClicked, which tells them apart by view id. videoCameraView, viewPager,
 * videoSeek and hintText are only bound and get no listener.
 */
package com.zenvanix.su.ai.camera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.camera.view.CameraView;

import butterknife.Unbinder;

import com.zenvanix.su.ai.camera.base.view.AINoScrollViewPager;
import com.zenvanix.su.ai.camera.base.view.AIRingProgressView;

import unnamed.DebouncedClickListener;
import unnamed.R;
import unnamed.ViewFinder;

public class AIPhotoAndVideoActivity_ViewBinding implements Unbinder {

  public AIPhotoAndVideoActivity_ViewBinding(AIPhotoAndVideoActivity target, View source) {
    target.videoCameraView = ViewFinder.findRequiredViewAsType(source, R.id.videoCameraView, "field 'videoCameraView'", CameraView.class);
    target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", AINoScrollViewPager.class);
    // The view is found first as a plain View, so the same reference can be cast into the field
    // and also receive the listener. The description string names both the field and the method it
    // serves.
    View imageFlashView = ViewFinder.findRequiredView(source, R.id.imageFlash, "field 'imageFlash' and method 'onViewClicked'");
    target.imageFlash = ViewFinder.castView(imageFlashView, R.id.imageFlash, "field 'imageFlash'", ImageView.class);
    imageFlashView.setOnClickListener(new FlashClickListener(target));

    View imageFaceView = ViewFinder.findRequiredView(source, R.id.imageFace, "field 'imageFace' and method 'onViewClicked'");
    target.imageFace = ViewFinder.castView(imageFaceView, R.id.imageFace, "field 'imageFace'", ImageView.class);
    imageFaceView.setOnClickListener(new FaceClickListener(target));

    // Registration order does not matter here: each view gets its own listener, and onViewClicked
    // picks the action from the id.
    View videoTapeView = ViewFinder.findRequiredView(source, R.id.videoTape, "field 'videoTape' and method 'onViewClicked'");
    target.videoTape = ViewFinder.castView(videoTapeView, R.id.videoTape, "field 'videoTape'", ImageView.class);
    videoTapeView.setOnClickListener(new VideoTapeClickListener(target));

    View photoTapeView = ViewFinder.findRequiredView(source, R.id.photoTape, "field 'photoTape' and method 'onViewClicked'");
    target.photoTape = ViewFinder.castView(photoTapeView, R.id.photoTape, "field 'photoTape'", ImageView.class);
    photoTapeView.setOnClickListener(new PhotoTapeClickListener(target));

    // No listener is attached, because the ring and the hint are driven only from the activity's
    // code.
    target.videoSeek = ViewFinder.findRequiredViewAsType(source, R.id.videoSeek, "field 'videoSeek'", AIRingProgressView.class);
    target.hintText = ViewFinder.findRequiredViewAsType(source, R.id.hintText, "field 'hintText'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // No views or listeners are held by this binding, so there is nothing to release.
  }

  /**
   * Each of the four listener classes holds the activity and calls onViewClicked with the clicked
   * view. They differ only in name, so a new clickable view can follow the same pattern, as long
   * as its id is added to onViewClicked's switch.
   */
  public final class FlashClickListener extends DebouncedClickListener {
    public final AIPhotoAndVideoActivity target;
    public FlashClickListener(AIPhotoAndVideoActivity target) {
      super();
      this.target = target;
    }
    @Override
    public void doClick(View view) {
      this.target.onViewClicked(view);
    }
  }
  public final class VideoTapeClickListener extends DebouncedClickListener {
    public final AIPhotoAndVideoActivity target;
    public VideoTapeClickListener(AIPhotoAndVideoActivity target) {
      super();
      this.target = target;
    }
    @Override
    public void doClick(View view) {
      this.target.onViewClicked(view);
    }
  }
  public final class PhotoTapeClickListener extends DebouncedClickListener {
    public final AIPhotoAndVideoActivity target;
    public PhotoTapeClickListener(AIPhotoAndVideoActivity target) {
      super();
      this.target = target;
    }
    @Override
    public void doClick(View view) {
      this.target.onViewClicked(view);
    }
  }
  public final class FaceClickListener extends DebouncedClickListener {
    public final AIPhotoAndVideoActivity target;
    public FaceClickListener(AIPhotoAndVideoActivity target) {
      super();
      this.target = target;
    }
    @Override
    public void doClick(View view) {
      this.target.onViewClicked(view);
    }
  }
}
