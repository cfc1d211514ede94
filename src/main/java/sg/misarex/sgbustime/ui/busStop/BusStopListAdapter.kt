/*
 * Holds the current list of stops and the location that distances are measured from.
 * updateBusStops replaces both and redraws every row, and each ViewHolder binds one stop into its
 * own BusStopViewModel.
 */
package sg.misarex.sgbustime.ui.busStop

import android.location.Location
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import sg.misarex.sgbustime.databinding.ItemBusStopBinding
import sg.misarex.sgbustime.model.BusStop
import sg.misarex.sgbustime.utils.Util

/**
 * One item_bus_stop row a stop, with its distance from the current location; a tap hands the stop
 * to onClick.
 */
class BusStopListAdapter(private val onClick: (BusStop) -> Unit) : RecyclerView.Adapter<BusStopListAdapter.ViewHolder>() {
    private var busStops: List<BusStop> = emptyList()
    /**
     * Changes only through updateBusStops and is read at bind time, so a new location shows in
     * distances only once it is passed in there.
     */
    private var currentLocation: Location? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemBusStopBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(busStops[position])

    override fun getItemCount(): Int = busStops.size

    fun updateBusStops(busStops: List<BusStop>, currentLocation: Location?) {
        this.busStops = busStops
        this.currentLocation = currentLocation
        notifyDataSetChanged()
    }

    /**
     * Declared inner so that bind can read the adapter's currentLocation and onClick.
     */
    inner class ViewHolder(private val binding: ItemBusStopBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One view model per holder, overwritten each time the holder is rebound to another stop.
         */
        private val viewModel = BusStopViewModel()

        fun bind(busStop: BusStop) {
            viewModel.bind(busStop)
            // A stop with no coordinates is measured to 0.0, 0.0. The distance is cut to whole
            // metres, so 152.8 shows as "152 m".
            val metres = Util.meterDistanceBetweenPoints(currentLocation?.latitude, currentLocation?.longitude,
                busStop.latitude ?: 0.0, busStop.longitude ?: 0.0)
            viewModel.distance.value = "${metres.toInt()} m"
            binding.viewModel = viewModel
            binding.root.setOnClickListener { onClick(busStop) }
        }
    }
}
