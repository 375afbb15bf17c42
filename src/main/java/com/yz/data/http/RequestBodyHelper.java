/*
 * Turns request parameters into JSON request bodies. Each method serializes its argument with one
 * shared Gson and wraps the text in an OkHttp RequestBody typed application/json; charset=utf-8.
 */
package com.yz.data.http;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyHelper {

    /**
     * The JVM initializes the nested holder on the first getInstance call, which gives one lazily
     * created instance without explicit locking.
     */
    private static class SingletonHolder{
        private static final RequestBodyHelper INSTANCE = new RequestBodyHelper();
    };

    private MediaType mediaType;
    private Gson gson;

   private RequestBodyHelper(){
        mediaType = MediaType.parse("application/json; charset=utf-8");
        gson = new Gson();
    }

    public static RequestBodyHelper getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * Sends {} without printing it, unlike the other builders, which log their JSON through Logger
     * first.
     */
    public RequestBody empty(){
        String json = gson.toJson(new HashMap<>());
        return RequestBody.create(mediaType, json);
    }


    public RequestBody createBody(Map<String, String> params){
        String json = gson.toJson(params);
        Logger.json(json);
        return RequestBody.create(mediaType, json);
    }

    public RequestBody createObjectBody(Map<String, Object> object){
        String json = gson.toJson(object);
        Logger.json(json);
        return RequestBody.create(mediaType, json);
    }

    /**
     * Catches any argument whose static type is not Map<String, Object>, such as a List passed
     * from HttpMethods.resetScheduleAll.
     */
    public RequestBody createObjectBody(Object object){
        String json = gson.toJson(object);
        Logger.json(json);
        return RequestBody.create(mediaType, json);
    }

    public RequestBody createListBody(List list){
        String json = gson.toJson(list);
        Logger.json(json);
        return RequestBody.create(mediaType, json);
    }

    public RequestBody createListBody(Map<String, List> params){
        String json = gson.toJson(params);
        Logger.json(json);
        return RequestBody.create(mediaType, json);
    }
}
