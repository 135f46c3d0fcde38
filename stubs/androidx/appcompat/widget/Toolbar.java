// Stand-in for androidx.appcompat.widget.Toolbar: androidx.appcompat is not served here.
// The platform Toolbar with the XML constructor only.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
