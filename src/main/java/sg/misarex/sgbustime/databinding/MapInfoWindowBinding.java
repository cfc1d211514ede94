/*
 * Abstract binding for the map info window layout, holding its bus stop code, description and road
 * name views. Where the caller gives none, the inflate overloads fill in the default component and
 * a null, unattached parent, and they pass R.layout.map_info_window to DataBindingUtil.
 */
package sg.misarex.sgbustime.databinding;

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

/**
 * Base binding for the map's info window: three text views found by id, with no variables.
 */
public abstract class MapInfoWindowBinding extends ViewDataBinding {
  @NonNull
  public final TextView busStopCode;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView roadName;

  /**
   * Subclasses pass the three views found in the inflated layout; the fields are final and are set
   * only here.
   */
  protected MapInfoWindowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView busStopCode, TextView description, TextView roadName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busStopCode = busStopCode;
    this.description = description;
    this.roadName = roadName;
  }

  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil.inflate is generic, so this call returns MapInfoWindowBinding without a
    // cast.
    return DataBindingUtil.<MapInfoWindowBinding>inflate(inflater, R.layout.map_info_window, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false leaves the view unattached, for the caller to place.
    return DataBindingUtil.<MapInfoWindowBinding>inflate(inflater, R.layout.map_info_window, null, false, bindingComponent);
  }

  public static MapInfoWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MapInfoWindowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The static bind inherited from ViewDataBinding returns a plain ViewDataBinding, hence the
    // cast; the mapper checks the root's tag first.
    return (MapInfoWindowBinding)bind(bindingComponent, view, R.layout.map_info_window);
  }
}
