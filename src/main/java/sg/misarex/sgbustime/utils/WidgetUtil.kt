package sg.misarex.sgbustime.utils

import android.support.annotation.StringRes
import android.support.design.widget.Snackbar
import android.view.View

object WidgetUtil {
    /**
     * A snackbar on the given view with the given message; the caller shows it.
     */
    fun genErrorView(view: View, @StringRes resId: Int, duration: Int): Snackbar =
        Snackbar.make(view, resId, duration)
}
