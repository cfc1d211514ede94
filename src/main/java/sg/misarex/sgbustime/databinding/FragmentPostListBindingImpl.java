/*
 * Binds a post-list screen layout (a ConstraintLayout root, a ProgressBar and a RecyclerView) to a
 * PostListViewModel. Changes are recorded as bits in mDirtyFlags: setViewModel and invalidateAll
 * set bits and request a rebind, and the LiveData observer sets a bit through onFieldChange.
 * executeBindings later takes and clears all bits in one synchronized step. It then passes the
 * loading-visibility LiveData to the ProgressBar and the adapter to the RecyclerView through
 * BindingAdaptersKt. The lock on this guards mDirtyFlags, which the setters and observers write
 * and executeBindings reads and resets.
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
import sg.misarex.sgbustime.ui.post.PostListViewModel;
import sg.misarex.sgbustime.utils.BindingAdaptersKt;

public class FragmentPostListBindingImpl extends FragmentPostListBinding  {

    /**
     * Both lookup tables are null, so mapBindings is given no included layouts and no id-only
     * views to find.
     */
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
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentPostListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into an array whose indices the private constructor reads:
        // 0 is the ConstraintLayout root, 1 the ProgressBar and 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPostListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: a single LiveData slot, id 0, which
        // executeBindings fills with loadingVisibility.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The tags served only to locate views during mapBindings, so they are cleared once each
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.postList.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind sets every view, even before a view
        // model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 2 (0x4) falls inside both masks used by executeBindings (0x4 & 0x7 = 4 and 0x4
            // & 0x6 = 4), so both the visibility and the adapter are rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment any flag is set until executeBindings copies and zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognized; any other id changes nothing and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((PostListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PostListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 (0x2) lies in both masks, so a new view model causes a fresh read of its
            // loadingVisibility and its adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered with updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelGetLoadingVisibility((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetLoadingVisibility(MutableLiveData<Integer> ViewModelGetLoadingVisibility, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 (0x1) is inside mask 0x7 but not 0x6, so a loading-visibility change
                    // rebinds only the ProgressBar. For example, 0x1 & 0x6 = 0, so the adapter is
                    // skipped. Returning true tells the base class to schedule that rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means that a change arriving while views are
            // being set raises new bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        sg.misarex.sgbustime.ui.post.PostListViewModel viewModel = mViewModel;
        sg.misarex.sgbustime.ui.post.PostListAdapter viewModelPostListAdapter = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> viewModelGetLoadingVisibility = null;
        java.lang.Integer viewModelGetLoadingVisibilityGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getLoadingVisibility()
                        viewModelGetLoadingVisibility = viewModel.getLoadingVisibility();
                    }
                    // Re-points observer slot 0 at the current LiveData, so a replaced view model
                    // stops being observed. When viewModel is null this passes null and leaves the
                    // slot unobserved.
                    updateLiveDataRegistration(0, viewModelGetLoadingVisibility);


                    if (viewModelGetLoadingVisibility != null) {
                        // read viewModel.getLoadingVisibility().getValue()
                        viewModelGetLoadingVisibilityGetValue = viewModelGetLoadingVisibility.getValue();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel::postListAdapter
                viewModelPostListAdapter = (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) ? viewModel.getPostListAdapter() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The LiveData itself, not its current value, is passed to setMutableVisibility.
            BindingAdaptersKt.setMutableVisibility(this.mboundView1, viewModelGetLoadingVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model, the adapter handed to setAdapter is null.
            sg.misarex.sgbustime.utils.BindingAdaptersKt.setAdapter(this.postList, viewModelPostListAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
