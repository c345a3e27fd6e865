/*
 * Sends requests to the server's /agreement endpoints through a shared ApiInvoker and reports
 * results through Volley listener callbacks instead of return values. Every operation follows the
 * same path. It checks its required body if it has one, builds the path, query pairs and
 * authorization header, picks the JSON content type, then calls invokeAPI with the current
 * basePath. A success string is parsed into the operation's response model and given to the
 * response listener. A parse failure, an ApiException thrown by invokeAPI, or an error reported by
 * the invoker goes to the error listener instead. The only state is basePath and the invoker
 * reference, and both are read at each call.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrara.umbilicalcord.Convention;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.Pair;
import io.swagger.client.model.AgreementInfoParam;
import io.swagger.client.model.ContractRefIdParam;
import io.swagger.client.model.GiftListParam;
import io.swagger.client.model.ImmunityAgreementInfoParam;
import io.swagger.client.model.ImmunityRemoveAgrementParam;
import io.swagger.client.model.RemoveAgrementParam;
import io.swagger.client.model.ResponseAgreementInfoVO;
import io.swagger.client.model.ResponseContractRefIdVO;
import io.swagger.client.model.ResponseListGiftListVO;
import io.swagger.client.model.ResponseListNoBindListVO;
import io.swagger.client.model.ResponseListstring;
import io.swagger.client.model.SaveCodeParam;
import io.swagger.client.model.SaveGiftParam;
import io.swagger.client.model.SaveJdOrderNoParam;
import io.swagger.client.model.VerificationInformationParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * Wrapper over the /agreement endpoints. Each operation reports through a success listener and
 * an error listener.
 */
public class AgreementControllerApi {
    /**
     * Every operation reads this field when it runs. A setBasePath call therefore redirects all
     * later requests from this instance, while requests already handed to invokeAPI keep the
     * string they were given. The field starts from Convention.base_uri when the instance is
     * built.
     */
    String basePath = Convention.base_uri;
    /**
     * Fetched once from ApiInvoker.getInstance() when the instance is built. Every operation and
     * addHeader go through this one reference, and getInvoker returns the same object.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * The header is stored as a default on the invoker, not on this class. It therefore goes with
     * the requests that invoker sends afterwards, including requests not built here if other code
     * holds the same invoker.
     */
    public void addHeader(String key, String value) {
        getInvoker().addDefaultHeader(key, value);
    }

    /**
     * Returns the field itself, not a copy of its settings. Changes made through the returned
     * object affect the requests this class sends.
     */
    public ApiInvoker getInvoker() {
        return apiInvoker;
    }

    /**
     * Affects only calls made after it, because each operation passes the current basePath into
     * invokeAPI when it runs. The value is not checked, so a null or malformed base reaches the
     * invoker as given.
     */
    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getBasePath() {
        return basePath;
    }

    /**
     * 绑定协议
     * 绑定协议
     * @param agreementCode
     * @param authorization
     * @param code
     * @param idCard
     * @param phone
     * @param userId
     */
    public void bindAgreementUsingPOST (String agreementCode, String authorization, String code, String idCard, String phone, String userId, final Response.Listener<ResponseListstring> responseListener, final Response.ErrorListener errorListener) {
        // Unlike the body-taking operations, this POST has a null body, and every argument except
        // authorization travels as a query pair. No argument is checked for null here, so the
        // request goes out even when all of them are missing. The reply is parsed as
        // ResponseListstring.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/agreement/bindAgreement".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // Pairs are appended in this order: agreementCode, code, idCard, phone, userId. The empty
        // collection format fits single string values. For example, agreementCode "A1" and userId
        // "7" yield pairs named agreementCode and userId carrying those strings. What a null value
        // produces is up to parameterToPairs.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "agreementCode", agreementCode));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "code", code));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "idCard", idCard));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "phone", phone));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "userId", userId));

        // The token is placed under the lowercase key authorization after conversion by
        // parameterToString. It is the only credential this request carries, because the auth-name
        // list below is empty.
        localVarHeaderParams.put("authorization", ApiInvoker.parameterToString(authorization));

        final String[] localVarContentTypes = {
            "application/json"
        };
        // The array has a single entry, so index 0 always selects application/json.
        final String localVarContentType = localVarContentTypes[0];

        Object httpEntity = null;
        // application/json does not start with multipart/form-data, so the else branch runs and
        // the null body is handed to invokeAPI as the entity.
        if (localVarContentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
            httpEntity = localVarBuilder.build();
        } else {
            httpEntity = localVarPostBody;
        }

        // An empty array asks the invoker for none of its named auth schemes. Authentication rests
        // on the header map built above.
        String[] localVarAuthNames = new String[] { };
        // invokeAPI can throw ApiException before any reply arrives. The catch at the end wraps it
        // in a VolleyError for the error listener, so callers see that failure through
        // errorListener rather than as a thrown exception.
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The raw reply string is parsed into ResponseListstring with an empty
                        // container name. If parsing throws ApiException, it is wrapped and sent
                        // to the error listener, and the response listener is not called for that
                        // reply.
                        responseListener.onResponse((ResponseListstring) ApiInvoker.deserialize(localVarResponse, "", ResponseListstring.class));
                    }
                    catch (ApiException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors reported by the invoker are forwarded unchanged, so the caller
                    // receives the original VolleyError with whatever network response it holds.
                    errorListener.onErrorResponse(error);
                }
            });
        }
        catch (ApiException ex) {
            // The VolleyError carries the ApiException as its cause, so the caller can recover its
            // code and message from there.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 获取协议详情
     * 获取协议详情
     * @param param
     * @param authorization
     */
    public void getAgreementInfoUsingPOST (AgreementInfoParam param, String authorization, final Response.Listener<ResponseAgreementInfoVO> responseListener, final Response.ErrorListener errorListener) {
        // Sends the param object as the JSON body and delivers a ResponseAgreementInfoVO. The body
        // is captured before the null check, but nothing is sent if the check fails.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null body is reported on the caller's thread before this method returns. The error
            // carries a message and an ApiException with code 400 as its cause. For example,
            // getAgreementInfoUsingPOST(null, "t", ok, err) calls err once, never calls ok, and
            // never reaches the invoker. The return is what keeps a null body from being posted.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling getAgreementInfoUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling getAgreementInfoUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/agreement/getAgreementInfo".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // Only param is checked. authorization is passed to parameterToString whatever it holds,
        // and the result becomes the header value.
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
            // With application/json selected, the param object itself becomes the entity given to
            // invokeAPI, and the query list stays empty.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // Success handling matches bindAgreementUsingPOST, except that the reply
                        // is parsed into ResponseAgreementInfoVO. A parse failure goes to the
                        // error listener.
                        responseListener.onResponse((ResponseAgreementInfoVO) ApiInvoker.deserialize(localVarResponse, "", ResponseAgreementInfoVO.class));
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
            // Same wrapping as the other operations: the ApiException becomes the cause of the
            // VolleyError.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 获取补签多份协议详情
     * 获取补签多份协议详情
     * @param contractId
     * @param authorization
     */
    public void getBuQianDuoFenPOST (String contractId, String authorization, final Response.Listener<ResponseAgreementInfoVO> responseListener, final Response.ErrorListener errorListener) {
        // A POST with a null body whose only input besides the token is contractId, sent as a
        // query pair. contractId is not null-checked, so a missing id is left to parameterToPairs
        // and the server. The result type is the same ResponseAgreementInfoVO that
        // getAgreementInfoUsingPOST yields, so one listener type can serve both calls.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/agreement/getBuQianDuoFen".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // A single pair named contractId. With no other query values, the list holds at most what
        // parameterToPairs returns for this one value.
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
            // localVarPostBody is null here, so invokeAPI receives a null entity even though the
            // content type says JSON.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // Parsed into ResponseAgreementInfoVO like getAgreementInfoUsingPOST. Both
                        // operations feed the same response model.
                        responseListener.onResponse((ResponseAgreementInfoVO) ApiInvoker.deserialize(localVarResponse, "", ResponseAgreementInfoVO.class));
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
            // A synchronous failure from invokeAPI ends here as a wrapped VolleyError.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 获取免疫细胞协议详情
     * 获取免疫细胞协议详情
     * @param param
     * @param authorization
     */
    public void getImmunityAgreementInfoUsingPOST (ImmunityAgreementInfoParam param, String authorization, final Response.Listener<ResponseAgreementInfoVO> responseListener, final Response.ErrorListener errorListener) {
        // Same flow as getAgreementInfoUsingPOST, but with an ImmunityAgreementInfoParam body and
        // the path /agreement/getImmunityAgreementInfo. It also yields ResponseAgreementInfoVO.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null body is rejected before any request. Both the message and the 400-coded
            // ApiException name this operation, which tells callers apart when they share one
            // error listener.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling getImmunityAgreementInfoUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling getImmunityAgreementInfoUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/agreement/getImmunityAgreementInfo".replaceAll("\\{format\\}","json");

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
            // The ImmunityAgreementInfoParam object is passed as the entity. No query pairs are
            // added for this operation.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // A reply that cannot be parsed as ResponseAgreementInfoVO is sent to the
                        // error listener instead of the response listener.
                        responseListener.onResponse((ResponseAgreementInfoVO) ApiInvoker.deserialize(localVarResponse, "", ResponseAgreementInfoVO.class));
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
     * 获取未绑定的协议列表
     * 获取未绑定的协议列表
     * @param authorization
     * @param idCard
     * @param userId
     */
    public void getNoBindListUsingGET (String authorization, String idCard, String userId, final Response.Listener<ResponseListNoBindListVO> responseListener, final Response.ErrorListener errorListener) {
        // The only GET in this class. It has no body, sends idCard then userId as query pairs, and
        // puts the token in the header. Neither query value is null-checked. The content type is
        // still set to application/json even though the entity is null.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/agreement/getNoBindList".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The order here, idCard before userId, is the order the pairs sit in the list given to
        // invokeAPI.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "idCard", idCard));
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
            // The null body becomes the entity, which matches a GET carrying only query pairs.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            // Passing "GET" instead of "POST" is what separates this call from the body-less POSTs
            // such as bindAgreementUsingPOST. The rest of the arguments have the same shape.
            apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The reply is parsed into ResponseListNoBindListVO. A parse failure is
                        // routed to the error listener.
                        responseListener.onResponse((ResponseListNoBindListVO) ApiInvoker.deserialize(localVarResponse, "", ResponseListNoBindListVO.class));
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
     * 礼品列表
     * 礼品列表
     * @param param
     * @param authorization
     */
    public void giftListUsingPOST (GiftListParam param, String authorization, final Response.Listener<ResponseListGiftListVO> responseListener, final Response.ErrorListener errorListener) {
        // Posts a GiftListParam body to /agreement/giftList and yields ResponseListGiftListVO. The
        // null check, header and callback routing follow getAgreementInfoUsingPOST.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // Rejecting a null body here means the error listener is called before the method
            // returns, with code 400 in the cause. The response listener is never called.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling giftListUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling giftListUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/agreement/giftList".replaceAll("\\{format\\}","json");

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
            // The GiftListParam object is passed as the entity. Any filtering this request carries
            // is inside that object, not in query pairs.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // Parsed into ResponseListGiftListVO. An ApiException from parsing becomes
                        // a VolleyError for the error listener.
                        responseListener.onResponse((ResponseListGiftListVO) ApiInvoker.deserialize(localVarResponse, "", ResponseListGiftListVO.class));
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
     * 解除免疫细胞协议
     * 解除免疫细胞协议
     * @param param
     * @param authorization
     */
    public void immunityRemoveAgrementUsingPOST (ImmunityRemoveAgrementParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // Posts an ImmunityRemoveAgrementParam body to /agreement/immunityRemoveAgrement and
        // yields the model io.swagger.client.model.Response. That model is written with its full
        // package name because the simple name Response already refers to the imported Volley
        // Response used in the listener types.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // Null body check as in the other body-taking operations. Nothing is sent, and the
            // error listener receives the 400-coded failure.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling immunityRemoveAgrementUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling immunityRemoveAgrementUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/agreement/immunityRemoveAgrement".replaceAll("\\{format\\}","json");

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
                        // Both the cast and the class literal use the model's full name. With the
                        // bare name, the cast would target Volley's Response, and the call to
                        // responseListener would not compile against its parameter type.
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
            // The ApiException is kept as the cause of the VolleyError passed to the error
            // listener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 解除协议
     * 解除协议
     * @param param
     * @param authorization
     */
    public void removeAgrementUsingPOST (RemoveAgrementParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // Posts a RemoveAgrementParam body to /agreement/removeAgrement. Apart from the parameter
        // type and path, it matches immunityRemoveAgrementUsingPOST, including the model Response
        // result.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A missing body stops the call here, so the removal request is never built or sent.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling removeAgrementUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling removeAgrementUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/agreement/removeAgrement".replaceAll("\\{format\\}","json");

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
            // The RemoveAgrementParam object is passed as the entity. The token in the header is
            // the only other input.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The reply is parsed into the model Response, written with its full name
                        // to avoid the Volley Response import.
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
     * 保存条码信息
     * 保存条码信息
     * @param param
     * @param authorization
     */
    public void saveCodeUsingPOST (SaveCodeParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // Posts a SaveCodeParam body to /agreement/saveCode and yields the model Response. The
        // checks and callback routing are the same as removeAgrementUsingPOST.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null SaveCodeParam is reported before any request, with this operation's name in
            // the message and a 400 code in the cause.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling saveCodeUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling saveCodeUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/agreement/saveCode".replaceAll("\\{format\\}","json");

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
            // The SaveCodeParam object is passed as the entity. No query pairs are added.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // A parse failure goes to the error listener, so a caller waiting on the
                        // response listener alone would not hear of it.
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
     * 保存礼品
     * 保存礼品
     * @param param
     * @param authorization
     */
    public void saveGiftUsingPOST (SaveGiftParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // Posts a SaveGiftParam body to /agreement/saveGift and yields the model Response, in the
        // same pattern as saveCodeUsingPOST.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null body is rejected here, and the early return keeps the invoker from being
            // called.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling saveGiftUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling saveGiftUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/agreement/saveGift".replaceAll("\\{format\\}","json");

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
            // The SaveGiftParam object is passed as the entity.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // Parsed into the model Response. ApiException from parsing is wrapped for
                        // the error listener.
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
     * 保存京东订单号
     * 保存京东订单号
     * @param param
     * @param authorization
     */
    public void saveJdOrderNoUsingPOST (SaveJdOrderNoParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // Posts a SaveJdOrderNoParam body to /agreement/saveJdOrderNo and yields the model
        // Response. Its checks and callbacks match saveGiftUsingPOST.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null body is reported with code 400 before any request, naming
            // saveJdOrderNoUsingPOST.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling saveJdOrderNoUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling saveJdOrderNoUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/agreement/saveJdOrderNo".replaceAll("\\{format\\}","json");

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
            // The SaveJdOrderNoParam object is passed as the entity. The token travels separately
            // in the header.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // A successful reply is parsed into the model Response before the response
                        // listener sees it.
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
     * 补充协议签署
     * 补充协议签署
     * @param param
     * @param authorization
     */
    public void supplementaryAgreementSignUsingPOST (ContractRefIdParam param, String authorization, final Response.Listener<ResponseContractRefIdVO> responseListener, final Response.ErrorListener errorListener) {
        // Posts a ContractRefIdParam body to /agreement/supplementaryAgreementSign and yields
        // ResponseContractRefIdVO, the only operation here with that result type. The flow is
        // otherwise the same as getAgreementInfoUsingPOST.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null ContractRefIdParam is rejected before any request, with a 400-coded
            // ApiException as the cause.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling supplementaryAgreementSignUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling supplementaryAgreementSignUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/agreement/supplementaryAgreementSign".replaceAll("\\{format\\}","json");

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
            // The ContractRefIdParam object is passed as the entity. No query pairs are added.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The reply is parsed into ResponseContractRefIdVO. If parsing fails, the
                        // error listener receives the wrapped ApiException instead.
                        responseListener.onResponse((ResponseContractRefIdVO) ApiInvoker.deserialize(localVarResponse, "", ResponseContractRefIdVO.class));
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
     * 校验身份信息
     * 校验身份信息
     * @param param
     * @param authorization
     */
    public void verificationInformationPOST (VerificationInformationParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // Posts a VerificationInformationParam body to /agreement/verificationInformation and
        // yields the model Response. It follows the same null check, header and callback routing
        // as saveCodeUsingPOST.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null body is reported on the caller's thread before returning. For example, a call
            // with param null calls the error listener once with code 400 in the cause, and sends
            // nothing.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling verificationInformationPOST", new ApiException(400, "Missing the required parameter 'param' when calling verificationInformationPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/agreement/verificationInformation".replaceAll("\\{format\\}","json");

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
            // The VerificationInformationParam object is passed as the entity given to invokeAPI.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // Parsed into the model Response. A parse failure reaches the error
                        // listener, not the response listener.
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
            // As in every operation, a synchronous ApiException from invokeAPI is delivered here
            // as a VolleyError and not thrown to the caller.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
}
