/*
 * Sets up the toolbar and the first screen, then swaps fragments in the content area from the
 * options menu or when a stop is picked. This activity and the stop list share
 * MainActivityViewModel at activity scope. The list writes selectedBusStop, and the observer here
 * reacts to it.
 */
package sg.misarex.sgbustime.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import sg.misarex.sgbustime.R
import sg.misarex.sgbustime.base.BaseLocationActivity
import sg.misarex.sgbustime.ui.busStop.BusStopListFragment
import sg.misarex.sgbustime.ui.busStop.MainActivityViewModel
import sg.misarex.sgbustime.ui.busStop.lta.LtaBusStopFragment
import sg.misarex.sgbustime.ui.map.MapActivity
import sg.misarex.sgbustime.ui.post.PostListFragment

/**
 * The launcher: opens on the bus stops near the phone, and opens a stop's next buses when one is
 * selected.
 */
class MainActivity : BaseLocationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setupActionBar(false, R.id.toolbar, R.string.app_name)

        // Only a non-null selection opens the arrival screen. Setting the value to null shows
        // nothing.
        ViewModelProviders.of(this).get(MainActivityViewModel::class.java)
            .selectedBusStop.observe(this, Observer { if (it != null) showFragment(LtaBusStopFragment()) })
        // After a recreation the fragment manager restores the fragments itself, so the list is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.content, BusStopListFragment()).commit()
        }
    }

    /**
     * Returning true lets the inflated menu be shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    /**
     * Returning true marks the item as handled. Any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_map -> {
            startActivity(Intent(this, MapActivity::class.java))
            true
        }
        R.id.action_posts -> {
            showFragment(PostListFragment())
            true
        }
        R.id.action_share -> {
            shareMyApp()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
