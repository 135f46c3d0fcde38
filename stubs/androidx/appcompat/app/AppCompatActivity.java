// Stand-in for androidx.appcompat.app.AppCompatActivity: androidx.appcompat is not served here.
// The platform Activity plus the called members only; the toolbar becomes the platform action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    // Needs a theme without a window action bar, as the platform call does.
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Gives the platform ActionBar, unlike AppCompat, which returns
     * androidx.appcompat.app.ActionBar.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
