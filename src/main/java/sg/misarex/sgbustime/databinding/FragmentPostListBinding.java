/*
 * Abstract binding for the post list layout. It holds the RecyclerView found at bind time and the
 * current view model, and leaves applying that model to a subclass through setViewModel. The
 * static inflate and bind overloads all end in DataBindingUtil or ViewDataBinding.bind with this
 * layout's id, and use the default component when none is given.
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
import sg.misarex.sgbustime.ui.post.PostListViewModel;

/**
 * Base binding for the post list layout: the list of posts, bound from a PostListViewModel.
 */
public abstract class FragmentPostListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView postList;
    // variables
    @Bindable
    protected PostListViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields that the subclass tracks; it is passed
     * straight to ViewDataBinding.
     */
    protected FragmentPostListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView postList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.postList = postList;
    }
    public abstract void setViewModel(@Nullable PostListViewModel viewModel);
    /**
     * Returns whatever was last stored in mViewModel, which is null until a model has been stored.
     */
    @Nullable
    public PostListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // For this layout id the mapper builds FragmentPostListBindingImpl, after it checks the
        // root's tag.
        return (FragmentPostListBinding)DataBindingUtil.<FragmentPostListBinding>inflate(inflater, R.layout.fragment_post_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the new view unattached, for the caller to
        // add.
        return (FragmentPostListBinding)DataBindingUtil.<FragmentPostListBinding>inflate(inflater, R.layout.fragment_post_list, null, false, bindingComponent);
    }
    public static FragmentPostListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPostListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This call goes through the mapper, so a view whose tag is not
        // "layout/fragment_post_list_0" throws there.
        return (FragmentPostListBinding)bind(bindingComponent, view, R.layout.fragment_post_list);
    }
}
