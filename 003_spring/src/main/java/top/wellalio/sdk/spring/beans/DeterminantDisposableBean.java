package top.wellalio.sdk.spring.beans;

/**
 * Used for invisible callback of custom union interface based on
 * {@link #getType()} when the spring container is released.
 *
 * <p>This interface is basically a mixin of
 *
 * <pre>
 * {@code
 * org.springframework.beans.factory.DisposableBean
 * org.springframework.beans.factory.Aware
 * }
 * </pre>
 *
 * @see top.wellalio.sdk.spring.beans.DeterminantInitializingBean
 */
public interface DeterminantDisposableBean extends DeterminantType {

    /**
     * Called by a container when the bean is released.
     *
     * @throws Exception if an error occurs while releasing.
     */
    void destroy() throws Exception;

}
