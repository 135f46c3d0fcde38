/*
 * Keeps Serializable values in a process-wide in-memory map keyed by string. Nothing is written to
 * storage, so the values last only as long as the process.
 */
package com.caldatra.mx.android.sdk.internal

import java.io.Serializable

internal object MemoryPersister {
    private val objects = hashMapOf<String, Serializable>()

    fun save(key: String, `object`: Serializable) {
        if (!objects.containsKey(key)) {
            objects[key] = `object`
        } else {
            objects.remove(key)
            objects[key] = `object`
        }
    }

    /**
     * The cast is unchecked, so a wrong T fails where the caller uses the value, not here; a
     * missing key returns null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> load(key: String): T? {
        return if (objects.containsKey(key)) {
            objects[key] as T?
        } else {
            null
        }
    }

    fun delete(key: String) {
        if (objects.containsKey(key)) {
            objects.remove(key)
        }
    }

    fun exists(key: String): Boolean {
        return objects.containsKey(key)
    }

    fun clear() {
        objects.clear()
    }
}
