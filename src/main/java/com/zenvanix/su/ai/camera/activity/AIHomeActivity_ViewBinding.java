/*
 * Connects the home screen's layout to AIHomeActivity. The constructor stores the back image and
 * the gallery in the activity's fields, and gives each of the three entry views its own listener.
 * The three listener classes differ only in name. Each one holds the activity and passes the
 * clicked view to onViewClicked, which tells the targets apart by view id. Each listener extends
 * DebouncedClickListener and overrides its doClick hook.
 */
package com.zenvanix.su.ai.camera.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.zenvanix.su.ai.camera.R;
import com.ryan.rv_gallery.GalleryRecyclerView;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class AIHomeActivity_ViewBinding implements Unbinder {
  public AIHomeActivity_ViewBinding(AIHomeActivity target, View source) {
    target.imageBack = ViewFinder.findRequiredViewAsType(source,  R.id.image_back, "field 'imageBack'", ImageView.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source,  R.id.mRecyclerView, "field 'mRecyclerView'", GalleryRecyclerView.class);
    // The listener class does not choose the screen. onViewClicked uses only the view's id, so any
    // of the three classes would open the same target here.
    ViewFinder.findRequiredView(source,  R.id.imagePhoto, "method 'onViewClicked'").setOnClickListener(new MakeImageClickListener(target));
    ViewFinder.findRequiredView(source,  R.id.buttonPhotoVideo, "method 'onViewClicked'").setOnClickListener(new PhotoVideoClickListener(target));
    ViewFinder.findRequiredView(source,  R.id.imageVideo, "method 'onViewClicked'").setOnClickListener(new MakeVideoClickListener(target));
  }

  @Override
  public void unbind() {
    // No views or listeners are held by this binding, so there is nothing to release.
  }

  public final class MakeImageClickListener extends DebouncedClickListener {
    public final AIHomeActivity activity;

    public MakeImageClickListener(AIHomeActivity target) {
      activity = target;
    }

    @Override
    public final void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  public final class MakeVideoClickListener extends DebouncedClickListener {
    public final AIHomeActivity activity;

    public MakeVideoClickListener(AIHomeActivity target) {
      activity = target;
    }

    @Override
    public final void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  public final class PhotoVideoClickListener extends DebouncedClickListener {
    public final AIHomeActivity activity;

    public PhotoVideoClickListener(AIHomeActivity target) {
      activity = target;
    }

    @Override
    public final void doClick(View view) {
      activity.onViewClicked(view);
    }
  }
}
