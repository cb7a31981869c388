package top.wellalio.sdk.core.process;

/**
 * A response of an SDK's remote API.
 */
public interface Response {
}
