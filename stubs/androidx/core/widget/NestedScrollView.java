// Stand-in for AndroidX's NestedScrollView: the framework ScrollView.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Extends ScrollView, while AndroidX's extends FrameLayout.
 */
public class NestedScrollView extends android.widget.ScrollView {
    public NestedScrollView(Context context) { super(context); }

    public NestedScrollView(Context context, AttributeSet attrs) { super(context, attrs); }
}
