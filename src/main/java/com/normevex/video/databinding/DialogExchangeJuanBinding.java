/*
 * Binds the dialog_exchange_juan layout. It inflates the layout, or wraps an inflated root, and
 * finds one LinearLayoutCompat and two texts by id. bind is the only way to build an instance, and
 * it throws instead of returning a partly filled binding.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.normevex.video.R;

public final class DialogExchangeJuanBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llDialogExchangeJuan;

  @NonNull
  public final TextView tvDialogExchangeJuan;

  @NonNull
  public final TextView tvDialogTipCancel;

  private DialogExchangeJuanBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayoutCompat llDialogExchangeJuan, @NonNull TextView tvDialogExchangeJuan,
      @NonNull TextView tvDialogTipCancel) {
    this.rootView = rootView;
    this.llDialogExchangeJuan = llDialogExchangeJuan;
    this.tvDialogExchangeJuan = tvDialogExchangeJuan;
    this.tvDialogTipCancel = tvDialogTipCancel;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the root's layout_* attributes are ignored.
   */
  @NonNull
  public static DialogExchangeJuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeJuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_exchange_juan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeJuanBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns any failed lookup into one exit path, with id naming that view.
    missingId: {
      id = R.id.ll_dialog_exchange_juan;
      // The search covers rootView's descendants only.
      LinearLayoutCompat llDialogExchangeJuan = ViewBindings.findChildViewById(rootView, id);
      if (llDialogExchangeJuan == null) {
        break missingId;
      }

      id = R.id.tv_dialog_exchange_juan;
      TextView tvDialogExchangeJuan = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogExchangeJuan == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tip_cancel;
      TextView tvDialogTipCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTipCancel == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout, or the cast throws.
      return new DialogExchangeJuanBinding((ShapeLinearLayout) rootView, llDialogExchangeJuan,
          tvDialogExchangeJuan, tvDialogTipCancel);
    }
    // The exception names the first id in lookup order that has no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
