/*
 * Reads the phoneNumber navigation argument and fills the number field with it, using an empty
 * string when it is null. Only initView does any work.
 */
package com.normevex.video.login

import androidx.navigation.fragment.navArgs
import com.h5.normevex.base.MyBaseTitleFragment
import com.normevex.video.databinding.UserForgetPasswordFragmentBinding
import com.normevex.video.login.viewModel.LoginHomeViewModel

class ForgetPasswordFragment : MyBaseTitleFragment<LoginHomeViewModel, UserForgetPasswordFragmentBinding>() {
    val args:ForgetPasswordFragmentArgs by navArgs()
    override fun initOnClick() {
    }

    override fun initView() {
        mViewBinding.etForgetPasswordNumber.setText(args.phoneNumber?:"")
    }

    override fun initData() {
    }


    override fun initNeedRefreshData() {
    }
}
