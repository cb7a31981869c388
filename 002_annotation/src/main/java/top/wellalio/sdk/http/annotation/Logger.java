package top.wellalio.sdk.http.annotation;

/**
 * define logger to print msg by level.
 */
public interface Logger {

    /**
     * Each implementation decides how arguments are substituted into the message.
     */
    void error(String msg, Object... arguments);

    void warning(String msg, Object... arguments);

    void mandatoryWaring(String msg, Object... arguments);

    void note(String msg, Object... arguments);

    void other(String msg, Object... arguments);

}
