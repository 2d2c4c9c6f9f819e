/*
 * Wraps the test edit video layout and exposes only its FrameLayout root. inflate builds the tree,
 * and bind checks the root for null, casts it and wraps it.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevex.video.R;

public final class TestEditVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TestEditVideoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, even when attaching below.
    View root = inflater.inflate(R.layout.test_edit_video, parent, false);
    if (attachToParent) {
      // Needs a non-null parent on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestEditVideoBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since the layout has no bound children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for a root that is not a FrameLayout.
    return new TestEditVideoBinding((FrameLayout) rootView);
  }
}
