// Stand-in for MMKV (its native library cannot load under Robolectric): values kept in SharedPreferences, Parcelables as Base64 of their Parcel bytes.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import org.json.JSONArray
import java.io.File

class MMKV private constructor(private val prefs: SharedPreferences) {

    companion object {
        private lateinit var appContext: Context

        @JvmStatic
        fun initialize(context: Context): String {
            appContext = context.applicationContext
            // This returns the SharedPreferences folder, whereas MMKV itself returns its own
            // storage root under the app's files directory.
            return File(appContext.filesDir.parentFile, "shared_prefs").path
        }

        @JvmStatic
        fun defaultMMKV() = MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
    }

    /**
     * The encode methods here return nothing, while MMKV's encode returns whether the write
     * succeeded.
     */
    fun encode(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    // A set is kept as a JSON array, so it comes back in the order it was encoded in.
    fun encode(key: String, value: Set<String>?) = prefs.edit().putString(key, value?.let { JSONArray(it).toString() }).apply()

    fun encode(key: String, value: Parcelable?) {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(value, 0)
        prefs.edit().putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).apply()
        parcel.recycle()
    }

    fun decodeBool(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

    @Suppress("UNCHECKED_CAST")
    fun decodeStringSet(key: String, defaultValue: Set<String>?, cls: Class<out Set<*>> = HashSet::class.java): MutableSet<String>? {
        val array = prefs.getString(key, null)?.let(::JSONArray)
        val values = if (array == null) defaultValue ?: return null else (0 until array.length()).map(array::getString)
        return (cls.getDeclaredConstructor().newInstance() as MutableSet<String>).apply { addAll(values) }
    }

    @Suppress("DEPRECATION")
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>, defaultValue: T?): T? {
        val bytes = Base64.decode(prefs.getString(key, null) ?: return defaultValue, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        return parcel.readParcelable<T>(tClass.classLoader).also { parcel.recycle() }
    }

    fun remove(key: String) = prefs.edit().remove(key).apply()

    fun removeValueForKey(key: String) = remove(key)
}
