package io.quarkus.runner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;

import org.junit.jupiter.api.AfterAll;

/**
 * Starts the program as its start does, on a free port and with the given settings, and stops it after
 * the tests. Each test class runs in a JVM of its own, because the configuration is read once.
 */
abstract class RunningApplication {

    private static final HttpClient client = HttpClient.newHttpClient();
    private static ApplicationImpl application;

    static void start(String... settings) {
        // Port 0 lets the system choose a free port, and send reads this property back as the real
        // port after start.
        System.setProperty("quarkus.http.port", "0");
        for (String setting : settings) {
            // The setting is split at the first = only, so a value may contain =; a setting
            // without = throws ArrayIndexOutOfBoundsException.
            String[] nameAndValue = setting.split("=", 2);
            System.setProperty(nameAndValue[0], nameAndValue[1]);
        }
        application = new ApplicationImpl();
        application.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    static HttpResponse<String> send(String method, String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest
                .newBuilder(URI.create("http://localhost:" + Integer.getInteger("quarkus.http.port") + path))
                .method(method, BodyPublishers.noBody());
        // headers() throws IllegalArgumentException when called with no arguments, so it is
        // skipped then; any headers given must come as name, value pairs.
        if (headers.length > 0) {
            request.headers(headers);
        }
        return client.send(request.build(), BodyHandlers.ofString());
    }
}
