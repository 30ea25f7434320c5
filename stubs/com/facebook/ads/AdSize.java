// Plain stand-in for Facebook Audience Network, an ad service: a banner's size.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
