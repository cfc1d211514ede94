/*
 * Holds the currently selected bus stop as one observable value, which is empty until something
 * sets it.
 */
package sg.misarex.sgbustime.ui.busStop

import android.arch.lifecycle.MutableLiveData

import sg.misarex.sgbustime.base.BaseViewModel
import sg.misarex.sgbustime.model.BusStop

class MainActivityViewModel : BaseViewModel() {
    var selectedBusStop = MutableLiveData<BusStop>()
}
