/*
 * Client calls for the /authorization endpoints, each sending one HTTP request through the
 * ApiInvoker held by the instance and reporting back only through two caller-supplied listeners.
 * Every method follows the same steps: check the body parameter where one is taken, collect query
 * pairs and an authorization header, pass them with basePath to invokeAPI, and parse the returned
 * string into a model class in the success callback. A null body fails locally with a 400
 * ApiException inside a VolleyError and no request is sent. Parse failures, transport errors and
 * exceptions thrown by invokeAPI all end up at errorListener as VolleyErrors.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrara.umbilicalcord.Convention;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.Pair;
import io.swagger.client.model.CheckMobileVO;
import io.swagger.client.model.EditMobileParam;
import io.swagger.client.model.GetMobileParam;
import io.swagger.client.model.LoginParam;
import io.swagger.client.model.RegistParam;
import io.swagger.client.model.ResponseListQa;
import io.swagger.client.model.ResponseRegistVO;
import io.swagger.client.model.ResponseSendSmsVO;
import io.swagger.client.model.ResponseString;
import io.swagger.client.model.ResponseUserVo;
import io.swagger.client.model.SendSmsParam;
import io.swagger.client.model.SendSmsVO1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * Wrapper over the /authorization endpoints. Each operation reports through a success listener and
 * an error listener.
 */
public class AuthorizationControllerApi {
    /**
     * Copied from Convention.base_uri when the instance is created; each method reads this field
     * when it builds its request.
     */
    String basePath = Convention.base_uri;
    /**
     * The invoker from ApiInvoker.getInstance; every method below and addHeader use this same
     * reference.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * Stores a default header on the invoker rather than in any one call's header map.
     */
    public void addHeader(String key, String value) {
        getInvoker().addDefaultHeader(key, value);
    }

    public ApiInvoker getInvoker() {
        return apiInvoker;
    }

    /**
     * Only this instance's field changes, and only requests started afterwards use the new value.
     */
    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getBasePath() {
        return basePath;
    }

    /**
     * 校验手机验证码
     * 校验手机验证码
     * @param param
     * @param authorization
     */
    public void checkMobilePOST (CheckMobileVO param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // The whole CheckMobileVO object becomes the request body; it is assigned before the null
        // check, but that check returns before the value is used.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null body is reported as a VolleyError whose cause is an ApiException with code
            // 400, built locally before any request exists.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling checkMobilePOST", new ApiException(400, "Missing the required parameter 'param' when calling checkMobilePOST")));
            // Returning here means invokeAPI is never called and responseListener is never invoked
            // for this call.
            return;
        }

        // create path and map variables
        String localVarPath = "/authorization/checkMobile".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The token is put in a header map created fresh for this call, under the lowercase key
        // authorization.
        localVarHeaderParams.put("authorization", ApiInvoker.parameterToString(authorization));

        final String[] localVarContentTypes = {
            "application/json"
        };
        // application/json is the only listed type, so the else branch below runs and httpEntity
        // becomes param itself.
        final String localVarContentType = localVarContentTypes[0];

        Object httpEntity = null;
        if (localVarContentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
            httpEntity = localVarBuilder.build();
        } else {
            // The model object is passed unconverted; turning it into JSON is left to invokeAPI.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            // The success callback parses the response text; the error callback passes Volley's
            // error through as is.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The parsed value is cast to the generic Response model, written with its
                        // full package because Response alone means Volley's class here.
                        responseListener.onResponse((io.swagger.client.model.Response) ApiInvoker.deserialize(localVarResponse, "", io.swagger.client.model.Response.class));
                    }
                    catch (ApiException exception) {
                        // A parse failure is turned into a VolleyError so the caller sees it on
                        // the same listener as network errors.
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
            // An ApiException thrown while starting the request is wrapped too, so nothing from
            // this method is thrown to the caller.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 校验token
     * 校验token
     * @param authorization
     */
    public void checkTokenUsingPOST (String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // No body and no query parameters: the authorization header is the only data this request
        // carries.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/authorization/checkToken".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The value is converted with parameterToString before being stored; it is the single
        // entry in the header map.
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
            // POST with an empty query list and a null entity; only the header map has content.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The result is parsed into the generic Response model, the same type
                        // returned by checkMobilePOST.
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
            // As in the other methods, a thrown ApiException never reaches the caller directly; it
            // is delivered through errorListener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 修改手机号
     * 修改手机号
     * @param param
     * @param authorization
     */
    public void editMobileUsingPOST (EditMobileParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // The EditMobileParam object is sent as the JSON body, so every value this call needs must
        // be set on it before calling.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // Rejected locally with code 400, the same way as every other method that takes a
            // required body.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling editMobileUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling editMobileUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/authorization/editMobile".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The authorization token travels separately from the body, in the header map.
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
            // Since the content type is JSON, httpEntity is the param object passed to this
            // method.
            httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // Parsed into the generic Response model; the caller checks its fields to
                        // learn whether the change was accepted.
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
            // The error path mirrors the other methods, so callers can share one errorListener
            // across them.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 忘记密码
     * 忘记密码
     * @param param
     * @param authorization
     */
    public void forgetPasswordUsingPOST (RegistParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // This takes the same RegistParam type as registUsingPOST; the two calls differ only in
        // the path they post to.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // The null check covers only the object reference; empty fields inside a non-null
            // RegistParam are sent as they are.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling forgetPasswordUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling forgetPasswordUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/authorization/forgetPassword".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The token header is set even for this call, in the same way as the other body-based
        // methods.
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
                        // The response is parsed into the generic Response model, the same as
                        // registUsingPOST.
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
     * 获取手机号并发送验证码
     * 获取手机号并发送验证码
     * @param loginType
     * @param authorization
     * @param account
     */
    public void getMobileAndSendSmsUsingPOST (String loginType, String authorization, String account, final Response.Listener<ResponseSendSmsVO> responseListener, final Response.ErrorListener errorListener) {
        // Data travels in the query list, so the body is null.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/authorization/getMobileAndSendSms".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // loginType is appended first, then account, each through parameterToPairs with an empty
        // collection format.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "loginType", loginType));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "account", account));

        // The token header is added after the query pairs; the two collections are independent, so
        // this order does not matter.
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
            // Sent as POST even though the data is only in the query list.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // Parsed into ResponseSendSmsVO rather than the generic Response, because
                        // this endpoint returns its own model.
                        responseListener.onResponse((ResponseSendSmsVO) ApiInvoker.deserialize(localVarResponse, "", ResponseSendSmsVO.class));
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
            // A thrown ApiException is wrapped in a VolleyError here as in the other calls.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 获取手机号
     * 获取手机号
     * @param param
     * @param authorization
     */
    public void getMobileUsingPOST (GetMobileParam param, String authorization, final Response.Listener<ResponseString> responseListener, final Response.ErrorListener errorListener) {
        // The GetMobileParam object is the body; the number comes back in the response rather than
        // being sent.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null body is reported with code 400 through errorListener and the method returns
            // before any request.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling getMobileUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling getMobileUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/authorization/getMobile".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The authorization value goes in the header map alongside the JSON body.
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
                        // Parsed into ResponseString, so the success listener receives that
                        // wrapper type.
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
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 获取用户信息
     * 获取用户信息
     * @param loginType
     * @param authorization
     * @param userId
     */
    public void getUserNameUsingGET (String loginType, String authorization, String userId, final Response.Listener<ResponseUserVo> responseListener, final Response.ErrorListener errorListener) {
        // This request is sent as GET, so it carries no body and its data goes in the query list.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/authorization/getUserName".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // loginType and userId are appended in that order as query pairs.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "loginType", loginType));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "userId", userId));

        // The token header is the only entry in the header map.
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
            // The method string GET is passed to invokeAPI; the content type, null entity and
            // empty form map are still supplied as in the POST calls.
            apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // Parsed into ResponseUserVo for the success listener.
                        responseListener.onResponse((ResponseUserVo) ApiInvoker.deserialize(localVarResponse, "", ResponseUserVo.class));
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
     * 查看保险建议书
     * 查看保险建议书
     * @param type
     * @param contractId
     * @param idCard
     */
    public void getViewInsurance (String type, String contractId, String idCard, final Response.Listener<ResponseListQa> responseListener, final Response.ErrorListener errorListener) {
        // All three inputs are query parameters, so there is no body.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/authorization/getViewInsurance".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // type, contractId and idCard are appended in that order; unlike the other methods, none
        // of them is a token.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "type", type));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "contractId", contractId));
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "idCard", idCard));

        // No authorization header is put in this method, so localVarHeaderParams reaches invokeAPI
        // empty; only the invoker's default headers, if any, can add one.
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
            // Sent as POST with the empty header map and a null entity.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // Parsed into ResponseListQa, which only this method returns.
                        responseListener.onResponse((ResponseListQa) ApiInvoker.deserialize(localVarResponse, "", ResponseListQa.class));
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
            // Synchronous failures are wrapped and delivered through errorListener as in the other
            // calls.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 登录
     * 登录
     * @param param
     * @param authorization
     */
    public void loginUsingPOST (LoginParam param, String authorization, final Response.Listener<ResponseRegistVO> responseListener, final Response.ErrorListener errorListener) {
        // The LoginParam object is the body; both it and the authorization argument are sent.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // Without a body, login fails at once with a 400 ApiException in a VolleyError and no
            // request is made.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling loginUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling loginUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/authorization/login".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The token header is set even though this is the login call; its value is whatever the
        // caller passes.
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
                        // Parsed into ResponseRegistVO, the same type resetAccount returns.
                        responseListener.onResponse((ResponseRegistVO) ApiInvoker.deserialize(localVarResponse, "", ResponseRegistVO.class));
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
     * 注册
     * 注册
     * @param param
     * @param authorization
     */
    public void registUsingPOST (RegistParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // Uses RegistParam as the body, the same type as forgetPasswordUsingPOST.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null body is rejected locally before the path or header map is built.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling registUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling registUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/authorization/regist".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The authorization header is added in the same way as for the other RegistParam call.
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
                        // The result is the generic Response model, not ResponseRegistVO, even
                        // though the parameter type is RegistParam.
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
     * 重置账户
     * 重置账户
     * @param familyId
     * @param authorization
     */
    public void resetAccount (String familyId, String authorization, final Response.Listener<ResponseRegistVO> responseListener, final Response.ErrorListener errorListener) {
        // familyId is sent as a query parameter, so the body is null.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/authorization/resetAccount".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // familyId is the only query pair and has no null check here, unlike the body parameters
        // of other methods.
        localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "familyId", familyId));

        // The token header is set next to the query pair.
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
                        // Parsed into ResponseRegistVO, the same result type as loginUsingPOST.
                        responseListener.onResponse((ResponseRegistVO) ApiInvoker.deserialize(localVarResponse, "", ResponseRegistVO.class));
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
     * 发送验证码
     * 发送验证码
     * @param param
     * @param authorization
     */
    public void sendSmsUsingPOST (SendSmsParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // The SendSmsParam object is the body for /authorization/sendSms.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null body stops the call with a local 400 error sent to errorListener.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling sendSmsUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling sendSmsUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/authorization/sendSms".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The authorization value goes in the per-call header map.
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
                        // Parsed into the generic Response model for the success listener.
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
     * 发送验证码
     * 发送验证码
     * @param param
     * @param authorization
     */
    public void sendSmsUsingPOST1 (SendSmsVO1 param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // Posts to the same /authorization/sendSms path as sendSmsUsingPOST; only the body type,
        // SendSmsVO1, differs, so both calls reach the same URL.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // The error message names sendSmsUsingPOST1, so a report shows which of the two
            // sendSms variants was called with a null body.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling sendSmsUsingPOST1", new ApiException(400, "Missing the required parameter 'param' when calling sendSmsUsingPOST1")));
            return;
        }

        // create path and map variables
        String localVarPath = "/authorization/sendSms".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // Built exactly like the header in sendSmsUsingPOST, so the only difference between the
        // two requests is the JSON body.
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
                        // The success path parses the same generic Response model as
                        // sendSmsUsingPOST.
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
            // A synchronous ApiException is wrapped and passed to errorListener, as in every other
            // method in the class.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
}
