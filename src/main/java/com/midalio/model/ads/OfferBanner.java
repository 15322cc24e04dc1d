package com.midalio.model.ads;

/**
 * One entry of the Ads lists; nothing reads its members.
 */
public class OfferBanner {
}
