// Plain stand-in for Facebook Audience Network, an ad service: a failed ad's error.
package com.facebook.ads;

public class AdError {
}
