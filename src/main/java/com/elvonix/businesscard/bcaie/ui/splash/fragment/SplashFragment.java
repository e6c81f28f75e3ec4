/*
 * Inflates the splash layout into a fragment. Once the base class calls initEventAndData, it posts
 * a runnable to a main-looper Handler to run two seconds later. onDestroyView removes that
 * runnable, so it cannot fire after the view is gone; onDestroy only defers to the base class.
 */
package com.elvonix.businesscard.bcaie.ui.splash.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.rendabex.lib_base.base.SimpleFragment;
import com.elvonix.businesscard.bcaie.databinding.FragmentSplashBinding;

public class SplashFragment extends SimpleFragment<FragmentSplashBinding> {
    /**
     * Key for the total splash time; nothing reads it.
     */
    private static String mKey = "TotalTime";
    private Runnable mRunnable;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    protected FragmentSplashBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        return FragmentSplashBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initEventAndData() {
        startCountdown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void startCountdown() {
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mActivity.isFinishing();
            }
        };
        mHandler.postDelayed(mRunnable, 2000L);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }
}
