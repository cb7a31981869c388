package top.wellalio.sdk.http;

/**
 * The HTTP request methods that {@link HttpRequestExecutor} sends.
 */
public enum HttpRequestMethod {
    GET, POST, PUT, DELETE, OPTIONS, HEAD, PATCH, TRACE
}
