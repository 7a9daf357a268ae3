/*
 * Stand-in for a shrunk crash reporter: a(Context) gives the reporter, and a(Throwable) reports
 * the error, which here is logged.
 */
package a.a.a.a;

import android.content.Context;
import android.util.Log;

public class a_2 {
    private static final a_2 reporter = new a_2();

    public static a_2 a(Context context) {
        return reporter;
    }

    public void a(Throwable error) {
        Log.e("Musio", "Reported error", error);
    }
}
