/*
 * Drives ImageViewer directly with a hand-built intent rather than through the gallery. Pictures
 * come from the shared content server below URL plus a group folder. The tests check the decoded
 * bitmap, the i/n title, paging that wraps around, tapping to hide the bars and pinch zoom. Touch
 * input is built by touch and tap, which dispatch MotionEvents to the image view. They then idle
 * the main looper so any work posted in response runs. The image loader's caches are cleared
 * before each test so every picture really comes from the server.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.galretra.development.ImageViewer;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import testing.AppTestBase;

public class ViewerTest extends AppTestBase {
    /**
     * ASSET_NAME is this plus a group. The viewer's currentUrl is then ASSET_NAME + "/" + file
     * name, e.g. URL + "goku/3.png".
     */
    static final String URL = "http://content.example/htd/saiyanzhtd/";

    @Before
    public void clearImageCache() {
        // Clearing an image loader that has not been configured throws, so the first test skips
        // it. Later tests clear both caches so a bitmap from a previous test cannot make loading
        // finish without the server.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
        }
    }

    @Test
    public void viewerShowsPictureFromServer() {
        // Only create() runs, so the progress bar can be seen before start and resume trigger the
        // load.
        ActivityController<ImageViewer> controller = Robolectric.buildActivity(ImageViewer.class, intent("vegeta", "1.png", "2.png")).create();
        ImageViewer viewer = controller.get();
        assertEquals(View.VISIBLE, viewer.progressBar.getVisibility());
        controller.start().resume().visible();
        // The picture loads asynchronously, so the test polls until the viewer hides the progress
        // bar.
        runUntil(() -> viewer.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, viewer.progressBar.getVisibility());
        assertEquals(36, ((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap().getWidth());
        assertEquals(URL + "vegeta/1.png", viewer.currentUrl);
        // POSITION 0 is shown 1-based: picture 1 of 2 files.
        assertEquals("1/2", viewer.title.getText().toString());
    }

    @Test
    public void nextPrevWrapTapTogglesBarsAndUpCloses() {
        ImageViewer viewer = open("goku", "1.png", "2.png", "3.png");
        // Prev from the first picture wraps to the last one, 3/3, and the Next below wraps back to
        // 1/3.
        viewer.btnPrev.performClick();
        assertEquals("3/3", viewer.title.getText().toString());
        assertEquals(URL + "goku/3.png", viewer.currentUrl);
        viewer.btnNext.performClick();
        assertEquals("1/3", viewer.title.getText().toString());
        assertEquals(URL + "goku/1.png", viewer.currentUrl);
        // The first tap hides the toolbar and both buttons; the second tap shows them again.
        tap(viewer.imageView);
        assertEquals(View.GONE, viewer.toolbar.getVisibility());
        assertEquals(View.GONE, viewer.btnPrev.getVisibility());
        assertEquals(View.GONE, viewer.btnNext.getVisibility());
        tap(viewer.imageView);
        assertEquals(View.VISIBLE, viewer.toolbar.getVisibility());
        assertEquals(View.VISIBLE, viewer.btnNext.getVisibility());
        // The Up (home) item finishes the viewer.
        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void pinchZoomsImage() {
        ImageViewer viewer = open("goku", "1.png");
        runUntil(() -> viewer.progressBar.getVisibility() == View.GONE);
        // Scale before the gesture, to compare against rather than assuming 1.
        float before = scale(viewer.imageView.getImageMatrix());
        long t = 0;
        touch(viewer.imageView, t, MotionEvent.ACTION_DOWN, 100);
        // << binds tighter than |, so this is ACTION_POINTER_DOWN for pointer index 1. The fingers
        // are now 100 px apart, at x 110 and 210.
        touch(viewer.imageView, t, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100);
        // Ten moves, 20 ms apart, widen the span from 120 to 300 px. That is three times the
        // starting 100, and the assert only requires more than 1.5 times the old scale.
        for (int span = 120; span <= 300; span += 20) {
            touch(viewer.imageView, t += 20, MotionEvent.ACTION_MOVE, span);
        }
        touch(viewer.imageView, t, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 300);
        touch(viewer.imageView, t, MotionEvent.ACTION_UP, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scale(viewer.imageView.getImageMatrix()) > 1.5 * before);
        // The pinch must not count as a tap, so the bars stay visible.
        assertEquals(View.VISIBLE, viewer.toolbar.getVisibility());
    }

    /**
     * The file names are shown in list order, and the viewer opens at POSITION 0.
     */
    static Intent intent(String group, String... files) {
        return new Intent(RuntimeEnvironment.getApplication(), ImageViewer.class)
                .putExtra("ASSET_NAME", URL + group)
                .putExtra("ASSET_LIST", new ArrayList<>(Arrays.asList(files)))
                .putExtra("POSITION", 0).putExtra("ITEM_PER_ADS", 1);
    }

    static ImageViewer open(String group, String... files) {
        // setup() runs create, start, resume and visible, so the first load is already under way
        // when this returns.
        return Robolectric.buildActivity(ImageViewer.class, intent(group, files)).setup().get();
    }

    /**
     * MSCALE_X is the horizontal scale of the image matrix; under uniform zoom it equals the zoom
     * factor.
     */
    static float scale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    static void tap(View view) {
        touch(view, 0, MotionEvent.ACTION_DOWN, 0);
        touch(view, 50, MotionEvent.ACTION_UP, 0);
        // Lets the viewer act on the tap before the caller checks the bars.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One event with the fingers in use for action, span px apart around (160, 200). */
    static void touch(View view, long time, int action, float span) {
        // The mask strips the pointer-index bits, so ACTION_POINTER_DOWN for index 1 counts as a
        // two-finger event.
        int masked = action & MotionEvent.ACTION_MASK;
        // ACTION_DOWN and ACTION_UP carry one finger. Every other action, including MOVE and the
        // POINTER_ actions, carries two.
        int count = masked == MotionEvent.ACTION_DOWN || masked == MotionEvent.ACTION_UP ? 1 : 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Finger 0 sits at 160 - span/2 and finger 1 at 160 + span/2. For example, span 100
            // gives 110 and 210; a lone finger with span 0 sits at 160.
            coords[i].x = 160 + (i == 0 ? -span : span) / 2;
            coords[i].y = 200;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
