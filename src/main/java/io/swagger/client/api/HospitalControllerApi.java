/*
 * Issues the /hospital requests for cancelling and booking blood-collection reservations, changing
 * hospital, listing hospitals, reading a schedule and reading reservation details, each as one
 * asynchronous call through the ApiInvoker. The three body-carrying POSTs reject a null body with
 * a 400 ApiException before sending. The query-only calls pass their strings on unchecked as query
 * parameters. Every call puts the caller's token in an authorization header and reports through
 * responseListener with a parsed model or errorListener with a VolleyError. Replies are parsed by
 * ApiInvoker.deserialize, except the schedule and reservation detail, which use a fresh Gson
 * instance.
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
import io.swagger.client.model.ChangeHospitalParam;
import io.swagger.client.model.ReservationBloodCollectionParam;
import io.swagger.client.model.ReservationCancelParam;
import io.swagger.client.model.ResponseListHospitalSchedule;
import io.swagger.client.model.ResponseListMap;
import io.swagger.client.model.ResponseReservetionDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * Wrapper over the /hospital endpoints. Each operation reports through a success listener and
 * an error listener.
 */
public class HospitalControllerApi {
    /**
     * Defaults to Convention.base_uri and is read while each request is built, so setBasePath only
     * redirects later calls.
     */
    String basePath = Convention.base_uri;
    /**
     * Obtained from ApiInvoker.getInstance() at construction; every method below sends through
     * this reference.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * Registers the header on the invoker through addDefaultHeader; nothing is kept in this
     * object.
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
     * 取消预约
     * 取消预约
     * @param param
     * @param authorization
     */
    public void cancelReservationPOST (ReservationCancelParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // The param object is the whole JSON body of the cancel request, and no query parameters
        // are added.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null param yields a VolleyError whose cause is an ApiException with code 400 and a
            // message naming the method. The method returns before any path or header is built.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling cancelReservationPOST", new ApiException(400, "Missing the required parameter 'param' when calling cancelReservationPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/hospital/cancelReservation".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // authorization is not null-checked; whatever parameterToString returns for it becomes the
        // header value.
        localVarHeaderParams.put("authorization", ApiInvoker.parameterToString(authorization));

        final String[] localVarContentTypes = {
            "application/json"
        };
        // Only one content type is listed, so application/json is always picked and the param
        // object becomes httpEntity directly.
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
            // Both anonymous callbacks capture only the two caller listeners and read no fields of
            // this object.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The reply is converted to the generic Response model, fully qualified
                        // because Volley's Response is also imported. An ApiException from
                        // deserialize is rerouted to errorListener.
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
            // Handles an ApiException thrown synchronously by invokeAPI; it reaches errorListener
            // before this method returns.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 变更医院
     * 变更医院
     * @param param
     * @param authorization
     */
    public void changeHospitalUsingPOST (ChangeHospitalParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // Follows the same flow as cancelReservationPOST, with a ChangeHospitalParam body sent to
        // /hospital/changeHospital.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null param is rejected with the 400 VolleyError pattern and nothing is sent.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling changeHospitalUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling changeHospitalUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/hospital/changeHospital".replaceAll("\\{format\\}","json");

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
                        // On success responseListener gets the generic Response model; on
                        // conversion failure it is never called.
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
     * 医院排班
     * 医院排班
     * @param authorization
     * @param contractId
     * @param hospitalCode
     * @param month
     * @param date
     */
    public void getHospitalScheduling (String authorization, String contractId, String hospitalCode, String month, String date, final Response.Listener<ResponseListHospitalSchedule> responseListener, final Response.ErrorListener errorListener) {
        // There is no body: all four filters travel as query parameters, and the request below is
        // still sent with POST.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/hospital/getHospitalScheduling".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // Pairs are appended in the order contractId, hospitalCode, month, date. None of them is
        // checked, so each argument, null or empty included, is passed to parameterToPairs as
        // received.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "contractId", contractId));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "hospitalCode", hospitalCode));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "month", month));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "date", date));

        // The token header is added after the query list is complete; the two collections are
        // independent, so the order between them does not matter.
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
            // The method string is POST while httpEntity is null, so the schedule request carries
            // its data only in the query string and the authorization header.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    // Parsed with Gson directly: JsonUtil has no entry for ResponseListHospitalSchedule.
                    ResponseListHospitalSchedule localVarResult;
                    try {
                        // fromJson builds a ResponseListHospitalSchedule from the raw reply. For a
                        // null or empty string Gson returns null, and that null is then delivered
                        // to responseListener.
                        localVarResult = new Gson().fromJson(localVarResponse, ResponseListHospitalSchedule.class);
                    }
                    catch (JsonParseException exception) {
                        // Malformed JSON raises JsonSyntaxException, a JsonParseException
                        // subclass, so it lands here. The return keeps responseListener from also
                        // being called.
                        errorListener.onErrorResponse(new VolleyError(exception));
                        return;
                    }
                    // Runs outside the try, so an exception thrown by the caller's listener
                    // propagates instead of being reported as a parse error.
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
            // A synchronous ApiException from invokeAPI is wrapped and delivered the same way as
            // the callback failures.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 医院列表
     * 医院列表
     * @param authorization
     * @param hospitalName
     */
    public void listHospitalUsingGET (String authorization, String hospitalName, final Response.Listener<ResponseListMap> responseListener, final Response.ErrorListener errorListener) {
        // A GET with no body and no required arguments; hospitalName is the only filter.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/hospital/listHospital".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // hospitalName is passed as received, including null or an empty string. How such a value
        // shows up in the query is decided inside parameterToPairs.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "hospitalName", hospitalName));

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
            // Sent as GET, unlike the schedule call. The reply is parsed by ApiInvoker.deserialize
            // into ResponseListMap rather than by Gson.
            apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // A conversion failure in deserialize surfaces as an ApiException and is
                        // turned into a VolleyError below, so responseListener never sees a
                        // partial result.
                        responseListener.onResponse((ResponseListMap) ApiInvoker.deserialize(localVarResponse, "", ResponseListMap.class));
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
     * 免疫细胞医院列表
     * 免疫细胞医院列表
     * @param authorization
     * @param hospitalName
     */
    public void listImmunityHospitalUsingGET (String authorization, String hospitalName, final Response.Listener<ResponseListMap> responseListener, final Response.ErrorListener errorListener) {
        // Matches listHospitalUsingGET except for the /hospital/listImmunityHospital path; both
        // return ResponseListMap.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/hospital/listImmunityHospital".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The same single hospitalName filter as the plain hospital list, passed unchecked.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "hospitalName", hospitalName));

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
            apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The same deserialize call and error routing as listHospitalUsingGET.
                        responseListener.onResponse((ResponseListMap) ApiInvoker.deserialize(localVarResponse, "", ResponseListMap.class));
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
     * 预约采血
     * 预约采血
     * @param param
     * @param authorization
     */
    public void reservationBloodCollectionPOST (ReservationBloodCollectionParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // The booking details travel as the JSON body. Unlike getHospitalScheduling, nothing goes
        // in the query string.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null param is reported through errorListener as a 400 ApiException, and no request
            // is sent.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling reservationBloodCollectionPOST", new ApiException(400, "Missing the required parameter 'param' when calling reservationBloodCollectionPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/hospital/reservationBloodCollection".replaceAll("\\{format\\}","json");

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
            // POST with the param object as httpEntity; the reply becomes the generic Response
            // model.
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
     * 预约详情
     * 预约详情
     * @param authorization
     * @param contractId
     */
    public void reservationDetailGET (String authorization, String contractId, final Response.Listener<ResponseReservetionDetail> responseListener, final Response.ErrorListener errorListener) {
        // A GET whose only filter is contractId, with no body and no up-front checks.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/hospital/reservationDetail".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // contractId goes to parameterToPairs exactly as given; a null is not rejected here.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "contractId", contractId));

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
            apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    // Parsed with Gson directly: JsonUtil has no entry for ResponseReservetionDetail.
                    ResponseReservetionDetail localVarResult;
                    try {
                        // A new Gson instance parses each reply into ResponseReservetionDetail. A
                        // null or empty reply string gives a null result, which is passed on to
                        // responseListener.
                        localVarResult = new Gson().fromJson(localVarResponse, ResponseReservetionDetail.class);
                    }
                    catch (JsonParseException exception) {
                        // JsonSyntaxException for malformed input is a JsonParseException, so it
                        // is reported here. The return stops the success call below.
                        errorListener.onErrorResponse(new VolleyError(exception));
                        return;
                    }
                    // Outside the try, so exceptions from the caller's listener are not rerouted
                    // to errorListener.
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
            // A synchronous ApiException from invokeAPI is wrapped in a VolleyError and reported
            // before this method returns.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
}
