/*
 * Binds the views of the account-cancellation verification dialog layout: a ShapeEditText for
 * input, a title TextView and four ShapeTextViews. inflate builds the view tree from
 * R.layout.dialog_cancellation_account_verification and defers to bind, which checks each id in
 * declaration order and either returns a fully populated binding or throws naming the first
 * missing id. Fields are final and set once in the private constructor, so a binding always refers
 * to the tree it was built from.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.normevex.video.R;

public final class DialogCancellationAccountVerificationBinding implements ViewBinding {
  /**
   * ConstraintLayout root, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable view held by this binding.
   */
  @NonNull
  public final ShapeEditText etDialogCancellationInputCode;

  @NonNull
  public final ShapeTextView shapeTextView;

  @NonNull
  public final ShapeTextView tvDialogCancellationSendCode;

  @NonNull
  public final ShapeTextView tvDialogCancellationTipEnsure;

  @NonNull
  public final TextView tvDialogCancellationTitle;

  @NonNull
  public final ShapeTextView tvDialogTipCancel;

  /**
   * Parameter order must match the call in bind; four arguments share the ShapeTextView type, so
   * swapping two of them would compile but wire the fields to the wrong views.
   */
  private DialogCancellationAccountVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etDialogCancellationInputCode, @NonNull ShapeTextView shapeTextView,
      @NonNull ShapeTextView tvDialogCancellationSendCode,
      @NonNull ShapeTextView tvDialogCancellationTipEnsure,
      @NonNull TextView tvDialogCancellationTitle, @NonNull ShapeTextView tvDialogTipCancel) {
    this.rootView = rootView;
    this.etDialogCancellationInputCode = etDialogCancellationInputCode;
    this.shapeTextView = shapeTextView;
    this.tvDialogCancellationSendCode = tvDialogCancellationSendCode;
    this.tvDialogCancellationTipEnsure = tvDialogCancellationTipEnsure;
    this.tvDialogCancellationTitle = tvDialogCancellationTitle;
    this.tvDialogTipCancel = tvDialogTipCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no container-derived layout params and is not
   * attached.
   */
  @NonNull
  public static DialogCancellationAccountVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancellationAccountVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.dialog_cancellation_account_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancellationAccountVerificationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path can report it.
    int id;
    missingId: {
      id = R.id.et_dialog_cancellation_input_code;
      ShapeEditText etDialogCancellationInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCancellationInputCode == null) {
        break missingId;
      }

      // Checked like the others; a missing id here stops binding before the later four views are
      // looked up.
      id = R.id.shapeTextView;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancellation_send_code;
      ShapeTextView tvDialogCancellationSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancellationSendCode == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancellation_tip_ensure;
      ShapeTextView tvDialogCancellationTipEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancellationTipEnsure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancellation_title;
      TextView tvDialogCancellationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancellationTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tip_cancel;
      ShapeTextView tvDialogTipCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTipCancel == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a root of another type throws ClassCastException only after all
      // six lookups succeed.
      return new DialogCancellationAccountVerificationBinding((ConstraintLayout) rootView,
          etDialogCancellationInputCode, shapeTextView, tvDialogCancellationSendCode,
          tvDialogCancellationTipEnsure, tvDialogCancellationTitle, tvDialogTipCancel);
    }
    // id is the failed lookup's id; for example, if tv_dialog_cancellation_title is absent, the
    // message ends with its resource name, ending in id/tv_dialog_cancellation_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
