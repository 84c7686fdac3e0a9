package com.sc.givegiftapp.dialog;

import com.sc.givegiftapp.R;

/**
 * Claim confirmation dialog: asks whether to claim the gift. It takes no arguments; otherwise it
 * works as ConfirmDialog, whose OnSuccessListener it shares.
 */
public class Confirm1Dialog extends ConfirmDialog {

    @Override
    protected int layout() {
        return R.layout.dialog_confirm1;
    }
}
