// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served by the registry): the document
// reads and snapshot listeners that the chat screens use, over a store kept in memory on this device. The app only
// reads (the chat server writes the rooms and messages, DocumentReference.set here), so the rooms start empty and every
// read and listener sees what the store holds.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson

class FirebaseFirestore private constructor() {
    internal val documents = LinkedHashMap<String, Map<String, Any?>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    companion object {
        private val firestore by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = firestore
    }
}

class FirebaseFirestoreException(message: String) : Exception(message)

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

open class DocumentSnapshot internal constructor(val id: String, private val data: Map<String, Any?>?) {
    fun exists() = data != null
    fun get(field: String): Any? = data?.get(field)
    open fun <T> toObject(valueType: Class<T>): T? = data?.let { gson.fromJson(gson.toJsonTree(it), valueType) }

    private companion object {
        val gson = Gson()
    }
}

/** A document of a query result: it always exists, so toObject is never null. */
class QueryDocumentSnapshot internal constructor(id: String, data: Map<String, Any?>) : DocumentSnapshot(id, data) {
    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}

class DocumentChange internal constructor(val document: QueryDocumentSnapshot, val type: Type) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}

class QuerySnapshot internal constructor(val documents: List<QueryDocumentSnapshot>) {
    val documentChanges: List<DocumentChange> = documents.map { DocumentChange(it, DocumentChange.Type.ADDED) }
    fun size() = documents.size
    fun isEmpty() = documents.isEmpty()
    fun <T> toObjects(clazz: Class<T>): List<T> = documents.mapNotNull { it.toObject(clazz) }
}

open class Query internal constructor(
    internal val store: FirebaseFirestore,
    internal val path: String,
    private val orderField: String? = null,
    private val direction: Direction = Direction.ASCENDING,
    private val after: DocumentSnapshot? = null,
    private val limit: Long = Long.MAX_VALUE
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun orderBy(field: String, direction: Direction) = Query(store, path, field, direction, after, limit)
    fun startAfter(snapshot: DocumentSnapshot) = Query(store, path, orderField, direction, snapshot, limit)
    fun limit(limit: Long) = Query(store, path, orderField, direction, after, limit)

    private fun run(): QuerySnapshot {
        var docs = store.documents.filterKeys { it.substringBeforeLast('/') == path }
            .map { (key, data) -> QueryDocumentSnapshot(key.substringAfterLast('/'), data) }
        if (orderField != null) {
            // Firestore leaves out documents that lack the ordered field; here they stay, with a
            // null key that sorts first (last when descending).
            val comparator = compareBy<DocumentSnapshot> { it.get(orderField) as? Comparable<Any> }
            docs = docs.sortedWith(if (direction == Direction.DESCENDING) comparator.reversed() else comparator)
        }
        // Firestore starts after the snapshot's field values; here the cut is at its id, and an id
        // not in the result drops nothing.
        if (after != null) docs = docs.drop(docs.indexOfFirst { it.id == after.id } + 1)
        return QuerySnapshot(docs.take(minOf(limit, Int.MAX_VALUE.toLong()).toInt()))
    }

    fun get(): Task<QuerySnapshot> = Tasks.forResult(run())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        // Unlike Firestore, which keeps the listener and calls it again on every change until
        // remove is called, this stub calls it once, at once, with the current result, and the
        // returned remove does nothing.
        listener.onEvent(run(), null)
        return ListenerRegistration { }
    }
}

class CollectionReference internal constructor(store: FirebaseFirestore, path: String) : Query(store, path) {
    fun document(documentPath: String) = DocumentReference(store, "$path/$documentPath")
}

class DocumentReference internal constructor(private val store: FirebaseFirestore, val path: String) {
    fun collection(collectionPath: String) = CollectionReference(store, "$path/$collectionPath")

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    /** Writes the document as the chat server does (the app itself only reads). */
    fun set(data: Map<String, Any?>): Task<Void> {
        store.documents[path] = data
        return Tasks.forResult(null)
    }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        listener.onEvent(snapshot(), null)
        return ListenerRegistration { }
    }

    private fun snapshot() = DocumentSnapshot(path.substringAfterLast('/'), store.documents[path])
}
