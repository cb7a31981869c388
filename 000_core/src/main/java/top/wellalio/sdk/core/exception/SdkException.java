package top.wellalio.sdk.core.exception;

/**
 * Base unchecked exception of the SDK.
 */
public class SdkException extends RuntimeException {

    private static final long serialVersionUID = 4022937418906153474L;

    /**
     * Creates the exception with a message.
     */
    public SdkException(String message) {
        super(message);
    }

    /**
     * Creates the exception with a cause.
     */
    public SdkException(Throwable cause) {
        super(cause);
    }
}
