/*
 * Wraps Firestore access for one chat room in RxJava streams. requestChatting loads the room's
 * messages one page at a time, newest first. It first signs in with a custom token if this
 * instance is not yet authenticated, and re-fetches the member info at most once when the token is
 * missing or sign-in fails. Each page comes back with the query for the next page. observeChatting
 * and observeChattingRoom push live message changes and room updates, and they keep their
 * registrations so that stopListening can remove them, sign out and clear the shared current room
 * id.
 */
package com.kotlin.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.kotlin.enumeration.TranslationStatus
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.http.ApiServices
import com.kotlin.http.HttpErrorCode
import com.kotlin.http.HttpException
import com.kotlin.model.MemberManager
import com.kotlin.model.chatting.Chatting
import com.kotlin.model.chatting.ChattingRoom
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger2
import java.util.ArrayList

class ChattingListener(private val roomId: String) {

    private val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
    private val db: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Each subscribe call overwrites this field, so only the registration from the latest
     * subscription is held for stopListening.
     */
    private var roomListener: ListenerRegistration? = null
    private var messageListener: ListenerRegistration? = null
    /**
     * Counts member-info re-fetches after a failed sign-in. handleAuthResult allows one and resets
     * the count to 0 on success or when it gives up.
     */
    private var retryCount = 0

    companion object {
        private const val SMALL_LIMIT: Long = 20
        /**
         * 2 × 20 = 40 messages for every page after the first.
         */
        private const val LARGE_LIMIT = 2 * SMALL_LIMIT

        /**
         * It lives in the companion, so every instance shares it. requestChatting sets it, and
         * stopListening on any instance clears it to null.
         */
        private var currentRoomId: String? = null
        fun getCurrentRoomId(): String? = currentRoomId

        // The first page (no query yet) loads fewer messages than the following pages
        fun getRoomLimit(query: Query?) = if (query != null) LARGE_LIMIT else SMALL_LIMIT
    }

    /**
     * Holds the outcome of the last sign-in. While true, startListening goes straight to the
     * query; stopListening resets it.
     */
    private var authenticated = false

    fun getRoomId():String = roomId


    private fun getChattingDocument(roomId: String): DocumentReference {
        return db.collection("cons-chat-room").document(roomId)
    }

    /**
     * Descending createTime puts the newest messages first, so later pages reach back to older
     * ones.
     */
    private fun getMessageQuery(roomId: String): Query {
        return getChattingDocument(roomId).collection("msg")
            .orderBy("createTime", Query.Direction.DESCENDING)
    }

    /**
     * The snapshot must not be empty, or the index would be -1; snapshotHandler only calls this
     * when size() != 0. With 20 documents, the next page starts after index 19, which is the
     * oldest one loaded.
     */
    private fun getNextPageQuery(snapshots: QuerySnapshot, roomId: String): Query {
        val lastVisible = snapshots.documents[snapshots.size() - 1]
        return getMessageQuery(roomId).startAfter(lastVisible)
    }

    /**
     * Tags each change with its type, then emits only additions newer than lastCreateTime and all
     * modifications; removals are dropped. A listener's first snapshot reports every existing
     * message as ADDED, and this time filter keeps the already-loaded ones out. With
     * lastCreateTime 1000, an addition at 1000 is dropped and one at 1001 is emitted.
     */
    private fun changeHandler(lastCreateTime: Long, it: QuerySnapshot, emitter: ObservableEmitter<Chatting>) {
        val added = it.documentChanges.map { change ->
            change.document.toObject(Chatting::class.java).apply {
                documentChangeType = change.type
            }
        }

        val chettings = added.filter { isNewerAdded(lastCreateTime, it) || isModified(it) }
        for (chatting in chettings) {
            Logger2.additude("change chatting snap shot: $chatting")
            emitter.onNext(chatting)
        }
    }

    /**
     * toObject gives null for a document that does not exist, and such snapshots emit nothing.
     */
    private fun roomHandler(it: DocumentSnapshot, emitter: ObservableEmitter<ChattingRoom>) {
        val chatting = it.toObject(ChattingRoom::class.java)
        if (chatting != null) {
            Logger2.additude("change chatting room snap shot: $chatting")
            emitter.onNext(chatting)
        }
    }

    /**
     * Marks messages that carry a translatedMessage as TRANSLATED. A non-empty page succeeds with
     * the list and the next-page query. An empty page fails with "End of Data", so the caller sees
     * an error rather than an empty list.
     */
    private val snapshotHandler: ((QuerySnapshot, SingleEmitter<Pair<ArrayList<Chatting>, Query>>)->Unit) = { snapshots, emitter ->
        val chattingList = ArrayList(snapshots.toObjects(Chatting::class.java))
        chattingList.filter {
            it.translatedMessage != null
        }.forEach {
            it.translationStatus = TranslationStatus.TRANSLATED
        }

        if (snapshots.size() != 0) {
            emitter.onSuccess(
                Pair(
                    chattingList,
                    getNextPageQuery(
                        snapshots, roomId
                    )
                )
            )
        } else {
            emitter.onError(Throwable("End of Data"))
        }
    }

    /**
     * Logs the original failure but always hands subscribers an UNAUTHORIZED HttpException in its
     * place.
     */
    private val errorHandler: ((Throwable, SingleEmitter<Pair<ArrayList<Chatting>, Query>>)->Unit) = { t, emitter ->
        Logger2.error(t)
        emitter.onError(HttpException(HttpErrorCode.UNAUTHORIZED))
    }

    private fun dispatchError(emitter: SingleEmitter<Pair<ArrayList<Chatting>, Query>>, e: Exception) {
        errorHandler.invoke(e, emitter)
    }

    /**
     * A one-time get, not a live listener. With a null query it reads the first 20 messages of the
     * base query; otherwise it reads 40 from the given next-page query.
     */
    private fun listenMessages(query: Query?, emitter: SingleEmitter<Pair<ArrayList<Chatting>, Query>>) {
        (query ?: getMessageQuery(roomId))
            .limit(getRoomLimit(query))
            .get()
            .addOnSuccessListener { snapshot ->
                snapshotHandler.invoke(snapshot, emitter)
            }
            .addOnFailureListener { e ->
                dispatchError(emitter, e)
            }
    }

    /**
     * Fetches member info on the io scheduler and stores it through MemberManager before trying
     * sign-in again. A missing firebaseToken or a failed call ends the Single with UNAUTHORIZED.
     */
    private fun loadMeThenListen(query: Query?, emitter: SingleEmitter<Pair<ArrayList<Chatting>, Query>>) {
        ApiServices.userService.getMyInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSuccessOrElse({
                MemberManager.setMemberInfo(it.data)
                it.data.firebaseToken?.also {
                    authenticateAndListen(query, emitter)
                } ?: emitter.onError(HttpException(HttpErrorCode.UNAUTHORIZED))
            }, {
                emitter.onError(HttpException(HttpErrorCode.UNAUTHORIZED))
            })
    }

    /**
     * Example: the first failure, with the count at 0, re-fetches member info and sets the count
     * to 1; if that sign-in fails too, the count returns to 0 and the Single errors. A success
     * lists messages and resets the count.
     */
    private fun handleAuthResult(task: Task<AuthResult>, query: Query?, emitter: SingleEmitter<Pair<ArrayList<Chatting>, Query>>) {
        if (task.isSuccessful) {
            listenMessages(query, emitter)
            retryCount = 0
        } else {
            if (retryCount < 1) {
                loadMeThenListen(query, emitter)
                retryCount++
            } else {
                retryCount = 0
                emitter.onError(HttpException(HttpErrorCode.UNAUTHORIZED))
            }
        }
    }

    /**
     * With a stored token, it signs in, records the result in authenticated, then routes through
     * handleAuthResult. Without a token, it fetches member info first.
     */
    private fun authenticateAndListen(query: Query?, emitter: SingleEmitter<Pair<ArrayList<Chatting>, Query>>) {
        MemberManager.firebaseToken?.also { firebaseToken ->
            firebaseAuth.signInWithCustomToken(firebaseToken).addOnCompleteListener { task ->
                authenticated = task.isSuccessful
                handleAuthResult(task, query,  emitter)
            }
        } ?: loadMeThenListen(query, emitter)
    }
    private fun startListening(query: Query?, emitter: SingleEmitter<Pair<ArrayList<Chatting>, Query>>) {
        if (authenticated) {
            listenMessages(query, emitter)
        } else {
            authenticateAndListen(query,  emitter)
        }
    }

    /**
     * Firestore passes either a snapshot or an exception. An exception ends the stream; a snapshot
     * is filtered and emitted.
     */
    private fun onMessagesSnapshot(
        emitter: ObservableEmitter<Chatting>,
        lastCreateTime: Long,
        snapshots: QuerySnapshot?,
        e: FirebaseFirestoreException?
    ) {
        if (e != null) {
            emitter.onError(e)
        } else if (snapshots != null) {
            changeHandler(lastCreateTime, snapshots, emitter)
        }
    }
    /**
     * Listens on the full message query, with no limit, for as long as the Observable is
     * subscribed.
     */
    private fun subscribeMessages(lastCreateTime: Long, emitter: ObservableEmitter<Chatting>) {
        val registration = getMessageQuery(roomId).addSnapshotListener { snapshots, e ->
            onMessagesSnapshot(emitter, lastCreateTime, snapshots, e)
        }
        messageListener = registration
        emitter.setCancellable { registration.remove() }
    }
    private fun onRoomSnapshot(
        emitter: ObservableEmitter<ChattingRoom>,
        snapshot: DocumentSnapshot?,
        e: FirebaseFirestoreException?
    ) {
        if (e != null) {
            emitter.onError(e)
        } else if (snapshot != null) {
            roomHandler(snapshot, emitter)
        }
    }

    /**
     * Streams the room document itself; disposing removes this registration.
     */
    private fun subscribeRoom(emitter: ObservableEmitter<ChattingRoom>) {
        val registration = getChattingDocument(roomId).addSnapshotListener { snapshot, e ->
            onRoomSnapshot(emitter, snapshot, e)
        }
        roomListener = registration
        emitter.setCancellable { registration.remove() }
    }

    /**
     * The comparison is strict, so a message whose createTime equals lastCreateTime counts as
     * already loaded.
     */
    private fun isNewerAdded(lastCreateTime: Long, chatting: Chatting) = chatting.documentChangeType == DocumentChange.Type.ADDED && lastCreateTime < chatting.createTime

    private fun isModified(chatting: Chatting) = chatting.documentChangeType == DocumentChange.Type.MODIFIED

    fun observeChatting(lastCreateTime: Long): Observable<Chatting> {

        Logger2.additude("listening chatting api: $lastCreateTime")

        // Disposing removes the Firestore registration, as does stopListening.
        return Observable.create { emitter -> subscribeMessages(lastCreateTime, emitter) }
    }

    fun observeChattingRoom(): Observable<ChattingRoom> {
        return Observable.create { emitter -> subscribeRoom(emitter) }
    }

    /**
     * Pass null for the first page, then the Query returned with each result to get the next one.
     * currentRoomId is set at call time, but the query only runs once the Single is subscribed.
     */
    fun requestChatting(query: Query?): Single<Pair<ArrayList<Chatting>, Query>> {
        currentRoomId = roomId
        Logger2.additude("request chatting api($roomId): $query")
        return Single.create { emitter ->
            startListening(query, emitter)
        }
    }

    /**
     * Signs out the app-wide FirebaseAuth and resets authenticated, so the next request signs in
     * again.
     */
    fun stopListening() {

        Logger2.additude("stop chatting listener")

        FirebaseAuth.getInstance().signOut()
        authenticated = false
        currentRoomId = null
        messageListener?.remove()
        roomListener?.remove()
    }
}
