// Stand-in for the Flipper debugging client (com.facebook.flipper:flipper, not served by the registry): the client
// keeps the plugins added to it and whether it was started; no desktop app is connected.
package com.facebook.flipper.core

interface FlipperPlugin {
    fun getId(): String
}

interface FlipperClient {
    fun addPlugin(plugin: FlipperPlugin)
    fun getPlugin(id: String): FlipperPlugin?
    fun start()
    fun stop()
}
