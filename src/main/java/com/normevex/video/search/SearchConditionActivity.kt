/*
 * Runs a video search screen where the user taps a preset label, types a keyword, or taps a past
 * search. Each path ends by setting the shared MyApplication.mVideoSearchKeyBean and then opening
 * SearchResultActivity. Typed and preset searches both go through distinguishSpecialText. It maps
 * the text to condition fields, adds the JSON-encoded condition to the MMKV-backed history set
 * (capped at ten), and closes this screen. History entries are decoded back into full conditions,
 * so a tap on one reuses the stored fields directly.
 */
package com.normevex.video.search

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hjq.toast.ToastUtils
import com.normevex.video.MyApplication
import com.normevex.video.base.MyBaseActivity
import com.normevex.video.base.MyBaseViewModel
import com.normevex.video.databinding.ItemSearchTemplateBinding
import com.normevex.video.databinding.SearchConditionActivityBinding
import com.normevex.video.di.HttpHelp
import com.normevex.video.dialog.VideoTipDialog
import com.normevex.video.home.bean.VideoSearchConditionBody
import com.brivolio.kotlinExt.dp
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class SearchConditionActivity : MyBaseActivity<MyBaseViewModel, SearchConditionActivityBinding>() {

    /**
     * History lives under this MMKV key as a set of JSON-encoded VideoSearchConditionBody strings,
     * oldest first. It is loaded once, on first use, and shared by the add, clear and display paths.
     */
    private val mHistoryList: MutableSet<String>? by lazy {
        // The empty default covers a first launch with no stored key. Because the set is requested
        // as a LinkedHashSet, first() in distinguishSpecialText is the oldest entry.
        MMKV.defaultMMKV().decodeStringSet("SEARCH_HISTORY_CONDITION", mutableSetOf(), LinkedHashSet::class.java)
    }

    /**
     * Each label becomes a chip, and its text is mapped to condition fields in
     * distinguishSpecialText.
     */
    private val mRecommendSearch = listOf(
        "崽崽", "快闪", "开场", "暖场",
        "求婚", "毕业", "片头", "生日", "儿童", "抖音",
        "节日祝福"
    )

    override fun initView() {
        // 初始化 TopBar
        setTopBar()

        // 初始化 推荐搜索
        mRecommendSearch.forEach { str ->
            val binding = ItemSearchTemplateBinding.inflate(layoutInflater)
            binding.tvSearchTemplateItem.text = str
            // A chip tap runs the same path as a typed search, so preset labels are also recorded
            // in history.
            binding.root.setClick {
                distinguishSpecialText(str)
            }
            mViewBinding.flSearchTemplate01.addView(binding.root)
        }

        // edittext右边搜索按钮的点击事件
        mViewBinding.btnSearchTemplateKey.setClick {
            // Only a zero-length field is rejected; input made only of spaces passes and is
            // searched as a plain keyword.
            if (mViewBinding.etSearchTemplateKey.editableText.isEmpty()){
                ToastUtils.show("请输入要搜索的关键词")
            }else{
                distinguishSpecialText(mViewBinding.etSearchTemplateKey.editableText.toString())
            }
        }

        // editText的键盘搜索按钮的监听事件
        mViewBinding.etSearchTemplateKey.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //处理事件 跳转搜索结果
                // 当内容为空的时候不响应点击
                if (mViewBinding.etSearchTemplateKey.editableText.isEmpty()){
                    ToastUtils.show("请输入要搜索的关键词")
                }else{
                    // 跳转显示结果
                    // As on the button, the label is mapped and the search is kept in history.
                    distinguishSpecialText(mViewBinding.etSearchTemplateKey.editableText.toString())
                }
                // Returning true consumes the search action; other IME actions return false so
                // default handling still runs.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // 自动弹出键盘
        mViewBinding.etSearchTemplateKey.let { et ->
            et.isFocusable = true
            et.isFocusableInTouchMode = true
            // The field must hold focus before showSoftInput is called, or the keyboard request
            // has no target.
            et.requestFocus()
            val inputManager =  mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(et, 0)
        }


        // ivAllTemplateBack的点击事件
        mViewBinding.ivAllTemplateBack.setClick {
            (mContext as AppCompatActivity).onBackPressed()
        }

        // 显示搜索的历史记录
        showSearchHistory()
    }

    override fun initOnClick() {
        // 清空搜索记录
        mViewBinding.tvSearchConditionDeleteAll.setClick {
            // The confirmation dialog only appears when there is something to delete.
            if (mHistoryList!!.isNotEmpty()){
                XPopup.Builder(mContext).asCustom(VideoTipDialog(mContext, "温馨提示", "是否删除所有的搜索历史记录", "确认", true) {
                    // Storage, the in-memory set and the displayed rows are all cleared, so the
                    // next add starts from an empty history.
                    MMKV.defaultMMKV().removeValueForKey("SEARCH_HISTORY_CONDITION")
                    mHistoryList?.clear()
                    mViewBinding.llSearchTemplate02.removeAllViews()
                }).show()
            }
        }
    }

    // 判断特殊搜索的条件
    private fun distinguishSpecialText(key: String) {
        // 初始化搜索条件
        MyApplication.mVideoSearchKeyBean = VideoSearchConditionBody()
        // A fresh body is created just above, so only the field set here carries into the search.
        // For example, "求婚" sets mSearchType to "浪漫求婚" and "抖音" sets only mIsSb; any unlisted text
        // becomes mSearchKey.
        when (key) {
            "崽崽" -> {
                MyApplication.mVideoSearchKeyBean.mSearchKey = key
            }
            "快闪" -> {
                MyApplication.mVideoSearchKeyBean.mSearchKey = key
            }
            "开场" -> {
                MyApplication.mVideoSearchKeyBean.mSearchType = "开场视频"
            }
            "暖场" -> {
                MyApplication.mVideoSearchKeyBean.mSearchType = "唯美相册"
            }
            "求婚" -> {
                MyApplication.mVideoSearchKeyBean.mSearchType = "浪漫求婚"
            }
            "毕业" -> {
                MyApplication.mVideoSearchKeyBean.mSearchType = "毕业回忆"
            }
            "片头" -> {
                MyApplication.mVideoSearchKeyBean.mSearchType = "视频片头"
            }
            "生日" -> {
                MyApplication.mVideoSearchKeyBean.mSearchType = "宝宝视频"
            }
            "儿童" -> {
                MyApplication.mVideoSearchKeyBean.mSearchType = "宝宝视频"
            }
            "抖音" -> {
                MyApplication.mVideoSearchKeyBean.mIsSb = "1"
            }
            "节日祝福" -> {
                MyApplication.mVideoSearchKeyBean.mSearchType = "节日祝福"
            }
            else -> {
                MyApplication.mVideoSearchKeyBean.mSearchKey = key
            }
        }
        // 显示给搜索结果页面使用的内容
        MyApplication.mVideoSearchKeyBean.mNowSearchKey = key
        // 保存搜索历史记录
        val mSaveKey = HttpHelp.json.encodeToString(MyApplication.mVideoSearchKeyBean)
        // Repeating an identical search gives the same JSON string, so the add is a no-op and the
        // entry keeps its old position.
        mHistoryList!!.add(mSaveKey)
        // 当超出十条的时候就删除最早的一条
        if (mHistoryList!!.size > 10){
            // With ten stored entries, a new eleventh makes size 11 and the oldest is dropped,
            // leaving 10. A duplicate does not grow the set, so nothing is evicted.
            mHistoryList!!.remove(mHistoryList!!.first())
        }
        // The whole set is rewritten on each search rather than just the new entry.
        MMKV.defaultMMKV().encode("SEARCH_HISTORY_CONDITION", mHistoryList)
        // 跳转显示结果
        finish()
        mContext.startActivity(Intent(mContext, SearchResultActivity::class.java))
    }


    override fun initData() {}

    override fun initNeedRefreshData() {}

    override fun startObserver() {
        super.startObserver()
    }

    /**
     * Entries are laid out oldest first, so the most recent search ends up at the bottom of the
     * list.
     */
    private fun showSearchHistory(){
        // 显示搜索的历史记录
        mHistoryList?.forEach { mSearchKeyBody ->
            val mSearchBean = HttpHelp.json.decodeFromString<VideoSearchConditionBody>(mSearchKeyBody)
            // 开始布局初始化视图
            TextView(mContext).apply {
                // mNowSearchKey holds the text the user picked or typed, not the mapped type.
                this.text = mSearchBean.mNowSearchKey
                this.setTextColor(Color.parseColor("#666666"))
                this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                this.setPadding(0, 8f.dp.toInt(), 0, 8f.dp.toInt())
                mViewBinding.llSearchTemplate02.addView(this)
                // 设置点击事件
                setClick {
                    // The stored condition is reused as is, with no remapping or history update,
                    // and this screen stays open underneath.
                    MyApplication.mVideoSearchKeyBean = mSearchBean
                    mContext.startActivity(Intent(mContext, SearchResultActivity::class.java))
                }
            }
        }
    }

}
