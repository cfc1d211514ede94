/*
 * Holds typed, non-null references to the views of the lta_bus_stop_fragment layout, plus a
 * nullable LtaBusStopViewModel slot. It also offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Each overload without a component argument
 * calls its sibling with DataBindingUtil's default component, and the sibling passes the layout id
 * to DataBindingUtil. Subclasses must supply setViewModel, which stores the model in the shared
 * protected field; getViewModel only reads that field back.
 */
package sg.misarex.sgbustime.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import sg.misarex.sgbustime.R;
import sg.misarex.sgbustime.ui.busStop.lta.LtaBusStopViewModel;
import sg.misarex.sgbustime.ui.customView.EmptyView;

public abstract class LtaBusStopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final FloatingActionButton btnRefresh;

  @NonNull
  public final RecyclerView busServiceList;

  @NonNull
  public final TextView busStopCode;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final TextView description;

  @NonNull
  public final EmptyView errorMsg;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView roadName;

  @Bindable
  protected LtaBusStopViewModel mViewModel;

  /**
   * Receives views the subclass has already located. _localFieldCount goes to ViewDataBinding,
   * which keeps one observer slot for each observable field the subclass tracks.
   */
  protected LtaBusStopFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AdView adView, AppCompatImageButton btnBack,
      FloatingActionButton btnRefresh, RecyclerView busServiceList, TextView busStopCode,
      ConstraintLayout contentWrapper, TextView description, EmptyView errorMsg, LinearLayout header,
      ProgressBar progressBar, TextView roadName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.busServiceList = busServiceList;
    this.busStopCode = busStopCode;
    this.contentWrapper = contentWrapper;
    this.description = description;
    this.errorMsg = errorMsg;
    this.header = header;
    this.progressBar = progressBar;
    this.roadName = roadName;
  }

  public abstract void setViewModel(@Nullable LtaBusStopViewModel viewModel);

  @Nullable
  public LtaBusStopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LtaBusStopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a detached view tree, the same as the two-argument
    // form below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LtaBusStopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id decides which XML is inflated, and the result is returned as this binding
    // type.
    return DataBindingUtil.<LtaBusStopFragmentBinding>inflate(inflater, R.layout.lta_bus_stop_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LtaBusStopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LtaBusStopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Never attaches to a parent, because root is null and attachToRoot is false. The caller must
    // add getRoot() to a container itself.
    return DataBindingUtil.<LtaBusStopFragmentBinding>inflate(inflater, R.layout.lta_bus_stop_fragment, null, false, bindingComponent);
  }

  public static LtaBusStopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LtaBusStopFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of an lta_bus_stop_fragment inflation, and the result is
    // cast to this class.
    return (LtaBusStopFragmentBinding)bind(bindingComponent, view, R.layout.lta_bus_stop_fragment);
  }
}
