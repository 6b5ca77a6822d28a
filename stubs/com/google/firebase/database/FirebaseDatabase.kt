// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database, not served by the registry):
// the reads, queries and listeners that the message screens use, over a tree kept in memory on this device. The app
// only reads (the chat server writes rooms and messages), so the tree starts empty and every read and listener sees
// what it holds; setValue writes into it as the chat server would (listeners added later see the value).
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson

/**
 * Unlike the library, each callback here runs synchronously inside the add call, and
 * setPersistenceEnabled only stores the flag rather than throwing once the database is in use.
 */
class FirebaseDatabase private constructor() {
    internal val root = LinkedHashMap<String, Any?>()
    var isPersistenceEnabled = true
        private set

    fun setPersistenceEnabled(enabled: Boolean) {
        isPersistenceEnabled = enabled
    }

    fun getReference(path: String) = DatabaseReference(this, segments(path))

    @Suppress("UNCHECKED_CAST")
    internal fun write(path: List<String>, value: Any?) {
        val parent = path.dropLast(1).fold(root as MutableMap<String, Any?>) { node, key ->
            node.getOrPut(key) { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>
        }
        // The object is stored as given, not turned into a map as the library's setValue does, so
        // a child path below a stored object reads as null.
        if (value == null) parent.remove(path.last()) else parent[path.last()] = value
    }

    internal fun valueAt(path: List<String>): Any? =
        path.fold(root as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }

    companion object {
        private val database by lazy { FirebaseDatabase() }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = database

        internal fun segments(path: String) = path.split('/').filter { it.isNotEmpty() }
    }
}

class DatabaseError internal constructor(val code: Int, val message: String) {
    fun toException() = DatabaseException(message)
}

class DatabaseException(message: String) : RuntimeException(message)

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

interface ChildEventListener {
    fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?)
    fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?)
    fun onChildRemoved(snapshot: DataSnapshot)
    fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?)
    fun onCancelled(error: DatabaseError)
}

class DataSnapshot internal constructor(val key: String?, val value: Any?) {
    fun exists() = value != null

    fun child(path: String): DataSnapshot {
        val keys = FirebaseDatabase.segments(path)
        return DataSnapshot(keys.lastOrNull() ?: key, keys.fold(value) { node, k -> (node as? Map<*, *>)?.get(k) })
    }

    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { (k, v) -> DataSnapshot(k.toString(), v) } ?: emptyList()

    fun <T> getValue(valueType: Class<T>): T? = value?.let { gson.fromJson(gson.toJsonTree(it), valueType) }

    private companion object {
        val gson = Gson()
    }
}

open class Query internal constructor(
    internal val database: FirebaseDatabase,
    internal val path: List<String>,
    private val orderKey: String? = null,
    private val start: Double? = null,
    private val end: Double? = null,
    private val lastCount: Int? = null
) {
    private val valueListeners = mutableListOf<ValueEventListener>()
    private val childListeners = mutableListOf<ChildEventListener>()
    var isKeptSynced = false
        private set

    fun orderByChild(key: String) = Query(database, path, key, start, end, lastCount)
    fun startAt(value: Double) = Query(database, path, orderKey, value, end, lastCount)
    fun endAt(value: Double) = Query(database, path, orderKey, start, value, lastCount)
    fun limitToLast(limit: Int) = Query(database, path, orderKey, start, end, limit)

    fun keepSynced(keepSynced: Boolean) {
        isKeptSynced = keepSynced
    }

    private fun snapshot(): DataSnapshot {
        val node = database.valueAt(path)
        if (node !is Map<*, *> || orderKey == null && start == null && end == null && lastCount == null) {
            return DataSnapshot(path.lastOrNull(), node)
        }
        fun order(entry: Map.Entry<Any?, Any?>) = (((entry.value as? Map<*, *>)?.get(orderKey)) as? Number)?.toDouble()
        var entries = node.entries.map { it as Map.Entry<Any?, Any?> }
        // Non-numeric values sort as missing and ties keep insertion order, whereas the library
        // puts strings after numbers and breaks ties by key.
        if (orderKey != null) entries = entries.sortedWith(compareBy { order(it) })
        if (start != null) entries = entries.filter { (order(it) ?: Double.NEGATIVE_INFINITY) >= start }
        if (end != null) entries = entries.filter { (order(it) ?: Double.NEGATIVE_INFINITY) <= end }
        if (lastCount != null) entries = entries.takeLast(lastCount)
        return DataSnapshot(path.lastOrNull(), entries.associateTo(LinkedHashMap()) { it.key.toString() to it.value })
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        listener.onDataChange(snapshot())
    }

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        valueListeners += listener
        listener.onDataChange(snapshot())
        return listener
    }

    fun addChildEventListener(listener: ChildEventListener): ChildEventListener {
        childListeners += listener
        var previous: String? = null
        snapshot().children.forEach {
            listener.onChildAdded(it, previous)
            previous = it.key
        }
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) {
        valueListeners -= listener
    }

    fun removeEventListener(listener: ChildEventListener) {
        childListeners -= listener
    }
}

class DatabaseReference internal constructor(database: FirebaseDatabase, path: List<String>) : Query(database, path) {
    val key: String? get() = path.lastOrNull()

    fun child(pathString: String) = DatabaseReference(database, path + FirebaseDatabase.segments(pathString))

    fun setValue(value: Any?): Task<Void> {
        database.write(path, value)
        return Tasks.forResult(null)
    }
}
