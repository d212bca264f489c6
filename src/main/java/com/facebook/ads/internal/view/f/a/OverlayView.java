/*
 * Base overlay type: a RelativeLayout built from a Context alone, adding no state or behaviour of
 * its own.
 */
package com.facebook.ads.internal.view.f.a;

import android.content.Context;
import android.widget.RelativeLayout;

// A view laid over the video; a RelativeLayout so that it can hold its own controls.
public class OverlayView extends RelativeLayout {
    public OverlayView(Context context) {
        super(context);
    }
}
