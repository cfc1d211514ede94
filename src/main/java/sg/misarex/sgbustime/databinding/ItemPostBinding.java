/*
 * Declares the binding type for the item_post layout. It exposes the postBody and postTitle
 * TextViews as public final fields and keeps the PostViewModel variable, while a subclass
 * implements setViewModel. Every static inflate and bind overload resolves through DataBindingUtil
 * with R.layout.item_post. The overloads without a DataBindingComponent fall back to
 * DataBindingUtil.getDefaultComponent().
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
import sg.misarex.sgbustime.ui.post.PostViewModel;

public abstract class ItemPostBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView postBody;
    @NonNull
    public final android.widget.TextView postTitle;
    // variables
    @Bindable
    protected PostViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     */
    protected ItemPostBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView postBody
        , android.widget.TextView postTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.postBody = postBody;
        this.postTitle = postTitle;
    }
    public abstract void setViewModel(@Nullable PostViewModel viewModel);
    @Nullable
    public PostViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated item is added to root; otherwise root only
        // supplies layout parameters.
        return (ItemPostBinding)DataBindingUtil.<ItemPostBinding>inflate(inflater, R.layout.item_post, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, leaving the item's root with no parent
        // layout parameters.
        return (ItemPostBinding)DataBindingUtil.<ItemPostBinding>inflate(inflater, R.layout.item_post, null, false, bindingComponent);
    }
    public static ItemPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPostBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only for a view inflated from item_post.
        return (ItemPostBinding)bind(bindingComponent, view, R.layout.item_post);
    }
}
