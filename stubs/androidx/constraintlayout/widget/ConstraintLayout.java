// Stand-in for androidx.constraintlayout.widget.ConstraintLayout: androidx.constraintlayout is not
// served here. A plain FrameLayout with the XML constructor only; constraint attributes are not read.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
