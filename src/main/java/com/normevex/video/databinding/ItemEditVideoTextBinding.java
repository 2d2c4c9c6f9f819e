/*
 * Binds the item_edit_video_text layout, a ShapeFrameLayout root with one TextView child,
 * tvItemEditVideoContent. Both inflate overloads end in bind. bind finds that child, casts the
 * root and builds the holder, or throws a NullPointerException naming the id when the child is
 * absent.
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

import com.hjq.shape.layout.ShapeFrameLayout;
import com.normevex.video.R;

public final class ItemEditVideoTextBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final TextView tvItemEditVideoContent;

  private ItemEditVideoTextBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull TextView tvItemEditVideoContent) {
    this.rootView = rootView;
    this.tvItemEditVideoContent = tvItemEditVideoContent;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditVideoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditVideoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_video_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditVideoTextBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.tv_item_edit_video_content;
      TextView tvItemEditVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEditVideoContent == null) {
        break missingId;
      }

      // This line is reached only when the child was found. The cast throws ClassCastException if
      // the root is not a ShapeFrameLayout.
      return new ItemEditVideoTextBinding((ShapeFrameLayout) rootView, tvItemEditVideoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
