/*
 * Shows a comma-separated list of bus services as wrapping, centred 18sp white TextViews, one per
 * entry. The XML constructor reads the list and the child width from styled attributes, and
 * initViews rebuilds every child from text. Use setChildrenText to change text and rebuild in one
 * step.
 */
package sg.misarex.sgbustime.ui.customView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.nex3z.flowlayout.FlowLayout
import sg.misarex.sgbustime.R

class BusServicesView : FlowLayout {

    /**
     * Comma-separated services, each shown as its own child view.
     */
    var text: String? = null
    /**
     * Pixel width given to each child, read as a dimension attribute; it is 0 if the attribute is
     * absent.
     */
    var childrenMinWidth: Int = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.BusServicesView)
        text = attributes.getString(R.styleable.BusServicesView_services)
        childrenMinWidth = attributes.getDimension(R.styleable.BusServicesView_childMinWidth, 0f).toInt()

        initViews()
        attributes.recycle()
    }

    fun setChildrenText(value: String?) {
        text = value
        initViews()
    }

    fun initViews() {
        removeAllViews()

        // Spaces are removed before splitting and empty entries are dropped, so " 12, 65,,170"
        // yields three views: 12, 65 and 170.
        text?.replace(" ", "")
            ?.trim()
            ?.splitToSequence(",")
            ?.filter { it.isNotEmpty() }
            ?.toList()
            ?.forEach { addView(genTextView(it)) }

        invalidate()
    }

    fun genTextView(value: String): TextView {
        return TextView(context).apply {
            text = value
            width = childrenMinWidth
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setBackgroundColor(Color.WHITE)
        }
    }
}
