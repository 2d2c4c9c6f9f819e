/*
 * Binds the item_search_template layout, whose FrameLayout root must contain the TextView
 * tv_search_template_item, and exposes that root and TextView as typed fields.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.video.R;

public final class ItemSearchTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSearchTemplateItem;

  private ItemSearchTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvSearchTemplateItem) {
    this.rootView = rootView;
    this.tvSearchTemplateItem = tvSearchTemplateItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_search_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTemplateBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the block exits either by returning the binding or by breaking
    // with id set to tv_search_template_item.
    missingId: {
      id = R.id.tv_search_template_item;
      TextView tvSearchTemplateItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTemplateItem == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemSearchTemplateBinding((FrameLayout) rootView, tvSearchTemplateItem);
    }
    // getResourceName makes the error name the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
