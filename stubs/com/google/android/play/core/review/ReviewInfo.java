// Plain stand-in for Play Core's in-app review, an app-store service: what a review flow needs.
package com.google.android.play.core.review;

public class ReviewInfo {
}
