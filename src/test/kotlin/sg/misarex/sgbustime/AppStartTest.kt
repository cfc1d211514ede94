package sg.misarex.sgbustime

import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

import sg.misarex.sgbustime.ui.MainActivity

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherOpensWithTheAppNameInItsToolbar() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("SG Bus Time", activity.findViewById<TextView>(R.id.title).text.toString())
    }
}
