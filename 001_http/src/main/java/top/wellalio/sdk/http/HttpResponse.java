package top.wellalio.sdk.http;

import top.wellalio.sdk.core.process.Response;

/**
 * A response of an HTTP SDK.
 */
public interface HttpResponse extends Response {
}
