/*
 * Wraps the server's /baby endpoints as Java calls, each built the same way: a method assembles a
 * path, an authorization header and an optional JSON body, hands them to the ApiInvoker as a POST,
 * and turns the reply string into a model object. Every endpoint has two forms. The blocking one
 * returns the result or throws, and turns a Volley failure that carries an HTTP response into an
 * ApiException with that status. The callback one returns nothing and reports each outcome through
 * the supplied Response.Listener or Response.ErrorListener. basePath and apiInvoker are the only
 * state, and each request reads both when it is sent.
 */
package io.swagger.client.api;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.jalrara.umbilicalcord.Convention;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.Pair;
import io.swagger.client.model.BabyDetailInfoBean;
import io.swagger.client.model.BabyEditParam;
import io.swagger.client.model.BabyListParam;
import io.swagger.client.model.ChildPaperTypeDTO;
import io.swagger.client.model.ResponseList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * Each method keeps its request data in local variables, so the two fields below are the only
 * values shared between calls.
 */
public class BabyControllerApi {
    /**
     * Server root placed in front of every endpoint path; it starts as Convention.base_uri and
     * changes only through setBasePath.
     */
    String basePath = Convention.base_uri;
    /**
     * Invoker fetched once when the object is created from ApiInvoker.getInstance(); every request
     * of this class, blocking or callback, is sent through it.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * Registers the header as a default on the invoker, not on this object, so it goes with later
     * requests sent through that invoker, in addition to the authorization header each method sets
     * itself.
     */
    public void addHeader(String key, String value) {
        getInvoker().addDefaultHeader(key, value);
    }

    public ApiInvoker getInvoker() {
        return apiInvoker;
    }

    /**
     * Only requests started after this call use the new root, because each method passes
     * basePath's current value to invokeAPI when it runs.
     */
    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getBasePath() {
        return basePath;
    }
  
    /**
     * 编辑宝宝信息
     * 编辑宝宝信息
     * @param param
     * @param authorization
     * @return Response
     */
    public io.swagger.client.model.Response editBabyInfoUsingPOST (BabyEditParam param, String authorization) throws ApiException, ExecutionException, InterruptedException, TimeoutException {
        // Blocking variant: the param object itself is the request body, and the call waits for
        // the reply and returns it deserialized as the generic Response model.
        Object localVarPostBody = param;
        
        // verify the required parameter 'param' is set
        if (param == null) {
             // A null param is rejected before any request is built, with a client-side 400
             // ApiException, so no network call is made.
             throw new io.swagger.client.ApiException(400, "Missing the required parameter 'param' when calling editBabyInfoUsingPOST");
        }
        

        // create path and map variables
        String localVarPath = "/baby/editBabyInfo".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();


          // The caller's token is sent as the authorization header; the query and form collections
          // stay empty, so the body is the only other data sent.
          localVarHeaderParams.put("authorization", ApiInvoker.parameterToString(authorization));
        

        // application/json is the only listed content type, so element 0 picked below is always
        // JSON.
        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = localVarContentTypes[0];
        
        Object httpEntity = null;
        if (localVarContentType.startsWith("multipart/form-data")) {
            
            MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
             httpEntity = localVarBuilder.build();
            
        } else {
             // With a JSON content type the multipart test fails, and the param object is passed
             // on unchanged as the entity.
             httpEntity = localVarPostBody;
        }

        // No named authentication schemes are applied; the authorization header above is the only
        // credential this call supplies.
        String[] localVarAuthNames = new String[] {  };

        try {
            // Blocks until the invoker yields the reply body as a string or fails with one of the
            // checked exceptions handled below.
            String localVarResponse = apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams,httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames);
            if(localVarResponse != null){
                // The empty container argument goes with a single-object cast, unlike the "array"
                // form used for the paper-type list.
                return (io.swagger.client.model.Response) ApiInvoker.deserialize(localVarResponse,  "", io.swagger.client.model.Response.class);
            }
            else {
                // A null reply string from the invoker gives a null result rather than an empty
                // Response, so callers must check for it.
                return null;
            }
        } 
            catch(io.swagger.client.ApiException ex) {
            // ApiExceptions raised by the invoker pass through with their code unchanged.
            throw ex;
        } 
        catch(InterruptedException ex) {
            throw ex;
        } 
        catch(ExecutionException ex) {
            // A Volley failure wrapped in the ExecutionException is unwrapped; if it carries a
            // network response, say an HTTP 401 reply, the caller gets ApiException(401, message)
            // instead.
            if(ex.getCause() instanceof VolleyError) {
                VolleyError volleyError = (VolleyError)ex.getCause();
                if (volleyError.networkResponse != null) {
                    throw new io.swagger.client.ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
                }
            }
            // With no Volley cause or no network response, for example when a connection never got
            // an answer, the original ExecutionException is thrown as is.
            throw ex;
        } 
        catch(TimeoutException ex) {
            // A timeout stays a TimeoutException, so callers can tell it apart from an HTTP error
            // status.
            throw ex;
        }
    }
      
    /**
     * 获取宝宝详情
     * 获取宝宝详情
     * @param param
     * @param authorization
     * @return Response
     */
    public io.swagger.client.model.Response getBabyUsingPOST (BabyEditParam param, String authorization) throws ApiException, ExecutionException, InterruptedException, TimeoutException {
        // Blocking fetch from /baby/getBaby that uses the same BabyEditParam body type as the edit
        // call; it returns the generic Response model, whereas the callback form further down
        // parses the reply as BabyDetailInfoBean.
        Object localVarPostBody = param;
        
        // verify the required parameter 'param' is set
        if (param == null) {
             // Null param fails at once with a 400 ApiException, before any header or path is
             // built.
             throw new io.swagger.client.ApiException(400, "Missing the required parameter 'param' when calling getBabyUsingPOST");
        }
        

        // create path and map variables
        String localVarPath = "/baby/getBaby".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();


          // Same single credential as the edit call: the caller's token as the authorization
          // header.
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

        String[] localVarAuthNames = new String[] {  };

        try {
            // Waits for the reply string in the same way as the edit call; only the path differs.
            String localVarResponse = apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams,httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames);
            if(localVarResponse != null){
                // Deserialized as one Response object, not a list.
                return (io.swagger.client.model.Response) ApiInvoker.deserialize(localVarResponse,  "", io.swagger.client.model.Response.class);
            }
            else {
                // A null reply string returns null to the caller.
                return null;
            }
        } 
            catch(io.swagger.client.ApiException ex) {
            throw ex;
        } 
        catch(InterruptedException ex) {
            throw ex;
        } 
        catch(ExecutionException ex) {
            // A Volley cause with a network response becomes an ApiException carrying that
            // response's HTTP status code.
            if(ex.getCause() instanceof VolleyError) {
                VolleyError volleyError = (VolleyError)ex.getCause();
                if (volleyError.networkResponse != null) {
                    throw new io.swagger.client.ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
                }
            }
            // Otherwise the original ExecutionException is thrown unchanged.
            throw ex;
        } 
        catch(TimeoutException ex) {
            throw ex;
        }
    }
      
    /**
     * 获取宝宝纸质数据类型
     * 获取宝宝纸质数据类型
     * @param authorization
     * @return List<ChildPaperTypeDTO>
     */
    public List<ChildPaperTypeDTO> getChildPaperTypeUsingPOST (String authorization) throws ApiException, ExecutionException, InterruptedException, TimeoutException {
        // This endpoint takes no body: only the authorization header is sent, and the null entity
        // passes through the non-multipart branch unchanged.
        Object localVarPostBody = null;
        

        // create path and map variables
        String localVarPath = "/baby/getChildPaperType".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();


          // The token is the only caller-supplied input to this request.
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

        String[] localVarAuthNames = new String[] {  };

        try {
            // Same blocking POST as the other calls, to /baby/getChildPaperType.
            String localVarResponse = apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams,httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames);
            if(localVarResponse != null){
                // The "array" container argument goes with a List<ChildPaperTypeDTO> cast; the
                // cast is unchecked, so a type mismatch would only show when elements are read.
                return (List<ChildPaperTypeDTO>) ApiInvoker.deserialize(localVarResponse,  "array", ChildPaperTypeDTO.class);
            }
            else {
                // A null reply gives null, not an empty list, so callers must check before
                // iterating.
                return null;
            }
        } 
            catch(io.swagger.client.ApiException ex) {
            throw ex;
        } 
        catch(InterruptedException ex) {
            throw ex;
        } 
        catch(ExecutionException ex) {
            // Same mapping as above: an HTTP-bearing Volley failure becomes an ApiException with
            // its status code.
            if(ex.getCause() instanceof VolleyError) {
                VolleyError volleyError = (VolleyError)ex.getCause();
                if (volleyError.networkResponse != null) {
                    throw new io.swagger.client.ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
                }
            }
            // Failures with no network response keep their ExecutionException form.
            throw ex;
        } 
        catch(TimeoutException ex) {
            throw ex;
        }
    }
      
    /**
     * 编辑宝宝信息
     * 编辑宝宝信息
     * @param param
     * @param authorization
     */
    public void editBabyInfoUsingPOST (BabyEditParam param,String authorization , final Response.Listener<io.swagger.client.model.Response> responseListener, final Response.ErrorListener errorListener) {
        // Callback variant: returns as soon as the request is handed to the invoker, and the
        // outcome arrives later through responseListener or errorListener.
        Object localVarPostBody = param;
        
        // verify the required parameter 'param' is set
        if (param == null) {
             // A null param is reported through errorListener as a VolleyError wrapping a 400
             // ApiException, and the early return keeps any request from being sent.
             errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling editBabyInfoUsingPOST", new io.swagger.client.ApiException(400, "Missing the required parameter 'param' when calling editBabyInfoUsingPOST")));
             return;
        }
        

        // create path and map variables
        String localVarPath = "/baby/editBabyInfo".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();


          // Header set as in the blocking form; the rest of the request is built identically.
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
            // The inner listener receives the raw reply string; parsing happens inside it so that
            // a reply that can't be parsed reaches errorListener instead of escaping from the
            // callback.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams,httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        responseListener.onResponse((io.swagger.client.model.Response) io.swagger.client.ApiInvoker.deserialize(localVarResponse,  "", io.swagger.client.model.Response.class));
                    }
                    catch (io.swagger.client.ApiException exception) {
                        // A reply that fails to deserialize is wrapped in a VolleyError, so
                        // callers handle it on the same path as network failures.
                        errorListener.onErrorResponse(new VolleyError(exception));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP errors from Volley are forwarded unchanged.
                    errorListener.onErrorResponse(error);
                }
            });
        }
        catch (io.swagger.client.ApiException ex) {
            // An ApiException thrown while the invoker sets up the request goes to errorListener
            // instead of being thrown, since this method declares no checked exceptions.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
    /**
     * 获取宝宝详情
     * 获取宝宝详情
     * @param param
     * @param authorization
     */
    public void getBabyUsingPOST (BabyEditParam param,String authorization , final Response.Listener<BabyDetailInfoBean> responseListener, final Response.ErrorListener errorListener) {
        // Unlike the blocking form, the success listener receives a BabyDetailInfoBean that is
        // parsed with Gson directly, not through ApiInvoker.deserialize.
        Object localVarPostBody = param;
        
        // verify the required parameter 'param' is set
        if (param == null) {
             // Missing param is reported as a 400 through errorListener, and the request is not
             // sent.
             errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'param' when calling getBabyUsingPOST", new io.swagger.client.ApiException(400, "Missing the required parameter 'param' when calling getBabyUsingPOST")));
             return;
        }
        

        // create path and map variables
        String localVarPath = "/baby/getBaby".replaceAll("\\{format\\}","json");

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
            // Same POST to /baby/getBaby as the blocking form; only the reply handling differs.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams,httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    // Logs the full raw reply at info level before parsing.
                    Log.i(">>>>>>>",localVarResponse);
                    try {
                        Gson gson = new Gson();
                        BabyDetailInfoBean mBabyDetailInfoBean = new BabyDetailInfoBean();
                        // Gson fills BabyDetailInfoBean by matching JSON fields to its fields; a
                        // null reply gives a null bean, which is passed to responseListener as is.
                        mBabyDetailInfoBean = gson.fromJson(localVarResponse, BabyDetailInfoBean.class);
                        responseListener.onResponse(mBabyDetailInfoBean);
                    }
                    catch (Exception exception) {
                        errorListener.onErrorResponse(new VolleyError(exception));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Transport and HTTP errors are passed straight to the caller's error
                    // listener.
                    errorListener.onErrorResponse(error);
                }
            });
        }
        catch (io.swagger.client.ApiException ex) {
            // Setup-time ApiExceptions are wrapped and delivered through errorListener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
    /**
     * 获取宝宝列表
     * 获取宝宝列表
     * @param param
     * @param authorization
     */
    public void getBabyListUsingPOST (BabyListParam param,String authorization , final Response.Listener<ResponseList> responseListener, final Response.ErrorListener errorListener) {
        // Logs the request parameters before anything else, under the same tag used for the reply
        // log below.
        Log.i("\u5b9d\u5b9d\u4fe1\u606f\u5217\u8868", param.toString());
        // The BabyListParam object is the JSON request body.
        Object localVarPostBody = param;


        // create path and map variables
        String localVarPath = "/baby/getBabyList".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();


          // Authorization header as in every other call.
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
            // The reply is parsed inside the callback, so parse failures are routed to
            // errorListener.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams,httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    // Logs the raw reply before it is deserialized.
                    Log.i("\u5b9d\u5b9d\u4fe1\u606f\u5217\u8868",localVarResponse);
                    try {
                        // Deserialized as a single ResponseList object; the empty container
                        // argument means no list cast is applied here.
                        responseListener.onResponse((ResponseList) io.swagger.client.ApiInvoker.deserialize(localVarResponse,  "", ResponseList.class));
                    }
                    catch (io.swagger.client.ApiException exception) {
                        // A deserialization failure becomes a VolleyError for the caller's error
                        // listener.
                        errorListener.onErrorResponse(new VolleyError(exception));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors are forwarded as Volley reported them.
                    errorListener.onErrorResponse(error);
                }
            });
        }
        catch (io.swagger.client.ApiException ex) {
            // ApiExceptions raised while the request is set up are wrapped and reported, not
            // thrown.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
    /**
     * 获取宝宝列表
     * 获取宝宝列表
     * @param param
     * @param authorization
     */
    public void getBabyListUsingPOST (BabyEditParam param,String authorization , final Response.Listener<ResponseList> responseListener, final Response.ErrorListener errorListener) {
        // Overload for the same endpoint with the same logging and ResponseList handling; only the
        // body object's type differs, BabyEditParam instead of BabyListParam.
        Log.i("\u5b9d\u5b9d\u4fe1\u606f\u5217\u8868", param.toString());
        Object localVarPostBody = param;


        // create path and map variables
        String localVarPath = "/baby/getBabyList".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();


          // The token is sent as the authorization header, exactly as in the BabyListParam
          // overload.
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
            // Sends the BabyEditParam as the body and handles the reply exactly as the overload
            // above does.
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams,httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    Log.i("\u5b9d\u5b9d\u4fe1\u606f\u5217\u8868",localVarResponse);
                    try {
                        // The reply is deserialized as ResponseList, the same as with a
                        // BabyListParam body.
                        responseListener.onResponse((ResponseList) io.swagger.client.ApiInvoker.deserialize(localVarResponse,  "", ResponseList.class));
                    }
                    catch (io.swagger.client.ApiException exception) {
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
        catch (io.swagger.client.ApiException ex) {
            // Setup-time ApiExceptions are delivered to errorListener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
    /**
     * 获取宝宝纸质数据类型
     * 获取宝宝纸质数据类型
     * @param authorization
     */
    public void getChildPaperTypeUsingPOST (String authorization , final Response.Listener<List<ChildPaperTypeDTO>> responseListener, final Response.ErrorListener errorListener) {
        // Callback form of the paper-type request: there is no body, and the success listener
        // receives the list produced by the "array" deserialization.
        Object localVarPostBody = null;
        

        // create path and map variables
        String localVarPath = "/baby/getChildPaperType".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // form params
        HashMap<String, String> localVarFormParams = new HashMap<String, String>();


          // The token is the only caller-supplied value in this request.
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
            apiInvoker.invokeAPI(basePath, localVarPath, "POST", localVarQueryParams,httpEntity, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, new Response.Listener<String>() {
                @Override
                public void onResponse(String localVarResponse) {
                    try {
                        // The unchecked List cast matches the "array" container argument, as in
                        // the blocking form.
                        responseListener.onResponse((List<ChildPaperTypeDTO>) io.swagger.client.ApiInvoker.deserialize(localVarResponse,  "array", ChildPaperTypeDTO.class));
                    }
                    catch (io.swagger.client.ApiException exception) {
                        // A reply that can't be parsed into ChildPaperTypeDTO elements is turned
                        // into a VolleyError.
                        errorListener.onErrorResponse(new VolleyError(exception));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley errors are forwarded unchanged.
                    errorListener.onErrorResponse(error);
                }
            });
        }
        catch (io.swagger.client.ApiException ex) {
            // An ApiException during request setup is wrapped in VolleyError for the error
            // listener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
  }
