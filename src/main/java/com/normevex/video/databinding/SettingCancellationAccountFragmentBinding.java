/*
 * Binds the account cancellation layout, whose root is a LinearLayout, to typed final fields. Both
 * inflate methods end in bind, which finds the title bar and three text views by ID and throws
 * naming the first one not found. The container field is not looked up; it is set to the root
 * itself. Every field is non-null once construction succeeds.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.normevex.video.R;

public final class SettingCancellationAccountFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar barCancellationAccount;

  /**
   * Holds the same object as rootView, because bind takes it from the root by cast rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayout llCancellationAccountContainer;

  @NonNull
  public final TextView tvCancellationAccountTip;

  @NonNull
  public final ShapeTextView tvSettingCancellationEnsure;

  @NonNull
  public final TextView tvSettingCancellationTips;

  private SettingCancellationAccountFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar barCancellationAccount,
      @NonNull LinearLayout llCancellationAccountContainer,
      @NonNull TextView tvCancellationAccountTip,
      @NonNull ShapeTextView tvSettingCancellationEnsure,
      @NonNull TextView tvSettingCancellationTips) {
    this.rootView = rootView;
    this.barCancellationAccount = barCancellationAccount;
    this.llCancellationAccountContainer = llCancellationAccountContainer;
    this.tvCancellationAccountTip = tvCancellationAccountTip;
    this.tvSettingCancellationEnsure = tvSettingCancellationEnsure;
    this.tvSettingCancellationTips = tvSettingCancellationTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingCancellationAccountFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingCancellationAccountFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root. When given, parent
    // only supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_cancellation_account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingCancellationAccountFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the error path can report the one that failed.
      id = R.id.bar_cancellation_account;
      TitleBar barCancellationAccount = ViewBindings.findChildViewById(rootView, id);
      if (barCancellationAccount == null) {
        break missingId;
      }

      // No ID lookup here, because the container is the root and findChildViewById searches only
      // the children of the view it is given. This cast runs before the later lookups, so a root
      // that is not a LinearLayout throws ClassCastException before any later missing view is
      // reported.
      LinearLayout llCancellationAccountContainer = (LinearLayout) rootView;

      id = R.id.tv_cancellation_account_tip;
      TextView tvCancellationAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_setting_cancellation_ensure;
      ShapeTextView tvSettingCancellationEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingCancellationEnsure == null) {
        break missingId;
      }

      id = R.id.tv_setting_cancellation_tips;
      TextView tvSettingCancellationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingCancellationTips == null) {
        break missingId;
      }

      // The root is cast a second time for the private root field; both fields end up referring to
      // the same LinearLayout.
      return new SettingCancellationAccountFragmentBinding((LinearLayout) rootView,
          barCancellationAccount, llCancellationAccountContainer, tvCancellationAccountTip,
          tvSettingCancellationEnsure, tvSettingCancellationTips);
    }
    // Example: with the title bar and the tip present but the ensure view absent, id holds
    // R.id.tv_setting_cancellation_ensure, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
