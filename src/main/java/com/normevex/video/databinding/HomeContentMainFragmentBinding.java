/*
 * Gives typed access to the home_content_main_fragment layout. The FrameLayout root holds an
 * image, a custom clickable linear layout, a ConstraintLayout, a TextView, a plain View and a
 * ViewPager. Callers either inflate through one of the overloads or bind an existing tree. bind
 * resolves all six ids before constructing the holder, so a returned binding always has every
 * field set. A missing id ends in a NullPointerException naming that id, and the earlier lookups'
 * results are discarded.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.normevex.customView.viewGroup.MyClickStyleShapeLineaLayout;
import com.normevex.video.R;

public final class HomeContentMainFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivContentMainCallCustomer;

  @NonNull
  public final MyClickStyleShapeLineaLayout llHomeRecommendTopStyleChoice;

  @NonNull
  public final ConstraintLayout llStyleContainer;

  @NonNull
  public final TextView tvHomeMainTopAll;

  /**
   * Typed as a plain View, so any widget with the view5 id satisfies the lookup.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final ViewPager vpHomeContentMain;

  private HomeContentMainFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivContentMainCallCustomer,
      @NonNull MyClickStyleShapeLineaLayout llHomeRecommendTopStyleChoice,
      @NonNull ConstraintLayout llStyleContainer, @NonNull TextView tvHomeMainTopAll,
      @NonNull View view5, @NonNull ViewPager vpHomeContentMain) {
    this.rootView = rootView;
    this.ivContentMainCallCustomer = ivContentMainCallCustomer;
    this.llHomeRecommendTopStyleChoice = llHomeRecommendTopStyleChoice;
    this.llStyleContainer = llStyleContainer;
    this.tvHomeMainTopAll = tvHomeMainTopAll;
    this.view5 = view5;
    this.vpHomeContentMain = vpHomeContentMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContentMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeContentMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_content_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeContentMainFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // For example, if the first three ids resolve but tv_home_main_top_all is absent, id holds
    // that value when the block breaks, and the lookups for view5 and vp_home_content_main never
    // run.
    missingId: {
      id = R.id.iv_content_main_call_customer;
      ImageView ivContentMainCallCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivContentMainCallCustomer == null) {
        break missingId;
      }

      id = R.id.ll_home_recommend_top_style_choice;
      MyClickStyleShapeLineaLayout llHomeRecommendTopStyleChoice = ViewBindings.findChildViewById(rootView, id);
      if (llHomeRecommendTopStyleChoice == null) {
        break missingId;
      }

      id = R.id.ll_style_container;
      ConstraintLayout llStyleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStyleContainer == null) {
        break missingId;
      }

      id = R.id.tv_home_main_top_all;
      TextView tvHomeMainTopAll = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMainTopAll == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.vp_home_content_main;
      ViewPager vpHomeContentMain = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeContentMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new HomeContentMainFragmentBinding((FrameLayout) rootView, ivContentMainCallCustomer,
          llHomeRecommendTopStyleChoice, llStyleContainer, tvHomeMainTopAll, view5,
          vpHomeContentMain);
    }
    // getResourceName gives the id's package:type/entry name, so the message identifies the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
