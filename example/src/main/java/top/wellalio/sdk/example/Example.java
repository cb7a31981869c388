/*
 * Wires an HTTP SDK end to end: a local server echoes each request, Spring builds EchoClient with
 * its host from a system property, and the proxied bean sends one GET and one POST. Api gets its
 * QUERY constant from the annotation processor, and each Api constant supplies the path and method
 * that call turns into a request. It ends by running a QLExpress script and closing the context
 * and the server.
 */
package top.wellalio.sdk.example;

import java.net.InetSocketAddress;
import java.util.Locale;
import java.util.Map;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import com.alibaba.qlexpress4.Express4Runner;
import com.alibaba.qlexpress4.InitOptions;
import com.alibaba.qlexpress4.QLOptions;
import com.sun.net.httpserver.HttpServer;

import top.wellalio.sdk.http.DefaultHttpClient;
import top.wellalio.sdk.http.HttpProtocol;
import top.wellalio.sdk.http.HttpRequestMethod;
import top.wellalio.sdk.http.HttpResponse;
import top.wellalio.sdk.http.annotation.HttpSdkEnumCultivate;
import top.wellalio.sdk.spring.annotation.Sdk;
import top.wellalio.sdk.spring.beans.DeterminantDisposableBean;
import top.wellalio.sdk.spring.beans.DeterminantInitializingBean;
import top.wellalio.sdk.spring.proxy.SdkBeanPostProcessor;
import top.wellalio.sdk.spring.runner.ScriptExecutor;

/**
 * The library's example. Its server on 127.0.0.1 is a stand-in for an SDK's remote API:
 * it answers with the method, query and body it got.
 */
public class Example {

    interface EchoSdk {
        String call(Api api, Object param) throws Exception;
    }

    @HttpSdkEnumCultivate(url = "/echo", method = HttpRequestMethod.GET, name = "QUERY")
    enum Api {
        /**
         * QUERY, with GET and /echo, is added ahead of SUBMIT at compile time from the annotation
         * above.
         */
        SUBMIT("/echo", "", HttpProtocol.NULLS, HttpRequestMethod.POST);

        private final String url;

        private final HttpRequestMethod method;

        /**
         * Version and protocol are taken to match the constructor the processor calls, but are not
         * stored.
         */
        Api(String url, String version, HttpProtocol protocol, HttpRequestMethod method) {
            this.url = url;
            this.method = method;
        }
    }

    @Sdk("example.host")
    static class EchoClient extends DefaultHttpClient<HttpResponse>
            implements EchoSdk, DeterminantInitializingBean, DeterminantDisposableBean {

        private final String host;

        EchoClient(String host) {
            // The host goes both to the parent, for doHttpRequest, and to this field, which call
            // joins with each path.
            super(host);
            this.host = host;
        }

        @Override
        public String call(Api api, Object param) throws Exception {
            // montage is on for GET only, so GET params go in the query and other methods send
            // them as the body.
            return unifiedDoRequest(api.method.name().toLowerCase(Locale.ROOT), host + api.url, null, param,
                    api.method == HttpRequestMethod.GET);
        }

        @Override
        public void afterPropertiesSet() {
            System.out.println("afterPropertiesSet: " + host);
        }

        @Override
        public void destroy() {
            System.out.println("destroy");
        }

        @Override
        public Class<?> getType() {
            return EchoSdk.class;
        }
    }

    /**
     * Runs the example.
     */
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] answer = (exchange.getRequestMethod() + " query=" + exchange.getRequestURI().getRawQuery() + " body="
                    + new String(exchange.getRequestBody().readAllBytes())).getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // Set before the context is built, since the host property is read while bean definitions
        // are processed.
        System.setProperty("example.host", "http://127.0.0.1:" + server.getAddress().getPort());
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(SdkBeanPostProcessor.class,
                EchoClient.class);
        EchoSdk sdk = context.getBean(EchoSdk.class);
        // Prints GET query=user=alice body= because the map becomes the query.
        System.out.println(sdk.call(Api.QUERY, Map.of("user", "alice")));
        // Prints POST query=null body=amount=42, the string being sent unchanged as the body.
        System.out.println(sdk.call(Api.SUBMIT, "amount=42"));
        Express4Runner runner = new Express4Runner(InitOptions.DEFAULT_OPTIONS);
        ScriptExecutor total = () -> runner.execute("price * count",
                Map.<String, Object>of("price", 3, "count", 4), QLOptions.DEFAULT_OPTIONS).getResult();
        // 3 * 4, printed as price * count = 12.
        System.out.println("price * count = " + total.execute());
        context.close();
        server.stop(0);
    }
}
