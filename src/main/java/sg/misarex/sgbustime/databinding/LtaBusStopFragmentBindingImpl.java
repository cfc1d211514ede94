/*
 * Keeps the bus-stop screen's views in sync with an LtaBusStopViewModel through a bit set of dirty
 * flags. setViewModel and invalidateAll set flags and request a rebind. The three LiveData fields
 * (loading visibility, error message, empty-view visibility) are watched through observer slots 0
 * to 2, and each change callback sets one flag. executeBindings takes and clears the flags under
 * the object lock. It then re-reads only the model parts whose masks match, re-registers the
 * LiveData observers, and pushes the results to the views.
 */
package sg.misarex.sgbustime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import sg.misarex.sgbustime.BR;
import sg.misarex.sgbustime.R;

public class LtaBusStopFragmentBindingImpl extends LtaBusStopFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have an id but no binding expression are placed at indexes 6 to 11 of the
    // bindings array. Index 0 is the root, and indexes 1 to 5 are the bound views, whose tags the
    // constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 6);
    sViewsWithIds.put(R.id.btnBack, 7);
    sViewsWithIds.put(R.id.contentWrapper, 8);
    sViewsWithIds.put(R.id.busServiceList, 9);
    sViewsWithIds.put(R.id.btnRefresh, 10);
    sViewsWithIds.put(R.id.adView, 11);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public LtaBusStopFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots cover indexes 0 to 11, so this count must stay one above the highest index in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LtaBusStopFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of LiveData observer slots used in onFieldChange. Array indexes follow
    // the base constructor's parameter order, for example bindings[11] is adView and bindings[1]
    // is busStopCode.
    super(bindingComponent, root, 3
        , (com.google.android.gms.ads.AdView) bindings[11]
        , (android.support.v7.widget.AppCompatImageButton) bindings[7]
        , (android.support.design.widget.FloatingActionButton) bindings[10]
        , (android.support.v7.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.support.constraint.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (sg.misarex.sgbustime.ui.customView.EmptyView) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // Resets the tags that identified these bound views while they were being mapped.
    this.busStopCode.setTag(null);
    this.description.setTag(null);
    this.errorMsg.setTag(null);
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.roadName.setTag(null);
    // Stores this binding on the root view so the binding can be retrieved from the view later.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because flag 0x10 is in every mask used by executeBindings
        // (0x19, 0x18, 0x1a, 0x1c). That one bit therefore makes every block run.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set flag means executeBindings still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An id other than viewModel returns false so callers can tell it was not handled.
    if (BR.viewModel == variableId) {
      setViewModel((sg.misarex.sgbustime.ui.busStop.lta.LtaBusStopViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable sg.misarex.sgbustime.ui.busStop.lta.LtaBusStopViewModel ViewModel) {
    // The model is stored before flag 0x8 is set, so the pass that executeBindings runs reads the
    // new model. 0x8 is also in every mask, so a new model refreshes all views and moves every
    // LiveData observer onto the new model's objects.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    // Listeners on the binding's viewModel property are told about the change, and requestRebind
    // schedules executeBindings instead of running it here.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 is loading visibility, 1 is
    // the error message and 2 is empty-view visibility. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGetLoadingVisibility((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelErrorMsg((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelEmptyViewVisibility((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelGetLoadingVisibility(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGetLoadingVisibility, int fieldId) {
    // fieldId 0 is the one handled here. Returning true asks for a rebind, and flag 0x1 limits the
    // next pass to the 0x19 block.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelErrorMsg(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ViewModelErrorMsg, int fieldId) {
    // Sets only 0x2, so the next pass runs just the 0x1a blocks: it re-reads and re-applies the
    // error message and skips the loading and text work.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmptyViewVisibility(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEmptyViewVisibility, int fieldId) {
    // Sets only 0x4, so the next pass touches only the empty-view visibility of errorMsg.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing happen together under the lock. A change that arrives afterwards sets
      // fresh flags for another pass instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Every local starts as null. A block that does not run leaves its value null, but the
    // matching view update uses the same mask and is skipped too.
    java.lang.String viewModelBusStopCode = null;
    android.arch.lifecycle.MutableLiveData<java.lang.Integer> viewModelErrorMsg = null;
    android.arch.lifecycle.MutableLiveData<java.lang.Integer> viewModelGetLoadingVisibility = null;
    java.lang.String viewModelDescription = null;
    android.arch.lifecycle.MutableLiveData<java.lang.Integer> viewModelEmptyViewVisibility = null;
    java.lang.String viewModelRoadName = null;
    java.lang.Integer viewModelErrorMsgGetValue = null;
    java.lang.Integer viewModelGetLoadingVisibilityGetValue = null;
    java.lang.Integer viewModelEmptyViewVisibilityGetValue = null;
    sg.misarex.sgbustime.ui.busStop.lta.LtaBusStopViewModel viewModel = mViewModel;

    // 0x1f is the union of all five flags. For example, if only 0x4 is set, only the two 0x1c
    // blocks run.
    if ((dirtyFlags & 0x1fL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoadingVisibility
                    viewModelGetLoadingVisibility = viewModel.getLoadingVisibility();
                }
                // Runs even when the model is null. Passing null then clears slot 0 instead of
                // leaving it watching the previous model's LiveData.
                updateLiveDataRegistration(0, viewModelGetLoadingVisibility);

                if (viewModelGetLoadingVisibility != null) {
                    // read viewModel.getLoadingVisibility.getValue()
                    viewModelGetLoadingVisibilityGetValue = viewModelGetLoadingVisibility.getValue();
                }
        }
        // These are plain strings, not LiveData, so they refresh only on 0x8 or 0x10. A change
        // inside the model shows only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.description, viewModel.busStopCode and viewModel.roadName
                    viewModelDescription = viewModel.getDescription();
                    viewModelBusStopCode = viewModel.getBusStopCode();
                    viewModelRoadName = viewModel.getRoadName();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.errorMsg
                    viewModelErrorMsg = viewModel.getErrorMsg();
                }
                // Slot 1 follows the error-message LiveData, so its later changes reach
                // onChangeViewModelErrorMsg.
                updateLiveDataRegistration(1, viewModelErrorMsg);

                if (viewModelErrorMsg != null) {
                    // read viewModel.errorMsg.getValue()
                    viewModelErrorMsgGetValue = viewModelErrorMsg.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.emptyViewVisibility
                    viewModelEmptyViewVisibility = viewModel.getEmptyViewVisibility();
                }
                // Slot 2 follows the empty-view visibility LiveData, so its later changes reach
                // onChangeViewModelEmptyViewVisibility.
                updateLiveDataRegistration(2, viewModelEmptyViewVisibility);

                if (viewModelEmptyViewVisibility != null) {
                    // read viewModel.emptyViewVisibility.getValue()
                    viewModelEmptyViewVisibilityGetValue = viewModelEmptyViewVisibility.getValue();
                }
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.busStopCode, viewModelBusStopCode);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescription);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.roadName, viewModelRoadName);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // errorMsg takes its text from slot 1 and its visibility from slot 2 (next block), so the
        // two update independently. The adapter receives the LiveData object itself.
        sg.misarex.sgbustime.utils.BindingAdaptersKt.setMutableErrorText(this.errorMsg, viewModelErrorMsg);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        sg.misarex.sgbustime.utils.BindingAdaptersKt.setMutableVisibility(this.errorMsg, viewModelEmptyViewVisibility);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // The progress bar's visibility is driven by flag 0x1, a new model or a full invalidation.
        sg.misarex.sgbustime.utils.BindingAdaptersKt.setMutableVisibility(this.progressBar, viewModelGetLoadingVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.getLoadingVisibility
      flag 1 (0x2L): viewModel.errorMsg
      flag 2 (0x4L): viewModel.emptyViewVisibility
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
