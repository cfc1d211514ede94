package sg.misarex.sgbustime.ui.customView

import android.content.Context
import android.support.annotation.StringRes
import android.util.AttributeSet
import android.widget.TextView

/**
 * Shows a message where a list has nothing to show: its own text from the layout, or the message
 * it is given.
 */
class EmptyView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    private val defaultText: CharSequence = text

    fun setMessage(@StringRes resId: Int?) {
        text = if (resId != null) context.getString(resId) else defaultText
    }
}
