/*
 * Gives any class holding a SharedPreferences read and write helpers through default interface
 * methods. Entries are addressed either by a raw string key or by a PrefType, whose enum name is
 * used as the key, so both forms reach the same entry when the strings match. Every write is a
 * single-key edit committed with apply(), and lists and objects are stored as JSON strings that
 * the matching getters decode again.
 */
package com.kotlin.util

import android.content.SharedPreferences
import com.kotlin.enumeration.PrefType
import com.kotlin.localmodel.GsonSingleTon
import org.json.JSONArray
import org.json.JSONException

interface PreferenceStore {
    /**
     * Implementers supply this instance; every default method reads and writes through it.
     */
    val preferences: SharedPreferences

    // Key-based

    fun remove(key: String) {
        // apply() updates the in-memory values at once and writes to disk asynchronously, so a
        // failed disk write is not reported to the caller.
        preferences.edit()
            .remove(key)
            .apply()
    }

    fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    /**
     * As with SharedPreferences itself, the default is returned only when the key is absent; a
     * value stored under the key with another type makes the typed getter throw
     * ClassCastException.
     */
    fun getBoolean(key: String, default: Boolean): Boolean {
        return preferences.getBoolean(key, default)
    }

    fun getInt(key: String, default: Int): Int {
        return preferences.getInt(key, default)
    }

    fun getLong(key: String, default: Long): Long {
        return preferences.getLong(key, default)
    }

    fun getString(key: String, default: String?): String? {
        return preferences.getString(key, default)
    }

    fun getAll(): Map<String, *> {
        // The empty map covers a null result from SharedPreferences.getAll.
        return preferences.all ?: mutableMapOf<String, Any>()
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit()
            .putBoolean(key, value)
            .apply()
    }

    fun putInt(key: String, value: Int) {
        preferences.edit()
            .putInt(key, value)
            .apply()
    }

    fun putLong(key: String, value: Long) {
        preferences.edit()
            .putLong(key, value)
            .apply()
    }

    fun putString(key: String, value: String?) {
        preferences.edit()
            .putString(key, value)
            .apply()
    }

    // Type-based — keys derive from prefType.name

    fun remove(prefType: PrefType) {
        preferences.edit()
            .remove(prefType.name)
            .apply()
    }

    fun getBoolean(prefType: PrefType, default: Boolean): Boolean {
        return preferences.getBoolean(prefType.name, default)
    }

    fun getInt(prefType: PrefType, default: Int): Int {
        return preferences.getInt(prefType.name, default)
    }

    fun getLong(prefType: PrefType, default: Long): Long {
        return preferences.getLong(prefType.name, default)
    }

    fun getString(prefType: PrefType, default: String?): String? {
        return preferences.getString(prefType.name, default)
    }

    fun putBoolean(prefType: PrefType, value: Boolean) {
        preferences.edit()
            .putBoolean(prefType.name, value)
            .apply()
    }

    fun putInt(prefType: PrefType, value: Int) {
        preferences.edit()
            .putInt(prefType.name, value)
            .apply()
    }

    fun putLong(prefType: PrefType, value: Long) {
        preferences.edit()
            .putLong(prefType.name, value)
            .apply()
    }

    fun putString(prefType: PrefType, value: String?) {
        preferences.edit()
            .putString(prefType.name, value)
            .apply()
    }

    fun <T : Any> putObject(prefType: PrefType, modelObject: T?) {
        // The object is stored as a JSON string under prefType.name, overwriting any earlier
        // value.
        val json = GsonSingleTon.toJson(modelObject)
        preferences.edit()
            .putString(prefType.name, json)
            .apply()
    }

    fun <T : Any> getObject(prefType: PrefType, modelClass: Class<T>): T? {
        val json = preferences.getString(prefType.name, "")
        // A missing or blank entry yields null without calling the JSON parser.
        return if (json.isNullOrBlank()) {
            null
        } else {
            GsonSingleTon.fromJson<T>(json, modelClass)
        }
    }

    fun getStringList(prefType: PrefType): List<String> {
        val list = mutableListOf<String>()
        try {
            // A missing entry defaults to "[]" and yields an empty list; on malformed JSON the
            // exception is printed and whatever was read before the failure is returned.
            val array = JSONArray(preferences.getString(prefType.name, "[]"))
            for (i in 0 until array.length()) list.add(array.getString(i))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return list
    }

    fun putStringList(prefType: PrefType, list: List<String>) {
        val array = JSONArray()
        for (item in list) array.put(item)
        preferences.edit().putString(prefType.name, array.toString()).apply()
    }

    /**
     * Unlike the other list helpers this reads by raw key, matching appendLong; an element that is
     * not a number throws JSONException, which stops the loop and returns the elements read so
     * far.
     */
    fun getLongList(key: String): List<Long> {
        val list = mutableListOf<Long>()
        try {
            val array = JSONArray(preferences.getString(key, "[]"))
            for (i in 0 until array.length()) list.add(array.getLong(i))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Adds [value] to the long array stored under [key] unless it is already present,
     * drops duplicate entries, and keeps only the last [max] entries.
     */
    fun appendLong(key: String, value: Long, max: Int) {
        // Example: stored [3,5,3,7], value 9, max 3 gives deduplicated [3,5,7], then [3,5,7,9],
        // trimmed to the last three [5,7,9]. A value already present keeps its old position
        // instead of moving to the end.
        try {
            val array = JSONArray(preferences.getString(key, "[]"))
            val updatedArray = JSONArray()
            val items = mutableListOf<Long>()
            for (i in 0 until array.length()) {
                val item = array.getLong(i)
                if (!items.contains(item)) items.add(item)
            }
            if (!items.contains(value)) items.add(value)
            // subList keeps the newest entries at the tail; with max 0 nothing remains and an
            // empty array is written.
            val list = if (items.size > max) items.subList(items.size - max, items.size) else items
            for (item in list) updatedArray.put(item)
            preferences.edit().putString(key, updatedArray.toString()).apply()
        } catch (e: JSONException) {
            // On malformed stored JSON nothing is written, so the old value stays as it was.
            e.printStackTrace()
        }
    }

    // The same accessors under the names callers know them by.
    fun getString2(key: String, default: String?): String? = getString(key, default)
    fun putString2(key: String, value: String?) = putString(key, value)
    fun getBoolean2(key: String, default: Boolean): Boolean = getBoolean(key, default)
    fun putBoolean2(key: String, value: Boolean) = putBoolean(key, value)
    fun getLong2(key: String, default: Long): Long = getLong(key, default)
    fun putLong2(key: String, value: Long) = putLong(key, value)
    fun remove2(key: String) = remove(key)
    fun get(key: String, default: Boolean): Boolean = getBoolean(key, default)
    fun set(key: String, value: Boolean) = putBoolean(key, value)
    fun putLongWithFlag(key: String, value: Long, max: Int) = appendLong(key, value, max)
    fun getStringByType(prefType: PrefType, default: String?): String? = getString(prefType, default)
    fun putStringByType(prefType: PrefType, value: String?) = putString(prefType, value)
    fun getBooleanByType(prefType: PrefType, default: Boolean): Boolean = getBoolean(prefType, default)
    fun putBooleanByType(prefType: PrefType, value: Boolean) = putBoolean(prefType, value)
    fun getLongByType(prefType: PrefType, default: Long): Long = getLong(prefType, default)
    fun putLongByType(prefType: PrefType, value: Long) = putLong(prefType, value)
    fun removeByType(prefType: PrefType) = remove(prefType)
    fun putStringListByType(prefType: PrefType, list: List<String>) = putStringList(prefType, list)
}
