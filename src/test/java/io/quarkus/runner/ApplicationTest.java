/*
 * Starts the application once for the class and checks it both over HTTP and through the static
 * registries. Security checks and synthetic bean suppliers are read from those registries, and the
 * messaging path is driven through Messaging. All tests share one running instance, so the
 * shutdown test is pinned last: after ShutdownRecorder.runShutdown, readiness stays down for the
 * rest of the JVM.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.security.UnauthorizedException;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.MethodDescription;
import io.quarkus.security.spi.runtime.SecurityCheck;
import io.quarkus.security.identity.SecurityIdentity;
import io.vertx.core.Vertx;

import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import standin.Messaging;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationTest extends RunningApplication {

    /**
     * Every supplierMap key used in this class ends with this suffix.
     */
    private static final String SUFFIX = "_97d170e1550eee4afc0af065b78cda302a97674c";

    @BeforeAll
    static void startApplication() {
        start();
    }

    @Test
    void pathsOutsideQReachTheRestLayer() throws Exception {
        // A path outside /q reaches the rest layer, which answers 404 with this body.
        HttpResponse<String> response = send("GET", "/decisions/42");
        assertEquals(404, response.statusCode());
        assertEquals("No resource at /decisions/42", response.body());
    }

    @Test
    void healthRoutesAnswerUp() throws Exception {
        // The empty string tests /q/health itself. Each of the six paths must answer 200 with
        // status UP, and spaces are stripped so JSON spacing does not matter.
        for (String path : List.of("", "/live", "/ready", "/group", "/well", "/started")) {
            HttpResponse<String> response = send("GET", "/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.body().replace(" ", "").contains("\"status\":\"UP\""), path);
        }
        // The readiness output must include the Graceful Shutdown check, registered when the
        // health reporter bean was first created.
        assertTrue(send("GET", "/q/health/ready").body().contains("\"Graceful Shutdown\""));
    }

    @Test
    void openApiAnswersYamlOrJson() throws Exception {
        // Without Accept or format the answer is YAML. JSON is chosen by the Accept header, by
        // ?format=json or by the .json suffix, and .yaml and .yml both give YAML.
        assertTrue(send("GET", "/q/openapi").body().contains("openapi: 3.0.3"));
        assertTrue(send("GET", "/q/openapi", "Accept", "application/json").body().contains("\"openapi\" : \"3.0.3\""));
        assertTrue(send("GET", "/q/openapi?format=json").body().contains("\"openapi\" : \"3.0.3\""));
        assertTrue(send("GET", "/q/openapi.json").body().contains("\"openapi\" : \"3.0.3\""));
        assertTrue(send("GET", "/q/openapi.yaml").body().contains("openapi: 3.0.3"));
        assertTrue(send("GET", "/q/openapi.yml").body().contains("openapi: 3.0.3"));
    }

    @Test
    void eachInterceptorMethodHasItsCheck() {
        // Anonymous identity: every check except PermitAll's must refuse it.
        SecurityIdentity anonymous = QuarkusSecurityIdentity.builder().setAnonymous(true).build();
        for (String kind : List.of("RolesAllowed", "DenyAll", "PermitAll", "Authenticated")) {
            String className = "io.quarkus.security.runtime.interceptor." + kind + "Interceptor";
            // Both the no-argument constructor, named <init>, and intercept(InvocationContext) are
            // looked up: 4 kinds times 2 methods gives 8 checks.
            for (MethodDescription method : List.of(new MethodDescription(className, "<init>", new String[0]),
                    new MethodDescription(className, "intercept", new String[] { "javax.interceptor.InvocationContext" }))) {
                SecurityCheck check = SecurityCheckRecorder.getStorage().getSecurityCheck(method);
                if (kind.equals("PermitAll")) {
                    // Passes when apply returns without throwing.
                    check.apply(anonymous, method, new Object[0]);
                } else {
                    // The other three kinds throw UnauthorizedException for the anonymous
                    // identity; the message names the class and method.
                    assertThrows(UnauthorizedException.class, () -> check.apply(anonymous, method, new Object[0]),
                            className + "." + method.getMethodName());
                }
            }
        }
    }

    @Test
    void syntheticBeansGiveTheLiveObjects() {
        Map<String, Supplier<?>> suppliers = ArcRecorder.supplierMap;
        // Exactly 13 suppliers after start, so adding or removing a synthetic bean changes this
        // number.
        assertEquals(13, suppliers.size());
        // Every supplier is called once, so the test fails if any of them throws.
        suppliers.values().forEach(Supplier::get);
        // The Vert.x supplier stored under proxykey57 and the Vertx bean must give the same
        // object.
        assertSame(((Supplier<?>) ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey57")).get(),
                suppliers.get("io_vertx_core_Vertx" + SUFFIX).get());
        // proxykey61 and proxykey69 hold RuntimeValues, whose values must be the very routers that
        // the Router and Mutiny Router beans give.
        assertSame(((RuntimeValue<?>) ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey61")).getValue(),
                suppliers.get("io_vertx_ext_web_Router" + SUFFIX).get());
        assertSame(((RuntimeValue<?>) ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey69")).getValue(),
                suppliers.get("io_vertx_mutiny_ext_web_Router" + SUFFIX).get());
        // Here the supplier itself is stored under proxykey55, so it is compared uncalled.
        assertSame(ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey55"),
                suppliers.get("io_smallrye_context_SmallRyeManagedExecutor" + SUFFIX));
    }

    @Test
    void executorVertxAndManagedExecutorRunWork() throws Exception {
        // Each of the three checks waits at most five seconds, so a stuck pool fails the test
        // instead of hanging it.
        Executor executor = (Executor) ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey47");
        assertEquals("executor", CompletableFuture.supplyAsync(() -> "executor", executor).get(5, TimeUnit.SECONDS));
        ExecutorService managed = (ExecutorService) ArcRecorder.supplierMap
                .get("io_smallrye_context_SmallRyeManagedExecutor" + SUFFIX).get();
        assertEquals("managed", managed.submit(() -> "managed").get(5, TimeUnit.SECONDS));
        Vertx vertx = (Vertx) ((Supplier<?>) ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey57")).get();
        CompletableFuture<String> onContext = new CompletableFuture<>();
        // Completes only if the Vert.x instance runs the handler on its context.
        vertx.runOnContext(nothing -> onContext.complete("vertx"));
        assertEquals("vertx", onContext.get(5, TimeUnit.SECONDS));
    }

    @Test
    void decisionsComeOutAsExplainabilityRequests() throws Exception {
        // Each send waits for the consumer's acknowledgement, and TraceEventConsumer forwards the
        // payload before acknowledging. Both payloads are therefore published, in send order, by
        // the time of the assertion.
        Messaging.send("kogito-tracing-decision", "decision-1").toCompletableFuture().get(5, TimeUnit.SECONDS);
        Messaging.send("kogito-tracing-decision", "decision-2").toCompletableFuture().get(5, TimeUnit.SECONDS);
        assertEquals(List.of("decision-1", "decision-2"), Messaging.published("trusty-explainability-request"));
        // The model and result consumers only acknowledge, so these pass if each acknowledgement
        // arrives within five seconds.
        Messaging.send("kogito-tracing-model", "model").toCompletableFuture().get(5, TimeUnit.SECONDS);
        Messaging.send("trusty-explainability-result", "result").toCompletableFuture().get(5, TimeUnit.SECONDS);
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void readinessGoesDownOnceShutdownBegins() throws Exception {
        // Begins shutdown without stopping the server, which still answers; readiness now reports
        // DOWN with 503.
        ShutdownRecorder.runShutdown();
        HttpResponse<String> response = send("GET", "/q/health/ready");
        assertEquals(503, response.statusCode());
        assertTrue(response.body().replace(" ", "").contains("\"status\":\"DOWN\""));
    }
}
