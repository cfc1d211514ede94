/*
 * A single helper that reads the display metrics from a context's resources.
 */
package sg.misarex.sgbustime.utils

import android.content.Context

object ScreenUtil {
    /**
     * Screen height in pixels.
     */
    fun getHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
