/*
 * Shows the splash layout for two seconds, then opens MainActivity and finishes itself. The delay
 * comes from a runnable posted to a main-looper Handler when the base class calls
 * initEventAndData. onDestroy removes that runnable, so it does not run once the activity is
 * destroyed.
 */
package com.elvonix.businesscard.bcaie.ui.splash.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.rendabex.lib_base.base.SimpleActivity;
import com.elvonix.businesscard.bcaie.databinding.ActivitySplashBinding;
import com.elvonix.businesscard.bcaie.ui.main.activity.MainActivity;

public class SplashActivity extends SimpleActivity<ActivitySplashBinding> {
    private Runnable mRunnable;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected ActivitySplashBinding initViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        setVariable();
    }

    private void setVariable() {
        startCountdown();
    }

    private void startCountdown() {
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Skips navigation if the activity is already finishing, for example when it was
                // closed during the delay.
                if (!isFinishing()) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        };
        mHandler.postDelayed(mRunnable, 2000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }

    }
}
