// Stand-in for androidx.core (not served): hands on to the framework.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    protected ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
