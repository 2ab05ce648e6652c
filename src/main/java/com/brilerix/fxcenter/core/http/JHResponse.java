/*
 * Turns the server's JSON reply into a JHResponse for xUtils callbacks. The class names itself as
 * its own parser, so a CommonCallback<JHResponse> receives the object that parse builds. The
 * before and after hooks do nothing.
 */
package com.brilerix.fxcenter.core.http;

import org.json.JSONObject;
import org.xutils.http.annotation.HttpResponse;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

import java.lang.reflect.Type;

@HttpResponse(parser = JHResponse.class)
public class JHResponse implements ResponseParser<String> {
    public int code;
    public String msg;
    public String data;

    @Override
    public void beforeRequest(UriRequest request) {
    }

    @Override
    public void afterRequest(UriRequest request) {
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        JSONObject json = new JSONObject(result);
        JHResponse response = new JHResponse();
        // getInt throws when code is missing or not a number, so parse fails for such a reply.
        // optString gives an empty string for a missing msg or data, and gives the JSON text when
        // data is an object.
        response.code = json.getInt("code");
        response.msg = json.optString("msg");
        response.data = json.optString("data");
        return response;
    }
}
