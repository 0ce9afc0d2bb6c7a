/*
 * Adapts Conscrypt-backed SSL sockets for ALPN. It reports whether Conscrypt is available, reads
 * the negotiated application protocol, and sets the offered protocol names with session tickets
 * enabled. Sockets that Conscrypt does not own are left untouched, and for them the protocol read
 * returns null.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptAlpnAdapter implements TlsSocketAdapter {
    public static final ConscryptAdapterFactory platformHelper = new ConscryptAdapterFactory();

    @Override // unnamed.TlsSocketAdapter
    public final boolean isSupported() {
        boolean supported;
        supported = ConscryptSupport.supported;
        return ConscryptSupport.supported;
    }

    @Override // unnamed.TlsSocketAdapter
    public final boolean isConscryptSocket(SSLSocket socket) {
        return Conscrypt.isConscrypt(socket);
    }

    @Override // unnamed.TlsSocketAdapter
    public final String getSelectedProtocol(SSLSocket socket) {
        if (isConscryptSocket(socket)) {
            return Conscrypt.getApplicationProtocol(socket);
        }
        return null;
    }

    @Override // unnamed.TlsSocketAdapter
    public final void setProtocols(SSLSocket socket, String hostname, List protocols) {
        // A null protocol list is rejected even when the socket is not a Conscrypt socket.
        Preconditions2.checkNotNull(protocols, "protocols");
        if (isConscryptSocket(socket)) {
            Conscrypt.setUseSessionTickets(socket, true);
            Platform platform = Platform.INSTANCE;
            // Protocol objects are turned into ALPN name strings and passed to Conscrypt as a
            // String array, in list order.
            List alpnProtocolNames = ProtocolNames.toAlpnProtocolNames(protocols);
            Conscrypt.setApplicationProtocols(socket, (String[]) alpnProtocolNames.toArray(new String[0]));
        }
    }
}
