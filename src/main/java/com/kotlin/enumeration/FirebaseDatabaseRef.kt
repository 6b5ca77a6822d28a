package com.kotlin.enumeration

/**
 * Paths of the message nodes in the realtime database.
 */
enum class FirebaseDatabaseRef(val refName: String) {
    Msg("msg"),
    MsgMetaData("msgMetaData"),
    MsgUser("msgUser"),
}
