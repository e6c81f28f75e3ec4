package com.elvonix.businesscard.bcaie.ui.splash.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.rendabex.lib_base.base.SimpleFragment;
import com.elvonix.businesscard.bcaie.databinding.FragmentSplashBinding;

public class SplashFragment extends SimpleFragment<FragmentSplashBinding> {
    /**
     * Static key string, not referenced in the shown code.
     */
    private static String mKey = "TotalTime";
    private Runnable mRunnable;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    protected FragmentSplashBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSplashBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initEventAndData() {
        this.startCountdown();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts a one-shot runnable on the main looper after 2000 ms.
     */
    private void startCountdown() {
        this.mRunnable = new Runnable() {
            public void run() {
                mActivity.isFinishing();
            }
        };
        this.mHandler.postDelayed(this.mRunnable, 2000L);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.mHandler != null && this.mRunnable != null) {
            this.mHandler.removeCallbacks(this.mRunnable);
        }
    }
}
