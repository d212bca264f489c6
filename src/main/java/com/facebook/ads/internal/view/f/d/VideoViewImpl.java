/*
 * Lets the container host a view and size itself from the video's reported dimensions.
 */
package com.facebook.ads.internal.view.f.d;

import android.view.View;

// The video view that VideoContainerView hosts: a View that reports the video's size.
public interface VideoViewImpl {
    View getView();

    int getVideoWidth();

    int getVideoHeight();
}
