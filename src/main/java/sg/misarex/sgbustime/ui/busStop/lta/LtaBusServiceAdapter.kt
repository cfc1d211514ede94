/*
 * Shows one row per bus service. updateBusServices swaps the whole list and redraws it, and each
 * ViewHolder copies its service into its own LtaBusServiceViewModel, which the row layout binds
 * to.
 */
package sg.misarex.sgbustime.ui.busStop.lta

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import sg.misarex.sgbustime.databinding.LtaItemBusServiceBinding
import sg.misarex.sgbustime.model.ltaModel.LtaBusService

class LtaBusServiceAdapter : RecyclerView.Adapter<LtaBusServiceAdapter.ViewHolder>() {
    private var busServices: List<LtaBusService> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LtaItemBusServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(busServices[position])

    override fun getItemCount(): Int = busServices.size

    fun updateBusServices(busServices: List<LtaBusService>) {
        this.busServices = busServices
        notifyDataSetChanged()
    }

    /**
     * Not inner, since a row needs nothing from the adapter beyond the service it is given.
     */
    class ViewHolder(private val binding: LtaItemBusServiceBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Reused when the holder is rebound. bind overwrites all four fields, so no value from the
         * previous service is left.
         */
        private val viewModel = LtaBusServiceViewModel()

        fun bind(busService: LtaBusService) {
            viewModel.bind(busService)
            binding.viewModel = viewModel
        }
    }
}
