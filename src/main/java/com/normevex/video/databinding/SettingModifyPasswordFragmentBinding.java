/*
 * Binds the password change layout, a LinearLayout root holding a title bar, two ShapeEditText
 * inputs and two text views, to typed final fields. inflate builds the tree unattached, adds it to
 * the parent when asked, and hands the root to bind. bind looks up each of the five children by
 * ID. Any missing child stops bind with a NullPointerException naming that ID, so no binding
 * exists with a null field.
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
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.normevex.video.R;

public final class SettingModifyPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar barModifyPassword;

  /**
   * Looked up before etModifyNewPassword in bind, so if both are missing the error names this one.
   */
  @NonNull
  public final ShapeEditText etModifyEnsureNewPassword;

  @NonNull
  public final ShapeEditText etModifyNewPassword;

  @NonNull
  public final TextView tvModifyPasswordCancellation;

  @NonNull
  public final ShapeTextView tvModifyPasswordEnsure;

  private SettingModifyPasswordFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar barModifyPassword, @NonNull ShapeEditText etModifyEnsureNewPassword,
      @NonNull ShapeEditText etModifyNewPassword, @NonNull TextView tvModifyPasswordCancellation,
      @NonNull ShapeTextView tvModifyPasswordEnsure) {
    this.rootView = rootView;
    this.barModifyPassword = barModifyPassword;
    this.etModifyEnsureNewPassword = etModifyEnsureNewPassword;
    this.etModifyNewPassword = etModifyNewPassword;
    this.tvModifyPasswordCancellation = tvModifyPasswordCancellation;
    this.tvModifyPasswordEnsure = tvModifyPasswordEnsure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingModifyPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static SettingModifyPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; the attaching is done below by hand.
    View root = inflater.inflate(R.layout.setting_modify_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingModifyPasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id records the lookup in progress for the error message after a break.
      id = R.id.bar_modify_password;
      TitleBar barModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (barModifyPassword == null) {
        break missingId;
      }

      id = R.id.et_modify_ensure_new_password;
      ShapeEditText etModifyEnsureNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etModifyEnsureNewPassword == null) {
        break missingId;
      }

      id = R.id.et_modify_new_password;
      ShapeEditText etModifyNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etModifyNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_modify_password_cancellation;
      TextView tvModifyPasswordCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPasswordCancellation == null) {
        break missingId;
      }

      id = R.id.tv_modify_password_ensure;
      ShapeTextView tvModifyPasswordEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPasswordEnsure == null) {
        break missingId;
      }

      // Reached only when all five views were found; rootView must be a LinearLayout for this
      // cast.
      return new SettingModifyPasswordFragmentBinding((LinearLayout) rootView, barModifyPassword,
          etModifyEnsureNewPassword, etModifyNewPassword, tvModifyPasswordCancellation,
          tvModifyPasswordEnsure);
    }
    // Example: with the title bar and both inputs found but tv_modify_password_cancellation
    // absent, the fourth lookup breaks and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
