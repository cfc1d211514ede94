/*
 * Shows posts in a RecyclerView, one data-bound row per post. updatePostList replaces the whole
 * list and redraws every row. Each ViewHolder keeps one PostViewModel for its whole life, and bind
 * refills that view model with the post at the row's position, so a recycled row reuses it.
 */
package sg.misarex.sgbustime.ui.post

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import sg.misarex.sgbustime.databinding.ItemPostBinding
import sg.misarex.sgbustime.model.Post

class PostListAdapter : RecyclerView.Adapter<PostListAdapter.ViewHolder>() {
    private var postList: List<Post> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemPostBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(postList[position])

    override fun getItemCount(): Int = postList.size

    fun updatePostList(postList: List<Post>) {
        this.postList = postList
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ItemPostBinding) : RecyclerView.ViewHolder(binding.root) {
        private val viewModel = PostViewModel()

        fun bind(post: Post) {
            viewModel.bind(post)
            binding.viewModel = viewModel
        }
    }
}
