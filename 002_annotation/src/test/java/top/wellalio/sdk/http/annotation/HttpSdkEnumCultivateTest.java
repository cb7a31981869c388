/*
 * Checks that the processor prepends the annotated constant to an enum and leaves a class alone,
 * and that StringFormatLogger formats like String.format.
 */
package top.wellalio.sdk.http.annotation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.MissingFormatArgumentException;

import javax.tools.Diagnostic;

import org.junit.jupiter.api.Test;

import top.wellalio.sdk.http.HttpProtocol;
import top.wellalio.sdk.http.HttpRequestMethod;

class HttpSdkEnumCultivateTest {

    /**
     * Api.API, used below, exists only because the processor adds it at compile time.
     */
    @HttpSdkEnumCultivate(url = "/sdk/{userId}/change/status", method = HttpRequestMethod.PUT)
    enum Api {
        QUERY("/sdk/query", "v1", HttpProtocol.HTTPS, HttpRequestMethod.GET);

        final String values;

        Api(String url, String version, HttpProtocol protocol, HttpRequestMethod method) {
            values = url + "|" + version + "|" + protocol + "|" + method;
        }
    }

    @HttpSdkEnumCultivate(url = "/ignored")
    static class NotAnEnum {
    }

    @Test
    void enumGetsTheConstantFirstAndClassIsLeftAlone() {
        assertEquals(0, Api.API.ordinal());
        // The empty version and NULLS protocol are what the annotation gives when they are not
        // set.
        assertEquals("/sdk/{userId}/change/status||NULLS|PUT", Api.API.values);
        assertEquals(0, NotAnEnum.class.getDeclaredFields().length);
    }

    @Test
    void stringFormatLoggerFormats() {
        StringFormatLogger logger = new StringFormatLogger() {
            @Override
            protected void print(Diagnostic.Kind kind, String message) {
            }
        };
        assertEquals("id 7 of a", logger.formatMessage("id %d of %s", 7, "a"));
        // With no argument for %d, formatting throws MissingFormatArgumentException instead of
        // producing text.
        assertThrows(MissingFormatArgumentException.class, () -> logger.formatMessage("id %d"));
    }
}
