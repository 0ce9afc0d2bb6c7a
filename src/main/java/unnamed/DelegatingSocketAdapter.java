/*
 * The adapter always reports itself as supported, and it answers socket matching through the
 * factory. Both protocol calls first resolve the delegate through the synchronized getDelegate.
 * When no socket has matched yet, getSelectedProtocol returns null and setProtocols does nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Socket adapter that matches the desired socket and delegates work to an inner adapter,
 * which is created lazily once a socket matches.
 */
public final class DelegatingSocketAdapter implements TlsSocketAdapter {
  /**
   * Stays null until the first matching socket arrives; once set, it is returned for every later
   * socket, whether or not that socket matches.
   */
  public TlsSocketAdapter delegate;
  public final SocketAdapterFactory socketMatcher;

  public DelegatingSocketAdapter(SocketAdapterFactory socketMatcher) {
    this.socketMatcher = socketMatcher;
  }

  @Override
  public boolean isSupported() {
    return true;
  }

  @Override
  public boolean matchesSocket(SSLSocket sslSocket) {
    return this.socketMatcher.matchesSocket(sslSocket);
  }

  @Override
  public String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
    TlsSocketAdapter delegate = this.getDelegate(sslSocket);

    return delegate != null ? delegate.getSelectedProtocol(sslSocket) : null;
  }

  @Override
  public void setProtocols(SSLSocket sslSocket, String str, List list) throws IOException, NoSuchMethodException {
    Checks.checkNotNullParameter(list, "protocols");
    TlsSocketAdapter delegate = this.getDelegate(sslSocket);
    if (delegate != null) {
      delegate.setProtocols(sslSocket, str, list);
    }
  }

  /**
   * Synchronized so that concurrent first calls create at most one delegate; if create throws, the
   * field stays null and the next call tries again.
   */
  public synchronized TlsSocketAdapter getDelegate(SSLSocket sslSocket) throws NoSuchMethodException {
    if (this.delegate == null && this.socketMatcher.matchesSocket(sslSocket)) {
      this.delegate = this.socketMatcher.create(sslSocket);
    }

    return this.delegate;
  }
}
