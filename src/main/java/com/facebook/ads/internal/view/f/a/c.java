package com.facebook.ads.internal.view.f.a;

import android.content.Context;
import android.widget.RelativeLayout;

// A view laid over the video; a RelativeLayout so that it can hold its own controls.
public class c extends RelativeLayout {
    public c(Context context) {
        super(context);
    }
}
