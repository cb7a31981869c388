package top.wellalio.sdk.core.client;

import top.wellalio.sdk.core.process.Response;

/**
 * A client of an SDK's remote API, answering with {@code R}.
 */
public interface Client<R extends Response> {
}
