/*
 * Wraps a default TLS socket factory and sets the enabled protocol list to TLS 1.1 and 1.2 on
 * every SSL socket it returns. Each createSocket overload delegates with the same arguments, then
 * applies that list. Cipher suite queries pass straight through to the delegate.
 */
package com.kakao.ad.tracker

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Socket factory that enables TLS 1.1 and 1.2 on every SSL socket it creates.
 */
internal object Tls12SocketFactory : SSLSocketFactory() {
    /**
     * Null key managers, trust managers and random source make SSLContext fall back to the
     * platform defaults.
     */
    private val delegate =
        SSLContext.getInstance("TLS").apply { init(null, null, null) }.socketFactory

    private fun Socket?.applyTLSOptions() = apply {
        if (this is SSLSocket) {
            // The enabled list is replaced, not extended, so any other protocol the delegate
            // enabled is turned off; non-SSL sockets come back untouched.
            enabledProtocols = arrayOf("TLSv1.1", "TLSv1.2")
        }
    }

    /**
     * The no-argument form returns an unconnected socket, so the protocol list is already set
     * before it connects.
     */
    override fun createSocket() = delegate.createSocket().applyTLSOptions()
    override fun getDefaultCipherSuites(): Array<out String> = delegate.defaultCipherSuites
    override fun getSupportedCipherSuites(): Array<out String> = delegate.supportedCipherSuites
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean) =
        delegate.createSocket(s, host, port, autoClose).applyTLSOptions()

    override fun createSocket(host: String, port: Int) =
        delegate.createSocket(host, port).applyTLSOptions()

    override fun createSocket(
        host: String,
        port: Int,
        localHost: InetAddress,
        localPort: Int
    ) =
        delegate.createSocket(host, port, localHost, localPort).applyTLSOptions()

    override fun createSocket(host: InetAddress, port: Int) =
        delegate.createSocket(host, port).applyTLSOptions()

    override fun createSocket(
        address: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ) =
        delegate.createSocket(address, port, localAddress, localPort).applyTLSOptions()
}
