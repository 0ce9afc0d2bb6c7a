/*
 * Socket adapter that sets TLS options on Conscrypt-backed SSLSockets and reads the negotiated
 * ALPN protocol. isSupported gates it to API level 29 or later, and only when SdkHelper also
 * reports a supported SDK. isTlsCapable accepts only Conscrypt sockets, so configureTls and
 * getSelectedProtocol assume such a socket.
 */
package unnamed;

import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidSocketAdapter implements SocketAdapter {

    @Override
    public final boolean isSupported() {
        return SdkHelper.isSupportedSdk() && Build.VERSION.SDK_INT >= 29;
    }

    @Override
    public final boolean isTlsCapable(SSLSocket sslSocket) {
        return ConscryptHelper.isConscrypt(sslSocket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        String conscryptAlpnProtocol = ConscryptHelper.getAlpnProtocol(sslSocket);
        // A null or empty ALPN result means nothing was negotiated, and both cases are reported as
        // null.
        if (conscryptAlpnProtocol == null || conscryptAlpnProtocol.equals("")) {
            return null;
        }
        return conscryptAlpnProtocol;
    }

    @Override
    public final void configureTls(SSLSocket sslSocket, String hostname, List protocols) throws IOException {
        // Only protocols is checked; a null sslSocket fails later inside the calls below.
        Checks.checkNotNullParameter(protocols, "protocols");
        try {
            ConscryptHelper.setUseSessionTickets(sslSocket);
            // SSLParameters is a copy, so the ALPN list set on it takes effect only when it is
            // written back to the socket.
            SSLParameters sslParameters = sslSocket.getSSLParameters();
            List<String> protocolNames = SdkHelper.toProtocolNames(protocols);
            String[] emptyArray = new String[0];
            // The empty array only gives toArray its element type; the list allocates a correctly
            // sized array.
            ConscryptHelper.setApplicationProtocols(sslParameters, (String[]) protocolNames.toArray(emptyArray));
            sslSocket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            // Argument errors from the socket or parameter calls are wrapped as IOException, so
            // callers handle every setup failure the same way.
            throw new IOException("Android internal error", e);
        }
    }
}
