/*
 * Wraps the /banner/getParam endpoint in the same request-building pattern as BabyControllerApi:
 * an arbitrary params object becomes the JSON body, the caller's token becomes the authorization
 * header, and ApiInvoker sends a POST to basePath plus that path. The blocking form waits for the
 * reply and discards it, so only failures reach the caller, as exceptions. The callback form
 * passes the raw reply string to the listener with no deserialization.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrara.umbilicalcord.Convention;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.http.entity.mime.MultipartEntityBuilder;

public class BannerControllerApi {
    /**
     * Root for the banner path; it starts as Convention.base_uri and setBasePath replaces it for
     * later calls.
     */
    String basePath = Convention.base_uri;
    /**
     * Invoker fetched from ApiInvoker.getInstance() when the object is created; both request forms
     * go through it.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * Default headers go on the invoker and ride along with later requests it sends.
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
     * banner获取参数
     * banner获取参数
     * @param params
     * @param authorization
     */
    public void getParamUsingPOST (Object params, String authorization) throws ApiException, ExecutionException, InterruptedException, TimeoutException {
        // Any object is accepted as the body, since the params argument is typed only as Object.
        Object localVarPostBody = params;
        
        // verify the required parameter 'params' is set
        if (params == null) {
             // A null params object fails before any request is built, as a client-side 400
             // ApiException.
             throw new io.swagger.client.ApiException(400, "Missing the required parameter 'params' when calling getParamUsingPOST");
        }
        

        // create path and map variables
        String localVarPath = "/banner/getParam".replaceAll("\\{format\\}","json");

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

        // No named auth schemes are applied; the authorization header is the only credential.
        String[] localVarAuthNames = new String[] {  };

        try {
            // The returned reply string is not kept: success returns normally with no value, and
            // only exceptions carry information back.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams,httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames);
          
        } 
            catch(io.swagger.client.ApiException ex) {
            throw ex;
        } 
        catch(InterruptedException ex) {
            throw ex;
        } 
        catch(ExecutionException ex) {
            // A Volley cause with a network response becomes an ApiException carrying that HTTP
            // status.
            if(ex.getCause() instanceof VolleyError) {
                VolleyError volleyError = (VolleyError)ex.getCause();
                if (volleyError.networkResponse != null) {
                    throw new io.swagger.client.ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
                }
            }
            // Other execution failures keep their original ExecutionException form.
            throw ex;
        } 
        catch(TimeoutException ex) {
            throw ex;
        }
    }
      
    /**
     * banner获取参数
     * banner获取参数
     * @param params
     * @param authorization
     */
    public void getParamUsingPOST (Object params,String authorization , final Response.Listener<String> responseListener, final Response.ErrorListener errorListener) {
        // Callback form: returns once the request is queued, and reports through the listeners
        // later.
        Object localVarPostBody = params;
        
        // verify the required parameter 'params' is set
        if (params == null) {
             // Null params is reported as a 400 through errorListener, and the return stops the
             // request from being built.
             errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'params' when calling getParamUsingPOST", new io.swagger.client.ApiException(400, "Missing the required parameter 'params' when calling getParamUsingPOST")));
             return;
        }
        

        // create path and map variables
        String localVarPath = "/banner/getParam".replaceAll("\\{format\\}","json");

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
             // JSON content type, so params is passed on unchanged as the entity.
             httpEntity = localVarPostBody;
        }

        String[] localVarAuthNames = new String[] { };
        try {
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams,httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    // The raw reply string is forwarded untouched; no parsing happens here, so a
                    // malformed body cannot trigger the error listener.
                    responseListener.onResponse(localVarResponse);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP failures go straight to the caller's error listener.
                    errorListener.onErrorResponse(error);
                }
            });
        }
        catch (io.swagger.client.ApiException ex) {
            // A setup-time ApiException is wrapped in VolleyError rather than thrown.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
  }
