package com.parse;

import java.net.ServerSocket;
import java.net.URL;

/** Lets each Robolectric test start a fresh application, whose onCreate initializes Parse again. */
public final class ParseTestReset {
    public static void reset() {
        ParseCorePlugins.getInstance().reset();
        ParsePlugins.reset();
        ParseRequest.setDefaultInitialRetryDelay(ParseRequest.DEFAULT_INITIAL_RETRY_DELAY);
    }

    /** Points the SDK at a port of the server's host where nothing listens, retrying at once. */
    public static void unreachable() throws Exception {
        int port;
        // The socket takes a free ephemeral port and closes it again, so nothing should be
        // listening on that port afterwards.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        URL server = ParseRESTCommand.server;
        // Only the port changes; the protocol, host and path of the configured server are kept.
        ParseRESTCommand.server = new URL(server.getProtocol(), server.getHost(), port, server.getFile());
        retryAtOnce();
    }

    /** Lets a failing request give up after its retries without waiting seconds between them. */
    public static void retryAtOnce() {
        // This changes the starting delay between retries, not how many retries are made.
        ParseRequest.setDefaultInitialRetryDelay(1);
    }
}
