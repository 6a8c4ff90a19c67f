// Small working replacement of the networking library's request error: what the app reads when a
// request fails (error body, a short detail word, the OkHttp response, the message).
package com.androidnetworking.error;

import okhttp3.Response;

public class ANError extends Exception {

    /** The server answered with a non-2xx status. */
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    /** No answer: the connection failed or timed out. */
    public static final String CONNECTION_ERROR = "connectionError";
    /** A 2xx answer whose body is not a JSON object. */
    public static final String PARSE_ERROR = "parseError";

    private final String errorBody;
    private final String errorDetail;
    private final Response response;

    /** A failure with an answer from the server (the response body has already been read). */
    public ANError(String message, String errorBody, String errorDetail, Response response) {
        super(message);
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
        this.response = response;
    }

    /** A failure without an answer. */
    public ANError(Throwable cause) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
        this.errorBody = null;
        this.errorDetail = CONNECTION_ERROR;
        this.response = null;
    }

    /** Body text of the answer, null when there was no answer. */
    public String getErrorBody() {
        return errorBody;
    }

    /** One short word: responseFromServerError, parseError or connectionError. */
    public String getErrorDetail() {
        return errorDetail;
    }

    /** The OkHttp response (closed; status line and headers readable), null when there was no answer. */
    public Response getResponse() {
        return response;
    }
}
