/*
 * Keeps lists of ids in KvStore as one comma-terminated string per tag, for example "a,b,". The
 * methods split on commas and drop the empty piece after the final comma. They add, remove, test
 * or list ids. addId also caps a list at five entries and shows a toast when full.
 */
package app.navigation

import android.content.Context
import app.util.KvStore
import app.util.showToastMessage

object IdListStore {

    fun containsId(tag: String, id: String): Boolean {
        if (id == "") {
            return false
        }
        val value = KvStore.getString(tag) ?: ""
        // "a,b," splits into ["a","b",""], so "b" is found.
        return value.split(",").contains(id)
    }

    fun removeId(tag: String, id: String) {
        val value = KvStore.getString(tag)
        if (value != null) {
            val sp = value.split(",").toMutableList()
            // Drops only the first match: removing "a" from "a,b,a," gives "b,a,".
            sp.remove(id)
            val builder = StringBuffer()
            sp.forEach ar@{
                if (it.length == 0) {
                    return@ar
                }
                builder.append(it).append(",")
            }
            KvStore.put(tag, builder.toString())
        }

    }

    fun getIds(tag: String): List<String> {
        val list = mutableListOf<String>()
        val value = KvStore.getString(tag)
        if (value != null) {
            value.split(",").forEach {
                if (it != "") {
                    list.add(it)
                }
            }
        }
        return list
    }

    /**
     * 添加到对比
     */
    fun addId(context: Context, tag: String, s: String?) {
        val value = KvStore.getString(tag)
        var size = 0
        var isContain = false
        if (value != null) {
            val sp = value.split(",")

            // Counts entries by their trailing commas: "a,b," splits into 3 pieces, so size is 2;
            // an empty string gives 1 piece and size 0.
            size = sp.size - 1
            if (sp.size != 1) {
                sp.forEach {
                    if (it == s) {
                        isContain = true
                        return@forEach
                    }
                }
            }
        }
        // The cap is checked before the duplicate test, so with five stored ids even an id already
        // present gets the toast.
        if (size == 5) {
            context.showToastMessage("最多添加${5}个房源比较！")
            return
        }
        if (!isContain) {
            val data = value ?: ""
            // With size 0 nothing usable is stored, so the new string starts fresh; a null s is
            // written as the text "null".
            val newData =
                if (size == 0) {
                    "$s,"
                } else {
                    "$data$s,"
                }
            KvStore.put(tag, newData)
        }
    }
}
