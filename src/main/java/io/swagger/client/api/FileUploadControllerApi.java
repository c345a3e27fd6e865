/*
 * Sends the three /fileUpload operations as JSON POST requests through an ApiInvoker and reports
 * each outcome asynchronously through a pair of Volley listeners. Each operation first checks its
 * required body argument. It then builds the path, puts the caller's token in an authorization
 * header and hands everything to invokeAPI, and the reply string is deserialized into the generic
 * Response model. The basePath and apiInvoker fields are the only state and are read on every
 * call, so setBasePath or addHeader must come before the request they should affect. A missing
 * argument, a synchronous ApiException, a transport error or an unconvertible reply body each ends
 * at errorListener.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrara.umbilicalcord.Convention;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.Pair;
import io.swagger.client.model.DeletePayPhotoParam;
import io.swagger.client.model.UploadFileParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * Wrapper over the /fileUpload endpoints. Each operation reports through a success listener and
 * an error listener.
 */
public class FileUploadControllerApi {
    /**
     * Starts as Convention.base_uri and is read while each request is being built, so a later
     * setBasePath changes only requests started after it; requests already passed to invokeAPI
     * keep the string they were given.
     */
    String basePath = Convention.base_uri;
    /**
     * Taken from ApiInvoker.getInstance() when the object is constructed; addHeader, getInvoker
     * and every request method work on this one reference.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * Nothing is stored on this object: the header is registered through addDefaultHeader on the
     * invoker. Its reach is therefore whatever that invoker applies default headers to, not just
     * this class's calls.
     */
    public void addHeader(String key, String value) {
        getInvoker().addDefaultHeader(key, value);
    }

    public ApiInvoker getInvoker() {
        return apiInvoker;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getBasePath() {
        return basePath;
    }

    /**
     * 删除支付凭证
     * 删除支付凭证
     * @param param
     * @param authorization
     */
    public void deletePayPhotoUsingPOST (DeletePayPhotoParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // The argument object itself becomes the request body; no query parameters or form fields
        // are added for this operation.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null param is rejected before any network work. The error listener receives a
            // VolleyError whose cause is an ApiException with code 400, and the method returns
            // without calling responseListener.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling deletePayPhotoUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling deletePayPhotoUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/fileUpload/deletePayPhoto".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The token is sent in a header named authorization. It is not null-checked here, so
        // whatever parameterToString returns for it becomes the header value.
        localVarHeaderParams.put("authorization", ApiInvoker.parameterToString(authorization));

        final String[] localVarContentTypes = {
            "application/json"
        };
        // The list holds a single entry, so application/json is always chosen. The multipart test
        // below is then false, and httpEntity is the param object itself.
        final String localVarContentType = localVarContentTypes[0];

        Object httpEntity = null;
        if (localVarContentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
            httpEntity = localVarBuilder.build();
        } else {
            httpEntity = localVarPostBody;
        }

        // No auth scheme names are passed, so the credential for this call is carried by the
        // authorization header set above.
        String[] localVarAuthNames = new String[] { };
        try {
            // invokeAPI delivers the reply as a raw String. The first anonymous listener converts
            // it, and the second forwards transport and HTTP errors unchanged.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The model class shares its simple name with the imported Volley
                        // Response, so it must be written fully qualified both in the cast and in
                        // the class argument.
                        responseListener.onResponse((io.swagger.client.model.Response) ApiInvoker.deserialize(localVarResponse, "", io.swagger.client.model.Response.class));
                    }
                    catch (ApiException exception) {
                        // Only deserialize can throw the checked ApiException inside this try, so
                        // a reply that cannot be converted becomes a VolleyError. A runtime
                        // exception thrown by responseListener itself is not caught here.
                        errorListener.onErrorResponse(new VolleyError(exception));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
        }
        catch (ApiException ex) {
            // Handles an ApiException that invokeAPI throws synchronously. It reaches
            // errorListener on the calling thread, before this method returns.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 保存采血凭证
     * 保存采血凭证
     * @param params
     * @param authorization
     */
    public void saveUploadByGetBloodUsingPOST (List<UploadFileParam> params, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // The whole list becomes the body. An empty list passes the null check below and is sent
        // unchanged.
        Object localVarPostBody = params;

        // verify the required parameter 'params' is set
        if (params == null) {
            // As in deletePayPhotoUsingPOST, a null list is reported as a 400 ApiException and no
            // request is sent.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'params' when calling saveUploadByGetBloodUsingPOST", new ApiException(400, "Missing the required parameter 'params' when calling saveUploadByGetBloodUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/fileUpload/saveUploadByGetBlood".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        localVarHeaderParams.put("authorization", ApiInvoker.parameterToString(authorization));

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = localVarContentTypes[0];

        Object httpEntity = null;
        if (localVarContentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
            httpEntity = localVarBuilder.build();
        } else {
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            // The request shape matches deletePayPhotoUsingPOST; only the path and the body type
            // differ, and the reply is again the generic Response model.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        responseListener.onResponse((io.swagger.client.model.Response) ApiInvoker.deserialize(localVarResponse, "", io.swagger.client.model.Response.class));
                    }
                    catch (ApiException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
        }
        catch (ApiException ex) {
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 保存上传文件
     * 保存上传文件
     * @param params
     * @param authorization
     */
    public void saveUploadUsingPOST (List<UploadFileParam> params, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // Takes the same List<UploadFileParam> body as saveUploadByGetBloodUsingPOST but posts it
        // to /fileUpload/saveUpload.
        Object localVarPostBody = params;

        // verify the required parameter 'params' is set
        if (params == null) {
            // A null list is rejected with the same 400 VolleyError pattern before any header or
            // path is built.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'params' when calling saveUploadUsingPOST", new ApiException(400, "Missing the required parameter 'params' when calling saveUploadUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/fileUpload/saveUpload".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        localVarHeaderParams.put("authorization", ApiInvoker.parameterToString(authorization));

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = localVarContentTypes[0];

        Object httpEntity = null;
        if (localVarContentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
            httpEntity = localVarBuilder.build();
        } else {
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // Success and conversion failure are routed exactly as in the two methods
                        // above.
                        responseListener.onResponse((io.swagger.client.model.Response) ApiInvoker.deserialize(localVarResponse, "", io.swagger.client.model.Response.class));
                    }
                    catch (ApiException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
        }
        catch (ApiException ex) {
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
}
