/*
 * Sends error messages to the platform log under the tag LogUtils.
 */
package unnamed;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void error(String message) {
        Log.e("LogUtils", message);
    }
}
