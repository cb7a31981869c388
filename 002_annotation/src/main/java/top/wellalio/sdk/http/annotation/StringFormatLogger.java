package top.wellalio.sdk.http.annotation;

import java.util.Objects;

/**
 * A logger does not count placeholders,
 * and only the statement of a formatted string is processed.
 */
public abstract class StringFormatLogger extends AbstractLogger {

    @Override
    public final String formatMessage(String msg, Object... arguments) {
        Objects.requireNonNull(msg, "logger msg");
        // Uses Formatter syntax: extra arguments are ignored; missing ones throw
        // MissingFormatArgumentException.
        return String.format(msg, arguments);
    }
}
