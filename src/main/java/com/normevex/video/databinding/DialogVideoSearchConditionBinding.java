/*
 * Binds one inflated layout to typed fields: a FrameLayout, a LinearLayoutCompat and three
 * TextViews under a ShapeConstraintLayout root. inflate produces the view tree and passes it to
 * bind. bind fetches each child in a fixed order, and a missing one ends the process with a
 * NullPointerException that names its id. The returned object only stores these references and
 * gives the root back through getRoot.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.normevex.video.R;

public final class DialogVideoSearchConditionBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final LinearLayoutCompat llDialogVideoSearchCondition;

  @NonNull
  public final TextView tvDialogVideoSearchConditionBack;

  @NonNull
  public final TextView tvDialogVideoSearchConditionEnsure;

  @NonNull
  public final TextView tvDialogVideoSearchConditionReset;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private DialogVideoSearchConditionBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull FrameLayout frameLayout4,
      @NonNull LinearLayoutCompat llDialogVideoSearchCondition,
      @NonNull TextView tvDialogVideoSearchConditionBack,
      @NonNull TextView tvDialogVideoSearchConditionEnsure,
      @NonNull TextView tvDialogVideoSearchConditionReset) {
    this.rootView = rootView;
    this.frameLayout4 = frameLayout4;
    this.llDialogVideoSearchCondition = llDialogVideoSearchCondition;
    this.tvDialogVideoSearchConditionBack = tvDialogVideoSearchConditionBack;
    this.tvDialogVideoSearchConditionEnsure = tvDialogVideoSearchConditionEnsure;
    this.tvDialogVideoSearchConditionReset = tvDialogVideoSearchConditionReset;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSearchConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are ignored, so whoever adds the returned
    // root to a container must supply layout parameters or accept the defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root, which bind needs.
    // The parent, if given, is used only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_video_search_condition, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSearchConditionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup overwrites id before it searches, so after a break the variable names exactly
    // the view that was not found, for example ll_dialog_video_search_condition when frameLayout4
    // was found but that one was not.
    missingId: {
      id = R.id.frameLayout4;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_dialog_video_search_condition;
      LinearLayoutCompat llDialogVideoSearchCondition = ViewBindings.findChildViewById(rootView, id);
      if (llDialogVideoSearchCondition == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video_search_condition_back;
      TextView tvDialogVideoSearchConditionBack = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoSearchConditionBack == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video_search_condition_ensure;
      TextView tvDialogVideoSearchConditionEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoSearchConditionEnsure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video_search_condition_reset;
      TextView tvDialogVideoSearchConditionReset = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoSearchConditionReset == null) {
        break missingId;
      }

      // Runs only when all five views exist; the root cast requires the layout's top element to be
      // a ShapeConstraintLayout.
      return new DialogVideoSearchConditionBinding((ShapeConstraintLayout) rootView, frameLayout4,
          llDialogVideoSearchCondition, tvDialogVideoSearchConditionBack,
          tvDialogVideoSearchConditionEnsure, tvDialogVideoSearchConditionReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
