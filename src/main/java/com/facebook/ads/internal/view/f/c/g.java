package com.facebook.ads.internal.view.f.c;

import android.content.Context;

// The overlay that VideoContainerView keeps and lays out over the video.
public class g extends com.facebook.ads.internal.view.f.a.c {
    public g(Context context) {
        super(context);
    }
}
