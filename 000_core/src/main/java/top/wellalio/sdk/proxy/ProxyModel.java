package top.wellalio.sdk.proxy;

/**
 * How calls of an SDK interface reach its implementation.
 */
public enum ProxyModel {

    /**
     * A {@link java.lang.reflect.Proxy} over the implementation's interfaces.
     */
    JDK
}
