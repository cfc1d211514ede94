package sg.misarex.sgbustime.utils

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.content.ContextWrapper
import android.databinding.BindingAdapter
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import org.joda.time.DateTime
import org.joda.time.Minutes

import sg.misarex.sgbustime.R
import sg.misarex.sgbustime.ui.customView.BusServicesView
import sg.misarex.sgbustime.ui.customView.EmptyView

/**
 * The activity that a view lives in, through the context wrappers around it.
 */
private fun View.getParentActivity(): AppCompatActivity? {
    var context = this.context
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Each adapter observes the LiveData for as long as the view's activity lives.
 */
private fun <T> View.observe(data: MutableLiveData<T>?, onChanged: (T?) -> Unit) {
    val parentActivity = getParentActivity()
    if (parentActivity != null && data != null) {
        data.observe(parentActivity, Observer { onChanged(it) })
    }
}

@BindingAdapter("adapter")
fun setAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    view.adapter = adapter
}

@BindingAdapter("mutableVisibility")
fun setMutableVisibility(view: View, visibility: MutableLiveData<Int>?) {
    view.observe(visibility) { view.visibility = it ?: View.VISIBLE }
}

@BindingAdapter("mutableText")
fun setMutableText(view: TextView, text: MutableLiveData<String>?) {
    view.observe(text) { view.text = it ?: "" }
}

@BindingAdapter("mutableErrorText")
fun setMutableErrorText(view: EmptyView, resId: MutableLiveData<Int>?) {
    view.observe(resId) { view.setMessage(it) }
}

/**
 * An ISO-8601 arrival time as whole minutes from now: "Arr" once it is due or past, and "-" when
 * the answer gives no time.
 */
@BindingAdapter("fromNowText")
fun setFromNowText(view: TextView, time: MutableLiveData<String>?) {
    view.observe(time) {
        view.text = if (it.isNullOrEmpty()) {
            view.context.getString(R.string.no_bus)
        } else {
            val minutes = Minutes.minutesBetween(DateTime.now(), DateTime.parse(it)).minutes
            if (minutes <= 0) view.context.getString(R.string.arriving)
            else view.context.getString(R.string.minutes, minutes)
        }
    }
}

@BindingAdapter("fromNowText")
fun setFromNowText(view: BusServicesView, services: MutableLiveData<String>?) {
    view.observe(services) { view.setChildrenText(it) }
}
