/*
 * Wraps the packed config map and reads its pkgId and serverUrl entries; a missing key gives null.
 */
package com.brilerix.fxcenter.core.open;

import java.util.Map;

public class OpenBean {
    private final Map<String, String> config;

    public OpenBean(Map<String, String> config) {
        this.config = config;
    }

    public String getPkgId() {
        return config.get("pkgId");
    }

    public String getServerUrl() {
        return config.get("serverUrl");
    }
}
