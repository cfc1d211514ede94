/*
 * Builds the app's view models, giving each one the DAO it needs from the app database.
 */
package sg.misarex.sgbustime.injection

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import sg.misarex.sgbustime.model.database.AppDatabase
import sg.misarex.sgbustime.ui.busStop.BusStopListViewModel
import sg.misarex.sgbustime.ui.post.PostListViewModel

/**
 * Makes the view models that take a DAO, with the DAO of the app's database.
 */
class ViewModelFactory : ViewModelProvider.Factory {
    /**
     * The unchecked cast holds because each branch builds a class that modelClass is assignable
     * from. A null database hands BusStopListViewModel a null DAO, while the PostListViewModel
     * branch throws NullPointerException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(BusStopListViewModel::class.java) ->
            BusStopListViewModel(AppDatabase.getAppDataBase()?.busStopDao()) as T
        modelClass.isAssignableFrom(PostListViewModel::class.java) ->
            PostListViewModel(AppDatabase.getAppDataBase()!!.postDao()) as T
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
}
