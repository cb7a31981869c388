/*
 * Starts a loopback server on a free port whose handler echoes the method, raw query, X-Token
 * header and body, answering 404 only to DELETE, and checks each answer through
 * DefaultHttpClient.doHttpRequest.
 */
package top.wellalio.sdk.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.InetSocketAddress;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class DefaultHttpClientTest {

    @Test
    void sendsRequestsAndFailsOnErrorStatus() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + exchange.getRequestHeaders().getFirst("X-Token") + " "
                    + new String(exchange.getRequestBody().readAllBytes())).getBytes();
            exchange.sendResponseHeaders(exchange.getRequestMethod().equals("DELETE") ? 404 : 200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        DefaultHttpClient<HttpResponse> client = new DefaultHttpClient<>("http://127.0.0.1:" + server.getAddress().getPort());
        try {
            // GET with montage puts the encoded map in the query, so nothing follows the last
            // space where the body would be.
            assertEquals("GET name=a+b t1 ",
                    client.doHttpRequest(HttpRequestMethod.GET, Map.of("X-Token", "t1"), Map.of("name", "a b"), true));
            // Without montage or headers, the raw query and the header read as null, and id=7
            // arrives as the body.
            assertEquals("POST null null id=7", client.doHttpRequest(HttpRequestMethod.POST, null, Map.of("id", "7"), false));
            // The 404 reaches the caller as a ReflectiveOperationException wrapping the
            // ResponseFailedException raised for the status.
            ReflectiveOperationException e = assertThrows(ReflectiveOperationException.class,
                    () -> client.doHttpRequest(HttpRequestMethod.DELETE, null, null, false));
            assertInstanceOf(ResponseFailedException.class, e.getCause());
        } finally {
            server.stop(0);
        }
    }
}
