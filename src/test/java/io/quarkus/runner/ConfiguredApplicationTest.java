/*
 * Starts the application with CORS limited to one origin and a five-second shutdown timeout. Three
 * ordered tests follow: a CORS preflight, 503 for every path once shutdown begins, and the port
 * freed after stop.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.net.ConnectException;
import java.net.Socket;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConfiguredApplicationTest extends RunningApplication {

    @BeforeAll
    static void startApplication() {
        // Set as system properties before ApplicationImpl loads, because Config reads them only
        // once per JVM.
        start("quarkus.http.cors=true", "quarkus.http.cors.origins=http://allowed.test", "quarkus.shutdown.timeout=5s");
    }

    @Test
    @Order(1)
    void corsPreflightAnswersTheAllowedOriginOnly() throws Exception {
        // Only the configured origin is echoed back; any other origin gets no
        // Access-Control-Allow-Origin header.
        HttpResponse<String> allowed = send("OPTIONS", "/q/health", "Origin", "http://allowed.test",
                "Access-Control-Request-Method", "GET");
        assertEquals(Optional.of("http://allowed.test"), allowed.headers().firstValue("Access-Control-Allow-Origin"));
        HttpResponse<String> other = send("OPTIONS", "/q/health", "Origin", "http://other.test",
                "Access-Control-Request-Method", "GET");
        assertTrue(other.headers().firstValue("Access-Control-Allow-Origin").isEmpty());
    }

    @Test
    @Order(2)
    void everyRequestGets503OnceShutdownBegins() throws Exception {
        ShutdownRecorder.runShutdown();
        // Health, OpenAPI and a rest-layer path all answer 503 once shutdown has begun.
        for (String path : List.of("/q/health/ready", "/q/openapi", "/decisions")) {
            assertEquals(503, send("GET", path).statusCode(), path);
        }
    }

    @Test
    @Order(3)
    void stopRunsTheShutdownTasksAndFreesThePort() {
        // By now the property holds the bound port in place of the 0 that start set.
        int port = Integer.getInteger("quarkus.http.port");
        stop();
        // ConnectException shows that nothing listens on that port any more.
        assertThrows(ConnectException.class, () -> new Socket("localhost", port).close());
    }
}
