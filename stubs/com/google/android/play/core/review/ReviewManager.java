// Plain stand-in for Play Core's in-app review, an app-store service. As the store's own test fake
// does, a request succeeds with a ReviewInfo and a launched flow completes showing nothing.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {

    /** Only a test sets this, to have the store refuse the request. */
    public static boolean requestFails;

    public Task<ReviewInfo> requestReviewFlow() {
        return requestFails ? new Task<>(false, null) : new Task<>(true, new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(true, null);
    }
}
