/*
 * Posts a ListPayPhasesParam as JSON to the listPayPhases path under basePath and passes the
 * reply, parsed into ResponseListContractPayPhases, to a success listener the caller supplies. The
 * request goes to invokeAPI, which answers through an inner pair of Volley listeners. A null
 * param, an ApiException while starting the call, and a reply that fails to parse all end at the
 * caller's error listener instead.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrara.umbilicalcord.Convention;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.Pair;
import io.swagger.client.model.ListPayPhasesParam;
import io.swagger.client.model.ResponseListContractPayPhases;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * Wrapper over the /contractPayPhases endpoints. Each operation reports through a success listener and
 * an error listener.
 */
public class ContractPayPhasesControllerApi {
    /**
     * Default root URL for requests from this instance. Each call reads the field when it starts,
     * so setBasePath only affects calls made after it.
     */
    String basePath = Convention.base_uri;
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * The header is registered as a default on the invoker, so it is added to later requests sent
     * through that invoker, not just to this class's calls.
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
     * 分期缴费列表
     * 分期缴费列表
     * @param param
     * @param authorization
     */
    public void listPayPhasesUsingPOST (ListPayPhasesParam param, String authorization, final Response.Listener<ResponseListContractPayPhases> responseListener, final Response.ErrorListener errorListener) {
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null body is reported at once as a 400 ApiException wrapped in a VolleyError, and
            // the return means no request is sent.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling listPayPhasesUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling listPayPhasesUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/contractPayPhases/listPayPhases".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The token travels in a header named authorization. Unlike param, it is not checked for
        // null here.
        localVarHeaderParams.put("authorization", ApiInvoker.parameterToString(authorization));

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = localVarContentTypes[0];

        Object httpEntity = null;
        // Only the first listed content type counts. It is application/json, so the else branch
        // runs and param itself is handed to invokeAPI as the entity.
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
                        // If deserialize throws ApiException, the error listener gets it wrapped
                        // and the success listener is skipped.
                        responseListener.onResponse((ResponseListContractPayPhases) ApiInvoker.deserialize(localVarResponse, "", ResponseListContractPayPhases.class));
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
            // This covers failures thrown before any reply exists, so callers handle every failure
            // through one error listener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
}
