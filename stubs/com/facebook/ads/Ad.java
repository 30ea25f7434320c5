// Plain stand-in for Facebook Audience Network, an ad service: what an ad's listener is told of.
package com.facebook.ads;

public interface Ad {
}
