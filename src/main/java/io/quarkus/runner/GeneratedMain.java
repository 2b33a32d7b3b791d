package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * The program's entry point: Quarkus loads {@link ApplicationImpl} by name, starts it, and stops it on
 * SIGTERM or Ctrl-C.
 */
public class GeneratedMain {

    /**
     * The arguments reach doStart, which puts them into the startup context.
     */
    public static void main(String... args) {
        Quarkus.run(args);
    }
}
