/*
 * Holds one package with a name, an info text, a code used as the phone number to dial, and an
 * image location, all read through getters.
 */
package com.norlavex.omansim.Model;

public class PackageModel  {

    private String pName,pInfo,pCode,pImg;

    /**
     * Every field stays null when this constructor is used, so each getter then returns null.
     */
    public PackageModel() {
    }

    public PackageModel(String pName, String pInfo, String pCode, String pImg) {
        this.pName = pName;
        this.pInfo = pInfo;
        this.pCode = pCode;
        this.pImg = pImg;
    }

    public String getpName() {
        return pName;
    }

    public String getpInfo() {
        return pInfo;
    }

    public String getpCode() {
        return pCode;
    }

    public String getpImg() {
        return pImg;
    }
}
