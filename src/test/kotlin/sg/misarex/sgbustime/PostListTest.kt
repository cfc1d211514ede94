/*
 * Tests the posts screen under Robolectric against a MockWebServer that serve binds to the port
 * named in the app's API URL setting. Each test opens MainActivity, taps the posts menu item, then
 * polls with idleUntil until the rows or a snackbar appear. It then checks the request sent, the
 * rows shown and what the database holds.
 */
package sg.misarex.sgbustime

import android.support.v7.widget.RecyclerView
import android.widget.TextView

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import sg.misarex.sgbustime.model.Post
import sg.misarex.sgbustime.model.database.AppDatabase
import sg.misarex.sgbustime.ui.MainActivity

@RunWith(RobolectricTestRunner::class)
class PostListTest {
    /**
     * Every test must assign this before stop runs, since stop calls shutdown on it.
     */
    private lateinit var server: MockWebServer
    /**
     * The first test compares the database's rows to this list with equals, so both posts must be
     * stored and read back in this order.
     */
    private val posts = listOf(Post(1, 1, "First", "Body one"), Post(1, 2, "Second", "Body two"))

    @After
    fun stop() {
        server.shutdown()
        AppDatabase.destroyDataBase()
    }

    /** Opens the posts screen from the toolbar menu. */
    private fun openPosts(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity).clickMenuItem(R.id.action_posts)
        return activity
    }

    private fun shownPosts(activity: MainActivity): List<String> {
        // Gives an empty list while the list view is not yet on screen, so idleUntil keeps polling
        // instead of failing.
        val list = activity.findViewById<RecyclerView>(R.id.postList) ?: return emptyList()
        // Reads only the rows currently attached, each as "title: body".
        return (0 until list.childCount).map { i ->
            listOf(R.id.postTitle, R.id.postBody).joinToString(": ") { list.getChildAt(i).findViewById<TextView>(it)!!.text }
        }
    }

    @Test
    fun theFirstOpenGetsThePostsFromTheServerShowsAndStoresThem() {
        server = serve { json(posts) }
        val activity = openPosts()
        idleUntil { shownPosts(activity).size == 2 }

        // Blocks until the server has recorded a request, so the path shows what the app asked
        // for.
        assertEquals("/posts", server.takeRequest().path)
        assertEquals(listOf("First: Body one", "Second: Body two"), shownPosts(activity))
        // The database is read on another thread because Room refuses main-thread queries.
        assertEquals(posts, offMainThread { AppDatabase.getAppDataBase()!!.postDao().getAll() })
    }

    @Test
    fun storedPostsAreReadFromTheDatabaseWithoutTheServer() {
        server = serve { MockResponse().setResponseCode(500) }
        // Stores the posts before the screen opens, so they are already there when it loads.
        offMainThread { AppDatabase.getAppDataBase()!!.postDao().insertAll(*posts.toTypedArray()) }
        val activity = openPosts()
        idleUntil { shownPosts(activity).size == 2 }
        // No request reached the server, so the rows shown came from the database.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun aFailingServerShowsTheError() {
        server = serve { MockResponse().setResponseCode(500) }
        val activity = openPosts()
        // Waits up to idleUntil's 20-second limit for the snackbar.
        idleUntil { snackbarText(activity) != null }
        assertEquals("Something went wrong. Please try again.", snackbarText(activity))
    }
}
