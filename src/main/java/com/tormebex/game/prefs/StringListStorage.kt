package com.tormebex.game.prefs

// Keys are format patterns; entry i (1-based) is stored under key.format(i).
interface StringListStorage {
    /**
     * count fixes the list length; slots never stored come back as defaultValue.
     */
    fun getStringList(key: String, count: Int, defaultValue: String? = null): List<String>
    /**
     * count larger than the collection writes null for the extra slots.
     */
    fun store(key: String, collection: Collection<String>, count: Int = collection.size)
}
