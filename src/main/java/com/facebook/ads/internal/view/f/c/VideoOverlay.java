/*
 * Narrows OverlayView to the subtype the container accepts; the tests show other OverlayViews make
 * setOverlay throw ClassCastException.
 */
package com.facebook.ads.internal.view.f.c;

import android.content.Context;

import com.facebook.ads.internal.view.f.a.OverlayView;

// The overlay that VideoContainerView keeps and lays out over the video.
public class VideoOverlay extends OverlayView {
    public VideoOverlay(Context context) {
        super(context);
    }
}
