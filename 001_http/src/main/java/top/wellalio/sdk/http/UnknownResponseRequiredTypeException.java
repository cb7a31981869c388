/*
 * Wraps a causing throwable in an SdkException subtype; the single constructor takes only the
 * cause, so no separate message is supplied here.
 */
package top.wellalio.sdk.http;

import top.wellalio.sdk.core.exception.SdkException;

/**
 * Generic information missing exception.
 */
public class UnknownResponseRequiredTypeException extends SdkException {
    private static final long serialVersionUID = 8387664892991324499L;

    public UnknownResponseRequiredTypeException(Throwable cause) {
        super(cause);
    }

}
