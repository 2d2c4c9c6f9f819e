/*
 * Collects typed references to the seven child views of the search_condition_activity layout under
 * a ConstraintLayout root, among them a ShapeButton, an EditText, a FlexboxLayout and a
 * LinearLayoutCompat. Both inflate variants inflate the layout unattached and pass the root to
 * bind. bind looks the ids up in a fixed order, stops at the first one not found and throws a
 * NullPointerException with its resource name. Only when all seven are present does it call the
 * private constructor. The holder has no behaviour of its own beyond getRoot and the public final
 * fields.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.hjq.shape.view.ShapeButton;
import com.normevex.video.R;

public final class SearchConditionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnSearchTemplateKey;

  /**
   * The EditText under et_search_template_key; its content is read and set through this field
   * after binding.
   */
  @NonNull
  public final EditText etSearchTemplateKey;

  @NonNull
  public final FlexboxLayout flSearchTemplate01;

  @NonNull
  public final ImageView ivAllTemplateBack;

  /**
   * Required like the others, so removing linearLayout4 from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayoutCompat llSearchTemplate02;

  @NonNull
  public final TextView tvSearchConditionDeleteAll;

  private SearchConditionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnSearchTemplateKey, @NonNull EditText etSearchTemplateKey,
      @NonNull FlexboxLayout flSearchTemplate01, @NonNull ImageView ivAllTemplateBack,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayoutCompat llSearchTemplate02,
      @NonNull TextView tvSearchConditionDeleteAll) {
    this.rootView = rootView;
    this.btnSearchTemplateKey = btnSearchTemplateKey;
    this.etSearchTemplateKey = etSearchTemplateKey;
    this.flSearchTemplate01 = flSearchTemplate01;
    this.ivAllTemplateBack = ivAllTemplateBack;
    this.linearLayout4 = linearLayout4;
    this.llSearchTemplate02 = llSearchTemplate02;
    this.tvSearchConditionDeleteAll = tvSearchConditionDeleteAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchConditionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is passed, so the root is not attached and gets no layout params based on a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchConditionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs. The
    // addView below attaches it on request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.search_condition_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchConditionActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Checks run in this order: button, edit text, flexbox, back image, linearLayout4, compat
      // layout, delete-all text. A layout missing both ll_search_template_02 and
      // tv_search_condition_delete_all reports only ll_search_template_02, because the block exits
      // at the first failure.
      id = R.id.btn_search_template_key;
      ShapeButton btnSearchTemplateKey = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchTemplateKey == null) {
        break missingId;
      }

      id = R.id.et_search_template_key;
      EditText etSearchTemplateKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchTemplateKey == null) {
        break missingId;
      }

      id = R.id.fl_search_template_01;
      FlexboxLayout flSearchTemplate01 = ViewBindings.findChildViewById(rootView, id);
      if (flSearchTemplate01 == null) {
        break missingId;
      }

      id = R.id.iv_all_template_back;
      ImageView ivAllTemplateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAllTemplateBack == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_search_template_02;
      LinearLayoutCompat llSearchTemplate02 = ViewBindings.findChildViewById(rootView, id);
      if (llSearchTemplate02 == null) {
        break missingId;
      }

      id = R.id.tv_search_condition_delete_all;
      TextView tvSearchConditionDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchConditionDeleteAll == null) {
        break missingId;
      }

      // All seven lookups have succeeded by this point, but the cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new SearchConditionActivityBinding((ConstraintLayout) rootView, btnSearchTemplateKey,
          etSearchTemplateKey, flSearchTemplate01, ivAllTemplateBack, linearLayout4,
          llSearchTemplate02, tvSearchConditionDeleteAll);
    }
    // id holds the last value assigned before the break, so getResourceName yields the full name
    // of the missing view in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
