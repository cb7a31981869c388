/*
 * Sends HTTP requests through one JDK HttpClient shared by every instance and returns the response
 * body once solve has judged the status. doHttpRequest passes the kept host URL to
 * unifiedDoRequest, while get through trace all build their request in send. In send, montage
 * decides where params go: into a query string when true, into the body when false. encode turns a
 * Map into URL-encoded key=value pairs and any other object into its toString.
 */
package top.wellalio.sdk.http;

import java.io.Serializable;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpRequest;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * HTTP client sending its requests to one URL with {@link java.net.http.HttpClient}.
 */
public abstract class AbstractHttpClient<R extends HttpResponse> implements HttpClient<R>, HttpRequestExecutor, Serializable {

    private static final long serialVersionUID = 6204335870296458113L;

    /**
     * Static, so it is created once per class loader, shared by all clients and threads, and never
     * part of a serialized instance.
     */
    private static final java.net.http.HttpClient SENDER = java.net.http.HttpClient.newHttpClient();

    private final String hostUrl;

    /**
     * Keeps the URL that {@link #doHttpRequest} sends to.
     */
    protected AbstractHttpClient(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    @Override
    public String doHttpRequest(HttpRequestMethod method, Map<String, String> headers, Object param, boolean montage)
            throws Exception {
        return unifiedDoRequest(method.name().toLowerCase(Locale.ROOT), hostUrl, headers, param, montage);
    }

    @Override
    public String get(String url, Map<String, String> headers, Object params, boolean montage) throws Exception {
        return send("GET", url, headers, params, montage);
    }

    @Override
    public String post(String url, Map<String, String> headers, Object params, boolean montage) throws Exception {
        return send("POST", url, headers, params, montage);
    }

    @Override
    public String put(String url, Map<String, String> headers, Object params, boolean montage) throws Exception {
        return send("PUT", url, headers, params, montage);
    }

    @Override
    public String delete(String url, Map<String, String> headers, Object params, boolean montage) throws Exception {
        return send("DELETE", url, headers, params, montage);
    }

    @Override
    public String options(String url, Map<String, String> headers, Object params, boolean montage) throws Exception {
        return send("OPTIONS", url, headers, params, montage);
    }

    @Override
    public String head(String url, Map<String, String> headers, Object params, boolean montage) throws Exception {
        return send("HEAD", url, headers, params, montage);
    }

    @Override
    public String patch(String url, Map<String, String> headers, Object params, boolean montage) throws Exception {
        return send("PATCH", url, headers, params, montage);
    }

    @Override
    public String trace(String url, Map<String, String> headers, Object params, boolean montage) throws Exception {
        return send("TRACE", url, headers, params, montage);
    }

    private String send(String method, String url, Map<String, String> headers, Object params, boolean montage)
            throws Exception {
        // With montage true and params Map.of("id", "7"), the URI is url?id=7 and there is no
        // body; with montage false the URI stays url and id=7 is the body. A non-Map param is
        // appended unencoded, so with montage true it must already be valid in a URI, which
        // URI.create checks.
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(montage && params != null ? url + "?" + encode(params) : url))
                .method(method, montage || params == null
                        ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(encode(params)));
        if (headers != null) {
            headers.forEach(builder::header);
        }
        java.net.http.HttpResponse<String> response = SENDER.send(builder.build(),
                java.net.http.HttpResponse.BodyHandlers.ofString());
        return solve(response.statusCode(), response.body());
    }

    private static String encode(Object params) {
        if (!(params instanceof Map)) {
            // Only reached with non-null params, since both uses in send test for null first.
            return params.toString();
        }
        // Pairs follow the map's iteration order, and URLEncoder writes a space as +, so {name=a
        // b} becomes name=a+b.
        return ((Map<?, ?>) params).entrySet().stream()
                .map(e -> URLEncoder.encode(String.valueOf(e.getKey()), StandardCharsets.UTF_8) + "="
                        + URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
    }
}
