/*
 * Posts a VersionParam to the version-check endpoint and delivers the parsed ReponseVersionVO, or
 * a VolleyError, to the caller's listeners. checkVersion rejects a null param before any request
 * is made. It sends the param object as the JSON request body, with no authorization header. The
 * reply string is parsed with Gson rather than through ApiInvoker.deserialize. Errors from the
 * invoker call, the transport and parsing all end at the same error listener.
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
import io.swagger.client.model.ReponseVersionVO;
import io.swagger.client.model.VersionParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * Wrapper over the /sysAppVersion endpoints. Each operation reports through a success listener and
 * an error listener.
 */
public class SysAppVersionControllerApi {
    String basePath = Convention.base_uri;
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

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
     * 检查版本更新
     * 检查版本更新
     * @param param
     */
    public void checkVersion (VersionParam param, final Response.Listener<ReponseVersionVO> responseListener, final Response.ErrorListener errorListener) {
        // The param object itself becomes the request entity; the null check below runs first, so
        // a missing param never reaches invokeAPI.
        Object localVarPostBody = param;

        // verify the required parameter 'param' is set
        if (param == null) {
            // Called before the method returns, so the error listener runs on the caller's own
            // thread here; the cause is an ApiException with code 400 even though no server was
            // contacted.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling checkVersion", new ApiException(400, "Missing the required parameter 'param' when calling checkVersion")));
            return;
        }

        // create path and map variables
        String localVarPath = "/sysAppVersion/checkVersion".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();

        final String[] localVarContentTypes = {
            "application/json"
        };
        // The content type is fixed to application/json, so the startsWith test below fails and
        // httpEntity is the param object.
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
                    // Parsed with Gson directly: JsonUtil has no entry for ReponseVersionVO.
                    ReponseVersionVO localVarResult;
                    try {
                        // Gson's JsonSyntaxException extends JsonParseException, so a malformed
                        // reply is caught below as well.
                        localVarResult = new Gson().fromJson(localVarResponse, ReponseVersionVO.class);
                    }
                    catch (JsonParseException exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                        // Returning here keeps the success listener from running after a parse
                        // failure.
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
            // An ApiException from invokeAPI is reported the same way as a transport error,
            // through the error listener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
}
