// Stand-in for com.last_coffee.liubaselib (not served): a fragment that inflates the ViewBinding and gets its own ViewModel from its type arguments, then runs the init hooks.
package com.last_coffee.liubaselib.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var mContext: Context
    lateinit var mViewModel: VM
    lateinit var mViewBinding: VB

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(typeArgument(BaseViewModel::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = inflateBinding(inflater, container)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initOnClick()
        initData()
        startObserver()
    }

    override fun onResume() {
        super.onResume()
        initNeedRefreshData()
    }

    abstract fun initView()
    abstract fun initOnClick()
    abstract fun initData()
    abstract fun initNeedRefreshData()
    open fun startObserver() {}
    abstract fun showLoadingDialog(message: String)
    abstract fun hideLoadingDialog()
    abstract fun getLoadingDialogText(): String?
}
