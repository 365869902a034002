/*
 * Connects the layout's views to the fields of AIMakeVideoActivity and sends clicks on the back
 * image and the create button to its onViewClicked. Both listeners extend DebouncedClickListener
 * and pass the clicked view through, so onViewClicked picks the action by view id.
 */
package com.zenvanix.su.ai.camera.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lantouzi.wheelview.WheelView;
import com.zenvanix.su.ai.camera.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class AIMakeVideoActivity_ViewBinding implements Unbinder {
    public AIMakeVideoActivity_ViewBinding(AIMakeVideoActivity target, View source) {
        target.wheelView = ViewFinder.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);
        target.frameRate = ViewFinder.findRequiredViewAsType(source, R.id.frameRate, "field 'frameRate'", TextView.class);
        // view is found once per id, so the same instance is cast into the field and also gets the
        // click listener.
        View view;
        view = ViewFinder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = ViewFinder.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        view.setOnClickListener(new ImageBackClickListener(target));
        view = ViewFinder.findRequiredView(source, R.id.create_btn, "field 'createBtn' and method 'onViewClicked'");
        target.createBtn = ViewFinder.castView(view, R.id.create_btn, "field 'createBtn'", Button.class);
        view.setOnClickListener(new CreateBtnClickListener(target));
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.textTitle = ViewFinder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    }

    /**
     * Releases nothing, so the target's fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }

    /**
     * Keeps the activity it was built with and passes each back-image click to its onViewClicked.
     */
    public final class ImageBackClickListener extends DebouncedClickListener {
        public final AIMakeVideoActivity activity;

        public ImageBackClickListener(AIMakeVideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            activity.onViewClicked(view);
        }
    }

    /**
     * Keeps the activity it was built with and passes each create-button click to its
     * onViewClicked.
     */
    public final class CreateBtnClickListener extends DebouncedClickListener {
        public final AIMakeVideoActivity activity;

        public CreateBtnClickListener(AIMakeVideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            activity.onViewClicked(view);
        }
    }
}
