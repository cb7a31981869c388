package top.wellalio.sdk.spring.beans;

/**
 * Used for invisible callback of custom union interface based on
 * {@link #getType()} when the spring container is initialized.
 *
 * <p>This interface is basically a mixin of
 *
 * <pre>
 * {@code
 * org.springframework.beans.factory.InitializingBean
 * org.springframework.beans.factory.Aware
 * }
 * </pre>
 *
 * @see DeterminantType
 * @see DeterminantDisposableBean
 */
public interface DeterminantInitializingBean extends DeterminantType {

    /**
     * Called by a container when a bean property injection is completed.
     *
     * @throws Exception Constructive verification exceptions that prevent any
     *                   errors that require further injection.
     */
    void afterPropertiesSet() throws Exception;

}
