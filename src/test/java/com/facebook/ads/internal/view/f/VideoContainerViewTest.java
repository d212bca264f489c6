/*
 * Robolectric tests pin down how VideoContainerView hosts a VideoViewImpl and sizes itself. The
 * constructor takes the video from any old parent and hosts it at full size, while setOverlay and
 * removeOverlay add and detach an overlay laid over it. The registered listener fires on every
 * measure pass once the video reports a positive size. The measure cases trace each branch of the
 * aspect-ratio sizing with integer results, each on a fresh container built through
 * assertMeasured.
 */
package com.facebook.ads.internal.view.f;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.internal.view.f.a.OverlayView;
import com.facebook.ads.internal.view.f.c.VideoOverlay;
import com.facebook.ads.internal.view.f.d.VideoViewImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoContainerViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Counts listener calls; JUnit builds a new test instance per method, so each test starts at
     * zero.
     */
    private int inflations;
    // Held here: the container keeps only a weak reference to its listener.
    private final VideoContainerView.ViewImplInflationListener listener = () -> inflations++;

    /**
     * Test double whose size fields stay mutable so a test can change the reported size between
     * measure passes.
     */
    static class VideoView extends View implements VideoViewImpl {
        int videoWidth;
        int videoHeight;

        VideoView(Context context, int videoWidth, int videoHeight) {
            super(context);
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
        }

        @Override public View getView() { return this; }
        @Override public int getVideoWidth() { return videoWidth; }
        @Override public int getVideoHeight() { return videoHeight; }
    }

    /**
     * Since left and top must be 0, right and bottom equal the laid-out width and height.
     */
    private static void assertBounds(View view, int width, int height) {
        assertEquals(0, view.getLeft());
        assertEquals(0, view.getTop());
        assertEquals(width, view.getRight());
        assertEquals(height, view.getBottom());
    }

    @Test
    public void hostsTheVideoViewAtFullSize() {
        VideoView video = new VideoView(context, 16, 9);
        FrameLayout oldParent = new FrameLayout(context);
        oldParent.addView(video);

        // The constructor must detach the video from oldParent before adding it, or addView would
        // fail on a view that already has a parent.
        VideoContainerView container = new VideoContainerView(context, video);

        assertEquals(0, oldParent.getChildCount());
        assertEquals(1, container.getChildCount());
        assertSame(video, container.getChildAt(0));
        // MATCH_PARENT in both directions is why the layout below gives the video the container's
        // full 320 by 180.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().height);
        container.layout(0, 0, 320, 180);
        assertBounds(video, 320, 180);
    }

    @Test
    public void overlayIsLaidOverTheVideoAndRemoved() {
        VideoView video = new VideoView(context, 16, 9);
        VideoContainerView container = new VideoContainerView(context, video);
        VideoOverlay overlay = new VideoOverlay(context);

        // The overlay goes in after the video, at index 1, so it is drawn above it.
        container.setOverlay(overlay);
        assertEquals(2, container.getChildCount());
        assertSame(overlay, container.getChildAt(1));
        container.layout(0, 0, 320, 180);
        assertBounds(overlay, 320, 180);

        container.removeOverlay(overlay);
        assertEquals(1, container.getChildCount());
        assertNull(overlay.getParent());
    }

    @Test
    public void overlayThatIsNotAVideoOverlayIsAddedThenRefused() {
        VideoContainerView container = new VideoContainerView(context, new VideoView(context, 16, 9));
        OverlayView plain = new OverlayView(context);

        // setOverlay adds the overlay as a child before the cast fails, so the refused overlay
        // stays attached to the container.
        assertThrows(ClassCastException.class, () -> container.setOverlay(plain));
        assertSame(container, plain.getParent());
    }

    @Test
    public void listenerIsCalledOnEachMeasureOnceTheVideoHasASize() {
        // A 0 by 0 size keeps the first measure pass from calling the listener.
        VideoView video = new VideoView(context, 0, 0);
        VideoContainerView container = new VideoContainerView(context, video);
        container.setViewImplInflationListener(listener);

        measure(container, UNSPECIFIED, 0, UNSPECIFIED, 0);
        assertEquals(0, inflations);

        // With a positive size each pass calls the listener, so two passes give 2, not 1.
        video.videoWidth = 1920;
        video.videoHeight = 1080;
        measure(container, UNSPECIFIED, 0, UNSPECIFIED, 0);
        measure(container, UNSPECIFIED, 0, UNSPECIFIED, 0);
        assertEquals(2, inflations);
    }

    /**
     * The size part of a MeasureSpec is ignored under UNSPECIFIED, so callers pass 0 there.
     */
    private static void measure(View view, int widthMode, int width, int heightMode, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, widthMode),
                View.MeasureSpec.makeMeasureSpec(height, heightMode));
    }

    private void assertMeasured(int videoWidth, int videoHeight, int widthMode, int width,
            int heightMode, int height, int expectedWidth, int expectedHeight) {
        VideoContainerView container =
                new VideoContainerView(context, new VideoView(context, videoWidth, videoHeight));
        measure(container, widthMode, width, heightMode, height);
        assertEquals(expectedWidth, container.getMeasuredWidth());
        assertEquals(expectedHeight, container.getMeasuredHeight());
    }

    @Test
    public void sizesToTheVideoAspectRatio() {
        // Width 1000 is kept and the height follows the ratio: 1000 * 1080 / 1920 = 562.5,
        // truncated to 562.
        assertMeasured(1920, 1080, EXACTLY, 1000, EXACTLY, 1000, 1000, 562);
    }

    @Test
    public void measureBranches() {
        // No positive video size yet: the default sizes.
        assertMeasured(0, 1080, EXACTLY, 300, AT_MOST, 400, 300, 400);
        // Both exact: a taller video narrows the width; equal ratios keep both sizes.
        assertMeasured(1080, 1920, EXACTLY, 1000, EXACTLY, 1000, 562, 1000);
        // 1600/900 and 320/180 are the same ratio, so neither side changes.
        assertMeasured(1600, 900, EXACTLY, 320, EXACTLY, 180, 320, 180);
        // Exact width: height follows the ratio, capped by an AT_MOST height.
        assertMeasured(1920, 1080, EXACTLY, 1000, UNSPECIFIED, 0, 1000, 562);
        // The ratio height of 562 exceeds the AT_MOST 300, so 300 is used.
        assertMeasured(1920, 1080, EXACTLY, 1000, AT_MOST, 300, 1000, 300);
        // Exact height: width follows the ratio, clamped by an AT_MOST width.
        assertMeasured(1920, 1080, UNSPECIFIED, 0, EXACTLY, 540, 960, 540);
        // The ratio width of 960 exceeds the AT_MOST 500, so the width becomes 500 while the exact
        // height stays 540.
        assertMeasured(1920, 1080, AT_MOST, 500, EXACTLY, 540, 500, 540);
        // Neither exact: the video's own size, shrunk to an AT_MOST height, then an AT_MOST width.
        assertMeasured(1920, 1080, UNSPECIFIED, 0, UNSPECIFIED, 0, 1920, 1080);
        // Height 1080 is over 540, giving 540 by 960; then width 960 is over 480, giving 480 by
        // 480 * 1080 / 1920 = 270.
        assertMeasured(1920, 1080, AT_MOST, 480, AT_MOST, 540, 480, 270);
    }
}
