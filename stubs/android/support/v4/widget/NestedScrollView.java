// Stand-in for the Android support library's android.support.v4.widget.NestedScrollView (not served on Maven
// Central): the framework's ScrollView, inflated from XML.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A plain ScrollView, with no nested scrolling unlike the library's.
 */
public class NestedScrollView extends ScrollView {

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
