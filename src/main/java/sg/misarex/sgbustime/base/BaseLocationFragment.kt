/*
 * Base for fragments that use location: onAttach requires the host to be a BaseLocationActivity
 * and stores it, so subclasses can read its location fields and observables once attached.
 */
package sg.misarex.sgbustime.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log

abstract class BaseLocationFragment : BaseFragment() {

    /**
     * Set in onAttach; reading it earlier throws.
     */
    lateinit var mActivity: BaseLocationActivity

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.wtf(TAG, "onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        Log.wtf(TAG, "onAttach")
        super.onAttach(context)
        if(activity !is BaseLocationActivity) {
            throw Exception("require BaseLocationActivity")
        }
        mActivity = activity as BaseLocationActivity
    }


}
