/*
 * Wraps the user_login_account_login_fragment layout in typed references to eleven required child
 * views under a LinearLayout root. The inflate methods create the tree and pass its root to bind.
 * bind looks up the children one by one in a fixed order and fails fast on the first absent id.
 * Only when all eleven are found does it call the private constructor, so every public field of a
 * returned instance is non-null and never reassigned. bind searches only within the root it is
 * given, so ids this layout shares with other layouts do not clash with them.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class UserLoginAccountLoginFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so the layout root must
   * be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etAccountLoginNumber;

  @NonNull
  public final ShapeEditText etAccountLoginPasscode;

  @NonNull
  public final ImageView ivCommClearMsg;

  @NonNull
  public final TextView tvAccountBackToRegistered;

  @NonNull
  public final TextView tvAccountForgetPassword;

  @NonNull
  public final TextView tvAccountLoginCantLogin;

  @NonNull
  public final TextView tvLoginAccount;

  /**
   * Typed as ShapeTextView rather than plain TextView, so its shape-specific members are available
   * through this field.
   */
  @NonNull
  public final ShapeTextView tvLoginEnsure;

  @NonNull
  public final TextView tvLoginOneKey;

  /**
   * Despite the tv prefix, this field is a TitleBar from com.hjq.bar, not a TextView; the lookup
   * in bind is typed the same way.
   */
  @NonNull
  public final TitleBar tvLoginTitle;

  @NonNull
  public final TextView tvLoginWechat;

  /**
   * Private and called only from bind after all eleven lookups have succeeded. The parameter order
   * must match the argument order in bind, since several parameters share the TextView type and a
   * swap would still compile.
   */
  private UserLoginAccountLoginFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etAccountLoginNumber, @NonNull ShapeEditText etAccountLoginPasscode,
      @NonNull ImageView ivCommClearMsg, @NonNull TextView tvAccountBackToRegistered,
      @NonNull TextView tvAccountForgetPassword, @NonNull TextView tvAccountLoginCantLogin,
      @NonNull TextView tvLoginAccount, @NonNull ShapeTextView tvLoginEnsure,
      @NonNull TextView tvLoginOneKey, @NonNull TitleBar tvLoginTitle,
      @NonNull TextView tvLoginWechat) {
    this.rootView = rootView;
    this.etAccountLoginNumber = etAccountLoginNumber;
    this.etAccountLoginPasscode = etAccountLoginPasscode;
    this.ivCommClearMsg = ivCommClearMsg;
    this.tvAccountBackToRegistered = tvAccountBackToRegistered;
    this.tvAccountForgetPassword = tvAccountForgetPassword;
    this.tvAccountLoginCantLogin = tvAccountLoginCantLogin;
    this.tvLoginAccount = tvLoginAccount;
    this.tvLoginEnsure = tvLoginEnsure;
    this.tvLoginOneKey = tvLoginOneKey;
    this.tvLoginTitle = tvLoginTitle;
    this.tvLoginWechat = tvLoginWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginAccountLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from its layout_ attributes and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginAccountLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind expects; attaching is
    // done separately by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_login_account_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginAccountLoginFragmentBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value, the id that failed, survives the break.
    int id;
    // Each lookup assigns id first and then searches; the first null leaves the block at once, so
    // later views are never searched.
    missingId: {
      id = R.id.et_account_login_number;
      ShapeEditText etAccountLoginNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountLoginNumber == null) {
        break missingId;
      }

      id = R.id.et_account_login_passcode;
      ShapeEditText etAccountLoginPasscode = ViewBindings.findChildViewById(rootView, id);
      if (etAccountLoginPasscode == null) {
        break missingId;
      }

      id = R.id.iv_comm_clear_msg;
      ImageView ivCommClearMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivCommClearMsg == null) {
        break missingId;
      }

      id = R.id.tv_account_backToRegistered;
      TextView tvAccountBackToRegistered = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBackToRegistered == null) {
        break missingId;
      }

      id = R.id.tv_account_forget_password;
      TextView tvAccountForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_account_login_cant_login;
      TextView tvAccountLoginCantLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLoginCantLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_account;
      TextView tvLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAccount == null) {
        break missingId;
      }

      id = R.id.tv_login_ensure;
      ShapeTextView tvLoginEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginEnsure == null) {
        break missingId;
      }

      id = R.id.tv_login_one_key;
      TextView tvLoginOneKey = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOneKey == null) {
        break missingId;
      }

      // The found view is cast to TitleBar on assignment. A view with this id of another type
      // throws ClassCastException here rather than the missing-view exception.
      id = R.id.tv_login_title;
      TitleBar tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_wechat;
      TextView tvLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWechat == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point. The root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new UserLoginAccountLoginFragmentBinding((LinearLayout) rootView, etAccountLoginNumber,
          etAccountLoginPasscode, ivCommClearMsg, tvAccountBackToRegistered,
          tvAccountForgetPassword, tvAccountLoginCantLogin, tvLoginAccount, tvLoginEnsure,
          tvLoginOneKey, tvLoginTitle, tvLoginWechat);
    }
    // Only reached by a break. For example, if tv_login_one_key is absent, the eight lookups
    // before it succeed and the message names tv_login_one_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
