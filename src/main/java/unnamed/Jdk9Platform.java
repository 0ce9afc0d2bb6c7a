/*
 * Platform variant that negotiates application protocols over TLS with ALPN. A static check
 * records whether ALPN is available, configureTlsExtensions writes the offered protocol ids into a
 * socket's SSL parameters, and getSelectedProtocol reads back what the handshake agreed, turning
 * an absent result into null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class Jdk9Platform extends Platform
{
    /**
     * True when java.specification.version gives a number of 9 or more; when no number comes back,
     * the presence of SSLSocket.getApplicationProtocol decides instead.
     */
    public static final boolean supportsAlpn;

    static
    {
        boolean z;
        String property = System.getProperty("java.specification.version");
        Integer num = null;
        if (property != null)
        {
            num = IntParser.parseInt(property);
        }
        if (num != null)
        {
            if (num.intValue() >= 9)
            {
                z = true;
            }
            else
            {
                z = false;
            }
        }
        else
        {
            try
            {
                SSLSocket.class.getMethod("getApplicationProtocol");
                z = true;
            }
            catch (NoSuchMethodException unused)
            {
                z = false;
            }
        }
        supportsAlpn = z;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String str, List protocols)
    {
        Checks.checkNotNull(protocols, "protocols");
        SSLParameters sslParameters = sslSocket.getSSLParameters();

        List<Object> filtered = new ArrayList<>();

        for (Object element : protocols)
        {
            Protocol protocol = (Protocol) element;

            // HTTP_1_0 is never offered; a list of HTTP_1_0 and one other protocol yields just
            // that other protocol's id.
            if (protocol != Protocol.HTTP_1_0)
            {
                filtered.add(element);
            }
        }
        List<String> names = new ArrayList<>(CollectionUtils2.capacityOf(filtered));
        for (Object element : filtered)
        {
            names.add(((Protocol) element).protocolId);
        }

        ConscryptHelper.setAlpnProtocols(sslParameters, names.toArray(new String[0]));
        // Writing the parameters back is what applies them, since edits to the fetched object
        // alone leave the socket unchanged.
        sslSocket.setSSLParameters(sslParameters);
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket)
    {
        try
        {
            String protocol = ConscryptHelper.getAlpnProtocol(socket);

            if (protocol == null || protocol.equals(""))
            {
                return null;
            }
            else
            {
                return protocol;
            }
        }
        catch (UnsupportedOperationException unused)
        {
            return null;
        }
    }
}
