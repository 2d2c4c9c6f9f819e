/*
 * Runs a one-key login with a token taken from its arguments, stores the returned user info, and
 * may open the home screen. Build it with newInstance so the token exists before onCreate.
 * onCreate starts the login and then subscribes to the view model's user-info result.
 */
package com.normevex.video.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.normevex.video.home.HomeMainActivity
import com.normevex.video.login.viewModel.LoginActivityViewModel
import com.normevex.video.manage.DataManage
import com.orhanobut.logger.Logger
import org.koin.android.ext.android.inject

class OneKeyLoginFragment : Fragment(){

    companion object {
        const val ONE_KEY_CODE = "ONE_CODE"
        const val COME_FROM = "COME_FROM"

        fun newInstance(code: String, from: String): OneKeyLoginFragment {
            val fragment = OneKeyLoginFragment()
            val bundle = Bundle()
            bundle.putString(ONE_KEY_CODE, code)
            bundle.putString(COME_FROM, from)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mContext: Context
    private val mViewModel: LoginActivityViewModel by viewModels()
    val mDataManage: DataManage by inject()

    //调用事件的类型
    val from: String? by lazy(LazyThreadSafetyMode.NONE) { arguments!!.getString(COME_FROM) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing arguments bundle or a missing token throws a NullPointerException here.
        val token = arguments!!.getString(ONE_KEY_CODE)
        mViewModel.oneKeyLogin(token!!)

        startObserver()
    }


    private fun startObserver() {
        // Using the fragment as lifecycle owner stops updates once the fragment is destroyed.
        mViewModel.mUserInfoData.observe(this) {
            Logger.e("我Account接受到了消息")
            mDataManage.putUserInfo(it)
            //需要跳转的页面

            if (from == "Card") {
                // Only a "Card" caller is sent home; for any other from value, the user info is
                // stored and nothing else happens.
                val intent = Intent(mContext, HomeMainActivity::class.java)
                // CLEAR_TOP reuses an existing home activity in the task and finishes the
                // activities above it.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                mContext.startActivity(intent)
            }
        }
    }

}
