/*
 * Maps the thirteen id-bearing views of the login layout, plus its root, into an array and hands
 * them to the parent's final fields in a single constructor call. The layout has no variables or
 * observed fields, so rebinding only clears a one-bit dirty flag. The order in the constructor
 * matters: the fields are filled first, then the root's tag is replaced with this binding, and
 * only then is the first pass queued.
 */
package com.sc.givegiftapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sc.givegiftapp.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * No include tags, so there are no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 13 each hold one view id, and slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
        sViewsWithIds.put(R.id.btn_register, 4);
        sViewsWithIds.put(R.id.tv_forget_pwd, 5);
        sViewsWithIds.put(R.id.fl_cb, 6);
        sViewsWithIds.put(R.id.img_cb, 7);
        sViewsWithIds.put(R.id.tv_protecl, 8);
        sViewsWithIds.put(R.id.tv_hide, 9);
        sViewsWithIds.put(R.id.ll_wexin, 10);
        sViewsWithIds.put(R.id.ll_qq, 11);
        sViewsWithIds.put(R.id.ll_weibo, 12);
        sViewsWithIds.put(R.id.ll_dy, 13);
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the 13 table entries plus the root slot. The table and this count have to change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not the slot numbers. For example,
        // the fourth argument takes slot 2 (et_password) and the fifth takes slot 1 (et_phone).
        super(bindingComponent, root, 0
                , (com.came.viewbguilib.ButtonBgUi) bindings[3]
                , (com.came.viewbguilib.ButtonBgUi) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
        );
        // Removes the tag string mapBindings used to recognise the root, then tags the root with
        // this binding so lookups by view can find it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id, because no variable is declared to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so the pass just resets the pending state.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
