/*
 * Hosts a video view and an optional overlay in one RelativeLayout, with both children stretched
 * to the container's bounds in onLayout. The constructor detaches the video view from any earlier
 * parent and adds it. setOverlay and removeOverlay swap the overlay in and out. onMeasure sizes
 * the container to keep the video's aspect ratio within the parent's measure specs. Each measure
 * pass in which the video reports positive dimensions notifies the weakly held listener.
 */
package com.facebook.ads.internal.view.f;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.q.a.ViewUtils;
import com.facebook.ads.internal.view.f.a.OverlayView;
import com.facebook.ads.internal.view.f.c.VideoOverlay;
import com.facebook.ads.internal.view.f.d.VideoViewImpl;

import java.lang.ref.WeakReference;

public class VideoContainerView extends RelativeLayout {
    private final VideoViewImpl videoView;
    @Nullable private VideoOverlay overlay;
    /**
     * Held weakly so the container does not keep the listener alive. It is null until a listener
     * is set, and onMeasure skips a cleared reference.
     */
    private WeakReference<ViewImplInflationListener> inflationListener;

    public interface ViewImplInflationListener {
        void onViewImplInflated();
    }

    public VideoContainerView(final Context context, final VideoViewImpl videoView) {
        super(context);

        this.videoView = videoView;

        // A view that already has a parent cannot be added again, so it is detached before
        // addView.
        ViewUtils.removeFromParent((View) videoView);
        // onLayout also forces both children to the container's full bounds.
        addView(videoView.getView(), new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOverlay(OverlayView overlay) {
        addView(overlay, new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The overlay must also be a VideoOverlay, or this cast throws after the view was already
        // added.
        this.overlay = (VideoOverlay) overlay;
    }

    /**
     * Clears the field as well as detaching, so onLayout stops laying out an overlay.
     */
    public void removeOverlay(OverlayView overlay) {
        ViewUtils.removeFromParent(overlay);

        this.overlay = null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ((View) this.videoView).layout(0, 0, this.getWidth(), this.getHeight());

        if (this.overlay != null) {
            this.overlay.layout(0, 0, this.getWidth(), this.getHeight());
        }

    }

    // Sizes the container to the video's aspect ratio within the given measure specs.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // True only when both video dimensions are positive, and only then is the listener called.
        boolean isDimensSet;
        int videoWidth = this.videoView.getVideoWidth();
        int videoHeight = this.videoView.getVideoHeight();
        // These defaults are kept when the video size is unusable: the spec size for AT_MOST or
        // EXACTLY, and the video's own value for UNSPECIFIED.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth <= 0 || videoHeight <= 0) {
            isDimensSet = false;
        } else {
            isDimensSet = true;
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            // When both sides are exact, one side shrinks to keep the video ratio: a 1920x1080
            // video in 1000x1000 gives 1000x562.
            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                width = widthSpecSize;
                height = heightSpecSize;
                // Cross-multiplying compares the two ratios without dividing. When the ratios are
                // equal, both spec sizes are kept.
                if (videoWidth * heightSpecSize < videoHeight * widthSpecSize) {
                    width = (heightSpecSize * videoWidth) / videoHeight;
                } else if (videoWidth * heightSpecSize > widthSpecSize * videoHeight) {
                    height = (widthSpecSize * videoHeight) / videoWidth;
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                // With only the width exact, the height follows the ratio, so 1920x1080 at width
                // 800 gives 450. Capping to an AT_MOST height then gives up the ratio.
                height = (widthSpecSize * videoHeight) / videoWidth;
                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    height = heightSpecSize;
                }
                width = widthSpecSize;
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                width = (heightSpecSize * videoWidth) / videoHeight;
                // With only the height exact, the width follows the ratio. If that width passes an
                // AT_MOST limit, both sides clamp to the spec sizes and the ratio is lost.
                if (widthSpecMode != MeasureSpec.AT_MOST || width <= widthSpecSize) {
                    height = heightSpecSize;
                } else {
                    width = widthSpecSize;
                    height = heightSpecSize;
                }
            } else {
                // With neither side exact, the video's own size is used, scaled down to an AT_MOST
                // height. For example, 1920x1080 under AT_MOST 1000x500 gives 888x500.
                if (heightSpecMode != MeasureSpec.AT_MOST || videoHeight <= heightSpecSize) {
                    width = videoWidth;
                    height = videoHeight;
                } else {
                    width = (heightSpecSize * videoWidth) / videoHeight;
                    height = heightSpecSize;
                }
                // A width still over its AT_MOST limit is clamped, and the height is recomputed
                // from it to keep the ratio.
                if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                    width = widthSpecSize;
                    height = (widthSpecSize * videoHeight) / videoWidth;
                }
            }
        }

        this.setMeasuredDimension(width, height);
        // This fires on every qualifying measure pass, not just the first.
        if (isDimensSet && this.inflationListener != null && this.inflationListener.get() != null) {
            this.inflationListener.get().onViewImplInflated();
        }

    }

    public void setViewImplInflationListener(ViewImplInflationListener inflationListener) {
        // Replaces any earlier listener. Passing null leaves a reference whose get() is null, so
        // no callback runs.
        this.inflationListener = new WeakReference<>(inflationListener);
    }
}
