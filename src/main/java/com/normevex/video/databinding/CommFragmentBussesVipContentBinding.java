/*
 * Wraps the comm_fragment_busses_vip_content layout, whose root is a ConstraintLayout. Either
 * inflate overload inflates it without attaching, optionally adds it to the given parent, and then
 * calls bind. bind resolves twelve required descendants in field order, including a Guideline and
 * a SampleCoverVideo, and keeps them in final fields. If any id is absent, bind throws a
 * NullPointerException naming the first missing one.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.normevex.video.R;
import com.normevex.video.videoPlay.SampleCoverVideo;

public final class CommFragmentBussesVipContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is an ordinary view inside the ConstraintLayout, so it is found by id like the
   * others.
   */
  @NonNull
  public final Guideline guideline7;

  /**
   * The two HorizontalScrollView fields share a type, so their ids alone tell them apart.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final HorizontalScrollView hsvPersonVipContentPrivilege01;

  @NonNull
  public final ImageView ivBussesVipCenterBuy;

  @NonNull
  public final LinearLayout llBussesVipContentType;

  @NonNull
  public final LinearLayout llPersonVipContentPrivilege01;

  @NonNull
  public final ShapeTextView shapeTextView3;

  @NonNull
  public final ShapeTextView shapeTextView4;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  /**
   * The view with this id must be a SampleCoverVideo or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SampleCoverVideo videoBussesVipContent;

  /**
   * Private, so every instance comes from bind after all twelve lookups have succeeded.
   */
  private CommFragmentBussesVipContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline7, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull HorizontalScrollView hsvPersonVipContentPrivilege01,
      @NonNull ImageView ivBussesVipCenterBuy, @NonNull LinearLayout llBussesVipContentType,
      @NonNull LinearLayout llPersonVipContentPrivilege01,
      @NonNull ShapeTextView shapeTextView3, @NonNull ShapeTextView shapeTextView4,
      @NonNull TextView textView, @NonNull TextView textView34, @NonNull TextView textView35,
      @NonNull SampleCoverVideo videoBussesVipContent) {
    this.rootView = rootView;
    this.guideline7 = guideline7;
    this.horizontalScrollView = horizontalScrollView;
    this.hsvPersonVipContentPrivilege01 = hsvPersonVipContentPrivilege01;
    this.ivBussesVipCenterBuy = ivBussesVipCenterBuy;
    this.llBussesVipContentType = llBussesVipContentType;
    this.llPersonVipContentPrivilege01 = llPersonVipContentPrivilege01;
    this.shapeTextView3 = shapeTextView3;
    this.shapeTextView4 = shapeTextView4;
    this.textView = textView;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.videoBussesVipContent = videoBussesVipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommFragmentBussesVipContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommFragmentBussesVipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only shapes the root's LayoutParams; the root is attached by addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_fragment_busses_vip_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommFragmentBussesVipContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching. When one fails, id still holds the failing id;
    // for example, if textView34 is missing after the first nine lookups succeed, id is
    // R.id.textView34 and nothing after it is checked.
    missingId: {
      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.hsv_person_vip_content_privilege_01;
      HorizontalScrollView hsvPersonVipContentPrivilege01 = ViewBindings.findChildViewById(rootView, id);
      if (hsvPersonVipContentPrivilege01 == null) {
        break missingId;
      }

      id = R.id.iv_busses_vip_center_buy;
      ImageView ivBussesVipCenterBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBussesVipCenterBuy == null) {
        break missingId;
      }

      id = R.id.ll_busses_vip_content_type;
      LinearLayout llBussesVipContentType = ViewBindings.findChildViewById(rootView, id);
      if (llBussesVipContentType == null) {
        break missingId;
      }

      id = R.id.ll_person_vip_content_privilege_01;
      LinearLayout llPersonVipContentPrivilege01 = ViewBindings.findChildViewById(rootView, id);
      if (llPersonVipContentPrivilege01 == null) {
        break missingId;
      }

      id = R.id.shapeTextView3;
      ShapeTextView shapeTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView3 == null) {
        break missingId;
      }

      id = R.id.shapeTextView4;
      ShapeTextView shapeTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView4 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.video_busses_vip_content;
      SampleCoverVideo videoBussesVipContent = ViewBindings.findChildViewById(rootView, id);
      if (videoBussesVipContent == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Arguments follow the constructor order exactly;
      // same-typed pairs such as shapeTextView3 and shapeTextView4 would compile if swapped but
      // would bind the wrong views.
      return new CommFragmentBussesVipContentBinding((ConstraintLayout) rootView, guideline7,
          horizontalScrollView, hsvPersonVipContentPrivilege01, ivBussesVipCenterBuy,
          llBussesVipContentType, llPersonVipContentPrivilege01, shapeTextView3, shapeTextView4,
          textView, textView34, textView35, videoBussesVipContent);
    }
    // The message uses the full resource name from getResourceName, for example ending in
    // id/video_busses_vip_content when the video view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
