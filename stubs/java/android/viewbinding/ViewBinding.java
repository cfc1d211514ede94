/*
 * Stand-in for com.android.databinding:viewbinding, which no registry serves: the one member that
 * ViewDataBinding of the legacy data-binding library implements.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
