/*
 * Declares the binding for one bus-service row of the lta_item_bus_service layout. It exposes four
 * TextViews (service number and three arrival slots) and a nullable LtaBusServiceViewModel slot,
 * plus inflate and bind factories. The overloads without a component fall back to
 * DataBindingUtil's default, and setViewModel is left to the subclass.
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
import android.widget.TextView;

import sg.misarex.sgbustime.R;
import sg.misarex.sgbustime.ui.busStop.lta.LtaBusServiceViewModel;

public abstract class LtaItemBusServiceBinding extends ViewDataBinding {

  @NonNull
  public final TextView nextBusArrival;

  @NonNull
  public final TextView nextBusArrival2;

  @NonNull
  public final TextView nextBusArrival3;

  @NonNull
  public final TextView serviceNo;

  @Bindable
  protected LtaBusServiceViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
   */
  protected LtaItemBusServiceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView nextBusArrival, TextView nextBusArrival2,
      TextView nextBusArrival3, TextView serviceNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextBusArrival = nextBusArrival;
    this.nextBusArrival2 = nextBusArrival2;
    this.nextBusArrival3 = nextBusArrival3;
    this.serviceNo = serviceNo;
  }

  public abstract void setViewModel(@Nullable LtaBusServiceViewModel viewModel);

  @Nullable
  public LtaBusServiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LtaItemBusServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LtaItemBusServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The row can be inflated against a parent for layout params while attachToRoot decides
    // whether it is added. An adapter would typically pass false.
    return DataBindingUtil.<LtaItemBusServiceBinding>inflate(inflater, R.layout.lta_item_bus_service, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LtaItemBusServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LtaItemBusServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Produces a row with no parent, so the caller must place getRoot() itself.
    return DataBindingUtil.<LtaItemBusServiceBinding>inflate(inflater, R.layout.lta_item_bus_service, null, false, bindingComponent);
  }

  public static LtaItemBusServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LtaItemBusServiceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view should be the root of an lta_item_bus_service inflation, and the result is cast to
    // this class.
    return (LtaItemBusServiceBinding)bind(bindingComponent, view, R.layout.lta_item_bus_service);
  }
}
