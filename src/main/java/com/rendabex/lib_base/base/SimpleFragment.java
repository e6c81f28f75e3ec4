/*
 * Base for fragments whose view comes from a view binding. onCreateView keeps the host activity,
 * asks the subclass to inflate its binding and returns that binding's root as the fragment's view.
 * onViewCreated then calls initEventAndData, so subclasses wire listeners and load data only once
 * the binding's views exist.
 */
package com.rendabex.lib_base.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment whose view is a view binding; initEventAndData runs once the view exists.
 */
public abstract class SimpleFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;
    protected Activity mActivity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        // Subclasses inflate into the given container without attaching, since the fragment
        // manager attaches the returned root itself.
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super so the view is fully set up; subclasses may use binding and mActivity
        // here.
        initEventAndData();
    }

    protected abstract VB inflateBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initEventAndData();
}
