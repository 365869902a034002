/*
 * Connects the history screen's layout to AIMakeHistoryActivity. The constructor stores the list,
 * back image, top bar and title in the activity's fields. It also attaches a click listener to the
 * back image that calls onViewClicked, which finishes the screen when the back image is clicked.
 */
package com.zenvanix.su.ai.camera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenvanix.su.ai.camera.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class AIMakeHistoryActivity_ViewBinding implements Unbinder {
  public AIMakeHistoryActivity_ViewBinding(AIMakeHistoryActivity target, View source) {
    target.recyclerView = ViewFinder.findRequiredViewAsType(source,  R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The back view is looked up once and used both for the imageBack field and as the click
    // target.
    view = ViewFinder.findRequiredView(source,  R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = ViewFinder.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    // BackClickListener extends DebouncedClickListener. It passes the clicked view to
    // onViewClicked, which finishes the activity only for the image_back id.
    view.setOnClickListener(new BackClickListener(target));
    target.baseBar = ViewFinder.findRequiredViewAsType(source,  R.id.base_bar, "field 'baseBar'", RelativeLayout.class);
    target.textTitle = ViewFinder.findRequiredViewAsType(source,  R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // No views or listeners are held by this binding, so there is nothing to release.
  }

  public final class BackClickListener extends DebouncedClickListener {
    public final AIMakeHistoryActivity activity;

    public BackClickListener(AIMakeHistoryActivity target) {
      activity = target;
    }

    @Override
    public final void doClick(View view) {
      activity.onViewClicked(view);
    }
  }
}
