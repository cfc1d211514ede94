/*
 * Binds one bus-stop card to a BusStopViewModel whose five fields (busServices, roadName,
 * distance, busStopCode, description) are MutableLiveData<String>. Each field has its own observer
 * slot (0–4) and dirty bit (0x1–0x10). A new view model sets 0x20 and a full invalidation sets
 * 0x40. executeBindings snapshots and clears the bits, then re-reads and re-registers only the
 * fields whose mask matches. It hands each LiveData to a BindingAdaptersKt setter: setFromNowText
 * for the services view and setMutableText for the four TextViews. A single field change therefore
 * touches one view, while a new view model or invalidation touches all five.
 */
package sg.misarex.sgbustime.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import sg.misarex.sgbustime.BR;
import sg.misarex.sgbustime.ui.busStop.BusStopViewModel;
import sg.misarex.sgbustime.utils.BindingAdaptersKt;

public class ItemBusStopBindingImpl extends ItemBusStopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;

    public ItemBusStopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views: 0 the CardView root, 1 busStopCode, 2 description, 3
        // roadName, 4 distance and 5 busServices. This ordering differs from the parameter order
        // passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBusStopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observer slots, ids 0–4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (sg.misarex.sgbustime.ui.customView.BusServicesView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.busServices.setTag(null);
        this.busStopCode.setTag(null);
        this.description.setTag(null);
        this.distance.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.roadName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 6 (0x40) is contained in each of the five masks (0x61, 0x62, 0x64, 0x68, 0x70),
            // so every field is re-read and every setter runs.
            mDirtyFlags = 0x40L;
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
            setViewModel((BusStopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BusStopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 5 (0x20) also lies in all five masks, so a new view model re-reads and
            // re-registers all five LiveData fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the registration calls in executeBindings. Each handler sets bit 1 <<
        // id: 0 busServices 0x1, 1 roadName 0x2, 2 distance 0x4, 3 busStopCode 0x8, 4 description
        // 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBusServices((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelRoadName((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDistance((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelBusStopCode((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelDescription((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Flag 0x1 matches only mask 0x61, so a busServices change rebinds the services view alone.
     * Any fieldId other than 0 is ignored and returns false, so no rebind is scheduled.
     */
    private boolean onChangeViewModelBusServices(MutableLiveData<String> ViewModelBusServices, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the handler above, but sets 0x2, which matches only mask 0x62 (roadName).
     */
    private boolean onChangeViewModelRoadName(MutableLiveData<String> ViewModelRoadName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which matches only mask 0x64 (distance).
     */
    private boolean onChangeViewModelDistance(MutableLiveData<String> ViewModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which matches only mask 0x68 (busStopCode).
     */
    private boolean onChangeViewModelBusStopCode(MutableLiveData<String> ViewModelBusStopCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which matches only mask 0x70 (description).
     */
    private boolean onChangeViewModelDescription(MutableLiveData<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock keeps any change made during this pass
            // as fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        sg.misarex.sgbustime.ui.busStop.BusStopViewModel viewModel = mViewModel;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelBusServices = null;
        java.lang.String viewModelBusServicesGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelRoadName = null;
        java.lang.String viewModelRoadNameGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelDistance = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelBusStopCode = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelDescriptionGetValue = null;
        java.lang.String viewModelDistanceGetValue = null;
        java.lang.String viewModelBusStopCodeGetValue = null;

        // 0x7f covers all seven flags. For example, with dirtyFlags 0x4 (distance changed), only
        // the 0x64 block passes; the other four fields stay null and their setters are skipped
        // below.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBusServices()
                        viewModelBusServices = viewModel.getBusServices();
                    }
                    // Registering the current LiveData, or null, in slot 0 moves the observer off
                    // any LiveData from a replaced view model.
                    updateLiveDataRegistration(0, viewModelBusServices);


                    if (viewModelBusServices != null) {
                        // read viewModel.getBusServices().getValue()
                        viewModelBusServicesGetValue = viewModelBusServices.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRoadName()
                        viewModelRoadName = viewModel.getRoadName();
                    }
                    updateLiveDataRegistration(1, viewModelRoadName);


                    if (viewModelRoadName != null) {
                        // read viewModel.getRoadName().getValue()
                        viewModelRoadNameGetValue = viewModelRoadName.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDistance()
                        viewModelDistance = viewModel.getDistance();
                    }
                    updateLiveDataRegistration(2, viewModelDistance);


                    if (viewModelDistance != null) {
                        // read viewModel.getDistance().getValue()
                        viewModelDistanceGetValue = viewModelDistance.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBusStopCode()
                        viewModelBusStopCode = viewModel.getBusStopCode();
                    }
                    updateLiveDataRegistration(3, viewModelBusStopCode);


                    if (viewModelBusStopCode != null) {
                        // read viewModel.getBusStopCode().getValue()
                        viewModelBusStopCodeGetValue = viewModelBusStopCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDescription()
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(4, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.getDescription().getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
        }
        // Each setter is guarded by the same mask as its read above, so it never receives a field
        // that was left null only because it was not re-read.
        if ((dirtyFlags & 0x61L) != 0) {

            // The busServices LiveData goes to setFromNowText rather than setMutableText; the
            // value read above is not what is passed.
            sg.misarex.sgbustime.utils.BindingAdaptersKt.setFromNowText(this.busServices, viewModelBusServices);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            BindingAdaptersKt.setMutableText(this.busStopCode, viewModelBusStopCode);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            BindingAdaptersKt.setMutableText(this.description, viewModelDescription);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            BindingAdaptersKt.setMutableText(this.distance, viewModelDistance);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            BindingAdaptersKt.setMutableText(this.roadName, viewModelRoadName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.busServices
        flag 1 (0x2L): viewModel.roadName
        flag 2 (0x4L): viewModel.distance
        flag 3 (0x8L): viewModel.busStopCode
        flag 4 (0x10L): viewModel.description
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
