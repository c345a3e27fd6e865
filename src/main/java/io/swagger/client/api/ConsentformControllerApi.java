/*
 * Sends three POST requests to the consent-form endpoints through an ApiInvoker and turns each
 * string reply into a typed object for the caller's success listener. Every method builds the
 * path, the authorization header, the content type and the body in the same steps, then passes a
 * Volley listener pair to invokeAPI. Failures from argument checks, dispatch or parsing all reach
 * the caller's error listener as a VolleyError. basePath and apiInvoker are the state all three
 * share; basePath is read at each call, so setBasePath affects only requests made after it.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalrara.umbilicalcord.Convention;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.Pair;
import io.swagger.client.model.ConsentFormShowParam;
import io.swagger.client.model.ResponseImmunityInformedConsentform;
import io.swagger.client.model.ResponseListConsentform;
import io.swagger.client.model.ResponseTipsVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * Wrapper over the /consentform endpoints. Each operation reports through a success listener and
 * an error listener.
 */
public class ConsentformControllerApi {
    /**
     * Every request joins this base with its endpoint path; it starts as Convention.base_uri until
     * setBasePath replaces it.
     */
    String basePath = Convention.base_uri;
    /**
     * Taken once when the object is built; addHeader and all three operations use this same
     * invoker.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * Registers the header on the invoker's defaults rather than in one request's header map,
     * unlike the per-call authorization header.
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
     * 获取知情同意书
     * 获取知情同意书
     * @param param
     * @param authorization
     */
    public void getConsentInfoUsingPOST (ConsentFormShowParam param, String authorization, final Response.Listener<ResponseListConsentform> responseListener, final Response.ErrorListener errorListener) {
        // The caller's param object is passed on as the JSON body.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null param is reported as a VolleyError wrapping a 400 ApiException. The return
            // stops the method before any request is built.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling getConsentInfoUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling getConsentInfoUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/consentform/getConsentInfo".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The authorization argument is converted by parameterToString and sent under the
        // lower-case key "authorization".
        localVarHeaderParams.put("authorization", ApiInvoker.parameterToString(authorization));

        final String[] localVarContentTypes = {
            "application/json"
        };
        // Only one content type is listed, so this is always application/json and the
        // non-multipart branch below is the one taken.
        final String localVarContentType = localVarContentTypes[0];

        Object httpEntity = null;
        if (localVarContentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
            httpEntity = localVarBuilder.build();
        } else {
            // The body object goes to invokeAPI unchanged, and the invoker serializes it.
            httpEntity = localVarPostBody;
        }

        // No named auth schemes are applied; the credential travels only in the authorization
        // header.
        String[] localVarAuthNames = new String[] { };
        try {
            // An ApiException thrown by invokeAPI itself is caught at the end of the method.
            // Failures reported later arrive through the anonymous error listener.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // Deserializes with an empty container type and the target class. An
                        // ApiException from a malformed reply becomes a VolleyError, so the caller
                        // sees a single error channel.
                        responseListener.onResponse((ResponseListConsentform) ApiInvoker.deserialize(localVarResponse, "", ResponseListConsentform.class));
                    }
                    catch (ApiException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Transport errors are forwarded as received, with no wrapping.
                    errorListener.onErrorResponse(error);
                }
            });
        }
        catch (ApiException ex) {
            // Covers failures raised while the request is being set up, before any reply exists.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 获取免疫细胞健康问卷
     * 获取免疫细胞健康问卷
     * @param authorization
     */
    public void getImmunityInformedConsentPOST (String authorization, final Response.Listener<ResponseImmunityInformedConsentform> responseListener, final Response.ErrorListener errorListener) {
        // This endpoint sends no body; only the authorization header identifies the caller.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/consentform/getImmunityInformedConsent".replaceAll("\\{format\\}","json");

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
                    // Parsed with Gson directly: JsonUtil has no entry for ResponseImmunityInformedConsentform.
                    ResponseImmunityInformedConsentform localVarResult;
                    try {
                        // Unlike getConsentInfoUsingPOST, this reply is parsed with a fresh Gson
                        // instance rather than through ApiInvoker.deserialize.
                        localVarResult = new Gson().fromJson(localVarResponse, ResponseImmunityInformedConsentform.class);
                    }
                    catch (JsonParseException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                        // The return keeps the success listener from running after a parse
                        // failure, so the caller gets exactly one callback.
                        return;
                    }
                    // Reached only when Gson did not throw.
                    responseListener.onResponse(localVarResult);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
        }
        catch (ApiException ex) {
            // The same as the other operations: a synchronous invokeAPI failure becomes the single
            // error callback.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 获取提示信息
     * 获取提示信息
     * @param authorization
     */
    public void getTips (String authorization, final Response.Listener<ResponseTipsVo> responseListener, final Response.ErrorListener errorListener) {
        // No body is sent; the request carries only the header.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/consentform/getTips".replaceAll("\\{format\\}","json");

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
                    // Parsed with Gson directly: JsonUtil has no entry for ResponseTipsVo.
                    ResponseTipsVo localVarResult;
                    try {
                        // Parsed directly with Gson into ResponseTipsVo. A JsonParseException goes
                        // to the error listener instead.
                        localVarResult = new Gson().fromJson(localVarResponse, ResponseTipsVo.class);
                    }
                    catch (JsonParseException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                        // Stops here so that a failed parse never also triggers the success
                        // listener.
                        return;
                    }
                    responseListener.onResponse(localVarResult);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley errors pass through unchanged to the caller.
                    errorListener.onErrorResponse(error);
                }
            });
        }
        catch (ApiException ex) {
            // invokeAPI failures at dispatch time are wrapped once and reported without a retry.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
}
