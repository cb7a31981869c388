/*
 * Concrete client that adds no behaviour of its own to AbstractHttpClient; it only passes the host
 * URL to the parent constructor.
 */
package top.wellalio.sdk.http;

/**
 * Default HTTP client class.
 */
public class DefaultHttpClient<R extends HttpResponse> extends AbstractHttpClient<R> {

    private static final long serialVersionUID = -2139694263828485242L;

    public DefaultHttpClient(String hostUrl) {
        super(hostUrl);
    }
}
