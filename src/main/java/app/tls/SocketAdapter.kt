/*
 * Defines the hooks a TLS helper supplies: checking a socket, configuring ALPN protocols, and
 * reading the negotiated protocol.
 */
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

interface SocketAdapter {
  fun isSupported(sslSocket: SSLSocket): Boolean
  
  fun isAvailable(): Boolean
  
  fun getSelectedProtocol(sslSocket: SSLSocket): String?
  
  fun configureProtocols(sslSocket: SSLSocket, tls: String?, protocols: List<Protocol>)
}
