/*
 * Adds nothing to BaseViewModel: it has no state and no calls of its own.
 */
package sg.misarex.sgbustime.ui.train

import sg.misarex.sgbustime.base.BaseViewModel

class TrainListViewModel : BaseViewModel()
