/*
 * Holds one static helper for view hierarchies; a null view, or one whose parent is not a
 * ViewGroup, is left untouched.
 */
package com.facebook.ads.internal.q.a;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    // Takes the view out of its parent ViewGroup, where it has one.
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
