/*
 * Builds Volley string requests from a host, a path, query pairs, headers and a body object, and
 * puts them on one queue that has no cache. One overload blocks on a RequestFuture for up to 30
 * seconds. The other returns at once and reports through listeners, which Volley calls on the main
 * thread. Bodies are turned into JSON through JsonUtil, and deserialize parses responses back,
 * turning parse failures into ApiException. Default headers live on the shared instance, so every
 * API class that uses getInstance sends them.
 */
package io.swagger.client;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.RequestFuture;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Sends the API classes' requests through one Volley RequestQueue. Default headers go on every
 * request, beside the headers of each call; the body is the JSON of the param object.
 */
public class ApiInvoker {
    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls still produce one
     * queue.
     */
    private static ApiInvoker INSTANCE;
    private static final int TIMEOUT_SECONDS = 30;

    /**
     * Copied into a new map for each request in createRequest, so headers added later do not
     * change requests already built.
     */
    private final Map<String, String> defaultHeaderMap = new HashMap<String, String>();
    private final RequestQueue mRequestQueue;

    private ApiInvoker() {
        // NoCache sends every call to the network; start() launches the dispatcher threads once,
        // for as long as the instance lives.
        mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
    }

    public static synchronized ApiInvoker getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ApiInvoker();
        }
        return INSTANCE;
    }

    public void addDefaultHeader(String key, String value) {
        defaultHeaderMap.put(key, value);
    }

    public static String parameterToString(Object param) {
        if (param == null) {
            // null becomes an empty string, so a missing header value is sent as empty.
            return "";
        } else if (param instanceof Collection) {
            StringBuilder b = new StringBuilder();
            // Items are joined with commas and no spaces: [1, 2, 3] gives "1,2,3", and a null item
            // becomes "null".
            for (Object o : (Collection) param) {
                if (b.length() > 0) {
                    b.append(",");
                }
                b.append(String.valueOf(o));
            }
            return b.toString();
        } else {
            return String.valueOf(param);
        }
    }

    /**
     * A null value gives no pair; a collection is joined with commas.
     */
    public static List<Pair> parameterToPairs(String collectionFormat, String name, Object value) {
        List<Pair> params = new ArrayList<Pair>();
        // A blank name or null value returns an empty list, so callers can addAll without a check.
        if (name == null || name.isEmpty() || value == null) {
            return params;
        }
        params.add(new Pair(name, parameterToString(value)));
        return params;
    }

    public static Object deserialize(String json, String containerType, Class cls) throws ApiException {
        try {
            // containerType chooses list parsing. The API classes pass an empty string, so they
            // take the object branch unless the target is String, which returns the raw body.
            if ("array".equalsIgnoreCase(containerType) || "list".equalsIgnoreCase(containerType)) {
                return JsonUtil.deserializeToList(json, cls);
            } else if (String.class.equals(cls)) {
                return json;
            } else {
                return JsonUtil.deserializeToObject(json, cls);
            }
        } catch (JsonParseException e) {
            // Parse failures are reported with status 500.
            throw new ApiException(500, e.getMessage());
        }
    }

    public static String serialize(Object obj) {
        // A null body stays null, and createRequest then sends no content bytes.
        return obj == null ? null : JsonUtil.serialize(obj);
    }

    public String invokeAPI(String host, String path, String method, List<Pair> queryParams, Object body, Map<String, String> headerParams, Map<String, String> formParams, String contentType, String[] authNames) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
        // The future serves as both listeners, and setRequest lets cancelling the future cancel
        // the request. Don't call this on the main thread: the response is delivered there, so get
        // would only time out.
        RequestFuture<String> future = RequestFuture.newFuture();
        Request<String> request = createRequest(host, path, method, queryParams, body, headerParams, contentType, future, future);
        future.setRequest(request);
        mRequestQueue.add(request);
        // Throws TimeoutException after 30 seconds, and ExecutionException wrapping the
        // VolleyError when the request fails.
        return future.get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    public void invokeAPI(String host, String path, String method, List<Pair> queryParams, Object body, Map<String, String> headerParams, Map<String, String> formParams, String contentType, String[] authNames, Response.Listener<String> stringRequest, Response.ErrorListener errorListener) throws ApiException {
        // Returns once the request is queued; the only ApiException thrown here comes from
        // building the request.
        mRequestQueue.add(createRequest(host, path, method, queryParams, body, headerParams, contentType, stringRequest, errorListener));
    }

    private Request<String> createRequest(String host, String path, String method, List<Pair> queryParams, Object body, Map<String, String> headerParams, final String contentType, final Response.Listener<String> listener, Response.ErrorListener errorListener) throws ApiException {
        StringBuilder b = new StringBuilder(host).append(path);
        // If the path already has a query string, new params are added with &: /a?x=1 plus
        // userId=5 gives /a?x=1&userId=5.
        String sep = path.contains("?") ? "&" : "?";
        if (queryParams != null) {
            for (Pair p : queryParams) {
                if (p.getValue() == null) {
                    continue;
                }
                try {
                    // Names and values are URL-encoded as UTF-8, so "a b" becomes "a+b".
                    b.append(sep).append(URLEncoder.encode(p.getName(), "UTF-8")).append("=").append(URLEncoder.encode(p.getValue(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new ApiException(400, e.getMessage());
                }
                sep = "&";
            }
        }
        // Per-call headers overwrite defaults that have the same key.
        final Map<String, String> headers = new HashMap<String, String>(defaultHeaderMap);
        if (headerParams != null) {
            headers.putAll(headerParams);
        }
        // Serialized once when the request is built, so getBody returns the same bytes each time.
        final byte[] content = body == null ? null : serialize(body).getBytes(StandardCharsets.UTF_8);
        Request<String> request = new Request<String>(toVolleyMethod(method), b.toString(), errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers;
            }

            @Override
            public String getBodyContentType() {
                // Always adds a charset, for example application/json; charset=utf-8.
                return (contentType == null ? "application/json" : contentType) + "; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return content;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // The body is decoded as UTF-8 whatever charset the response header names.
                return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(String response) {
                listener.onResponse(response);
            }
        };
        request.setShouldCache(false);
        // a request is sent once: a retried POST would repeat its action on the server
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_SECONDS * 1000, 0, 1f));
        return request;
    }

    private static int toVolleyMethod(String method) throws ApiException {
        if ("GET".equals(method)) {
            return Request.Method.GET;
        } else if ("POST".equals(method)) {
            return Request.Method.POST;
        } else if ("PUT".equals(method)) {
            return Request.Method.PUT;
        } else if ("DELETE".equals(method)) {
            return Request.Method.DELETE;
        } else if ("PATCH".equals(method)) {
            return Request.Method.PATCH;
        }
        // Matching is case-sensitive, so "get" in lowercase ends up here.
        throw new ApiException(400, "unknown method type " + method);
    }
}
