/*
 * Six POST operations on the /agreementCollect endpoints, each built the same way. Each checks the
 * required body, fills in the path, the query and the authorization header, and hands everything
 * to the shared ApiInvoker's asynchronous invokeAPI. The raw response string is parsed into the
 * listener's model type with ApiInvoker.deserialize. A missing body, a parse failure, a
 * request-building error and a Volley error all reach the error listener, so each call ends in one
 * of the two listeners.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrara.umbilicalcord.Convention;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.Pair;
import io.swagger.client.model.CollectListParam;
import io.swagger.client.model.MatchAgreementParam;
import io.swagger.client.model.ResponseCollectInfoVO;
import io.swagger.client.model.ResponseCollectListVO;
import io.swagger.client.model.ResponseSalesmanAndDriverHospitalListVO;
import io.swagger.client.model.SaveCollectRecordParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * Wrapper over the /agreementCollect endpoints. Each operation reports through a success listener and
 * an error listener.
 */
public class AgreementCollectControllerApi {
    /**
     * Read from Convention.base_uri when the object is created; setBasePath changes only this
     * instance.
     */
    String basePath = Convention.base_uri;
    /**
     * The shared singleton, so its default headers and its queue are common to all API objects.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    public void addHeader(String key, String value) {
        // Goes into the invoker's default headers, which every later request from any API class
        // sends.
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
     * 检查采血记录是否已保存
     * 检查采血记录是否已保存
     * @param param
     * @param authorization
     */
    public void checkAlreadySaveCollectRecordUsingPOST (SaveCollectRecordParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling checkAlreadySaveCollectRecordUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling checkAlreadySaveCollectRecordUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/agreementCollect/checkAlreadySaveCollectRecord".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // A null authorization becomes an empty header value through parameterToString instead of
        // being left out.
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
            // With application/json as the content type, the param object itself becomes the body,
            // and ApiInvoker serializes it to JSON.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            // Asynchronous: this returns once the request is queued, and the callbacks run later
            // on Volley's delivery thread.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // An empty containerType selects single-object parsing into the model
                        // Response class.
                        responseListener.onResponse((io.swagger.client.model.Response) ApiInvoker.deserialize(localVarResponse, "", io.swagger.client.model.Response.class));
                    }
                    catch (ApiException exception) {
                        // A JSON parse failure arrives as an ApiException with status 500, wrapped
                        // in a VolleyError.
                        errorListener.onErrorResponse(new VolleyError(exception));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP errors are passed on unchanged.
                    errorListener.onErrorResponse(error);
                }
            });
        }
        catch (ApiException ex) {
            // Raised only while building the request, for example by an unknown method or an
            // encoding failure, and reported the same way as the others.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 销售人员采血记录列表
     * 销售人员采血记录列表
     * @param param
     * @param authorization
     */
    public void collectListBySalesmanUsingPOST (CollectListParam param, String authorization, final Response.Listener<ResponseCollectListVO> responseListener, final Response.ErrorListener errorListener) {
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling collectListBySalesmanUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling collectListBySalesmanUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/agreementCollect/collectListBySalesman".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // Sent as a header named "authorization"; per-call headers replace a default header with
        // the same key.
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
            // The CollectListParam object is the body; its fields become the JSON keys.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            // The request goes through the shared queue, so its order relative to other API calls
            // is up to Volley's dispatchers.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // Parsed into ResponseCollectListVO; malformed or non-object JSON throws
                        // and is routed to errorListener.
                        responseListener.onResponse((ResponseCollectListVO) ApiInvoker.deserialize(localVarResponse, "", ResponseCollectListVO.class));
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
     * 获取用户负责的医院列表
     * 获取用户负责的医院列表
     * @param authorization
     * @param userId
     */
    public void getHospitalListByUserIdUsingPOST (String authorization, String userId, final Response.Listener<ResponseSalesmanAndDriverHospitalListVO> responseListener, final Response.ErrorListener errorListener) {
        // No body: this POST carries userId in the query string instead.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/agreementCollect/getHospitalListByUserId".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // A null userId adds no pair, so the request goes out without it; a value such as 42 gives
        // ?userId=42, and a blank one gives userId with an empty value.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "userId", userId));

        // The header is set even when authorization is null, as an empty string.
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
            // The body is null here, so the invoker sends no content bytes.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // Parsed into ResponseSalesmanAndDriverHospitalListVO; parse errors go to
                        // errorListener.
                        responseListener.onResponse((ResponseSalesmanAndDriverHospitalListVO) ApiInvoker.deserialize(localVarResponse, "", ResponseSalesmanAndDriverHospitalListVO.class));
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
     * 销售人员匹配协议
     * 销售人员匹配协议
     * @param param
     * @param authorization
     */
    public void matchAgreementBySalesmanUsingPOST (MatchAgreementParam param, String authorization, final Response.Listener<ResponseCollectInfoVO> responseListener, final Response.ErrorListener errorListener) {
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling matchAgreementBySalesmanUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling matchAgreementBySalesmanUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/agreementCollect/matchAgreementBySalesman".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // Authorization is the only header added here; the invoker's default headers are merged in
        // underneath.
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
            // The MatchAgreementParam is serialized to JSON by the invoker as the request body.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            // Volley calls back on its delivery thread after this method has returned.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // Parsed into ResponseCollectInfoVO; a response that cannot be parsed
                        // reaches errorListener instead.
                        responseListener.onResponse((ResponseCollectInfoVO) ApiInvoker.deserialize(localVarResponse, "", ResponseCollectInfoVO.class));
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
     * 销售人员保存采血记录
     * 销售人员保存采血记录
     * @param param
     * @param authorization
     */
    public void saveCollectRecordBySalesmanUsingPOST (SaveCollectRecordParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling saveCollectRecordBySalesmanUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling saveCollectRecordBySalesmanUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/agreementCollect/saveCollectRecordBySalesman".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // An empty or null authorization still produces the header, with an empty value.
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
            // This takes the same SaveCollectRecordParam type as
            // checkAlreadySaveCollectRecordUsingPOST, so one object can be checked first and then
            // saved.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            // POST with no query parameters; everything the server needs travels in the JSON body.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The reply is parsed into the model Response class, the same type the
                        // check call returns.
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
     * 销售人员保存免疫细胞采血记录
     * 销售人员保存免疫细胞采血记录
     * @param param
     * @param authorization
     */
    public void saveImmunityCollectRecordBySalesmanUsingPOST (SaveCollectRecordParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling saveImmunityCollectRecordBySalesmanUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling saveImmunityCollectRecordBySalesmanUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/agreementCollect/saveImmunityCollectRecordBySalesman".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The header name is lowercase "authorization"; the value is sent as given, with no prefix
        // added.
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
            // The param is the JSON body.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // Parsed into the model Response class; a parse failure is turned into an
                        // error callback.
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
            // Request-building failures reach the same errorListener as network errors.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
}
