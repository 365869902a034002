/*
 * Binds the transition screen's views. The constructor looks up the tip text and the progress bar
 * in the given root view by id and stores them, cast to their widget types, in the activity's
 * fields. It attaches no listeners, so unbind has nothing to undo.
 */
package com.zenvanix.su.ai.camera.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.zenvanix.su.ai.camera.R;

import unnamed.ViewFinder;

public class AIFirstTransitionActivity_ViewBinding implements Unbinder {
  public AIFirstTransitionActivity_ViewBinding(AIFirstTransitionActivity target, View source) {
    target.tipText = ViewFinder.findRequiredViewAsType(source,  R.id.tipText, "field 'tipText'", TextView.class);
    target.progressBar = ViewFinder.findRequiredViewAsType(source,  R.id.progress_bar, "field 'rogress_bar'", ContentLoadingProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
