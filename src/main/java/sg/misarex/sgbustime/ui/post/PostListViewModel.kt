/*
 * Loading starts as soon as the view model is built, and the posts go to its own PostListAdapter,
 * which the layout binds. loadingVisibility and errorMessage are LiveData that the layout and the
 * fragment observe. onCleared disposes the load if it is still running.
 */
package sg.misarex.sgbustime.ui.post

import android.arch.lifecycle.MutableLiveData
import android.view.View

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import sg.misarex.sgbustime.R
import sg.misarex.sgbustime.base.BaseViewModel
import sg.misarex.sgbustime.model.Post
import sg.misarex.sgbustime.model.PostDao
import sg.misarex.sgbustime.network.PostApi

/**
 * Shows the posts kept in the database; only while it holds none are they fetched from the server
 * and stored.
 */
class PostListViewModel(private val postDao: PostDao) : BaseViewModel() {
    @Inject
    lateinit var postApi: PostApi

    private var subscription: Disposable? = null

    val loadingVisibility: MutableLiveData<Int> = MutableLiveData()
    val errorMessage: MutableLiveData<Int> = MutableLiveData()
    val postListAdapter: PostListAdapter = PostListAdapter()

    init {
        loadPosts()
    }

    override fun onCleared() {
        super.onCleared()
        subscription?.dispose()
    }

    /**
     * fromCallable delays the DAO read until subscription, and subscribeOn(io) keeps both the read
     * and any insert off the main thread.
     */
    private fun loadPosts() {
        subscription = Observable.fromCallable { postDao.getAll() }
            .concatMap { dbPostList ->
                if (dbPostList.isEmpty()) {
                    // Server posts are stored before they reach the adapter, so the next load
                    // finds them in the database and makes no network call.
                    postApi.getPosts().doOnNext { postDao.insertAll(*it.toTypedArray()) }
                } else {
                    Observable.just(dbPostList)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loadingVisibility.value = View.VISIBLE
                errorMessage.value = null
            }
            .doOnTerminate { loadingVisibility.value = View.GONE }
            .subscribe({ postListAdapter.updatePostList(it) }, { errorMessage.value = R.string.post_error })
    }
}
