/*
 * Interface for socket-level TLS support: availability checks, protocol selection and
 * configuration of an SSLSocket for a hostname and protocol list.
 */
package app.core;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsSocketPlatform {
    boolean isSupported(SSLSocket socket);

    boolean isAvailable();

    String selectProtocol(SSLSocket socket) throws NoSuchMethodException;

    void configureTls(SSLSocket socket, String hostname, List<String> protocols) throws IOException, NoSuchMethodException;
}
