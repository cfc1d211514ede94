/*
 * Declares the binding type for the item_bus_stop layout. It holds the five child views (a
 * BusServicesView and four TextViews) as public final fields and keeps the BusStopViewModel
 * variable, leaving setViewModel to the subclass that performs the binding. Every static inflate
 * and bind overload goes through DataBindingUtil with R.layout.item_bus_stop. The overloads that
 * take no DataBindingComponent use DataBindingUtil.getDefaultComponent().
 */
package sg.misarex.sgbustime.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sg.misarex.sgbustime.R;
import sg.misarex.sgbustime.ui.busStop.BusStopViewModel;

public abstract class ItemBusStopBinding extends ViewDataBinding {
    // views
    @NonNull
    public final sg.misarex.sgbustime.ui.customView.BusServicesView busServices;
    @NonNull
    public final android.widget.TextView busStopCode;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.TextView distance;
    @NonNull
    public final android.widget.TextView roadName;
    // variables
    @Bindable
    protected BusStopViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; it is passed
     * straight to ViewDataBinding.
     */
    protected ItemBusStopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , sg.misarex.sgbustime.ui.customView.BusServicesView busServices
        , android.widget.TextView busStopCode
        , android.widget.TextView description
        , android.widget.TextView distance
        , android.widget.TextView roadName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.busServices = busServices;
        this.busStopCode = busStopCode;
        this.description = description;
        this.distance = distance;
        this.roadName = roadName;
    }
    public abstract void setViewModel(@Nullable BusStopViewModel viewModel);
    @Nullable
    public BusStopViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemBusStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBusStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root; otherwise root only
        // supplies layout parameters, as LayoutInflater does.
        return (ItemBusStopBinding)DataBindingUtil.<ItemBusStopBinding>inflate(inflater, R.layout.item_bus_stop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBusStopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBusStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // There is no parent and the view is not attached, so the layout's root receives no parent
        // layout parameters.
        return (ItemBusStopBinding)DataBindingUtil.<ItemBusStopBinding>inflate(inflater, R.layout.item_bus_stop, null, false, bindingComponent);
    }
    public static ItemBusStopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBusStopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated. The cast holds only if that view came from
        // item_bus_stop.
        return (ItemBusStopBinding)bind(bindingComponent, view, R.layout.item_bus_stop);
    }
}
