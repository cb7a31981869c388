package top.wellalio.sdk.spring.proxy;

import top.wellalio.sdk.core.exception.SdkException;

/**
 * Thrown when the mapping between a proxy implementation class
 * and the global running environment defined by this implementation class
 * is not matched.
 *
 * @see top.wellalio.sdk.spring.annotation.Sdk
 */
public class ProfileMismatchException extends SdkException {
    /**
     * Fixed serial version; changing it stops deserializing instances written with the old value.
     */
    private static final long serialVersionUID = -5947308913423603007L;

    public ProfileMismatchException(String message) {
        super(message);
    }
}
