/*
 * Two user operations, each posting a param object as a JSON body with the caller's token in an
 * authorization header and returning the parsed reply through listeners.
 * collectFollowRecordUsingPOST yields a ResponseListCollectFollowVO, and editUserInfoUsingPOST
 * yields the generic io.swagger.client.model.Response. Both reject a null param synchronously
 * through the error listener before building a request. After that point, invoker exceptions,
 * transport errors and deserialization failures all arrive at the same error listener as
 * VolleyErrors.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrara.umbilicalcord.Convention;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.Pair;
import io.swagger.client.model.CollectFollowParam;
import io.swagger.client.model.EditUserInfoParam;
import io.swagger.client.model.ResponseListCollectFollowVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * Wrapper over the /user endpoints. Each operation reports through a success listener and
 * an error listener.
 */
public class UserControllerApi {
    /**
     * Per-instance server root, starting from Convention.base_uri; setBasePath changes it for
     * later calls only.
     */
    String basePath = Convention.base_uri;
    /**
     * Both methods send through this invoker, obtained from ApiInvoker.getInstance().
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    public void addHeader(String key, String value) {
        // The header is added to the invoker, so it is not tied to the single request that an
        // authorization argument covers.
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
     * 采血跟踪记录
     * 采血跟踪记录
     * @param param
     * @param authorization
     */
    public void collectFollowRecordUsingPOST (CollectFollowParam param, String authorization, final Response.Listener<ResponseListCollectFollowVO> responseListener, final Response.ErrorListener errorListener) {
        // param is checked first and then becomes the request entity; authorization is sent
        // without a null check.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // The error listener is invoked before this method returns, with a 400 ApiException as
            // the cause, and no request is made.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling collectFollowRecordUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling collectFollowRecordUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/user/collectFollowRecord".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        // The caller's token is placed under the lowercase header name authorization.
        localVarHeaderParams.put("authorization", ApiInvoker.parameterToString(authorization));

        final String[] localVarContentTypes = {
            "application/json"
        };
        // The content type is fixed to application/json, so httpEntity below ends up as the
        // CollectFollowParam object.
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
            // The two anonymous listeners adapt the invoker's string callbacks to the caller's
            // typed listeners.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams, httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The raw reply string is deserialized into ResponseListCollectFollowVO;
                        // if that throws ApiException, the error listener is called instead.
                        responseListener.onResponse((ResponseListCollectFollowVO) ApiInvoker.deserialize(localVarResponse, "", ResponseListCollectFollowVO.class));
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
            // Catches an ApiException raised by invokeAPI itself and reports it through the error
            // listener, as the callbacks do.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * 修改个人信息
     * 修改个人信息
     * @param param
     * @param authorization
     */
    public void editUserInfoUsingPOST (EditUserInfoParam param, String authorization, final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // Same flow as collectFollowRecordUsingPOST; the reply type is the generic Response model,
        // named in full to keep it apart from Volley's Response.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // A null EditUserInfoParam is reported as a VolleyError with a 400 ApiException cause,
            // and the method returns before any request.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling editUserInfoUsingPOST", new ApiException(400, "Missing the required parameter 'param' when calling editUserInfoUsingPOST")));
            return;
        }

        // create path and map variables
        String localVarPath = "/user/editUserInfo".replaceAll("\\{format\\}","json");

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
                        // The success listener gets the generic Response model only if deserialize
                        // returns without throwing.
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
            // Setup failures from invokeAPI reach the same error listener as transport and parse
            // failures.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
}
