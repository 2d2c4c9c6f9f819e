/*
 * Extends Context to launch activities: start builds an explicit Intent for a reified activity
 * type and launches it; registerStartWithResult registers a launcher that forwards result data
 * only for one chosen code; startToMarket opens a market details page.
 */
package com.brivolio.kotlinExt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * 用于启动一个activity
 */
inline fun <reified T : Activity> Context.start(block: Intent.() -> Unit) {
    Intent(this, T::class.java).also {
        // Runs before startActivity, so extras and flags set here go with the launch.
        it.block()
        startActivity(it)
    }
}



/**
 * 用于启动一个activity，并获取结果，
 * @param resultCode 返回成功是resultCode
 */
fun <T : Activity> Context.registerStartWithResult(resultCode: Int, success: (Intent?) -> Unit): ActivityResultLauncher<Intent> {
    return (this as AppCompatActivity).registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == resultCode) {
            success.invoke(it.data)
        }
    }
}

/**
 * 打开应用市场
 */

fun Context.startToMarket(appPackageName: String? = null) {
    val uri = Uri.parse("market://details?id=${appPackageName ?: this.packageName}")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    startActivity(intent)
}
