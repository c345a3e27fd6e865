/*
 * Sends the family requests as POSTs to paths under basePath through the invoker in apiInvoker,
 * and hands each result to Volley listeners the caller supplies. Five operations carry a model
 * object as the JSON body and reject a null one before anything is sent. The two bank-supplement
 * signing operations instead send contractId, signImg and userId as query parameters with a null
 * body. Every operation puts the authorization argument in a header, passes basePath and a fixed
 * path to invokeAPI, and routes failures to the error listener. Those failures are a null body, an
 * ApiException from invokeAPI, or a reply that cannot be parsed. Replies are parsed by
 * ApiInvoker.deserialize, except in suppBankViewSignPOST, which uses Gson.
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
import io.swagger.client.model.ContractSuppSign;
import io.swagger.client.model.FamilyInfoParam;
import io.swagger.client.model.ModifyUserInfoParam;
import io.swagger.client.model.ResponseBaseInfoIndexVO;
import io.swagger.client.model.UpdateContractParam;
import io.swagger.client.model.ViewSignVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * Wrapper over the /family endpoints. Each operation reports through a success listener and
 * an error listener.
 */
public class FamilyControllerApi {
    /**
     * Root URL prefixed to every path in this class. Each operation reads it when called, so
     * change it with setBasePath before the calls it should affect.
     */
    String basePath = Convention.base_uri;
    /**
     * Taken from ApiInvoker.getInstance() when the object is built. addHeader and every operation
     * go through this one reference.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * Adds a default header to the invoker, so it is sent on every later request through that
     * invoker, alongside the per-call authorization header.
     */
    public void addHeader(String key, String value) {
        getInvoker().addDefaultHeader(key, value);
    }

    /**
     * Exposes the same invoker the operations use, so default headers added through it apply to
     * calls from this class.
     */
    public ApiInvoker getInvoker() {
        return apiInvoker;
    }

    /**
     * Affects only this instance, and only calls started after it; a request already handed to
     * invokeAPI keeps the old value.
     */
    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getBasePath() {
        return basePath;
    }

    /**
     * 证件及银行卡信息
     * 证件及银行卡信息
     * @param param
     * @param authorization
     */
    public void cardInfoUsingPOST (FamilyInfoParam param, String authorization, final Response.Listener<ResponseBaseInfoIndexVO> responseListener, final Response.ErrorListener errorListener) {
        // param becomes the request body as is; the else branch below passes it to invokeAPI as
        // the entity.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null body is reported at once as a VolleyError whose cause is a 400 ApiException.
            // The return means no request is sent and the success listener is never called.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling cardInfoUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling cardInfoUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/family/cardInfo".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The token is sent in a header named authorization. It is not null-checked, unlike param.
        localVarHeaderParams.put("authorization", ApiInvoker.parameterToString(authorization));

        final String[] localVarContentTypes = {
            "application/json"
        };
        // Only the first entry is used. With application/json as the sole entry, the non-multipart
        // branch below is the one that runs.
        final String localVarContentType = localVarContentTypes[0];

        Object httpEntity = null;
        // Not taken for application/json. The body object itself becomes the entity in the else
        // branch.
        if (localVarContentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
            httpEntity = localVarBuilder.build();
        } else {
            httpEntity = localVarPostBody;
        }

        // No named auth settings are passed, so the authorization header set above is what carries
        // the token on this call.
        String[] localVarAuthNames = new String[] { };
        try {
            // invokeAPI gets the path, method, query pairs, entity, headers, form map and content
            // type in that order. It reports back through the two inner listeners given here.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The raw reply text is parsed into ResponseBaseInfoIndexVO before the
                        // caller sees it. If parsing throws ApiException, the catch sends it to
                        // the error listener and the success listener is skipped.
                        responseListener.onResponse((ResponseBaseInfoIndexVO) ApiInvoker.deserialize(localVarResponse, "", ResponseBaseInfoIndexVO.class));
                    }
                    catch (ApiException exception) {
                        // Wrapping keeps the parse exception as the VolleyError's cause, so the
                        // caller can tell it apart from a network failure.
                        errorListener.onErrorResponse(new VolleyError(exception));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network-level failures from Volley are forwarded unchanged, with no
                    // wrapping.
                    errorListener.onErrorResponse(error);
                }
            });
        }
        catch (ApiException ex) {
            // Covers failures raised by invokeAPI before a request is under way, so every failure
            // reaches the caller through one error listener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 家庭信息
     * 家庭信息
     * @param param
     * @param authorization
     */
    public void familyInfoUsingPOST (FamilyInfoParam param, String authorization, final Response.Listener<ResponseBaseInfoIndexVO> responseListener, final Response.ErrorListener errorListener) {
        // Takes the same FamilyInfoParam and yields the same ResponseBaseInfoIndexVO as
        // cardInfoUsingPOST; the two differ only in the path they post to.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // Same early exit as the other body-carrying operations: a 400 ApiException inside a
            // VolleyError, and nothing sent.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling familyInfoUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling familyInfoUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/family/familyInfo".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // Header name and value handling match the other operations here, so a token that works
        // for one works for all.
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
                        // The reply is parsed into the same class as cardInfoUsingPOST, so one
                        // success handler can serve both calls.
                        responseListener.onResponse((ResponseBaseInfoIndexVO) ApiInvoker.deserialize(localVarResponse, "", ResponseBaseInfoIndexVO.class));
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
            // invokeAPI failures arrive wrapped in a VolleyError with the ApiException as cause.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 修改免疫细胞用户信息
     * 修改免疫细胞用户信息
     * @param param
     * @param authorization
     */
    public void immunityModifyUserInfoUsingPOST (UpdateContractParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // The UpdateContractParam is sent as the JSON body. Its reply is parsed as the generic
        // model Response rather than a dedicated type.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null body stops here with a 400 ApiException cause, before the path or headers are
            // built.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling immunityModifyUserInfoUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling immunityModifyUserInfoUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/family/immunityModifyUserInfo".replaceAll("\\{format\\}","json");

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
                        // The model Response needs its full name because plain Response is
                        // Volley's class, imported for the listener types.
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
            // Setup failures from invokeAPI reach the caller's error listener, not an exception
            // out of this method.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 修改用户信息
     * 修改用户信息
     * @param param
     * @param authorization
     */
    public void modifyUserInfoUsingPOST (ModifyUserInfoParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // The ModifyUserInfoParam goes as the JSON body. This operation posts to modifyUserInfo,
        // while immunityModifyUserInfoUsingPOST posts an UpdateContractParam to a separate path.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // Rejects a null body with the same 400-coded error as the other body operations, and
            // sends nothing.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling modifyUserInfoUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling modifyUserInfoUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/family/modifyUserInfo".replaceAll("\\{format\\}","json");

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
                        // The reply is read as the generic model Response. A parse failure goes to
                        // the error listener rather than the success listener.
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
     * 保存补签银行卡
     * 保存补签银行卡
     * @param param
     * @param authorization
     */
    public void saveSuppBankUsingPOST (ContractSuppSign param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // The ContractSuppSign object is the request body. This is the body-carrying half of the
        // bank-supplement flow; the signing and viewing calls below send query parameters instead.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null ContractSuppSign is rejected before any request, with a 400 ApiException as
            // the VolleyError's cause.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling saveSuppBankUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling saveSuppBankUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/family/saveSuppBank".replaceAll("\\{format\\}","json");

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
                        // Parsed into the generic model Response. A parse failure goes to the
                        // error listener instead of the success listener.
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
     * 银行补签签名
     * 银行补签签名
     * @param authorization
     * @param contractId
     * @param signImg
     * @param userId
     */
    public void suppBankSignUsingPOST (String authorization, String contractId, String signImg, String userId, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // No body: contractId, signImg and userId travel as query parameters, and the entity
        // passed to invokeAPI is null.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/family/suppBankSign".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The three values are added to the query string in the order contractId, signImg, userId.
        // None of them is checked for null before the request is built.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "contractId", contractId));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "signImg", signImg));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "userId", userId));

        // authorization is still sent as a header, not a query parameter, even though this
        // operation has no body.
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
            // With application/json chosen, this branch runs, so the entity handed to invokeAPI is
            // the null body.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The reply is parsed into the generic model Response. If deserialize
                        // throws ApiException, the error listener receives it.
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
     * 查看银行补签合同
     * 查看银行补签合同
     * @param authorization
     * @param contractId
     * @param signImg
     * @param userId
     */
    public void suppBankViewSignPOST (String authorization, String contractId, String signImg, String userId, final Response.Listener<ViewSignVo> responseListener, final Response.ErrorListener errorListener) {
        // Takes the same query parameters as suppBankSignUsingPOST but posts to suppBankViewSign
        // and expects a ViewSignVo in reply.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/family/suppBankViewSign".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // Query pairs are built the same way and in the same order as in suppBankSignUsingPOST, so
        // both calls send matching query strings for the same inputs.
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
                    // Parsed with Gson directly: JsonUtil has no entry for ViewSignVo.
                    ViewSignVo localVarResult;
                    try {
                        // Gson returns null for an empty reply body, so an empty reply reaches the
                        // success listener as null rather than as an error.
                        localVarResult = new Gson().fromJson(localVarResponse, ViewSignVo.class);
                    }
                    catch (JsonParseException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                        // The return stops the success listener from running after a parse error.
                        // Java also requires it, since localVarResult is not assigned on that
                        // path.
                        return;
                    }
                    // Reached only when parsing succeeded; the parsed object, or null for an empty
                    // body, goes to the caller.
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
            // ApiExceptions thrown while invokeAPI sets up the request are wrapped and reported
            // through the error listener, as in the other operations.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
}
