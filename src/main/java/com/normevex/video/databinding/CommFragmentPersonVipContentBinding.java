/*
 * Wraps the views of the person VIP content layout so callers reach them through typed final
 * fields instead of repeated view lookups. A binding comes either from inflate, which inflates
 * R.layout.comm_fragment_person_vip_content and hands the new root to bind, or from bind called
 * directly on an already inflated view. bind resolves all thirteen child views in a fixed order
 * and builds the object only when every one is present, so no field is null after construction.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.normevex.video.R;

/**
 * Instances are immutable holders; with the constructor private, bind is the only way to obtain
 * one.
 */
public final class CommFragmentPersonVipContentBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the bound view to ConstraintLayout, so the layout's
   * root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout glPersonVipContentPrivilege;

  /**
   * A ConstraintLayout Group, which applies visibility changes to the views it references rather
   * than drawing anything itself.
   */
  @NonNull
  public final Group group;

  /**
   * Layout-only helper that positions constrained siblings; it draws nothing and has no size of
   * its own on screen.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final HorizontalScrollView hsvPersonVipContentVideoPrivilege;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivPersonVipType01;

  @NonNull
  public final ImageView ivPersonVipType02;

  @NonNull
  public final LinearLayout llPersonVipContentPrivilege02;

  @NonNull
  public final ShapeTextView shapeTextView4;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final View view4;

  /**
   * Stores views that bind has already checked for null; it does no checks of its own.
   */
  private CommFragmentPersonVipContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout glPersonVipContentPrivilege, @NonNull Group group,
      @NonNull Guideline guideline6, @NonNull HorizontalScrollView hsvPersonVipContentVideoPrivilege,
      @NonNull ImageView imageView, @NonNull ImageView ivPersonVipType01,
      @NonNull ImageView ivPersonVipType02, @NonNull LinearLayout llPersonVipContentPrivilege02,
      @NonNull ShapeTextView shapeTextView4, @NonNull TextView textView34,
      @NonNull TextView textView35, @NonNull TextView textView5, @NonNull View view4) {
    this.rootView = rootView;
    this.glPersonVipContentPrivilege = glPersonVipContentPrivilege;
    this.group = group;
    this.guideline6 = guideline6;
    this.hsvPersonVipContentVideoPrivilege = hsvPersonVipContentVideoPrivilege;
    this.imageView = imageView;
    this.ivPersonVipType01 = ivPersonVipType01;
    this.ivPersonVipType02 = ivPersonVipType02;
    this.llPersonVipContentPrivilege02 = llPersonVipContentPrivilege02;
    this.shapeTextView4 = shapeTextView4;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView5 = textView5;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view stays detached.
   */
  @NonNull
  public static CommFragmentPersonVipContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommFragmentPersonVipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while still returning the new root; with true it would return parent, which
    // bind could not use as the layout root.
    View root = inflater.inflate(R.layout.comm_fragment_person_vip_content, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id within rootView and returns a binding only if all are
   * found; the first absent id ends the search and becomes the exception message.
   */
  @NonNull
  public static CommFragmentPersonVipContentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the throw below.
    missingId: {
      id = R.id.gl_person_vip_content_privilege;
      GridLayout glPersonVipContentPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (glPersonVipContentPrivilege == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.hsv_person_vip_content_video_privilege;
      HorizontalScrollView hsvPersonVipContentVideoPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (hsvPersonVipContentVideoPrivilege == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_personVip_type_01;
      ImageView ivPersonVipType01 = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonVipType01 == null) {
        break missingId;
      }

      id = R.id.iv_personVip_type_02;
      ImageView ivPersonVipType02 = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonVipType02 == null) {
        break missingId;
      }

      id = R.id.ll_person_vip_content_privilege_02;
      LinearLayout llPersonVipContentPrivilege02 = ViewBindings.findChildViewById(rootView, id);
      if (llPersonVipContentPrivilege02 == null) {
        break missingId;
      }

      id = R.id.shapeTextView4;
      ShapeTextView shapeTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView4 == null) {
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

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups succeed.
      return new CommFragmentPersonVipContentBinding((ConstraintLayout) rootView,
          glPersonVipContentPrivilege, group, guideline6, hsvPersonVipContentVideoPrivilege,
          imageView, ivPersonVipType01, ivPersonVipType02, llPersonVipContentPrivilege02,
          shapeTextView4, textView34, textView35, textView5, view4);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // textView5 is reported as something ending in id/textView5 rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup order decides which id is reported when several views are absent; only the first
    // one is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
