/*
 * Wraps two POS payment endpoints under /posPay: placing an order and querying a trade. Both
 * operations follow the same path. Every input is placed in the query string, the authorization
 * value goes in a header, and the request is sent as a bodiless POST through the ApiInvoker with a
 * String listener. That listener parses the reply into the operation's model type and passes it to
 * the caller's success listener. Exceptions thrown by invokeAPI, transport errors and parse
 * failures all end up at the caller's error listener instead of being thrown. Both operations
 * share the basePath field and the invoker.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrara.umbilicalcord.Convention;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.Pair;
import io.swagger.client.model.ResponsePosPayOrderVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * Wrapper over the /posPay endpoints. Each operation reports through a success listener and
 * an error listener.
 */
public class PosPayControllerApi {
    /**
     * Starts as Convention.base_uri and is read when each request is built; changing it with
     * setBasePath affects later calls to both operations.
     */
    String basePath = Convention.base_uri;
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * Stored on the invoker rather than here, so a header added through this class also rides on
     * requests sent by that invoker for other callers.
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
     * POS下单
     * POS下单
     * @param authorization
     * @param posType
     * @param contractId
     * @param benefitFlag
     * @param phases
     * @param price
     * @param userId
     * @param multiRoom
     * @param payPhasesId
     */
    public void payOrderUsingPOST1 (String authorization, String posType, String contractId, String benefitFlag, String phases, String price, String userId, boolean multiRoom, String payPhasesId, final Response.Listener<ResponsePosPayOrderVo> responseListener, final Response.ErrorListener errorListener) {
        // No JSON body is sent for an order; all eight order fields are encoded in the query
        // string below.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/posPay/payOrder".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The pairs are added in a fixed order, which sets their order in the query list handed to
        // the invoker. A String argument is passed exactly as the caller supplied it, with no
        // checks here.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "posType", posType));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "contractId", contractId));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "benefitFlag", benefitFlag));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "phases", phases));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "price", price));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "userId", userId));
        // multiRoom is a primitive boolean, so unlike the String parameters it can never be null;
        // it is boxed and sent as true or false.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "multiRoom", multiRoom));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "payPhasesId", payPhasesId));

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
            // With application/json as the content type, this branch runs and the entity is the
            // null post body.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            // invokeAPI receives the query pairs, the header map, the empty form map and an empty
            // auth-name list. Only the authorization header put above carries credentials for this
            // call.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The reply is parsed into ResponsePosPayOrderVo before the success
                        // listener sees it. If parsing fails, the error listener receives a
                        // wrapped VolleyError and the success listener is not called.
                        responseListener.onResponse((ResponsePosPayOrderVo) ApiInvoker.deserialize(localVarResponse, "", ResponsePosPayOrderVo.class));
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
            // Reached when invokeAPI throws before any request is dispatched; the exception is
            // wrapped so the caller handles every failure through the one error listener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * POS交易查询
     * POS交易查询
     * @param authorization
     * @param orderNo
     * @param multiRoom
     * @param payPhasesId
     */
    public void tradeQueryUsingPOST1 (String authorization, String orderNo, boolean multiRoom, String payPhasesId, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/posPay/tradeQuery".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // Three query pairs are sent: orderNo, multiRoom (always present, as a primitive) and
        // payPhasesId.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "orderNo", orderNo));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "multiRoom", multiRoom));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "payPhasesId", payPhasesId));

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
                        // Parsing uses the fully qualified model class, not Volley's Response. A
                        // parse failure is sent to errorListener below instead of being thrown.
                        responseListener.onResponse((io.swagger.client.model.Response) ApiInvoker.deserialize(localVarResponse, "", io.swagger.client.model.Response.class));
                    }
                    catch (ApiException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Transport-level errors from Volley are passed on unchanged, without being
                    // wrapped.
                    errorListener.onErrorResponse(error);
                }
            });
        }
        catch (ApiException ex) {
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
}
