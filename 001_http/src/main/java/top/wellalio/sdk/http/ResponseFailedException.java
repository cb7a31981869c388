/*
 * Checked exception that carries only a message; extending IOException lets callers catch it
 * together with other I/O failures.
 */
package top.wellalio.sdk.http;

import java.io.IOException;

/**
 * 响应结果失败异常.
 */
public class ResponseFailedException extends IOException {

    private static final long serialVersionUID = 2367808447118437245L;

    public ResponseFailedException(String message) {
        super(message);
    }

}
