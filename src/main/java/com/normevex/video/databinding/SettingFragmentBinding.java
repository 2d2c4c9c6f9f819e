/*
 * Binds the settings layout, a LinearLayout root with a title bar and four text views, to typed
 * final fields. inflate creates the view tree and passes its root to bind. bind looks up the
 * children one ID at a time and builds the binding only after all five are found; otherwise it
 * throws a NullPointerException naming the first missing ID.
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

public final class SettingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Matches the layout ID bar_settimg_main exactly as spelled, and bind looks up that exact ID.
   */
  @NonNull
  public final TitleBar barSettimgMain;

  @NonNull
  public final ShapeTextView tvSettingLogout;

  @NonNull
  public final TextView tvSettingPhoneAccount;

  @NonNull
  public final TextView tvSettingVersion;

  @NonNull
  public final TextView tvSettingWechatAccount;

  private SettingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar barSettimgMain, @NonNull ShapeTextView tvSettingLogout,
      @NonNull TextView tvSettingPhoneAccount, @NonNull TextView tvSettingVersion,
      @NonNull TextView tvSettingWechatAccount) {
    this.rootView = rootView;
    this.barSettimgMain = barSettimgMain;
    this.tvSettingLogout = tvSettingLogout;
    this.tvSettingPhoneAccount = tvSettingPhoneAccount;
    this.tvSettingVersion = tvSettingVersion;
    this.tvSettingWechatAccount = tvSettingWechatAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when attaching, so inflate returns the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.setting_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. The first null leaves its ID in id and breaks out of the
      // block.
      id = R.id.bar_settimg_main;
      TitleBar barSettimgMain = ViewBindings.findChildViewById(rootView, id);
      if (barSettimgMain == null) {
        break missingId;
      }

      id = R.id.tv_setting_logout;
      ShapeTextView tvSettingLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLogout == null) {
        break missingId;
      }

      id = R.id.tv_setting_phone_account;
      TextView tvSettingPhoneAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPhoneAccount == null) {
        break missingId;
      }

      id = R.id.tv_setting_version;
      TextView tvSettingVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingVersion == null) {
        break missingId;
      }

      id = R.id.tv_setting_wechat_account;
      TextView tvSettingWechatAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingWechatAccount == null) {
        break missingId;
      }

      // All five children are non-null here. The root is cast to LinearLayout only at this point,
      // so a missing child is reported before a wrong root type.
      return new SettingFragmentBinding((LinearLayout) rootView, barSettimgMain, tvSettingLogout,
          tvSettingPhoneAccount, tvSettingVersion, tvSettingWechatAccount);
    }
    // Example: if only tv_setting_version is missing, the first three lookups pass, id holds
    // R.id.tv_setting_version, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
