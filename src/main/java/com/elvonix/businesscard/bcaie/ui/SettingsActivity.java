/*
 * Settings screen: wires the back arrow to finish and fills the version label from the package
 * manager's data for this app.
 */
package com.elvonix.businesscard.bcaie.ui;

import android.content.pm.PackageManager;

import com.rendabex.lib_base.base.SimpleActivity;
import com.elvonix.businesscard.bcaie.databinding.ActivitySettingsBinding;

/**
 * Shows the app's version.
 */
public class SettingsActivity extends SimpleActivity<ActivitySettingsBinding> {

    @Override
    protected ActivitySettingsBinding initViewBinding() {
        return ActivitySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        binding.back.setOnClickListener(v -> finish());
        try {
            // Flag 0 asks for no extra package details. NameNotFoundException falls back to the
            // unknown label.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.version.setText("Version " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            binding.version.setText("Version unknown");
        }
    }
}
