package top.wellalio.sdk.spring.beans;

/**
 * The type presented by the proxy class (at runtime),
 * used as a prerequisite for conditional assembly of beans.
 *
 * @see top.wellalio.sdk.spring.beans.DeterminantInitializingBean
 * @see top.wellalio.sdk.spring.beans.DeterminantDisposableBean
 */
public interface DeterminantType {

    /**
     * Gets the type that this instance represents.
     *
     * @return the represented type.
     */
    Class<?> getType();

}
