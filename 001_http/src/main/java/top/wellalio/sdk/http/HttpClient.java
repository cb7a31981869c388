package top.wellalio.sdk.http;

import java.util.Map;

import top.wellalio.sdk.core.client.Client;
import top.wellalio.sdk.core.process.Response;

/**
 * This interface inherits from {@link Client} and {@link HttpResultSolver}.
 */
public interface HttpClient<R extends Response> extends Client<R>, HttpResultSolver {

    /**
     * Do http request
     *
     * @param method  http method
     * @param headers http headers
     * @param param   http param
     * @param montage montage flag passed on with the request
     * @return return response string
     * @throws Exception if do request error
     */
    String doHttpRequest(HttpRequestMethod method, Map<String, String> headers, Object param, boolean montage)
            throws Exception;

}
