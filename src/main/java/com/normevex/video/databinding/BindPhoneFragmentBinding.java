/*
 * Wraps the bind_phone_fragment layout. Both inflate overloads inflate it and pass the root to
 * bind, which resolves six required child views by id and keeps them, with the ConstraintLayout
 * root, in final fields that callers read directly. If any id is absent, bind fails at once with a
 * NullPointerException that names the first absent id.
 */
package com.normevex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.normevex.video.R;

public final class BindPhoneFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etPhoneLoginCode;

  @NonNull
  public final ShapeEditText etPhoneLoginNumber;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ShapeTextView tvLoginEnsure;

  @NonNull
  public final ShapeTextView tvLoginGetCode;

  @NonNull
  public final TitleBar tvLoginTitle;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded; that is
   * what makes each field non-null.
   */
  private BindPhoneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etPhoneLoginCode, @NonNull ShapeEditText etPhoneLoginNumber,
      @NonNull ImageView imageView6, @NonNull ShapeTextView tvLoginEnsure,
      @NonNull ShapeTextView tvLoginGetCode, @NonNull TitleBar tvLoginTitle) {
    this.rootView = rootView;
    this.etPhoneLoginCode = etPhoneLoginCode;
    this.etPhoneLoginNumber = etPhoneLoginNumber;
    this.imageView6 = imageView6;
    this.tvLoginEnsure = tvLoginEnsure;
    this.tvLoginGetCode = tvLoginGetCode;
    this.tvLoginTitle = tvLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the inflater still uses parent to build the root's
    // LayoutParams, and the addView below attaches the root when asked. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.bind_phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id still naming the absent view. For example, if
    // et_phone_login_number is missing, id stays R.id.et_phone_login_number and the message
    // carries that resource's full name. Only the first missing view in this order is reported.
    missingId: {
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

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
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

      id = R.id.tv_login_title;
      TitleBar tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new BindPhoneFragmentBinding((ConstraintLayout) rootView, etPhoneLoginCode,
          etPhoneLoginNumber, imageView6, tvLoginEnsure, tvLoginGetCode, tvLoginTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
