package com.valravo.sister

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * Keeps the HTTP(S) connections of the test process on this machine: the app's own requests (BASE_URL is
 * 127.0.0.1) go straight out, and a request of an SDK to any other host is sent to a closed port on 127.0.0.1,
 * so it fails at once, and is printed.
 */
object LoopbackOnly : ProxySelector() {
    private val closedPort = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9)))

    fun install() = setDefault(this)

    override fun select(uri: URI): List<Proxy> {
        if (uri.host == "127.0.0.1" || uri.host == "localhost") return listOf(Proxy.NO_PROXY)
        System.err.println("[loopback only] not sent: $uri")
        return closedPort
    }

    override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) = Unit
}
