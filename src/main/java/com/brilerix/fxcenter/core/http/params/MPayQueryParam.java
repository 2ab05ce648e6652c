/*
 * Builds the POST to the server's order endpoint with the Mi order id held in SDKData; the id is
 * read once, when the object is constructed.
 */
package com.brilerix.fxcenter.core.http.params;

import com.brilerix.fxcenter.core.sdk.SDKApplication;
import com.brilerix.fxcenter.core.sdk.SDKData;

import org.xutils.http.RequestParams;

public class MPayQueryParam extends RequestParams {
    public MPayQueryParam() {
        super(SDKApplication.getSdkConfig().getServerUrl() + "order");
        addBodyParameter("orderId", SDKData.getCurrentMPayOrder());
    }
}
