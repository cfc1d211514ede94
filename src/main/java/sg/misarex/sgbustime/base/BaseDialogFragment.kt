/*
 * Base dialog fragment that gives subclasses a log tag taken from their concrete class name, and a
 * helper that loads a default ad request into an AdView, logging on failure instead of throwing.
 */
package sg.misarex.sgbustime.base

import android.support.v4.app.DialogFragment
import android.util.Log

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

abstract class BaseDialogFragment : DialogFragment() {
    val TAG: String = this.javaClass.simpleName

    open fun initAdView(mAdView: AdView){
        try {
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)
        }catch (e:Exception){
            Log.wtf(TAG, "ad view not found")
        }

    }


}
