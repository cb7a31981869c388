/*
 * Builds annotation-configured contexts with SdkBeanPostProcessor to check that an @Sdk bean gets
 * its host from a property, is exposed as a JDK proxy and has its callbacks run, and that a
 * missing profile stops the refresh. It also runs QLExpress scripts through ScriptExecutor
 * lambdas.
 */
package top.wellalio.sdk.spring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Profile;

import com.alibaba.qlexpress4.Express4Runner;
import com.alibaba.qlexpress4.InitOptions;
import com.alibaba.qlexpress4.QLOptions;
import com.alibaba.qlexpress4.exception.QLException;

import top.wellalio.sdk.spring.annotation.Sdk;
import top.wellalio.sdk.spring.beans.DeterminantDisposableBean;
import top.wellalio.sdk.spring.beans.DeterminantInitializingBean;
import top.wellalio.sdk.spring.proxy.ProfileMismatchException;
import top.wellalio.sdk.spring.proxy.SdkBeanPostProcessor;
import top.wellalio.sdk.spring.runner.ScriptExecutor;

class SdkSpringTest {

    /**
     * Static and shared by the tests; the profile test fails before any bean exists, so it never
     * appends here whatever the test order.
     */
    static String calls = "";

    public interface Greeter {
        String greet(String who);
    }

    @Sdk(value = "some.host", profile = @Profile("local"))
    static class GreeterSdk implements Greeter, DeterminantInitializingBean, DeterminantDisposableBean {

        private final String host;

        /**
         * Receives the value of the some.host property as constructor argument 0.
         */
        GreeterSdk(String host) {
            this.host = host;
        }

        @Override
        public String greet(String who) {
            return host + " greets " + who.trim();
        }

        @Override
        public void afterPropertiesSet() {
            calls += "init ";
        }

        @Override
        public void destroy() {
            calls += "destroy";
        }

        @Override
        public Class<?> getType() {
            return Greeter.class;
        }
    }

    @Test
    void sdkBeanIsConfiguredProxiedAndCalledBack() {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        context.getEnvironment().setActiveProfiles("local");
        System.setProperty("some.host", "h1");
        context.register(SdkBeanPostProcessor.class, GreeterSdk.class);
        context.refresh();
        // Looked up by interface, because the bean is replaced by a proxy that is not a
        // GreeterSdk.
        Greeter greeter = context.getBean(Greeter.class);
        assertTrue(Proxy.isProxyClass(greeter.getClass()));
        assertEquals("h1 greets a", greeter.greet("a"));
        // The NullPointerException from trim comes through the proxy unwrapped.
        assertThrows(NullPointerException.class, () -> greeter.greet(null));
        // Only init so far; destroy runs when the context closes.
        assertEquals("init ", calls);
        context.close();
        assertEquals("init destroy", calls);
    }

    @Test
    void mismatchedProfileFailsRefresh() {
        // No profile is activated, so the required local profile is not accepted and the refresh
        // inside the constructor throws.
        assertThrows(ProfileMismatchException.class,
                () -> new AnnotationConfigApplicationContext(SdkBeanPostProcessor.class, GreeterSdk.class));
    }

    @Test
    void scriptExecutorRunsQlExpress() throws QLException {
        Express4Runner runner = new Express4Runner(InitOptions.DEFAULT_OPTIONS);
        // The script runs anew on each execute call: a + b with a = 1 and b = 2 gives 3.
        ScriptExecutor sum = () -> runner.execute("a + b", Map.<String, Object>of("a", 1, "b", 2), QLOptions.DEFAULT_OPTIONS)
                .getResult();
        assertEquals(3, sum.execute());
        ScriptExecutor broken = () -> runner.execute("a +", Map.<String, Object>of(), QLOptions.DEFAULT_OPTIONS).getResult();
        // The incomplete script fails only when execute runs it, with a QLException.
        assertThrows(QLException.class, broken::execute);
    }
}
