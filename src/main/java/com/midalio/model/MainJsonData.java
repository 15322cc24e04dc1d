/*
 * Gson wrapper whose one field is read from the JSON key "jsondata"; @Expose keeps it when Gson
 * only handles annotated fields.
 */
package com.midalio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainJsonData {
    @SerializedName("jsondata")
    @Expose
    private Jsondata jsondata;

    public Jsondata getJsondata() {
        return jsondata;
    }

    public void setJsondata(Jsondata jsondata) {
        this.jsondata = jsondata;
    }
}
