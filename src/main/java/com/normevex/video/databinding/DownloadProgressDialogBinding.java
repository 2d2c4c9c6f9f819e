/*
 * Holds references to a CircularProgressBar and two TextViews inside one inflated layout rooted at
 * a ShapeLinearLayout. inflate builds the tree and bind resolves the three children in order,
 * throwing NullPointerException naming the first one absent. A constructed instance has every
 * field set and unchanged.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.normevex.customView.progress.CircularProgressBar;
import com.normevex.video.R;

public final class DownloadProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final CircularProgressBar pbDialogDownProgressNow;

  @NonNull
  public final TextView tvDialogDownProgressNow;

  @NonNull
  public final TextView tvDialogDownProgressTips;

  /**
   * Only bind calls this, after checking every view for null.
   */
  private DownloadProgressDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull CircularProgressBar pbDialogDownProgressNow,
      @NonNull TextView tvDialogDownProgressNow, @NonNull TextView tvDialogDownProgressTips) {
    this.rootView = rootView;
    this.pbDialogDownProgressNow = pbDialogDownProgressNow;
    this.tvDialogDownProgressNow = tvDialogDownProgressNow;
    this.tvDialogDownProgressTips = tvDialogDownProgressTips;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the result is the layout's root, not the parent, so bind
    // searches the right tree; addView below does any attaching.
    View root = inflater.inflate(R.layout.download_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadProgressDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.pb_dialog_down_progress_now;
      // The generic lookup casts to CircularProgressBar on assignment, so a different view class
      // under this id throws ClassCastException.
      CircularProgressBar pbDialogDownProgressNow = ViewBindings.findChildViewById(rootView, id);
      if (pbDialogDownProgressNow == null) {
        break missingId;
      }

      id = R.id.tv_dialog_down_progress_now;
      TextView tvDialogDownProgressNow = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDownProgressNow == null) {
        break missingId;
      }

      id = R.id.tv_dialog_down_progress_tips;
      TextView tvDialogDownProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDownProgressTips == null) {
        break missingId;
      }

      return new DownloadProgressDialogBinding((ShapeLinearLayout) rootView, pbDialogDownProgressNow,
          tvDialogDownProgressNow, tvDialogDownProgressTips);
    }
    // Only reached through a break, when id still names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
