/*
 * Wraps the server's /contract endpoints: contract listing, creation, copying, deletion, signing
 * and viewing, real-name checks, discounts, products, invoices and insurance, with one public
 * method per call. Every method follows the same pattern. It builds a fixed path, collects query
 * pairs and an authorization header, and picks the request body. It then hands all of these, with
 * anonymous Volley listeners, to invokeAPI on the apiInvoker field. Replies are parsed either by
 * ApiInvoker.deserialize or by a fresh Gson, depending on the result class. A missing body, an
 * exception thrown by invokeAPI, a transport error or a parse error all end at the caller's error
 * listener.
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
import io.swagger.client.model.AuthorizatonResultVo;
import io.swagger.client.model.AuthorizatonResultVo2;
import io.swagger.client.model.AuthorizatonVo;
import io.swagger.client.model.BuQianDuoFenDiscountParam;
import io.swagger.client.model.BuQianDuoFenParam;
import io.swagger.client.model.CheckContractStatusParam;
import io.swagger.client.model.ContractParam;
import io.swagger.client.model.CreateContractParam;
import io.swagger.client.model.FindAdultOrNotVo;
import io.swagger.client.model.ImmunityDiscountParam;
import io.swagger.client.model.ImmunityInfoParam;
import io.swagger.client.model.ImmunityPassContractParam;
import io.swagger.client.model.ImmunitySetUpProductParam;
import io.swagger.client.model.ImmunitySignVo;
import io.swagger.client.model.ImmunityViewContractVo;
import io.swagger.client.model.ImmunityViewSignVo;
import io.swagger.client.model.PassContractParam;
import io.swagger.client.model.ResponseCheckContractStatusVO;
import io.swagger.client.model.ResponseInsuranceVO;
import io.swagger.client.model.ResponseListContract;
import io.swagger.client.model.ResponseListDiscountVO;
import io.swagger.client.model.ResponseListEInvoiceVO;
import io.swagger.client.model.ResponseListUmbilicalCordBloods;
import io.swagger.client.model.ResponseProtocolStoragePictureAndReportVO;
import io.swagger.client.model.ResponseString;
import io.swagger.client.model.SalesInformationVo;
import io.swagger.client.model.SavaDiscountImmunityParam;
import io.swagger.client.model.SavaDiscountNewParam;
import io.swagger.client.model.SetUpProductParam;
import io.swagger.client.model.UmbilicalCordBloodsParam;
import io.swagger.client.model.ViewSignVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * Wrapper over the /contract endpoints. Each operation reports through a success listener and
 * an error listener.
 */
public class ContractControllerApi {
    /**
     * Set from Convention.base_uri when the object is created. Each method reads it at call time
     * and joins it with its own path, so setBasePath affects only later calls on this one
     * instance.
     */
    String basePath = Convention.base_uri;
    /**
     * Taken from ApiInvoker.getInstance() once per object. getInvoker returns this same reference,
     * so headers added through addHeader reach the invoker that sends these requests.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    public void addHeader(String key, String value) {
        // Nothing is kept on this class; the pair is handed to addDefaultHeader on the invoker.
        // The per-call authorization header is different: each method builds it in its own map.
        getInvoker().addDefaultHeader(key, value);
    }

    public ApiInvoker getInvoker() {
        return apiInvoker;
    }

    public void setBasePath(String basePath) {
        // The value is not checked; the next request passes it to invokeAPI as it is.
        this.basePath = basePath;
    }

    public String getBasePath() {
        return basePath;
    }

    /**
     * 实名认证
     * 实名认证
     * @param authorization
     * @param name
     * @param gmsfzh
     * @param docType
     */
    public void authenticationPOST (String authorization, String name, String gmsfzh, String docType, final Response.Listener<AuthorizatonVo> responseListener, final Response.ErrorListener errorListener) {
        // No body is sent. name, gmsfzh and docType travel as query parameters on a POST, so the
        // entity given to invokeAPI is null.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/contract/authentication".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The empty collection format fits single string values. Pairs are appended in the order
        // name, gmsfzh, docType, and none of the three is checked for null before this.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "name", name));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "gmsfzh", gmsfzh));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "docType", docType));

        // authorization is not checked for null here; whatever parameterToString returns for it
        // becomes the header value.
        localVarHeaderParams.put("authorization", ApiInvoker.parameterToString(authorization));

        final String[] localVarContentTypes = {
            "application/json"
        };
        // Only one content type is listed, so index 0 is application/json, and the entity is
        // picked from the request body below.
        final String localVarContentType = localVarContentTypes[0];

        Object httpEntity = null;
        if (localVarContentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
            httpEntity = localVarBuilder.build();
        } else {
            httpEntity = localVarPostBody;
        }

        // An empty list of auth names asks invokeAPI to apply no named auth scheme; the credential
        // goes only in the explicit authorization header.
        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    // Parsed with Gson directly: JsonUtil has no entry for AuthorizatonVo.
                    AuthorizatonVo localVarResult;
                    try {
                        // A new Gson is built for each reply. A JsonParseException, which Gson's
                        // syntax errors subclass, is wrapped in a VolleyError and sent to the
                        // error listener.
                        localVarResult = new Gson().fromJson(localVarResponse, AuthorizatonVo.class);
                    }
                    catch (JsonParseException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                        // This return keeps responseListener from running after an error has been
                        // reported. Java's definite-assignment rule also requires it, since
                        // localVarResult has no value on this path.
                        return;
                    }
                    responseListener.onResponse(localVarResult);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Transport and HTTP errors from the invoker are forwarded unchanged, so the
                    // caller gets the original VolleyError rather than a wrapper.
                    errorListener.onErrorResponse(error);
                }
            });
        }
        catch (ApiException ex) {
            // The catch is synchronous: if invokeAPI throws while preparing the request, the error
            // listener runs on the caller's thread before this method returns.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 检查合同状态
     * 检查合同状态
     * @param param
     * @param authorization
     */
    public void checkContractStatusUsingPOST (CheckContractStatusParam param, String authorization, final Response.Listener<ResponseCheckContractStatusVO> responseListener, final Response.ErrorListener errorListener) {
        // The CheckContractStatusParam is the JSON body. No query pairs are added, so an empty
        // list is still passed to invokeAPI.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null param fails locally. A VolleyError whose cause is an ApiException with code
            // 400 goes straight to the error listener, and the return means no request is made.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling checkContractStatusUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling checkContractStatusUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/contract/checkContractStatus".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The authorization header is the only per-request header; nothing else is put in this
        // map.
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
            // With the JSON content type, the param object itself is the entity; how it is written
            // to the wire is left to invokeAPI.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // deserialize gets an empty container name and the target class, and its
                        // result is cast to ResponseCheckContractStatusVO before it reaches the
                        // caller.
                        responseListener.onResponse((ResponseCheckContractStatusVO) ApiInvoker.deserialize(localVarResponse, "", ResponseCheckContractStatusVO.class));
                    }
                    catch (ApiException exception) {
                        // A parse failure reported by deserialize as an ApiException reaches the
                        // same error listener as network errors, wrapped in a VolleyError.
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
            // An exception raised by invokeAPI itself is reported synchronously, before any
            // asynchronous callback could run.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 复制合同
     * 复制合同
     * @param authorization
     * @param contractId
     */
    public void copyContractUsingPOST (String authorization, String contractId, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // Copying is keyed by contractId alone, sent as a query parameter, so the POST carries a
        // null body.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/contract/copyContract".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // contractId is not null-checked here, unlike the body argument of other methods, so a
        // null id reaches parameterToPairs as it is.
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
            // The body is null, so null is also the entity passed to invokeAPI.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The reply is read as io.swagger.client.model.Response. The name is fully
                        // qualified because Volley's Response is imported under the same simple
                        // name.
                        responseListener.onResponse((io.swagger.client.model.Response) ApiInvoker.deserialize(localVarResponse, "", io.swagger.client.model.Response.class));
                    }
                    catch (ApiException exception) {
                        // Only an ApiException from deserialize is caught here; the caller's
                        // listener is reached only when parsing succeeds.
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
            // An exception thrown while invokeAPI sets up the request ends up at the error
            // listener, wrapped like every other failure.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 创建合同
     * 创建合同
     * @param param
     * @param authorization
     * @param consentInfoList
     * @param userId
     */
    public void createContractUsingPOST (CreateContractParam param, String authorization, List<String> consentInfoList, String userId, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // This method sends both a JSON body and query parameters: param becomes the body, while
        // consentInfoList and userId go in the query.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // Only param is required. A null consentInfoList or userId does not stop the request;
            // those values are passed on as they are.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling createContractUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling createContractUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/contract/createContract".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The csv collection format is Swagger's comma-separated style, meant to send the whole
        // list under one key. For example, ids a and b should appear as consentInfoList=a,b, while
        // userId uses the empty format for a single value.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("csv", "consentInfoList", consentInfoList));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "userId", userId));

        // The authorization header is added after the query pairs. The order does not matter,
        // since all maps are handed to invokeAPI together.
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
            // param is chosen as the entity here, so the body and the two query values go out in
            // the same request.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // A created contract is reported through the generic Response model; this
                        // method does not look at its contents.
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
            // Failures while invokeAPI sets up the request are reported synchronously through the
            // same error listener as parse and transport errors.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 删除合同
     * 删除合同
     * @param authorization
     * @param contractId
     */
    public void deleteContractUsingPOST (String authorization, String contractId, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // Deletion is addressed by contractId alone, in the query of a POST with no body.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/contract/deleteContract".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // contractId is the single query pair; a null id is not caught here before the request is
        // built.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "contractId", contractId));

        // The header map holds only authorization. Default headers, if any, are kept by the
        // invoker.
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
                        // The reply is parsed into the generic Response model and handed on; this
                        // method does not check whether the server accepted the delete.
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
            // An ApiException thrown by invokeAPI reaches the error listener on the calling
            // thread.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 查询甲方是否成年
     * 查询甲方是否成年
     * @param authorization
     * @param contractId
     */
    public void findAdultOrNotPOST (String authorization, String contractId, final Response.Listener<FindAdultOrNotVo> responseListener, final Response.ErrorListener errorListener) {
        // The question is sent by contractId, as a query parameter, and the reply is read as a
        // FindAdultOrNotVo by Gson rather than by deserialize.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/contract/findAdultOrNot".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // contractId is the only query pair for this lookup.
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
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    // Parsed with Gson directly: JsonUtil has no entry for FindAdultOrNotVo.
                    FindAdultOrNotVo localVarResult;
                    try {
                        // If Gson maps the reply to null, that null is passed to responseListener,
                        // because only a thrown JsonParseException takes the error path.
                        localVarResult = new Gson().fromJson(localVarResponse, FindAdultOrNotVo.class);
                    }
                    catch (JsonParseException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                        // After the error is reported, this return skips responseListener so the
                        // caller gets exactly one callback for this reply.
                        return;
                    }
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
            // Errors thrown while the request is set up bypass the anonymous listeners and reach
            // the caller's error listener directly.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 查询实名认证结果
     * 查询实名认证结果
     * @param authorization
     * @param name
     * @param idNo
     * @param type
     */
    public void getAuthorizatonResultPOST (String authorization, String name, String idNo, String type, final Response.Listener<AuthorizatonResultVo> responseListener, final Response.ErrorListener errorListener) {
        // This lookup is identified by name, idNo and type, all sent as query parameters on a POST
        // with no body.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/contract/getAuthorizatonResult".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The three pairs are appended in the order name, idNo, type, each with the empty
        // collection format for a single value.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "name", name));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "idNo", idNo));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "type", type));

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
                    // Parsed with Gson directly: JsonUtil has no entry for AuthorizatonResultVo.
                    AuthorizatonResultVo localVarResult;
                    try {
                        // The reply is parsed by Gson into AuthorizatonResultVo. A reply to the
                        // same path from the sibling method is parsed into AuthorizatonResultVo2
                        // instead.
                        localVarResult = new Gson().fromJson(localVarResponse, AuthorizatonResultVo.class);
                    }
                    catch (JsonParseException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                        // This return keeps the success listener from running after a parse error,
                        // and it satisfies definite assignment of localVarResult.
                        return;
                    }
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
            // A synchronous failure inside invokeAPI is wrapped and reported here, so the caller
            // needs no try block of its own.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 按认证流程查询实名认证结果
     * 按认证流程查询实名认证结果
     * @param authorization
     * @param authFlowId
     */
    public void getAuthorizatonResultPOST2 (String authorization, String authFlowId, final Response.Listener<AuthorizatonResultVo2> responseListener, final Response.ErrorListener errorListener) {
        // This variant is keyed by authFlowId and posts to the same path as
        // getAuthorizatonResultPOST, with no body.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/contract/getAuthorizatonResult".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // Only authFlowId is sent; the name, idNo and type pairs of the other variant are absent.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "authFlowId", authFlowId));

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
                    // Parsed with Gson directly: JsonUtil has no entry for AuthorizatonResultVo2.
                    AuthorizatonResultVo2 localVarResult;
                    try {
                        // The reply is parsed into AuthorizatonResultVo2, a different class from
                        // the one its sibling expects for the same path; the two cannot be swapped
                        // without changing callers.
                        localVarResult = new Gson().fromJson(localVarResponse, AuthorizatonResultVo2.class);
                    }
                    catch (JsonParseException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                        return;
                    }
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
            // As elsewhere, a thrown ApiException is turned into a VolleyError and reported at
            // once.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 电子发票列表
     * 电子发票列表
     * @param code
     * @param authorization
     */
    public void getEInvoiceListUsingGET (String code, String authorization, final Response.Listener<ResponseListEInvoiceVO> responseListener, final Response.ErrorListener errorListener) {
        // This GET has code as its only query parameter; the body stays null, so the entity is
        // null too.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/contract/getEInvoiceList".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // code is not null-checked; a null value is handed to parameterToPairs as it is.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "code", code));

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
            // The method string is GET rather than POST. The content type, header and listener
            // setup are the same as in the POST methods.
            apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The reply is parsed by deserialize into ResponseListEInvoiceVO and cast
                        // before it reaches the caller.
                        responseListener.onResponse((ResponseListEInvoiceVO) ApiInvoker.deserialize(localVarResponse, "", ResponseListEInvoiceVO.class));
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
            // An ApiException from invokeAPI during setup is reported synchronously to the error
            // listener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 保险信息
     * 保险信息
     * @param code
     * @param authorization
     */
    public void getInsuranceUsingGET (String code, String authorization, final Response.Listener<ResponseInsuranceVO> responseListener, final Response.ErrorListener errorListener) {
        // A body-less GET keyed by code, like the invoice and picture-and-report lookups.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/contract/getInsurance".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // code is the single query pair; the same key name is used by the other two code-based GET
        // methods.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "code", code));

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
            // GET is passed as the method; everything else matches the POST methods in this class.
            apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The reply is parsed into ResponseInsuranceVO by deserialize; a parse
                        // failure is caught just below.
                        responseListener.onResponse((ResponseInsuranceVO) ApiInvoker.deserialize(localVarResponse, "", ResponseInsuranceVO.class));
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
            // A failure while the request is set up is wrapped and reported before this method
            // returns.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 协议存储图片及检测报告
     * 协议存储图片及检测报告
     * @param code
     * @param authorization
     */
    public void getProtocolStoragePictureAndReportUsingGET (String code, String authorization, final Response.Listener<ResponseProtocolStoragePictureAndReportVO> responseListener, final Response.ErrorListener errorListener) {
        // This GET is also keyed only by code and carries no body.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/contract/getProtocolStoragePictureAndReport".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // code goes in as a single query value, with the empty collection format.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "code", code));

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
            // Sent as GET, so only the query pairs and the headers carry the request data.
            apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // deserialize reads the reply into
                        // ResponseProtocolStoragePictureAndReportVO, and the cast matches the
                        // listener's type parameter.
                        responseListener.onResponse((ResponseProtocolStoragePictureAndReportVO) ApiInvoker.deserialize(localVarResponse, "", ResponseProtocolStoragePictureAndReportVO.class));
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
            // Setup errors from invokeAPI reach the error listener wrapped in a VolleyError.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 获取销售人员信息
     * 获取销售人员信息
     * @param saleId
     * @param authorization
     */
    public void getSalesInformation (String saleId, String authorization, final Response.Listener<SalesInformationVo> responseListener, final Response.ErrorListener errorListener) {
        // Despite its name, this method sends a POST. saleId is its only query parameter, and
        // there is no body.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/contract/getSalesInformation".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // saleId is not checked for null before it is turned into a query pair.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "saleId", saleId));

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
            // The method string passed here is POST, not GET.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    // Parsed with Gson directly: JsonUtil has no entry for SalesInformationVo.
                    SalesInformationVo localVarResult;
                    try {
                        // The reply is parsed by Gson into SalesInformationVo; a malformed body
                        // goes to the error listener instead.
                        localVarResult = new Gson().fromJson(localVarResponse, SalesInformationVo.class);
                    }
                    catch (JsonParseException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                        // Returning here prevents a second callback after the error has been
                        // reported.
                        return;
                    }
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
            // A synchronous ApiException from invokeAPI is reported the same way as asynchronous
            // failures, through the error listener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 是否显示补签代扣
     * 是否显示补签代扣
     * @param param
     * @param authorization
     */
    public void ifHaveSuppButtonUsingPOST (ContractParam param, String authorization, final Response.Listener<ResponseString> responseListener, final Response.ErrorListener errorListener) {
        // The ContractParam body is the only input besides the token, and the answer arrives as a
        // ResponseString.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null ContractParam is reported at once with code 400, and no request is sent.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling ifHaveSuppButtonUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling ifHaveSuppButtonUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/contract/ifHaveSuppButton".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The authorization header is the only per-call header; there are no query pairs.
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
            // The ContractParam object is the entity handed to invokeAPI under the JSON content
            // type.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The reply is parsed into ResponseString by deserialize; this method does
                        // not interpret its value.
                        responseListener.onResponse((ResponseString) ApiInvoker.deserialize(localVarResponse, "", ResponseString.class));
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
            // A setup exception from invokeAPI is wrapped and delivered to the error listener
            // synchronously.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 是否可以补签银行代扣
     * 是否可以补签银行代扣
     * @param param
     * @param authorization
     */
    public void ifSureSuppBankButtonUsingPOST (ContractParam param, String authorization, final Response.Listener<ResponseString> responseListener, final Response.ErrorListener errorListener) {
        // This takes the same ContractParam body and returns the same ResponseString as
        // ifHaveSuppButtonUsingPOST; only the path differs.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null body is refused locally with a 400 ApiException inside a VolleyError, and the
            // method returns before any request.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling ifSureSuppBankButtonUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling ifSureSuppBankButtonUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/contract/ifSureSuppBankButton".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // Only the authorization header is added; the query list stays empty.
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
            // The ContractParam becomes the JSON entity.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // ResponseString is built by deserialize from the raw reply text.
                        responseListener.onResponse((ResponseString) ApiInvoker.deserialize(localVarResponse, "", ResponseString.class));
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
            // Errors thrown while invokeAPI prepares the request are reported here.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 新建免疫细胞协议
     * 新建免疫细胞协议
     * @param authorization
     * @param param
     */
    public void ImmunityContract (String authorization, ImmunityInfoParam param, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // Unlike passContractUsingPOST and similar methods, this one takes authorization first and
        // the body second; callers must keep that order. ImmunityInfoParam is the body.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null ImmunityInfoParam is rejected before any request is built, with the usual 400
            // ApiException inside a VolleyError.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling ImmunityContract", new ApiException(400, "Missing the required parameter 'param' when calling ImmunityContract")));
            return;
        }

        // create path and map variables
        String localVarPath = "/contract/immunityContract".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // There are no query pairs; only the authorization header is set.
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
            // The ImmunityInfoParam object becomes the JSON entity.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The reply is read into the generic Response model through deserialize.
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
            // A setup failure inside invokeAPI reaches the caller's error listener at once.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 免疫细胞合同签署
     * 免疫细胞合同签署
     * @param authorization
     * @param contractId
     * @param signImg
     * @param userId
     * @param multiRoom
     */
    public void immunitySignPOST (String authorization, String contractId, String signImg, String userId, boolean multiRoom, final Response.Listener<ImmunitySignVo> responseListener, final Response.ErrorListener errorListener) {
        // All signing data goes in the query: contractId, signImg, userId and multiRoom. The POST
        // has no body.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/contract/immunitySign".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "contractId", contractId));
        // signImg is sent as a query pair rather than in a body, so its whole value becomes part
        // of the request's query.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "signImg", signImg));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "userId", userId));
        // multiRoom is a primitive boolean, so it cannot be null and is passed to parameterToPairs
        // on every call. For example, a caller's false is passed as false, never omitted.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "multiRoom", multiRoom));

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
                    // Parsed with Gson directly: JsonUtil has no entry for ImmunitySignVo.
                    ImmunitySignVo localVarResult;
                    try {
                        // The reply is parsed by Gson into ImmunitySignVo, the same class used by
                        // the two Esign methods below.
                        localVarResult = new Gson().fromJson(localVarResponse, ImmunitySignVo.class);
                    }
                    catch (JsonParseException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                        // This return keeps the success listener silent once a parse error has
                        // been reported.
                        return;
                    }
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
            // Exceptions from invokeAPI during setup are reported synchronously through the error
            // listener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 查看免疫细胞电子合同
     * 查看免疫细胞电子合同
     * @param authorization
     * @param contractCode
     * @param signImg
     * @param userId
     * @param multiRoom
     */
    public void immunityViewContractPOST (String authorization, String contractCode, String signImg, String userId, boolean multiRoom, final Response.Listener<ImmunityViewContractVo> responseListener, final Response.ErrorListener errorListener) {
        // The contract is identified by contractCode rather than contractId, unlike the sign and
        // view-sign methods. signImg, userId and multiRoom are sent as well, all as query pairs.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/contract/immunityViewContract".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The key name contractCode must match what the server expects for this path; it is not
        // interchangeable with contractId.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "contractCode", contractCode));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "signImg", signImg));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "userId", userId));
        // The primitive multiRoom is autoboxed and passed on every call, whether true or false.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "multiRoom", multiRoom));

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
                    // Parsed with Gson directly: JsonUtil has no entry for ImmunityViewContractVo.
                    ImmunityViewContractVo localVarResult;
                    try {
                        // Gson parses the reply into ImmunityViewContractVo; a null result from
                        // Gson is passed on as null.
                        localVarResult = new Gson().fromJson(localVarResponse, ImmunityViewContractVo.class);
                    }
                    catch (JsonParseException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                        return;
                    }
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
            // A synchronous ApiException from invokeAPI is wrapped and sent to the error listener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 查看免疫细胞签署合同
     * 查看免疫细胞签署合同
     * @param authorization
     * @param contractId
     * @param signImg
     * @param userId
     * @param multiRoom
     */
    public void immunityViewSignPOST (String authorization, String contractId, String signImg, String userId, boolean multiRoom, final Response.Listener<ImmunityViewSignVo> responseListener, final Response.ErrorListener errorListener) {
        // This sends the same four query pairs as immunitySignPOST but reads the reply as
        // ImmunityViewSignVo.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/contract/immunityViewSign".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The pairs are contractId, signImg, userId and multiRoom, each with the empty collection
        // format.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "contractId", contractId));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "signImg", signImg));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "userId", userId));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "multiRoom", multiRoom));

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
                    // Parsed with Gson directly: JsonUtil has no entry for ImmunityViewSignVo.
                    ImmunityViewSignVo localVarResult;
                    try {
                        // Gson parses the reply into ImmunityViewSignVo; a JsonParseException goes
                        // to the error listener instead.
                        localVarResult = new Gson().fromJson(localVarResponse, ImmunityViewSignVo.class);
                    }
                    catch (JsonParseException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                        // Returning stops the success callback for a reply that failed to parse.
                        return;
                    }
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
            // A setup failure in invokeAPI is reported to the caller's error listener before this
            // method returns.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 合同列表
     * 合同列表
     * @param authorization
     * @param endTime
     * @param startTime
     * @param contractEndTime
     * @param contractStartTime
     * @param createEndTime
     * @param createStartTime
     * @param agreementCollectTimeEnd
     * @param agreementCollectTimeStart
     * @param page
     * @param isDesc
     * @param searchMsg
     * @param mediaMsg
     * @param signEndTime
     * @param signStartTime
     * @param sortMsg
     * @param status
     * @param type
     * @param agreementType
     * @param userId
     */
    public void listContractUsingGET (String authorization, String endTime, String startTime, String contractEndTime, String contractStartTime, String createEndTime, String createStartTime, String agreementCollectTimeEnd, String agreementCollectTimeStart, long page, String isDesc, String searchMsg, String mediaMsg, String signEndTime, String signStartTime, String sortMsg, List<String> status, String type, List<String> agreementType, String userId, final Response.Listener<ResponseListContract> responseListener, final Response.ErrorListener errorListener) {
        // Every filter is a query parameter of a GET; there is no body and no null check on any
        // filter.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/contract/listContract".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // Pairs are appended in the order of the method's parameters, with authorization moved to
        // the header. Each time filter comes as an end value followed by a start value, for
        // example endTime before startTime.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "endTime", endTime));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "startTime", startTime));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "contractEndTime", contractEndTime));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "contractStartTime", contractStartTime));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "createEndTime", createEndTime));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "createStartTime", createStartTime));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "agreementCollectTimeEnd", agreementCollectTimeEnd));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "agreementCollectTimeStart", agreementCollectTimeStart));
        // page is a primitive long and is autoboxed here, so a value is passed on every call,
        // including 0 when the caller passes 0.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "page", page));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "isDesc", isDesc));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "searchMsg", searchMsg));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mediaMsg", mediaMsg));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "signEndTime", signEndTime));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "signStartTime", signStartTime));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "sortMsg", sortMsg));
        // status and agreementType are lists sent with Swagger's csv format, which puts several
        // values under one key; for example, statuses 1 and 2 are meant to appear as status=1,2.
        // The other filters use the empty format for single values.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("csv", "status", status));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "type", type));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("csv", "agreementType", agreementType));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "userId", userId));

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
            // GET is used, so the whole filter set travels in the query.
            apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The reply is parsed by deserialize into ResponseListContract.
                        responseListener.onResponse((ResponseListContract) ApiInvoker.deserialize(localVarResponse, "", ResponseListContract.class));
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
            // An exception thrown while invokeAPI sets up the request reaches the error listener
            // synchronously.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 优惠列表
     * 优惠列表
     * @param authorization
     * @param param
     */
    public void listDiscountUsingPOST (String authorization, BuQianDuoFenDiscountParam param, final Response.Listener<ResponseListDiscountVO> responseListener, final Response.ErrorListener errorListener) {
        // The BuQianDuoFenDiscountParam is sent as the JSON body. The reply class,
        // ResponseListDiscountVO, is shared with listImmunityDiscountUsingPOST.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null param is refused locally with code 400, and no request goes out.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling listDiscountUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling listDiscountUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/contract/listDiscount".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // Only the authorization header is added; the query list stays empty.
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
            // The param object becomes the JSON entity for invokeAPI.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // deserialize reads the reply into ResponseListDiscountVO.
                        responseListener.onResponse((ResponseListDiscountVO) ApiInvoker.deserialize(localVarResponse, "", ResponseListDiscountVO.class));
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
            // A synchronous setup failure is wrapped and reported to the error listener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 免疫细胞优惠列表
     * 免疫细胞优惠列表
     * @param authorization
     * @param param
     */
    public void listImmunityDiscountUsingPOST (String authorization, ImmunityDiscountParam param, final Response.Listener<ResponseListDiscountVO> responseListener, final Response.ErrorListener errorListener) {
        // The same reply class as listDiscountUsingPOST, but the body is an ImmunityDiscountParam
        // and the path is listImmunityDiscount.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null ImmunityDiscountParam stops the method with a local 400 error before any
            // request.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling listImmunityDiscountUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling listImmunityDiscountUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/contract/listImmunityDiscount".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The request carries only the authorization header, with no query pairs.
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
            // The ImmunityDiscountParam becomes the JSON entity.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The reply is parsed into ResponseListDiscountVO and cast for the
                        // caller's listener.
                        responseListener.onResponse((ResponseListDiscountVO) ApiInvoker.deserialize(localVarResponse, "", ResponseListDiscountVO.class));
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
            // ApiException thrown by invokeAPI is reported at once through the error listener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 脐带血协议列表
     * 脐带血协议列表
     * @param authorization
     * @param param
     */
    public void listUmbilicalCordBloodsPOST (String authorization, UmbilicalCordBloodsParam param, final Response.Listener<ResponseListUmbilicalCordBloods> responseListener, final Response.ErrorListener errorListener) {
        // The UmbilicalCordBloodsParam is the JSON body. The reply is parsed by Gson into
        // ResponseListUmbilicalCordBloods rather than by deserialize.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null body is rejected before the request is built, with a 400 ApiException inside
            // a VolleyError.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling listUmbilicalCordBloodsPOST", new ApiException(400, "Missing the required parameter 'param' when calling listUmbilicalCordBloodsPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/contract/listUmbilicalCordBloods".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // No query pairs are sent; the authorization header is the only per-call value besides the
        // body.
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
            // The param object is passed as the entity.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    // Parsed with Gson directly: JsonUtil has no entry for ResponseListUmbilicalCordBloods.
                    ResponseListUmbilicalCordBloods localVarResult;
                    try {
                        // Gson reads the reply text into ResponseListUmbilicalCordBloods; a null
                        // from Gson is passed on as null.
                        localVarResult = new Gson().fromJson(localVarResponse, ResponseListUmbilicalCordBloods.class);
                    }
                    catch (JsonParseException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                        // This return keeps a failed parse from also reaching responseListener.
                        return;
                    }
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
            // A synchronous setup failure from invokeAPI reaches the error listener wrapped in a
            // VolleyError.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 审核通过合同
     * 审核通过合同
     * @param param
     * @param authorization
     */
    public void passContractUsingPOST (PassContractParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // The PassContractParam is the JSON body, and the reply is the generic Response model.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null PassContractParam is reported locally with code 400, and the method returns
            // without a request.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling passContractUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling passContractUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/contract/passContract".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The authorization header is the only per-request header.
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
            // The PassContractParam object is the entity passed to invokeAPI.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The reply is read into the generic Response model; success here means
                        // only that the reply parsed.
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
            // A setup exception from invokeAPI reaches the error listener synchronously.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 审核通过免疫细胞合同
     * 审核通过免疫细胞合同
     * @param param
     * @param authorization
     */
    public void passImmunityContractUsingPOST (ImmunityPassContractParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // This takes an ImmunityPassContractParam body and mirrors passContractUsingPOST except
        // for the path and the body class.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null body fails at once with a 400 ApiException, and no request is sent.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling passImmunityContractUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling passImmunityContractUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/contract/passImmunityContract".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // Only the authorization header is added for this call.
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
            // The ImmunityPassContractParam is handed on as the JSON entity.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // deserialize produces the generic Response model for the caller.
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
            // An ApiException thrown during setup is wrapped and reported before the method
            // returns.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 保存优惠
     * 保存优惠
     * @param param
     * @param authorization
     */
    public void saveDiscountUsingPOST (SavaDiscountNewParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // The SavaDiscountNewParam is the JSON body; there are no query pairs.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null SavaDiscountNewParam is refused with code 400 before any request is built.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling saveDiscountUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling saveDiscountUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/contract/saveDiscount".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The header map carries only the authorization value.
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
            // The body object becomes the entity.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The reply is parsed into the generic Response model by deserialize.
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
            // Setup failures inside invokeAPI are reported to the error listener at once.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 保存免疫细胞优惠
     * 保存免疫细胞优惠
     * @param param
     * @param authorization
     */
    public void saveImmunityDiscountUsingPOST (SavaDiscountImmunityParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // The SavaDiscountImmunityParam is the JSON body, posted to saveImmunityDiscount with the
        // authorization header.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null param is reported locally with code 400, and no request follows.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling saveImmunityDiscountUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling saveImmunityDiscountUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/contract/saveImmunityDiscount".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // Only authorization is set as a per-call header.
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
            // The SavaDiscountImmunityParam is the entity passed on.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // deserialize turns the reply into the generic Response model.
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
            // A synchronous ApiException from invokeAPI is wrapped and delivered to the error
            // listener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 设置补签多份
     * 设置补签多份
     * @param param
     * @param authorization
     */
    public void setBuQianDuoFenPOST (BuQianDuoFenParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // The BuQianDuoFenParam is the JSON body posted to setBuQianDuoFen; the reply is the
        // generic Response model.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null BuQianDuoFenParam stops the call locally with code 400.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling setBuQianDuoFenPOST", new ApiException(400, "Missing the required parameter 'param' when calling setBuQianDuoFenPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/contract/setBuQianDuoFen".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The authorization header is the only per-request header.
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
            // The param object becomes the JSON entity.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The reply is parsed by deserialize into the generic Response model.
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
            // Exceptions thrown while invokeAPI sets up the request go to the error listener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 设置免疫细胞产品
     * 设置免疫细胞产品
     * @param param
     * @param authorization
     */
    public void setImmunityUpProductUsingPOST (ImmunitySetUpProductParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // The ImmunitySetUpProductParam is the JSON body. Apart from the path, this mirrors
        // setUpProductUsingPOST.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null body is rejected locally with a 400 ApiException, and the method returns.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling setImmunityUpProductUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling setImmunityUpProductUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/contract/setImmunityUpProduct".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // No query pairs are built; only the authorization header is set.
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
            // The ImmunitySetUpProductParam object is passed as the entity.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The reply is read into the generic Response model.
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
            // A setup failure inside invokeAPI is reported synchronously.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 设置产品
     * 设置产品
     * @param param
     * @param authorization
     */
    public void setUpProductUsingPOST (SetUpProductParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // The SetUpProductParam is the JSON body posted to setUpProduct.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null SetUpProductParam is reported with code 400, and no request is made.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling setUpProductUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling setUpProductUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/contract/setUpProduct".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The authorization header is the only per-call header.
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
            // The body object is the entity handed to invokeAPI.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // deserialize produces the generic Response model for the caller's
                        // listener.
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
            // An ApiException thrown during setup reaches the error listener synchronously.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 补签代扣电子签署
     * 补签代扣电子签署
     * @param authorization
     * @param contractId
     * @param signImg
     * @param userId
     */
    public void signUsingBuQianDaiKouPOST_Esign (String authorization, String contractId, String signImg, String userId, final Response.Listener<ImmunitySignVo> responseListener, final Response.ErrorListener errorListener) {
        // This sends contractId, signImg and userId as query pairs to signUsingBuQianDaiKou with
        // no body. It has no multiRoom flag, unlike the other sign methods.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/contract/signUsingBuQianDaiKou".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The three pairs are added in the order contractId, signImg, userId, each as a single
        // value.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "contractId", contractId));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "signImg", signImg));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "userId", userId));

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
                    // Parsed with Gson directly: JsonUtil has no entry for ImmunitySignVo.
                    ImmunitySignVo localVarResult;
                    try {
                        // The reply is parsed by Gson into ImmunitySignVo, the same class returned
                        // by immunitySignPOST and signUsingPOST_Esign.
                        localVarResult = new Gson().fromJson(localVarResponse, ImmunitySignVo.class);
                    }
                    catch (JsonParseException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                        // This return ensures that a parse failure produces only the error
                        // callback.
                        return;
                    }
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
            // A synchronous setup failure from invokeAPI is wrapped and reported.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 签署合同
     * 签署合同
     * @param authorization
     * @param contractId
     * @param signImg
     * @param userId
     * @param multiRoom
     * @param guardianName
     * @param guardianCardNum
     * @param guardianMobile
     */
    public void signUsingPOST (String authorization, String contractId, String signImg, String userId, boolean multiRoom, String guardianName, String guardianCardNum, String guardianMobile, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // Seven query pairs go to /contract/sign with no body: contractId, signImg, userId,
        // multiRoom and three guardian fields. signUsingPOST_Esign posts to the same path with the
        // same pairs.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/contract/sign".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // No query value is null-checked; the guardian fields are passed on even when the caller
        // leaves them null.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "contractId", contractId));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "signImg", signImg));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "userId", userId));
        // multiRoom is a primitive, so it is passed on every call, whatever its value.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "multiRoom", multiRoom));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "guardianName", guardianName));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "guardianCardNum", guardianCardNum));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "guardianMobile", guardianMobile));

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
            // Both sign methods use this same POST. The only difference between them is how the
            // reply is parsed below.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // This variant reads the reply through deserialize into the generic
                        // Response model.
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
            // A setup exception from invokeAPI reaches the error listener before this method
            // returns.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 电子签署合同
     * 电子签署合同
     * @param authorization
     * @param contractId
     * @param signImg
     * @param userId
     * @param multiRoom
     * @param guardianName
     * @param guardianCardNum
     * @param guardianMobile
     */
    public void signUsingPOST_Esign (String authorization, String contractId, String signImg, String userId, boolean multiRoom, String guardianName, String guardianCardNum, String guardianMobile, final Response.Listener<ImmunitySignVo> responseListener, final Response.ErrorListener errorListener) {
        // The path and the seven query pairs match signUsingPOST. Only the reply handling differs:
        // Gson parses it into ImmunitySignVo.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/contract/sign".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The pairs are built in the same order as in signUsingPOST, so both variants send
        // identical queries for identical arguments.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "contractId", contractId));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "signImg", signImg));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "userId", userId));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "multiRoom", multiRoom));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "guardianName", guardianName));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "guardianCardNum", guardianCardNum));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "guardianMobile", guardianMobile));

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
                    // Parsed with Gson directly: JsonUtil has no entry for ImmunitySignVo.
                    ImmunitySignVo localVarResult;
                    try {
                        // Gson reads the reply into ImmunitySignVo. A malformed body goes to the
                        // error listener, and a null result is passed on as null.
                        localVarResult = new Gson().fromJson(localVarResponse, ImmunitySignVo.class);
                    }
                    catch (JsonParseException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                        // Returning here keeps the success listener from running after a parse
                        // error.
                        return;
                    }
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
            // A synchronous ApiException from invokeAPI is wrapped and sent to the error listener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 查看签署合同
     * 查看签署合同
     * @param authorization
     * @param contractId
     * @param signImg
     * @param userId
     * @param multiRoom
     */
    public void viewSignPOST (String authorization, String contractId, String signImg, String userId, boolean multiRoom, final Response.Listener<ViewSignVo> responseListener, final Response.ErrorListener errorListener) {
        // This sends contractId, signImg, userId and multiRoom as query pairs to viewSign with no
        // body, and the reply is read as ViewSignVo.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/contract/viewSign".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // These four pairs are the same ones immunityViewSignPOST sends; only the path and the
        // reply class differ.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "contractId", contractId));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "signImg", signImg));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "userId", userId));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "multiRoom", multiRoom));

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
                    // Parsed with Gson directly: JsonUtil has no entry for ViewSignVo.
                    ViewSignVo localVarResult;
                    try {
                        // Gson parses the reply into ViewSignVo, and a JsonParseException is
                        // wrapped and reported instead.
                        localVarResult = new Gson().fromJson(localVarResponse, ViewSignVo.class);
                    }
                    catch (JsonParseException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                        // This return prevents a second callback for a reply that could not be
                        // parsed.
                        return;
                    }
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
            // A failure thrown while invokeAPI sets up the request is reported synchronously to
            // the error listener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
}
