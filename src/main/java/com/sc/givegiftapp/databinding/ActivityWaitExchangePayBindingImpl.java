/*
 * Builds the binding for activity_wait_exchange_pay. It finds the layout's views by id, passes
 * them to ActivityWaitExchangePayBinding, and keeps one long of dirty flags for the rebind cycle.
 * invalidateAll sets the flag and asks for a rebind, and executeBindings clears it without writing
 * to any view. hasPendingBindings reports whether the flag is still set, and all three methods
 * touch the flag under the instance's own lock.
 */
package com.sc.givegiftapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sc.givegiftapp.R;

public class ActivityWaitExchangePayBindingImpl extends ActivityWaitExchangePayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take slots 1 through 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_back, 1);
        sViewsWithIds.put(R.id.ll_gift, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.tv_chitang_price, 4);
        sViewsWithIds.put(R.id.tv_exchange_price, 5);
        sViewsWithIds.put(R.id.tv_balance, 6);
        sViewsWithIds.put(R.id.ll_alipay, 7);
        sViewsWithIds.put(R.id.img_ali, 8);
        sViewsWithIds.put(R.id.ll_weichat, 9);
        sViewsWithIds.put(R.id.img_weichat, 10);
        sViewsWithIds.put(R.id.ll_balance, 11);
        sViewsWithIds.put(R.id.img_balance, 12);
        sViewsWithIds.put(R.id.tv_pay_price, 13);
        sViewsWithIds.put(R.id.btn_pay, 14);
    }

    public ActivityWaitExchangePayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root at 0 plus the 14 ids above. mapBindings walks the view
        // tree under root and fills each slot with the view whose id maps to it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityWaitExchangePayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its field needs, in the superclass's parameter order. For
        // example bindings[14], the view with R.id.btn_pay, becomes btnPay, and bindings[0], the
        // root, becomes container. A cast fails if the layout's view at that id has a different
        // type. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (com.came.viewbguilib.ButtonBgUi) bindings[14]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[13]
        );
        // Clears the root's plain tag before setRootTag stores this binding on the root, so later
        // lookups on that view find this binding.
        this.container.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, marking the binding dirty and scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that hasPendingBindings and executeBindings take, so a
            // read never sees a half-finished update.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending. That includes the all-ones starting value (-1
            // as a long), which the constructor's invalidateAll replaces with 0x1, and 0x1 itself
            // until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll;
            // no view is updated.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
