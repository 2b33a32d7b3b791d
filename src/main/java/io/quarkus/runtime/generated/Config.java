package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;
import io.smallrye.config.SmallRyeConfig;

import java.util.Set;

/**
 * The configuration roots the startup tasks read. They are filled once, when this class is first
 * used, from application.properties, system properties and environment variables.
 */
public class Config {

    /**
     * These fields are public and not final. They are filled once per class loader, so system
     * properties set after this class loads have no effect.
     */
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static HttpConfiguration HttpConfiguration;
    public static ThreadPoolConfig ThreadPoolConfig;
    public static VertxConfiguration VertxConfiguration;
    public static ShutdownConfig ShutdownConfig;
    public static LiveReloadConfig LiveReloadConfig;
    public static OpenApiRuntimeConfig OpenApiRuntimeConfig;

    static {
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withSources(new HttpHostConfigSource(Integer.MIN_VALUE + 100))
                .build();
        // Registered before the roots are filled, because ConfigInstantiator reads the current config.
        QuarkusConfigFactory.setConfig(config);
        HttpBuildTimeConfig = ConfigInstantiator.handleObject(HttpBuildTimeConfig::new);
        HttpConfiguration = ConfigInstantiator.handleObject(HttpConfiguration::new);
        ThreadPoolConfig = ConfigInstantiator.handleObject(ThreadPoolConfig::new);
        VertxConfiguration = ConfigInstantiator.handleObject(VertxConfiguration::new);
        ShutdownConfig = ConfigInstantiator.handleObject(ShutdownConfig::new);
        LiveReloadConfig = ConfigInstantiator.handleObject(LiveReloadConfig::new);
        // ConfigInstantiator cannot fill an Optional<Set>, so this root is read by hand.
        OpenApiRuntimeConfig = new OpenApiRuntimeConfig();
        // The default is true when the property is absent; a value that is not a boolean makes
        // this throw.
        OpenApiRuntimeConfig.enable = config.getOptionalValue("quarkus.smallrye-openapi.enable", Boolean.class)
                .orElse(true);
        // When absent, this stays Optional.empty. Set.copyOf drops duplicates, gives an
        // unmodifiable set and does not keep the order of the list.
        OpenApiRuntimeConfig.servers = config.getOptionalValues("quarkus.smallrye-openapi.servers", String.class)
                .map(Set::copyOf);
    }

    /**
     * Loads this class, so the configuration is registered before anything else reads it.
     */
    public static void ensureInitialized() {
    }
}
