/*
 * Lets the user set a new account password and reach the account-cancellation screen. One text
 * watcher, shared by the new-password and confirmation fields, gates the confirm button. A click
 * sends the new password to the view model. When mChangeResult emits, the fragment shows a toast
 * and goes back. The cancellation button navigates through SettingEditPassWordFragmentDirections.
 */
package com.normevex.video.setting

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.h5.normevex.base.MyBaseTitleFragment
import com.hjq.toast.ToastUtils
import com.normevex.video.databinding.SettingModifyPasswordFragmentBinding
import com.normevex.video.setting.viewModel.SettingEditPassWordViewModel
import com.brivolio.kotlinExt.setClick

class SettingEditPassWordFragment : MyBaseTitleFragment<SettingEditPassWordViewModel, SettingModifyPasswordFragmentBinding>() {
    override fun initData() {

    }

    override fun initView() {
        mViewBinding.tvModifyPasswordEnsure.setClick {
            // Only the new-password text is sent; the confirmation field matters only to the
            // watcher that enables this button.
            mViewModel.changeUserPassword(mViewBinding.etModifyNewPassword.text.toString())
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Edits to either field reach this check. The button is enabled only while the new
                // password has six characters or more and the confirmation matches it.
                mViewBinding.tvModifyPasswordEnsure.isEnabled = mViewBinding.etModifyNewPassword.editableText.length >= 6 &&
                    mViewBinding.etModifyNewPassword.text.toString() == mViewBinding.etModifyEnsureNewPassword.text.toString()
            }

        }
        // The enabled state is recomputed only on edits, so before the first keystroke the button
        // keeps whatever state it already had.
        mViewBinding.etModifyNewPassword.addTextChangedListener(watcher)
        mViewBinding.etModifyEnsureNewPassword.addTextChangedListener(watcher)
    }

    override fun initNeedRefreshData() {

    }

    override fun initOnClick() {
        mViewBinding.tvModifyPasswordCancellation.setClick {
            findNavController().navigate(SettingEditPassWordFragmentDirections.actionSettingEditPassWordFragmentToSettingCancellationAccountFragment())
        }
    }

    override fun startObserver() {
        super.startObserver()
        // Every emission, whatever its value, is treated as success: a toast is shown and the
        // activity's back handling is triggered.
        mViewModel.mChangeResult.observe(this){
            ToastUtils.show("修改密码成功")
            (mContext as AppCompatActivity).onBackPressed()
        }
    }


}
