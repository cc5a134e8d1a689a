/*
 * Declares the contract for a connection observer: four queries for current state (connected,
 * multiplexed, route, socket) plus callbacks for requests, route lifecycle, URL, host, proxy and
 * DNS resolution, calls, streams and the TLS handshake.
 */
package app.core;

import java.io.IOException;
import java.net.Socket;
import java.util.List;

public interface ConnectionListener {
    boolean isConnected();

    boolean isMultiplexed();

    RouteEntry getRoute();

    Socket getSocket();


    void onStart();

    void onRequest(RequestAttempt request);
    void onRequestSent(RequestAttempt request);

    /**
     * The route callbacks follow a route from being offered through selection and connection to
     * release and removal; implementations decide what each stage records.
     */
    void onRoute(RouteEntry route);
    void onRouteSelected(RouteEntry route);
    void onRouteConnected(RouteEntry route);
    void onRouteReleased(RouteEntry route);
    void onRouteRemoved(RouteEntry route);


    void onUrl(UrlTarget url);
    void onHost(String host);
    void onProxies(UrlTarget url, List proxies);
    void onDnsResult(String host, List addresses);

    void onCallStart(CallHandle call);
    void onCallEnd(CallHandle call);
    void onCallFailed(CallHandle call, CallListener listener, IOException exception);
    void onCallEvent(CallHandle call, CallListener listener);

    void onStreamStart(StreamCodec codec);
    void onStreamEvent(StreamCodec codec, CallHandle call);
    void onStreamEnd(StreamCodec codec);

    void onHandshake(HandshakeInfo handshake);
}
