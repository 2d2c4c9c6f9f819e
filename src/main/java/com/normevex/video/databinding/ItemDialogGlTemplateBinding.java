/*
 * Wraps the item_dialog_gl_template layout, whose root is itself the single ShapeTextView. As a
 * result, getRoot and tvItemDialogTemplateTitle refer to the same view object. bind does no child
 * lookup: it only checks the root for null and casts it.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.normevex.video.R;

public final class ItemDialogGlTemplateBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvItemDialogTemplateTitle;

  private ItemDialogGlTemplateBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvItemDialogTemplateTitle) {
    this.rootView = rootView;
    this.tvItemDialogTemplateTitle = tvItemDialogTemplateTitle;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogGlTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogGlTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_gl_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogGlTemplateBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure reported with a message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type.
    ShapeTextView tvItemDialogTemplateTitle = (ShapeTextView) rootView;

    return new ItemDialogGlTemplateBinding((ShapeTextView) rootView, tvItemDialogTemplateTitle);
  }
}
