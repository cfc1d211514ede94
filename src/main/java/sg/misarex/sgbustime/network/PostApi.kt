package sg.misarex.sgbustime.network

import io.reactivex.Observable

import retrofit2.http.GET

import sg.misarex.sgbustime.model.Post

/**
 * The interface which provides methods to get result of post
 */
interface PostApi {
    /**
     * The leading slash resolves from the host root and ignores any path in the base URL.
     */
    @GET("/posts")
    fun getPosts(): Observable<List<Post>>
}
