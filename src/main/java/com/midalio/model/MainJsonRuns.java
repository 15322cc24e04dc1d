/*
 * Gson wrapper whose one field is read from the JSON key "jsonruns"; @Expose keeps it when Gson
 * only handles annotated fields.
 */
package com.midalio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainJsonRuns {
    @SerializedName("jsonruns")
    @Expose
    private Jsonruns jsonruns;

    public Jsonruns getJsonruns() {
        return jsonruns;
    }

    public void setJsonruns(Jsonruns jsonruns) {
        this.jsonruns = jsonruns;
    }
}
