package top.wellalio.sdk.http;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * Executor used to standardize HTTP requests
 */
public interface HttpRequestExecutor {

    /**
     * Unified request processing of http, dispatching by reflection to the
     * public method with the given name.
     *
     * @param methodName request method,like {@link #get(String, Map, Object, boolean)}
     * @param url        url
     * @param headers    request header
     * @param param      request parameters
     * @param montage    montage flag passed on to the request method
     * @return return response string
     * @throws Exception there is something wrong when request to server
     */
    default String unifiedDoRequest(String methodName, String url, Map<String, String> headers, Object param, boolean montage) throws Exception {
        // Only exceptions thrown inside the invoked method are converted below; lookup and access
        // errors propagate unchanged.
        try {
            // The name is matched case-sensitively against public methods, inherited ones
            // included, whose parameters are exactly (String, Map, Object, boolean). A method
            // taking Boolean instead of boolean would not match. A failed lookup throws
            // NoSuchMethodException, which is not caught here. If the invoked method returns null,
            // toString throws NullPointerException.
            return this
                    .getClass()
                    .getMethod(methodName, String.class, Map.class, Object.class, boolean.class)
                    .invoke(this, url, headers, param, montage)
                    .toString();
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so the cause is the request method's own exception.
            // Because this path rethrows it as ReflectiveOperationException, callers expecting an
            // IOException, for example, must inspect getCause.
            throw new ReflectiveOperationException(e.getTargetException());
        }
    }

    /**
     * Do http get
     *
     * @param url     url
     * @param headers http headers
     * @param params  http params
     * @param montage montage flag
     * @return method get result
     * @throws Exception if do request error
     */
    String get(String url, Map<String, String> headers, Object params, boolean montage) throws Exception;

    /**
     * Do http post
     *
     * @param url     url
     * @param headers http headers
     * @param params  http params
     * @param montage montage flag
     * @return method post result
     * @throws Exception if do request error
     */
    String post(String url, Map<String, String> headers, Object params, boolean montage) throws Exception;

    /**
     * Do http put
     *
     * @param url     url
     * @param headers http headers
     * @param params  http params
     * @param montage montage flag
     * @return method put result
     * @throws Exception if do request error
     */
    String put(String url, Map<String, String> headers, Object params, boolean montage) throws Exception;

    /**
     * Do http delete
     *
     * @param url     url
     * @param headers http headers
     * @param params  http params
     * @param montage montage flag
     * @return method delete result
     * @throws Exception if do request error
     */
    String delete(String url, Map<String, String> headers, Object params, boolean montage) throws Exception;

    /**
     * Do http options
     *
     * @param url     url
     * @param headers http headers
     * @param params  http params
     * @param montage montage flag
     * @return method options result
     * @throws Exception if do request error
     */
    String options(String url, Map<String, String> headers, Object params, boolean montage) throws Exception;

    /**
     * Do http head
     *
     * @param url     url
     * @param headers http headers
     * @param params  http params
     * @param montage montage flag
     * @return method head result
     * @throws Exception if do request error
     */
    String head(String url, Map<String, String> headers, Object params, boolean montage) throws Exception;

    /**
     * Do http patch
     *
     * @param url     url
     * @param headers http headers
     * @param params  http params
     * @param montage montage flag
     * @return method patch result
     * @throws Exception if do request error
     */
    String patch(String url, Map<String, String> headers, Object params, boolean montage) throws Exception;

    /**
     * Do http trace
     *
     * @param url     url
     * @param headers http headers
     * @param params  http params
     * @param montage montage flag
     * @return method trace result
     * @throws Exception if do request error
     */
    String trace(String url, Map<String, String> headers, Object params, boolean montage) throws Exception;

}
