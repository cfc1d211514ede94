/*
 * A SearchView that forces any layout params it is given to full parent width before applying
 * them.
 */
package sg.misarex.sgbustime.ui.customView

import android.content.Context
import android.support.v7.widget.SearchView
import android.util.AttributeSet
import android.view.ViewGroup

class FullWithSearchView(context: Context?, attrs: AttributeSet?) : SearchView(context, attrs) {
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Always stretch to the full available width
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Null params are passed on unchanged.
        super.setLayoutParams(params)
    }
}
