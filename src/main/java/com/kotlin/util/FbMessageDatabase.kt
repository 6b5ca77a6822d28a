/*
 * Reads and listens to Firebase Realtime Database data for messaging: room metadata under
 * MsgMetaData, per-user room entries under MsgUser, and messages under Msg. One-shot reads call
 * keepSynced(true) and then addListenerForSingleValueEvent, passing the result to a
 * caller-supplied lambda. Continuous listeners are attached to a query or reference and detached
 * when the given Lifecycle reaches ON_DESTROY. Most paths include the current user's id from
 * MemberManager.user, so that user must be set before those calls, or `!!` throws. The
 * FirebaseDatabase instance is only created on first use, so setPersistenceEnabled must run before
 * any other call here touches the database.
 */
package com.kotlin.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.kotlin.enumeration.FirebaseDatabaseRef
import com.kotlin.model.MemberManager
import com.kotlin.model.Message
import com.kotlin.model.MessageMetaMember
import com.kotlin.model.MessageUser

object FbMessageDatabase {

    /**
     * The database instance is created only on first access, and `database` delegates to this
     * holder, so the object can load without contacting Firebase.
     */
    private val databaseLazy: Lazy<FirebaseDatabase> = lazy { FirebaseDatabase.getInstance() }

    private val database by databaseLazy

    var cachedRoomId = ""

    /**
     * Firebase accepts persistence settings only before the instance is used for anything else, so
     * this must be the first call that reaches `database`.
     */
    fun setPersistenceEnabled(enable: Boolean) {
        database.setPersistenceEnabled(enable)
    }

    /**
     * Passes true when the room's metadata node exists. If the read is cancelled, onDataExist is
     * not called at all.
     */
    fun observeRoomExists(messageRoomId: String, onDataExist: (Boolean) -> Unit) {
        database
            .getReference(FirebaseDatabaseRef.MsgMetaData.refName)
            .child(messageRoomId)
            .run {
                // keepSynced keeps this path mirrored locally, so later reads of the same room can
                // be answered from the local copy.
                keepSynced(true)
                addListenerForSingleValueEvent(
                    object : ValueEventListener {
                        override fun onDataChange(dataSnapshot: DataSnapshot) {
                            onDataExist(dataSnapshot.exists())
                        }

                        override fun onCancelled(error: DatabaseError) {
                        }
                    }
                )
            }
    }

    /**
     * Uses a query for the single most recent entry by lastMessageTime, so one result is enough to
     * show that the user has a room. onDataNotExist runs only when there are no entries, and
     * nothing is called when one exists.
     */
    fun observeUserHasMessages(onCancel: () -> Unit, onDataNotExist: () -> Unit) {
        database.getReference(FirebaseDatabaseRef.MsgUser.refName)
            .child(MemberManager.user!!.id.toString())
            .orderByChild("lastMessageTime")
            .limitToLast(1)
            .run {
                keepSynced(true)
                addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onCancelled(error: DatabaseError) {
                        onCancel()
                    }

                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        if (!dataSnapshot.exists()) {
                            onDataNotExist()
                        }
                    }
                })
            }
    }

    /**
     * Reads the current user's member node in the room and reports its "block" child. A missing
     * "block" value reports false.
     */
    fun observeBlockedStatus(messageRoomId: String, onBlockedMessageOrNot: (Boolean) -> Unit) {
        database
            .getReference(FirebaseDatabaseRef.MsgMetaData.refName)
            .child(messageRoomId)
            .child("members")
            .child(MemberManager.user!!.id.toString())
            .run {
                keepSynced(true)
                addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        val blocked = dataSnapshot.child("block").value as Boolean?
                        onBlockedMessageOrNot(blocked ?: false)
                    }

                    override fun onCancelled(error: DatabaseError) {
                    }
                })
            }
    }

    /**
     * Reads the current user's entry for this room and reports its pushFlag, with the same default
     * as listenMsgUserPushFlag.
     */
    fun observeAlarmSwitch(messageRoomId: String, onAlarmSwitchOnOrNot : (Boolean) -> Unit) {
        database
            .getReference(FirebaseDatabaseRef.MsgUser.refName)
            .child(MemberManager.user!!.id.toString())
            .child(messageRoomId)
            .run {
                keepSynced(true)
                addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        // A missing or non-Boolean pushFlag reads as true here, as in
                        // listenMsgUserPushFlag.
                        val pushFlag = dataSnapshot.child("pushFlag").value as? Boolean
                        onAlarmSwitchOnOrNot(pushFlag ?: true)
                    }

                    override fun onCancelled(error: DatabaseError) {
                    }
                })
            }
    }

    /**
     * Fetches one page of a room's messages ordered by createTime, strictly between startTime and
     * endTime when they are given, keeping the newest `limit` of them. For example, startTime
     * 1000, endTime 2000 and limit 20 query createTime 1001.0..1999.0 and return at most the last
     * 20 in ascending order.
     */
    fun fetchMessages(
        messageRoomId: String,
        startTime: Long?,
        endTime: Long?,
        limit: Int,
        onCancel: (DatabaseError) -> Unit,
        onDataChange: (List<Message>) -> Unit
    ) {
        database
            .getReference(FirebaseDatabaseRef.Msg.refName)
            .child(messageRoomId)
            .orderByChild("createTime")
            .run {
                // startAt is inclusive, so adding 1 excludes the message at startTime itself. A
                // null bound returns `this`, which leaves the query unchanged.
                startTime?.let { startAt(it.plus(1).toDouble()) } ?: this
            }
            .run {
                // endAt is inclusive, so subtracting 1 excludes the message at endTime itself.
                endTime?.let { endAt(it.minus(1).toDouble()) } ?: this
            }
            .limitToLast(limit)
            .run {
                keepSynced(true)
                addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onCancelled(error: DatabaseError) {
                        onCancel(error)
                    }

                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        // Children come in query order, so the list is ascending by createTime.
                        // Snapshots that map to null are dropped.
                        onDataChange(dataSnapshot.children.mapNotNull { it.getValue(Message::class.java) })
                    }
                })
            }
    }

    /**
     * Reports the given user's lastReadTime in the room. Unlike the other reads, this path is not
     * kept synced. The callback runs only when the value is a Long, so a missing value produces no
     * call.
     */
    fun observeLastReadTime(messageRoomId: String, userId: Long, onDataChange: (Long) -> Unit) {
        database
            .getReference(FirebaseDatabaseRef.MsgMetaData.refName)
            .child("$messageRoomId/members/$userId/lastReadTime")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val lastReadTime = dataSnapshot.value as? Long
                    lastReadTime?.let(onDataChange)
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })
    }

    /**
     * Reads the current user's deletedTime for the room. It passes null when the node is absent,
     * so callers can tell "never deleted" apart from a cancelled read, which goes to onCancel.
     */
    fun observeDeletedTime(
        messageRoomId: String,
        onCancel: () -> Unit,
        onDataChange: (Long?) -> Unit
    ) {
        database
            .getReference(FirebaseDatabaseRef.MsgUser.refName)
            .child(MemberManager.user!!.id.toString())
            .child(messageRoomId)
            .child("deletedTime")
            .run {
                keepSynced(true)
                addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onCancelled(error: DatabaseError) {
                        onCancel()
                    }

                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        val deletedTime = dataSnapshot.value as Long?
                        onDataChange(deletedTime)
                    }
                })
            }
    }

    /**
     * Maps the current user's entry for the room to MessageUser and calls back only when the
     * mapping gives a non-null value.
     */
    fun observeMessageUser(messageRoomId: String, onDataChange: (MessageUser) -> Unit) {
        database
            .getReference(FirebaseDatabaseRef.MsgUser.refName)
            .child(MemberManager.user!!.id.toString())
            .child(messageRoomId)
            .run {
                keepSynced(true)
                addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        dataSnapshot.getValue(MessageUser::class.java)?.let(onDataChange)
                    }

                    override fun onCancelled(error: DatabaseError) {
                    }
                })
            }
    }

    /**
     * Streams messages created strictly after createTime. For example, createTime 5000 gives
     * startAt(5001.0). Firebase first replays matching children already stored, up to the newest
     * 100, and then reports new ones as they are added.
     */
    fun listenMessage(
        lifecycle: Lifecycle,
        messageRoomId: String,
        createTime: Long,
        onChildAdded: (Message) -> Unit
    ) {
        val childEventListener = object : ChildEventListener {
            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildKey: String?) {
                dataSnapshot.getValue(Message::class.java)?.let(onChildAdded)
            }

            // Only additions are delivered, so edits, moves and deletions of messages are not
            // reported to the caller.
            override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildKey: String?) {}

            override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildKey: String?) {}

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {}

            override fun onCancelled(error: DatabaseError) {}
        }
        // The query object is kept so the same instance can have its listener removed on destroy.
        val query = database
            .getReference(FirebaseDatabaseRef.Msg.refName)
            .child(messageRoomId)
            .orderByChild("createTime")
            .startAt(createTime.plus(1).toDouble())
            .limitToLast(100)
            .apply {
                keepSynced(true)
                addChildEventListener(childEventListener)
            }

        // Detach the listener when the owner is destroyed
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun removeChildEventListener() {
                query.removeEventListener(childEventListener)
            }
        })
    }

    /**
     * Listens to the whole "members" node of the room and calls back on every change with (my
     * member, other member). The children are read in the opposite order to how they are passed.
     */
    fun listenMsgMetaMembers(
        lifecycle: Lifecycle,
        messageRoomId: String,
        otherUserId: Long,
        onDataChange: (MessageMetaMember?, MessageMetaMember?) -> Unit
    ) {
        val valueEventListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // A missing child maps to null, so either argument may be null.
                val otherMsgMember = dataSnapshot.child(otherUserId.toString()).getValue(MessageMetaMember::class.java)
                val myMsgMember = dataSnapshot.child(MemberManager.user!!.id.toString()).getValue(MessageMetaMember::class.java)
                onDataChange(myMsgMember, otherMsgMember)
            }

            override fun onCancelled(error: DatabaseError) {}
        }
        val reference = database
            .getReference(FirebaseDatabaseRef.MsgMetaData.refName)
            .child(messageRoomId)
            .child("members")
            .apply {
                keepSynced(true)
                addValueEventListener(valueEventListener)
            }

        // Removing the listener on ON_DESTROY stops callbacks after the owner is gone.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun removeValueEventListener() {
                reference.removeEventListener(valueEventListener)
            }
        })
    }

    /**
     * Streams the current user's room entries ordered by lastMessageTime, limited to the newest
     * 1000. Each entry has the snapshot's key attached through withParentKey before it is passed
     * on.
     */
    fun listenMsgUserOrderByLastMessageTime(
        lifecycle: Lifecycle,
        onCancelMovedRemoved: () -> Unit,
        onChildChanged: (MessageUser?) -> Unit,
        onChildAdded: (MessageUser?) -> Unit
    ) {
        val childEventListener = object : ChildEventListener {
            // Cancellation, moves and removals all share one callback that carries no data, so the
            // caller cannot tell which of them happened.
            override fun onCancelled(error: DatabaseError) {
                onCancelMovedRemoved()
            }

            override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildKey: String?) {
                // When mapping yields null, the callback still runs, with null.
                dataSnapshot.getValue(MessageUser::class.java)
                    .run { onChildChanged(this?.withParentKey(dataSnapshot.key)) }
            }

            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildKey: String?) {
                dataSnapshot.getValue(MessageUser::class.java)
                    .run { onChildAdded(this?.withParentKey(dataSnapshot.key)) }
            }

            override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildKey: String?) {
                onCancelMovedRemoved()
            }

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {
                onCancelMovedRemoved()
            }
        }
        val query = database
            .getReference(FirebaseDatabaseRef.MsgUser.refName)
            .child(MemberManager.user!!.id.toString())
            .orderByChild("lastMessageTime")
            .limitToLast(1000)
            .apply {
                keepSynced(true)
                addChildEventListener(childEventListener)
            }

        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun removeChildEventListener() {
                query.removeEventListener(childEventListener)
            }
        })
    }

    /**
     * Listens to the current user's pushFlag for the room until destroy. A missing or non-Boolean
     * value reports true.
     */
    fun listenMsgUserPushFlag(
        lifecycle: Lifecycle,
        messageRoomId: String,
        onPushFlagChanged: (Boolean) -> Unit
    ) {
        val valueEventListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val pushFlag = dataSnapshot.value as? Boolean
                onPushFlagChanged(pushFlag ?: true)
            }

            override fun onCancelled(error: DatabaseError) {}
        }
        val reference = database
            .getReference(FirebaseDatabaseRef.MsgUser.refName)
            .child(MemberManager.user!!.id.toString())
            .child(messageRoomId)
            .child("pushFlag")
            .apply {
                keepSynced(true)
                addValueEventListener(valueEventListener)
            }

        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun removeChildEventListener() {
                reference.removeEventListener(valueEventListener)
            }
        })
    }
}
