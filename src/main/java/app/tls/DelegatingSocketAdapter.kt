/*
 * Defers creating a real socket adapter until the factory accepts a socket, then reuses that one
 * adapter for all later calls. isSupported asks the factory directly. Protocol reads and
 * configuration go through getDelegate, and they do nothing while no delegate exists.
 */
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/** Uses the provided socket adapter factory instance for its lifetime.  */
class DelegatingSocketAdapter(
  private val socketAdapterFactory: SocketAdapterFactory,
) : SocketAdapter {
  private var delegate: SocketAdapter? = null
  
  override fun isSupported(sslSocket: SSLSocket): Boolean {
    return socketAdapterFactory.isSupported(sslSocket)
  }
  
  override fun isAvailable(): Boolean {
    return true
  }
  
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return getDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
  }
  
  override fun configureProtocols(sslSocket: SSLSocket, tls: String?, protocols: List<Protocol>) {
    val newDelegate = getDelegate(sslSocket)
    if (newDelegate != null) {
      newDelegate.configureProtocols(sslSocket, tls, protocols)
    }
  }
  
  /**
   * Synchronized so that concurrent first calls create at most one delegate. Once the delegate is
   * set, it is returned even for sockets the factory would reject.
   */
  @Synchronized
  fun getDelegate(sslSocket: SSLSocket): SocketAdapter? {
    if (delegate == null && socketAdapterFactory.isSupported(sslSocket)) {
      delegate = socketAdapterFactory.create(sslSocket)
    }
    return delegate
  }
  
  interface SocketAdapterFactory {
    
    fun isSupported(sslSocket: SSLSocket): Boolean
    
    fun create(sslSocket: SSLSocket): SocketAdapter
  }
}
