/*
 * Supplies the Arc container with eight beans, each a Bean whose supplier runs on the first get
 * and whose result is then cached. Two objects are built up front and shared. The
 * ShutdownReadinessCheck is its own bean and is also registered in the readiness registry when the
 * health reporter is first created. One ExplainabilityRequestProducer is both the producer bean
 * and the producer TraceEventConsumer sends into, so consumed decisions come out on that
 * producer's publisher. The four message beans use the fixed ids given here rather than class
 * names.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.api.HealthType;
import io.smallrye.health.registry.HealthRegistries;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.context.ThreadContext;
import org.eclipse.microprofile.health.Readiness;
import org.eclipse.microprofile.openapi.OASFilter;
import org.kie.kogito.trusty.service.common.messaging.incoming.ExplainabilityResultConsumer;
import org.kie.kogito.trusty.service.common.messaging.incoming.ModelEventConsumer;
import org.kie.kogito.trusty.service.common.messaging.incoming.TraceEventConsumer;
import org.kie.kogito.trusty.service.common.messaging.outgoing.ExplainabilityRequestProducer;

/**
 * The CDI beans of this program, each created once on first use: the health reporter with the
 * graceful-shutdown readiness check, the OpenAPI document, the thread context of the managed
 * executor, and the message beans under the bean ids that the reactive messaging task gives them.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * Key of the OASFilter supplier in ArcRecorder.supplierMap; that supplier must already be
     * stored under this exact key when the OpenAPI bean is first created.
     */
    private static final String OAS_FILTER_ID = "org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c";

    @Override
    public Components getComponents() {
        // Built outside any supplier, so the readiness registry and the ShutdownReadinessCheck
        // bean hold the same object.
        ShutdownReadinessCheck shutdownReadinessCheck = new ShutdownReadinessCheck();
        // A single instance goes to both TraceEventConsumer's constructor and the producer bean;
        // with two, the requests sent would not reach the publisher the messaging runtime
        // subscribes to.
        ExplainabilityRequestProducer explainabilityRequestProducer = new ExplainabilityRequestProducer();
        List<InjectableBean<?>> beans = List.of(
                new Bean<>(SmallRyeHealthReporter.class.getName(), SmallRyeHealthReporter.class, null, () -> {
                    // A side effect of creating the reporter: through Bean.get it runs once, but
                    // each direct Bean.create call registers the check again.
                    HealthRegistries.getRegistry(HealthType.READINESS).register(shutdownReadinessCheck);
                    return new SmallRyeHealthReporter();
                }),
                new Bean<>(ShutdownReadinessCheck.class.getName(), ShutdownReadinessCheck.class,
                        Set.of(Readiness.Literal.INSTANCE, Any.Literal.INSTANCE), () -> shutdownReadinessCheck),
                new Bean<>(OpenApiDocumentService.class.getName(), OpenApiDocumentService.class, null,
                        () -> new OpenApiDocumentService((OASFilter) ArcRecorder.supplierMap.get(OAS_FILTER_ID).get(),
                                ConfigProvider.getConfig())),
                new Bean<>(ThreadContext.class.getName(), ThreadContext.class, null,
                        () -> new SmallRyeContextPropagationProvider().getAllThreadContext()),
                new Bean<>("3534b193c3c7138938692e04ced476afe3732ec4", ExplainabilityResultConsumer.class, null,
                        ExplainabilityResultConsumer::new),
                new Bean<>("3c659b624b31ba419007b1f6e9a5eb804811a908", TraceEventConsumer.class, null,
                        () -> new TraceEventConsumer(explainabilityRequestProducer)),
                new Bean<>("1e28149d571bf3b5e4c912edb4e97e92b7b25a87", ModelEventConsumer.class, null,
                        ModelEventConsumer::new),
                new Bean<>("5f7226188a0ab485cf6c7173e969c9ecff5f85f3", ExplainabilityRequestProducer.class, null,
                        () -> explainabilityRequestProducer));
        // Only the bean list is filled; the other three arguments are empty.
        return new Components(beans, List.of(), List.of(), Map.of());
    }

    /**
     * A bean of one class, with the default qualifiers unless others are given, whose instance is
     * created on first use and then shared.
     */
    static final class Bean<T> implements InjectableBean<T> {

        /**
         * Id the container finds the bean by; Messaging.start resolves each message bean through
         * Arc.container().bean(id).
         */
        private final String identifier;
        private final Class<T> beanClass;
        /**
         * Null means the interface's default qualifiers, see getQualifiers.
         */
        private final Set<Annotation> qualifiers;
        /**
         * Runs on every create call; get calls it at most once while it returns non-null.
         */
        private final Supplier<T> creator;
        private volatile T instance;

        Bean(String identifier, Class<T> beanClass, Set<Annotation> qualifiers, Supplier<T> creator) {
            this.identifier = identifier;
            this.beanClass = beanClass;
            this.qualifiers = qualifiers;
            this.creator = creator;
        }

        @Override
        public String getIdentifier() {
            return identifier;
        }

        @Override
        public Set<Type> getTypes() {
            // Only these two types are exposed, not the class's supertypes or interfaces, so a
            // lookup by any other type does not match this bean.
            return Set.of(beanClass, Object.class);
        }

        @Override
        public Set<Annotation> getQualifiers() {
            return qualifiers == null ? InjectableBean.super.getQualifiers() : qualifiers;
        }

        @Override
        public Class<?> getBeanClass() {
            return beanClass;
        }

        @Override
        public T create(CreationalContext<T> creationalContext) {
            // Builds a fresh object on each call and leaves the cache alone.
            return creator.get();
        }

        /**
         * Synchronized, so threads racing on first use still run the supplier once. If the
         * supplier returns null, instance stays null and the next get runs it again.
         */
        @Override
        public synchronized T get(CreationalContext<T> creationalContext) {
            if (instance == null) {
                instance = create(creationalContext);
            }
            return instance;
        }
    }
}
