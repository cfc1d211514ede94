/*
 * Holds one post's title and body as LiveData for a row; bind overwrites both.
 */
package sg.misarex.sgbustime.ui.post

import android.arch.lifecycle.MutableLiveData

import sg.misarex.sgbustime.base.BaseViewModel
import sg.misarex.sgbustime.model.Post

class PostViewModel : BaseViewModel() {
    val postTitle = MutableLiveData<String>()
    val postBody = MutableLiveData<String>()

    fun bind(post: Post) {
        postTitle.value = post.title
        postBody.value = post.body
    }
}
