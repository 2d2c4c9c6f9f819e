/*
 * Wraps the user_login_fragment layout in typed references to ten required views under a
 * LinearLayout root. The inflate methods build the tree and pass its root to bind. bind searches
 * for each view by id, stops at the first absent one, and only then builds an instance whose final
 * fields stay fixed. Some ids match those in the account login binding, but each binding searches
 * only its own root, so the two do not interfere.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.normevex.video.R;

public final class UserLoginFragmentBinding implements ViewBinding {
  /**
   * Handed out by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLoginIsRead;

  @NonNull
  public final ShapeEditText etPhoneLoginCode;

  @NonNull
  public final ShapeEditText etPhoneLoginNumber;

  @NonNull
  public final TextView tvLoginAccount;

  @NonNull
  public final ShapeTextView tvLoginEnsure;

  /**
   * Typed as ShapeTextView, so the lookup in bind fails with ClassCastException if the view with
   * this id is a plain TextView.
   */
  @NonNull
  public final ShapeTextView tvLoginGetCode;

  @NonNull
  public final TextView tvLoginOneKey;

  @NonNull
  public final TextView tvLoginWechat;

  @NonNull
  public final TextView tvPhoneLoginCantLogin;

  @NonNull
  public final TextView tvUserRead;

  /**
   * Private; its parameter order must stay aligned with the argument order in bind, because
   * several adjacent parameters share a type and a mismatch would compile silently.
   */
  private UserLoginFragmentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbLoginIsRead,
      @NonNull ShapeEditText etPhoneLoginCode, @NonNull ShapeEditText etPhoneLoginNumber,
      @NonNull TextView tvLoginAccount, @NonNull ShapeTextView tvLoginEnsure,
      @NonNull ShapeTextView tvLoginGetCode, @NonNull TextView tvLoginOneKey,
      @NonNull TextView tvLoginWechat, @NonNull TextView tvPhoneLoginCantLogin,
      @NonNull TextView tvUserRead) {
    this.rootView = rootView;
    this.cbLoginIsRead = cbLoginIsRead;
    this.etPhoneLoginCode = etPhoneLoginCode;
    this.etPhoneLoginNumber = etPhoneLoginNumber;
    this.tvLoginAccount = tvLoginAccount;
    this.tvLoginEnsure = tvLoginEnsure;
    this.tvLoginGetCode = tvLoginGetCode;
    this.tvLoginOneKey = tvLoginOneKey;
    this.tvLoginWechat = tvLoginWechat;
    this.tvPhoneLoginCantLogin = tvPhoneLoginCantLogin;
    this.tvUserRead = tvUserRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent, so the root's layout_ attributes produce no layout
    // params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which is what bind needs.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.user_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      // The checkbox is checked first, so a layout missing several views reports this one before
      // any of the others.
      id = R.id.cb_login_isRead;
      CheckBox cbLoginIsRead = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginIsRead == null) {
        break missingId;
      }

      id = R.id.et_phone_login_code;
      ShapeEditText etPhoneLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneLoginCode == null) {
        break missingId;
      }

      id = R.id.et_phone_login_number;
      ShapeEditText etPhoneLoginNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneLoginNumber == null) {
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

      id = R.id.tv_login_get_code;
      ShapeTextView tvLoginGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_one_key;
      TextView tvLoginOneKey = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOneKey == null) {
        break missingId;
      }

      id = R.id.tv_login_wechat;
      TextView tvLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWechat == null) {
        break missingId;
      }

      id = R.id.tv_phone_login_cant_login;
      TextView tvPhoneLoginCantLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLoginCantLogin == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all ten views were found.
      id = R.id.tv_user_read;
      TextView tvUserRead = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRead == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new UserLoginFragmentBinding((LinearLayout) rootView, cbLoginIsRead, etPhoneLoginCode,
          etPhoneLoginNumber, tvLoginAccount, tvLoginEnsure, tvLoginGetCode, tvLoginOneKey,
          tvLoginWechat, tvPhoneLoginCantLogin, tvUserRead);
    }
    // Converts the failing id to its resource name; for example, a missing tv_user_read is
    // reported only after the nine earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
