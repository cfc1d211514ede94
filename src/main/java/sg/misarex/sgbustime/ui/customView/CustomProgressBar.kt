/*
 * Inflates the custom_progress_bar layout into this LinearLayout and keeps references to its
 * spinner and text views.
 */
package sg.misarex.sgbustime.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import sg.misarex.sgbustime.R

class CustomProgressBar : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    lateinit var spinner: Spinner
    lateinit var textView: TextView

    fun initViews() {
        // Attaches the layout's children to this view, so the lookups below must come after it.
        View.inflate(context, R.layout.custom_progress_bar, this)
        spinner = findViewById(R.id.spinner)
        textView = findViewById(R.id.text)
    }
}
