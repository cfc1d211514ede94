/*
 * Keeps one bus-service row in sync with an LtaBusServiceViewModel whose four fields are LiveData
 * strings. Each field has its own observer slot and dirty flag. setViewModel and invalidateAll set
 * the model-wide bits, and a LiveData change sets only its own bit. executeBindings clears the
 * flags under the lock, re-reads and re-registers only the matching fields, then hands each
 * LiveData to its adapter.
 */
package sg.misarex.sgbustime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import sg.misarex.sgbustime.BR;

public class LtaItemBusServiceBindingImpl extends LtaItemBusServiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts and no id-only views, so all five views are found as bound
    // views and have their tags cleared in the constructor.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final CardView mboundView0;

  public LtaItemBusServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots are the CardView root plus the four TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LtaItemBusServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of LiveData observer slots. By index, bindings[1] is serviceNo and
    // bindings[2] to [4] are nextBusArrival, nextBusArrival2 and nextBusArrival3.
    super(bindingComponent, root, 4
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.nextBusArrival.setTag(null);
    this.nextBusArrival2.setTag(null);
    this.nextBusArrival3.setTag(null);
    this.serviceNo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is flag 5, and every mask in executeBindings (0x31, 0x32, 0x34, 0x38) contains it,
        // so this single bit refreshes the whole row.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((sg.misarex.sgbustime.ui.busStop.lta.LtaBusServiceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable sg.misarex.sgbustime.ui.busStop.lta.LtaBusServiceViewModel ViewModel) {
    // The model is stored before flag 0x10 is set, and 0x10 is in all four masks. A new model
    // therefore re-reads every field and moves all four observers onto it.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot order differs from view order: 0 is nextBusArrival2, 1 is nextBusArrival, 2 is
    // nextBusArrival3 and 3 is serviceNo. Each slot's flag is 1 shifted left by the slot number.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNextBusArrival2((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelNextBusArrival((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelNextBusArrival3((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelServiceNo((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNextBusArrival2(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelNextBusArrival2, int fieldId) {
    // Flag 0x1 matches only the 0x31 mask, so just nextBusArrival2 is redrawn.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNextBusArrival(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelNextBusArrival, int fieldId) {
    // Flag 0x2 matches only the 0x32 mask.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNextBusArrival3(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelNextBusArrival3, int fieldId) {
    // Flag 0x4 matches only the 0x34 mask.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelServiceNo(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelServiceNo, int fieldId) {
    // Flag 0x8 matches only the 0x38 mask, which refreshes the service number.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and clear under one lock, so a LiveData change during this pass sets a fresh bit for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelNextBusArrival2 = null;
    java.lang.String viewModelNextBusArrival2GetValue = null;
    android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelNextBusArrival = null;
    android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelNextBusArrival3 = null;
    android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelServiceNo = null;
    java.lang.String viewModelNextBusArrivalGetValue = null;
    java.lang.String viewModelServiceNoGetValue = null;
    java.lang.String viewModelNextBusArrival3GetValue = null;
    sg.misarex.sgbustime.ui.busStop.lta.LtaBusServiceViewModel viewModel = mViewModel;

    // 0x3f is the union of all six flags. With only 0x2 set, for example, only the nextBusArrival
    // blocks run.
    if ((dirtyFlags & 0x3fL) != 0) {


        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nextBusArrival2
                    viewModelNextBusArrival2 = viewModel.getNextBusArrival2();
                }
                // Runs even with a null model, so slot 0 stops observing the previous model's
                // LiveData instead of keeping it.
                updateLiveDataRegistration(0, viewModelNextBusArrival2);


                if (viewModelNextBusArrival2 != null) {
                    // read viewModel.nextBusArrival2.getValue()
                    viewModelNextBusArrival2GetValue = viewModelNextBusArrival2.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nextBusArrival
                    viewModelNextBusArrival = viewModel.getNextBusArrival();
                }
                // Slot 1 ties nextBusArrival's changes to onChangeViewModelNextBusArrival.
                updateLiveDataRegistration(1, viewModelNextBusArrival);


                if (viewModelNextBusArrival != null) {
                    // read viewModel.nextBusArrival.getValue()
                    viewModelNextBusArrivalGetValue = viewModelNextBusArrival.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nextBusArrival3
                    viewModelNextBusArrival3 = viewModel.getNextBusArrival3();
                }
                // Slot 2 ties nextBusArrival3's changes to onChangeViewModelNextBusArrival3.
                updateLiveDataRegistration(2, viewModelNextBusArrival3);


                if (viewModelNextBusArrival3 != null) {
                    // read viewModel.nextBusArrival3.getValue()
                    viewModelNextBusArrival3GetValue = viewModelNextBusArrival3.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.serviceNo
                    viewModelServiceNo = viewModel.getServiceNo();
                }
                // Slot 3 ties serviceNo's changes to onChangeViewModelServiceNo.
                updateLiveDataRegistration(3, viewModelServiceNo);


                if (viewModelServiceNo != null) {
                    // read viewModel.serviceNo.getValue()
                    viewModelServiceNoGetValue = viewModelServiceNo.getValue();
                }
        }
    }
    // Each view update tests the same mask as its read block, so a skipped read never feeds a null
    // to the adapter. The order among these updates does not matter.
    if ((dirtyFlags & 0x34L) != 0) {
        sg.misarex.sgbustime.utils.BindingAdaptersKt.setFromNowText(this.nextBusArrival3, viewModelNextBusArrival3);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        sg.misarex.sgbustime.utils.BindingAdaptersKt.setFromNowText(this.nextBusArrival2, viewModelNextBusArrival2);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        sg.misarex.sgbustime.utils.BindingAdaptersKt.setFromNowText(this.nextBusArrival, viewModelNextBusArrival);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        // The service number goes through setMutableText, while the three arrival slots use
        // setFromNowText. Each adapter receives the LiveData object itself.
        sg.misarex.sgbustime.utils.BindingAdaptersKt.setMutableText(this.serviceNo, viewModelServiceNo);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.nextBusArrival2
      flag 1 (0x2L): viewModel.nextBusArrival
      flag 2 (0x4L): viewModel.nextBusArrival3
      flag 3 (0x8L): viewModel.serviceNo
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
