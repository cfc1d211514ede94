/*
 * Maps a layout resource id and its inflated root view to the matching binding class, and maps
 * tags and variable ids back to layout ids and names. getDataBinder first turns the resource id
 * into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root's tag before
 * it constructs the binding. getLayoutId and convertBrIdToString read two lookup tables held in
 * nested classes, which the JVM initialises only on first use.
 */
package sg.misarex.sgbustime;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

import sg.misarex.sgbustime.databinding.FragmentPostListBindingImpl;
import sg.misarex.sgbustime.databinding.ItemBusStopBindingImpl;
import sg.misarex.sgbustime.databinding.ItemPostBindingImpl;
import sg.misarex.sgbustime.databinding.LtaBusStopFragmentBindingImpl;
import sg.misarex.sgbustime.databinding.LtaItemBusServiceBindingImpl;
import sg.misarex.sgbustime.databinding.MapInfoWindowBindingImpl;

/**
 * Gives each data-bound layout its binding class, checked against the tag of the layout's root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_FRAGMENTPOSTLIST = 1;

  private static final int LAYOUT_ITEMBUSSTOP = 2;

  private static final int LAYOUT_ITEMPOST = 3;

  private static final int LAYOUT_LTABUSSTOPFRAGMENT = 4;

  private static final int LAYOUT_LTAITEMBUSSERVICE = 5;

  private static final int LAYOUT_MAPINFOWINDOW = 6;

  /**
   * Sized for the six layouts: the keys are R.layout ids and the values are the LAYOUT_ constants
   * above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(sg.misarex.sgbustime.R.layout.fragment_post_list, LAYOUT_FRAGMENTPOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sg.misarex.sgbustime.R.layout.item_bus_stop, LAYOUT_ITEMBUSSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sg.misarex.sgbustime.R.layout.item_post, LAYOUT_ITEMPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sg.misarex.sgbustime.R.layout.lta_bus_stop_fragment, LAYOUT_LTABUSSTOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sg.misarex.sgbustime.R.layout.lta_item_bus_service, LAYOUT_LTAITEMBUSSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sg.misarex.sgbustime.R.layout.map_info_window, LAYOUT_MAPINFOWINDOW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id this mapper does not know gives 0, skips the whole switch and ends in the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag must name the same layout as layoutId. For example, R.layout.item_post with
      // tag "layout/item_post_0" builds ItemPostBindingImpl, while any other tag throws
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPOSTLIST: {
          if ("layout/fragment_post_list_0".equals(tag)) {
            return new FragmentPostListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSSTOP: {
          if ("layout/item_bus_stop_0".equals(tag)) {
            return new ItemBusStopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOST: {
          if ("layout/item_post_0".equals(tag)) {
            return new ItemPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post is invalid. Received: " + tag);
        }
        case  LAYOUT_LTABUSSTOPFRAGMENT: {
          if ("layout/lta_bus_stop_fragment_0".equals(tag)) {
            return new LtaBusStopFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lta_bus_stop_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LTAITEMBUSSERVICE: {
          if ("layout/lta_item_bus_service_0".equals(tag)) {
            return new LtaItemBusServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lta_item_bus_service is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPINFOWINDOW: {
          if ("layout/map_info_window_0".equals(tag)) {
            return new MapInfoWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_info_window is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller that this mapper has no binding for layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of the app has a merge root, so there is never more than one root view.
    return null;
  }

  /**
   * Reverse lookup of the tags checked above. For example, "layout/map_info_window_0" gives
   * R.layout.map_info_window, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name: 0 is "_all", 1 is "viewModel", and any other id gives null
   * from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The keys mirror the constants in BR, so the two must change together.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holds the same six tags that getDataBinder compares, each mapped to its layout's resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_post_list_0", sg.misarex.sgbustime.R.layout.fragment_post_list);
      sKeys.put("layout/item_bus_stop_0", sg.misarex.sgbustime.R.layout.item_bus_stop);
      sKeys.put("layout/item_post_0", sg.misarex.sgbustime.R.layout.item_post);
      sKeys.put("layout/lta_bus_stop_fragment_0", sg.misarex.sgbustime.R.layout.lta_bus_stop_fragment);
      sKeys.put("layout/lta_item_bus_service_0", sg.misarex.sgbustime.R.layout.lta_item_bus_service);
      sKeys.put("layout/map_info_window_0", sg.misarex.sgbustime.R.layout.map_info_window);
    }
  }
}
