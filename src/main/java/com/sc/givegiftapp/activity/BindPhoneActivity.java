/*
 * Shows the bind-phone layout through data binding with the action bar hidden, and attaches no
 * listeners or data.
 */
package com.sc.givegiftapp.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityBindPhoneBinding;

public class BindPhoneActivity extends BaseActivity {
    ActivityBindPhoneBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone);
    }
}
