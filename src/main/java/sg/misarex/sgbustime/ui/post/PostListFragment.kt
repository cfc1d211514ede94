/*
 * Builds the post list screen: it inflates the binding, gives the RecyclerView a vertical linear
 * layout, gets PostListViewModel through ViewModelFactory and binds it to the layout. Errors from
 * the view model appear as an indefinite snackbar, which stays until dismissed.
 */
package sg.misarex.sgbustime.ui.post

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import sg.misarex.sgbustime.base.BaseFragment
import sg.misarex.sgbustime.databinding.FragmentPostListBinding
import sg.misarex.sgbustime.injection.ViewModelFactory
import sg.misarex.sgbustime.utils.WidgetUtil

class PostListFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPostListBinding.inflate(inflater, container, false)
        binding.postList.layoutManager = LinearLayoutManager(context)
        val viewModel = ViewModelProviders.of(this, ViewModelFactory()).get(PostListViewModel::class.java)
        // Observing with viewLifecycleOwner ties the observer to this view, so a recreated view
        // does not pile up old observers; a null message, set when a load starts, shows nothing.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            if (it != null) WidgetUtil.genErrorView(binding.root, it, Snackbar.LENGTH_INDEFINITE).show()
        })
        binding.viewModel = viewModel
        return binding.root
    }
}
