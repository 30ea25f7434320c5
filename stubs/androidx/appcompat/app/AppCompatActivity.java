// Stand-in for androidx.appcompat (not served): the screens call only Activity's own members.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
