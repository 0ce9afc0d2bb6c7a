package unnamed;

import java.io.Closeable;
import java.net.SocketAddress;

/**
 * Types that can create {@link Connection connections} to a {@link SocketAddress} and can be closed.
 */
public interface SocketConnector extends Closeable {

    /**
     * Create a {@link Connection} to a {@link SocketAddress target address}.
     *
     * @param address target address
     * @param connectOptions connect options
     * @param params connect parameters
     * @return the connection
     */
    Connection connect(SocketAddress address, ConnectOptions connectOptions, ConnectParams params);

}
