package com.rendabex.lib_base.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

/**
 * Activity whose content is a view binding: subclasses create the binding, then fill the screen in
 * initEventAndData.
 */
public abstract class SimpleActivity<VB extends ViewBinding> extends BaseActivity {

    protected final String TAG = getClass().getSimpleName();
    protected VB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before initEventAndData, which may read
        // it. Subclasses do not call setContentView themselves.
        binding = initViewBinding();
        setContentView(binding.getRoot());
        initEventAndData();
    }

    protected abstract VB initViewBinding();

    protected abstract void initEventAndData();
}
