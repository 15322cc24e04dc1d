/*
 * Gson model for an ads payload holding two lists, offer texts and offer banners, read from the
 * keys "offerText" and "offerBanners".
 */
package com.midalio.model.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ads {
    @SerializedName("offerText")
    @Expose
    private List<OfferText> offerText = null;
    @SerializedName("offerBanners")
    @Expose
    private List<OfferBanner> offerBanners = null;

    public List<OfferText> getOfferText() {
        return offerText;
    }

    public void setOfferText(List<OfferText> offerText) {
        this.offerText = offerText;
    }

    public List<OfferBanner> getOfferBanners() {
        return offerBanners;
    }

    public void setOfferBanners(List<OfferBanner> offerBanners) {
        this.offerBanners = offerBanners;
    }

}
