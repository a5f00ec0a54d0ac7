/*
 * Adapts OkHttp TLS setup to Conscrypt sockets on Android: it enables session tickets, sets the
 * ALPN protocol names, and reads back the negotiated application protocol. Each socket method
 * first checks that the socket is a Conscrypt socket, and otherwise does nothing or returns null.
 * The companion factory lets DelegatingSocketAdapter create this adapter once a matching Android
 * socket appears.
 */
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.Platform
import org.conscrypt.Conscrypt
import okhttp3.Protocol
import app.tls.DelegatingSocketAdapter.SocketAdapterFactory

internal class ConscryptSocketAdapter : SocketAdapter {
  override fun isSupported(sslSocket: SSLSocket): Boolean {
    return Conscrypt.isConscrypt(sslSocket)
  }
  
  override fun isAvailable(): Boolean {
    return Platform.isAndroid
  }
  
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return if (!isSupported(sslSocket)) {
      null
    } else {
      Conscrypt.getApplicationProtocol(sslSocket)
    }
  }
  
  override fun configureProtocols(sslSocket: SSLSocket, tls: String?, protocols: List<Protocol>) {
    if (isSupported(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true)
      // The Protocol list is converted into ALPN name strings before being passed to Conscrypt.
      val protocolArray = Platform.alpnProtocolNames(protocols).toTypedArray()
      Conscrypt.setApplicationProtocols(sslSocket, protocolArray)
    }
  }
  
  companion object {
    val factory: SocketAdapterFactory = object : SocketAdapterFactory {
      override fun isSupported(sslSocket: SSLSocket): Boolean {
        return Platform.isAndroid && Conscrypt.isConscrypt(sslSocket)
      }
      
      override fun create(sslSocket: SSLSocket): SocketAdapter {
        return ConscryptSocketAdapter()
      }
    }
  }
}
