// Stand-in for the HMS GRS (route lookup) SDK's GrsBaseInfo: only the members the app calls.
package com.huawei.hms.framework.network.grs;

public class GrsBaseInfo {
    private String serCountry;

    public String getSerCountry() {
        return serCountry;
    }

    public void setSerCountry(String serCountry) {
        this.serCountry = serCountry;
    }
}
