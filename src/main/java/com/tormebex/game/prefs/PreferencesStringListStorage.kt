/*
 * Stores a list of strings in SharedPreferences as numbered entries, one key per position, and
 * reads them back.
 */
package com.tormebex.game.prefs

import android.content.SharedPreferences

class PreferencesStringListStorage(private val preferences: SharedPreferences) : StringListStorage {
    override fun getStringList(key: String, count: Int, defaultValue: String?): List<String> {
        val strings = ArrayList<String>(10)
        val range = 1..count
        for (i in range) {
            // With a null default, missing entries are skipped, so the list can be shorter than
            // count; a count of 0 gives an empty list.
            preferences.getString(key.format(i), defaultValue)?.let { strings.add(it) }
        }
        return strings
    }

    override fun store(key: String, collection: Collection<String>, count: Int) {
        val editor = preferences.edit()
        if (count > 0) {
            for (j in 1..count) {
                // Positions past the collection's end get null; for example, two items with count
                // 3 write entries 1 and 2 and null at 3.
                editor.putString(key.format(j), collection.elementAtOrNull(j - 1))
            }
        }
        editor.apply()
    }
}
