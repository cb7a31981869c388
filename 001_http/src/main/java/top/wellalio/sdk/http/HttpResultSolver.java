package top.wellalio.sdk.http;

/**
 * Judges a finished HTTP response.
 */
public interface HttpResultSolver {

    /**
     * Gives back the body of a 2xx response, else throws ResponseFailedException.
     */
    default String solve(int status, String body) throws ResponseFailedException {
        if (status / 100 != 2) {
            throw new ResponseFailedException("HTTP status " + status + ": " + body);
        }
        return body;
    }
}
