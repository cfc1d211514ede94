/*
 * Applies a PostViewModel to the post item layout, where the title and body views each show a
 * LiveData taken from the model. Setters and LiveData callbacks only set dirty bits under the
 * object's lock and ask for a rebind. executeBindings later reads and clears those bits and
 * re-reads just the parts they cover. The two LiveData are tracked as local fields 0 and 1, the
 * ids shared by updateLiveDataRegistration and onFieldChange.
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
import sg.misarex.sgbustime.ui.post.PostViewModel;
import sg.misarex.sgbustime.utils.BindingAdaptersKt;

/**
 * Dirty bits: 0x1 title, 0x2 body, 0x4 view model, 0x8 full rebind; each text view is bound from
 * its own LiveData.
 */
public class ItemPostBindingImpl extends ItemPostBinding  {

    /**
     * null here means the layout has no includes and no views with plain ids to map.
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
    private final android.widget.LinearLayout mboundView0;

    public ItemPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: slot 0 is the root, 1 the title and 2 the body.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed fields: the title LiveData and the body LiveData.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that mapBindings read are cleared now that the views are held in fields.
        this.mboundView0.setTag(null);
        this.postBody.setTag(null);
        this.postTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because both masks 0xd and 0xe include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that is left means executeBindings has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and leaves the binding untouched.
        if (BR.viewModel == variableId) {
            setViewModel((PostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 covers both views, since a new model means new title and body LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These field ids match the slots passed to updateLiveDataRegistration in
                // executeBindings.
                return onChangeViewModelPostTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPostBody((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPostTitle(MutableLiveData<String> ViewModelPostTitle, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostBody(MutableLiveData<String> ViewModelPostBody, int fieldId) {
        // Same rule as for the title, but it sets bit 0x2 instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        sg.misarex.sgbustime.ui.post.PostViewModel viewModel = mViewModel;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPostTitle = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPostBody = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is title, model and full rebind. For example, a title change alone (0x1) passes
            // here but fails 0xe, so the body LiveData is neither re-read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPostTitle()
                        viewModelPostTitle = viewModel.getPostTitle();
                    }
                    // This runs even when the value is null, and it replaces whatever slot 0
                    // observed before.
                    updateLiveDataRegistration(0, viewModelPostTitle);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPostBody()
                        viewModelPostBody = viewModel.getPostBody();
                    }
                    updateLiveDataRegistration(1, viewModelPostBody);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // These bit tests repeat the ones above, so a view is set only when its LiveData was
            // read in this pass.
            BindingAdaptersKt.setMutableText(this.postBody, viewModelPostBody);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdaptersKt.setMutableText(this.postTitle, viewModelPostTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.postTitle
        flag 1 (0x2L): viewModel.postBody
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
