// Stand-in for UltimateBarX (not served): applies the status bar colour, light (dark icons) mode and fit-window to the activity's window.
package com.zackratos.ultimatebarx.ultimatebarx

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class BarConfig {
    @JvmField var color = Color.TRANSPARENT
    @JvmField var fitWindow = true
    @JvmField var light = false

    fun setColor(color: Int) { this.color = color }
    fun setFitWindow(fitWindow: Boolean) { this.fitWindow = fitWindow }
    fun setLight(light: Boolean) { this.light = light }

    fun transparent() {
        color = Color.TRANSPARENT
        fitWindow = false
    }
}

fun FragmentActivity.statusBar(block: BarConfig.() -> Unit) = window.applyStatusBar(BarConfig().apply(block))

/**
 * In this stub it does exactly what statusBar does. In UltimateBarX, statusBar and statusBarOnly
 * are separate calls that do not act the same.
 */
fun FragmentActivity.statusBarOnly(block: BarConfig.() -> Unit) = window.applyStatusBar(BarConfig().apply(block))

fun Fragment.statusBarOnly(block: BarConfig.() -> Unit) = requireActivity().statusBarOnly(block)

/** Pads the view down by the status bar's height (a fixed height grows with it). */
fun View.addStatusBarTopPadding() {
    val height = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
    setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom)
    layoutParams?.let { if (it.height > 0) it.height += height }
}

@Suppress("DEPRECATION")
private fun Window.applyStatusBar(config: BarConfig) {
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = config.color
    val behind = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    decorView.systemUiVisibility =
        if (config.fitWindow) decorView.systemUiVisibility and behind.inv() else decorView.systemUiVisibility or behind
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = config.light
}
