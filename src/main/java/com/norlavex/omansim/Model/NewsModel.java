/*
 * Holds one list entry with a name, a path, a numeric code and an image location, all set by the
 * four-argument constructor and read through getters.
 */
package com.norlavex.omansim.Model;

public class NewsModel {

    private String aName, bPath, dImg;
    public Long cCode;

    /**
     * Every field stays null when this constructor is used, so each getter then returns null.
     */
    public NewsModel() {
    }

    public NewsModel(String aName, String bPath, Long cCode, String dImg) {
        this.aName = aName;
        this.bPath = bPath;
        this.cCode = cCode;
        this.dImg = dImg;
    }


    public String getaName() {
        return aName;
    }

    public String getbPath() {
        return bPath;
    }

    public Long getcCode() {
        return cCode;
    }

    public String getdImg() {
        return dImg;
    }
}
