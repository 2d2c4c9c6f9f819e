/*
 * Connects one inflated layout to typed fields: a TitleBar, a MyClickStyleShapeLineaLayout and a
 * ViewPager2 inside a ConstraintLayout root. inflate builds the tree and bind fetches the three
 * children in a fixed order. A missing child stops bind with a NullPointerException naming its id,
 * so an instance exists only when all three were found.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.normevex.customView.viewGroup.MyClickStyleShapeLineaLayout;
import com.normevex.video.R;

public final class EditVideoActivityBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be that class or a
   * subclass of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar commTopBar;

  @NonNull
  public final MyClickStyleShapeLineaLayout llBottomSelectContainer;

  @NonNull
  public final ViewPager2 vp2EditVideoInformation;

  private EditVideoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar commTopBar,
      @NonNull MyClickStyleShapeLineaLayout llBottomSelectContainer,
      @NonNull ViewPager2 vp2EditVideoInformation) {
    this.rootView = rootView;
    this.commTopBar = commTopBar;
    this.llBottomSelectContainer = llBottomSelectContainer;
    this.vp2EditVideoInformation = vp2EditVideoInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters from the file; the caller sets them
    // when placing the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept with attach false so the returned view is the layout root that bind expects; the parent
    // only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.edit_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditVideoActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.comm_top_bar;
      TitleBar commTopBar = ViewBindings.findChildViewById(rootView, id);
      if (commTopBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom_select_container;
      MyClickStyleShapeLineaLayout llBottomSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSelectContainer == null) {
        break missingId;
      }

      id = R.id.vp2_edit_video_information;
      ViewPager2 vp2EditVideoInformation = ViewBindings.findChildViewById(rootView, id);
      if (vp2EditVideoInformation == null) {
        break missingId;
      }

      return new EditVideoActivityBinding((ConstraintLayout) rootView, commTopBar,
          llBottomSelectContainer, vp2EditVideoInformation);
    }
    // getResourceName renders the failed id as its package:type/entry text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
