package top.wellalio.sdk.http;

/**
 * The protocol of a request; {@link #NULLS} when none is given.
 */
public enum HttpProtocol {
    NULLS, HTTP, HTTPS
}
