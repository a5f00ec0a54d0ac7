/*
 * Wraps one named MMKV store for typed reads, writes and removals. Every call reopens the store
 * through openStore. When that returns null, reads return their default and writes do nothing.
 */
package app.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/** 通用 KV 封装 */
object KvStore {

    fun openStore(): MMKV? = MMKV.mmkvWithID("kv_v1", 2)

    fun getString(key: String, default: String = ""): String =
        openStore()?.decodeString(key, default) ?: default

    fun getBoolean(key: String, default: Boolean): Boolean =
        openStore()?.decodeBool(key, default) ?: default

    fun getInt(key: String, default: Int = 0): Int =
        openStore()?.decodeInt(key, default) ?: default

    fun contains(key: String): Boolean = openStore()?.containsKey(key) ?: false

    fun remove(vararg key: String) {
        openStore()?.removeValuesForKeys(key)
    }

    /**
     * Only the listed types are written. Any other value, including null, is ignored, so put
     * cannot clear a key; remove does that.
     */
    fun put(key: String, value: Any?) {
        when (value) {
            is Int     -> openStore()?.encode(key, value)
            is Long    -> openStore()?.encode(key, value)
            is Float   -> openStore()?.encode(key, value)
            is Double  -> openStore()?.encode(key, value)
            is Boolean -> openStore()?.encode(key, value)
            is String  -> openStore()?.encode(key, value)
            is Parcelable -> openStore()?.encode(key, value)
            is ByteArray  -> openStore()?.encode(key, value)
            else -> {}
        }
    }
}
