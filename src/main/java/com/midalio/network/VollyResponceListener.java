/*
 * Generic callback that receives a typed response along with an extra text value.
 */
package com.midalio.network;

public interface VollyResponceListener<T> {


    void onVolleyResponce(T volleyResponce, String otherText);
}
