// Stand-in for androidx GestureDetectorCompat: wraps an android.view.GestureDetector.
package b.g.k;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class c_2 {
    public final GestureDetector detector;

    public c_2(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener);
    }

    // Feeds one event to the detector.
    public boolean a(MotionEvent e) {
        return detector.onTouchEvent(e);
    }
}
