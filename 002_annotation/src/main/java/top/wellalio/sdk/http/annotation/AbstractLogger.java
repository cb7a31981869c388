/*
 * Routes each level method to print with its matching Diagnostic.Kind after formatting the
 * message, leaving both formatting and output to subclasses.
 */
package top.wellalio.sdk.http.annotation;

import javax.tools.Diagnostic;

/**
 * A logger printing each formatted message at the {@link Diagnostic.Kind} of its level.
 */
public abstract class AbstractLogger implements Logger {

    /**
     * Formats the message with its arguments.
     */
    public abstract String formatMessage(String msg, Object... arguments);

    /**
     * Receives text already passed through formatMessage, so implementations only decide where
     * each kind goes.
     */
    protected abstract void print(Diagnostic.Kind kind, String message);

    @Override
    public void error(String msg, Object... arguments) {
        // Formatting runs before print, so a bad format such as a missing argument throws here and
        // nothing is printed.
        print(Diagnostic.Kind.ERROR, formatMessage(msg, arguments));
    }

    @Override
    public void warning(String msg, Object... arguments) {
        print(Diagnostic.Kind.WARNING, formatMessage(msg, arguments));
    }

    @Override
    public void mandatoryWaring(String msg, Object... arguments) {
        print(Diagnostic.Kind.MANDATORY_WARNING, formatMessage(msg, arguments));
    }

    @Override
    public void note(String msg, Object... arguments) {
        print(Diagnostic.Kind.NOTE, formatMessage(msg, arguments));
    }

    @Override
    public void other(String msg, Object... arguments) {
        print(Diagnostic.Kind.OTHER, formatMessage(msg, arguments));
    }
}
