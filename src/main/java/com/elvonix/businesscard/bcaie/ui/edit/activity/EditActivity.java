/*
 * Runs the business-card editor. It reads a CardBean from the launching intent and inflates one of
 * six card layouts into binding.viewBitmap. It fills that layout's text fields and logo from the
 * card. Taps on each part open a text, logo or colour dialog whose result is written into the
 * views and, for logo and colour, straight into intentCard. Saving renders viewBitmap to a bitmap,
 * stores it in the gallery, copies the text views back into the card, records it in history and
 * moves to HistoryActivity. Interstitial, rewarded and banner ads load at start, and the isBack
 * flag decides whether closing an interstitial also finishes the screen.
 */
package com.elvonix.businesscard.bcaie.ui.edit.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rendabex.lib_base.base.SimpleActivity;
import com.rendabex.lib_base.dialog.MessageDialogFragment;
import com.rendabex.lib_base.dialog.MessageDialogFragmentDataCallback;
import com.rendabex.lib_base.utils.BitmapUtils;
import com.rendabex.lib_base.utils.XLog;
import com.rendabex.lib_base.view.bitmap.GlideCircleTransform;
import com.rendabex.lib_base.view.bitmap.GlideProxy;
import com.elvonix.businesscard.bcaie.R;
import com.elvonix.businesscard.bcaie.ad.banners.BannerUtils;
import com.elvonix.businesscard.bcaie.ad.utils.VideoUtils;
import com.elvonix.businesscard.bcaie.bean.CardBean;
import com.elvonix.businesscard.bcaie.data.ImplPreferencesHelper;
import com.elvonix.businesscard.bcaie.databinding.ActivityEditBinding;
import com.elvonix.businesscard.bcaie.ui.history.activity.HistoryActivity;
import com.elvonix.businesscard.bcaie.utils.ImageCacheUtil;
import com.elvonix.businesscard.bcaie.view.dialog.ColorDialogFragment;
import com.elvonix.businesscard.bcaie.view.dialog.ColorDialogFragmentDataCallback;
import com.elvonix.businesscard.bcaie.view.dialog.EditDialogFragment;
import com.elvonix.businesscard.bcaie.view.dialog.EditDialogFragmentDataCallback;
import com.elvonix.businesscard.bcaie.view.dialog.LogoDialogFragment;
import com.elvonix.businesscard.bcaie.view.dialog.LogoDialogFragmentDataCallback;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks for the storage request made on older Android versions,
 * and EditDialogFragmentDataCallback so the text dialog can read and write the card's TextViews by
 * view id.
 */
public class EditActivity extends SimpleActivity<ActivityEditBinding> implements EasyPermissions.PermissionCallbacks, EditDialogFragmentDataCallback {
    /**
     * The five text fields of the inflated card layout. They are set only by initView, and only
     * when a card was passed.
     */
    private TextView tvName, tvPhone, tvEmail, tvAddress, tvGlobe;

    /**
     * Background view of the card; its drawable follows intentCard's colour resource id, both at
     * start and after each colour pick.
     */
    private View viewBg;
    private ImageView ivLogo;

    /**
     * Singleton helper cached by loadAD; the banner listener calls isReady and showBanner on it,
     * and onDestroy releases it.
     */
    private BannerUtils bannerUtils;
    /**
     * Singleton helper cached by loadAD; the exit dialog, the save path and the timer callbacks
     * check it for null before asking whether an ad is ready.
     */
    private VideoUtils videoUtils;
    /**
     * Holds the last timer built by createTimer, so resetTimer can cancel it before starting a new
     * one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read by the timer callbacks: while true, a ready rewarded ad is shown on the next tick or at
     * finish, and the flag goes back to false.
     */
    private boolean isClick = false;

    /**
     * Interstitial ad object, created once in preloadInterstitialAd and released in onDestroy.
     */
    private TPInterstitial mTPInterstitial;
    /**
     * Rewarded ad object, created once in preloadRewardedVideoAd and released in onDestroy.
     */
    private TPReward mTpReward;

    /**
     * Starts false; it is set true only when the exit dialog hands over to an interstitial, and
     * cleared when Save is tapped.
     */
    private boolean isBack = false;
    /**
     * Banner view built in loadBanner and attached to adContainer.
     */
    private TPBanner tpThirdBanner;


    @Override
    protected ActivityEditBinding initViewBinding() {
        return ActivityEditBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initEventAndData() {

        ImplPreferencesHelper.getInstance().printAllPreferences();

        getIntentData();
        initView();
        setClickListener();
        refreshUI();

        loadAD();

    }

    /**
     * Caches the VideoUtils and BannerUtils singletons in fields, then starts loading the
     * interstitial, the rewarded ad and the banner.
     */
    private void loadAD() {
        videoUtils = VideoUtils.getInstance();
        bannerUtils = BannerUtils.getInstance();

        preloadInterstitialAd();
        preloadRewardedVideoAd();
        loadBanner();

    }


    /**
     * The card being edited, received as a Serializable under the key "card". Logo and colour
     * picks change this object in place, text edits are copied into it by saveBitmap, and
     * saveBitmap then stores it in history.
     */
    private CardBean intentCard;

    private void getIntentData() {
        // A missing extra leaves intentCard null; an extra of another Serializable type makes the
        // cast throw ClassCastException.
        intentCard = (CardBean) getIntent()
                .getSerializableExtra("card");

        if (intentCard != null) {
            XLog.i(TAG, "卡片: " + intentCard.toString());
        }
    }


    /**
     * Picks the card layout from intentCard's style: styles 1 to 6 map to card_style_1 through
     * card_style_6, and any other value, for example 0 or 7, falls back to card_style_1. The
     * layout is inflated with attachToRoot false and then added to viewBitmap, so it keeps the
     * layout params it was inflated with. Nothing is inflated when no card was passed.
     */
    private void initView() {
        View parentLayout = null;

        if (intentCard != null) {
            XLog.i(TAG, "" + intentCard.getStyle());

            switch (intentCard.getStyle()) {
                case 1:
                    XLog.i(TAG, intentCard.getStyle() + ": " + R.layout.card_style_1);
                    parentLayout = LayoutInflater.from(this).inflate(R.layout.card_style_1, binding.viewBitmap, false);
                    binding.viewBitmap.addView(parentLayout);
                    break;
                case 2:
                    parentLayout = LayoutInflater.from(this).inflate(R.layout.card_style_2, binding.viewBitmap, false);
                    binding.viewBitmap.addView(parentLayout);
                    break;
                case 3:
                    parentLayout = LayoutInflater.from(this).inflate(R.layout.card_style_3, binding.viewBitmap, false);
                    binding.viewBitmap.addView(parentLayout);

                    break;
                case 4:
                    parentLayout = LayoutInflater.from(this).inflate(R.layout.card_style_4, binding.viewBitmap, false);
                    binding.viewBitmap.addView(parentLayout);

                    break;
                case 5:
                    parentLayout = LayoutInflater.from(this).inflate(R.layout.card_style_5, binding.viewBitmap, false);
                    binding.viewBitmap.addView(parentLayout);

                    break;
                case 6:
                    parentLayout = LayoutInflater.from(this).inflate(R.layout.card_style_6, binding.viewBitmap, false);
                    binding.viewBitmap.addView(parentLayout);
                    break;
                default:
                    parentLayout = LayoutInflater.from(this).inflate(R.layout.card_style_1, binding.viewBitmap, false);
                    binding.viewBitmap.addView(parentLayout);
                    break;
            }

            // These lookups use the same ids for every style, so the rest of the class works with
            // these fields whatever layout was chosen. A layout without one of these ids gives
            // null here, and setting its click listener then throws.
            viewBg = parentLayout.findViewById(R.id.view_bg);
            ivLogo = parentLayout.findViewById(R.id.iv_logo);
            tvName = parentLayout.findViewById(R.id.tv_name);
            tvPhone = parentLayout.findViewById(R.id.tv_phone);
            tvEmail = parentLayout.findViewById(R.id.tv_email);
            tvAddress = parentLayout.findViewById(R.id.tv_address);
            tvGlobe = parentLayout.findViewById(R.id.tv_globe);

            // Tapping the card background opens the same colour picker as the Bg button.
            viewBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissPop();
                    goBgDialog();
                }
            });
            // Tapping the logo opens the same picker as the Logo button.
            ivLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissPop();
                    goLogoDialog();
                }
            });

            // Each text field opens the edit dialog with its own view id. That id comes back
            // through setTextContent and getTextView to reach the right field. The hint is empty,
            // so no hint key goes into the bundle.
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissPop();
                    showEditDialogFragment(InputType.TYPE_CLASS_TEXT, "Name", "", tvName.getId());
                }
            });
            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissPop();
                    showEditDialogFragment(InputType.TYPE_CLASS_TEXT, "Phone", "", tvPhone.getId());
                }
            });
            tvEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissPop();
                    showEditDialogFragment(InputType.TYPE_CLASS_TEXT, "Email", "", tvEmail.getId());
                }
            });
            tvAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissPop();
                    // The address field is titled Location. refreshUI fills it from the card's
                    // position value.
                    showEditDialogFragment(InputType.TYPE_CLASS_TEXT, "Location", "", tvAddress.getId());
                }
            });
            tvGlobe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissPop();
                    showEditDialogFragment(InputType.TYPE_CLASS_TEXT, "Website", "", tvGlobe.getId());
                }
            });


        }


    }

    /**
     * Passes the input type, title, optional hint and target view id to the dialog through its
     * arguments. An empty title or hint is left out of the bundle rather than stored as an empty
     * string.
     */
    private void showEditDialogFragment(int type, String title, String hint, int viewId) {
        EditDialogFragment editDialogFragment = new EditDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_KEY_INPUT_TYPE", type);

        if (!TextUtils.isEmpty(title)) {
            bundle.putString("INTENT_KEY_TITLE", title);
        }
        if (!TextUtils.isEmpty(hint)) {
            bundle.putString("INTENT_KEY_HINT", hint);
        }

        bundle.putInt("INTENT_KEY_VIEW_ID", viewId);


        editDialogFragment.setArguments(bundle);
        editDialogFragment.show(getSupportFragmentManager(), "EditDialogFragment");
    }


    /**
     * Called by the edit dialog with the entered text and the view id that was put in its
     * arguments. Empty text leaves the field unchanged, an unknown id changes nothing, and the
     * dialog is dismissed in every case. Only the TextView changes here; intentCard takes the text
     * at save time.
     */
    @Override
    public void setTextContent(String text, int viewId, Dialog dialog) {

        if (!TextUtils.isEmpty(text)) {
            if (viewId == R.id.tv_name) {
                tvName.setText(text);
            } else if (viewId == R.id.tv_phone) {
                tvPhone.setText(text);
            } else if (viewId == R.id.tv_email) {
                tvEmail.setText(text);
            } else if (viewId == R.id.tv_address) {
                tvAddress.setText(text);
            } else if (viewId == R.id.tv_globe) {
                tvGlobe.setText(text);
            }
        }

        dialog.dismiss();
    }

    /**
     * Lets the edit dialog get a field's view by its id. Any id other than the five card fields
     * gives null.
     */
    @Override
    public TextView getTextView(int viewId) {
        if (viewId == R.id.tv_name) {
            return tvName;
        } else if (viewId == R.id.tv_phone) {
            return tvPhone;
        } else if (viewId == R.id.tv_email) {
            return tvEmail;
        } else if (viewId == R.id.tv_address) {
            return tvAddress;
        } else if (viewId == R.id.tv_globe) {
            return tvGlobe;
        }

        return null;
    }

    /**
     * Hides the viewPop overlay only when it is VISIBLE; a GONE or INVISIBLE overlay is left as it
     * is.
     */
    private void dismissPop() {
        if (binding.viewPop.getVisibility() == View.VISIBLE) {
            binding.viewPop.setVisibility(View.GONE);
        }
    }


    /**
     * Wires the screen-level controls. The back-press callback is tied to this activity's
     * lifecycle and enabled from the start, so system back goes through the same confirmation
     * dialog as the back button instead of finishing directly.
     */
    private void setClickListener() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                dismissPop();
                messageBack("if you exit now, any unsaved progress will be lost!");
            }
        });

        // Returning false does not consume the touch, so the root view's own handling still runs.
        // Only ACTION_DOWN hides the pop-up, once per gesture.
        binding.rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dismissPop();

                }


                return false;
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPop();
                messageBack("if you exit now, any unsaved progress will be lost!");
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is cleared so that closing the interstitial after a save does not finish
                // the screen a second time; saveBitmap opens history itself.
                isBack = false;
                dismissPop();
                XLog.d(TAG, "点击保存");

                // On API levels above Q (29), that is 30 and up, the image is saved without asking
                // for storage permission. On 29 and below, WRITE_EXTERNAL_STORAGE is requested
                // first, and saveBitmap runs later from onPermissionsGranted.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    XLog.w(TAG, "没有广告,直接保存");
                    saveBitmap();
                } else {
                    requestNecessaryPermissions();
                }

            }
        });

        binding.btnLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPop();
                goLogoDialog();
            }
        });

        binding.btnBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPop();
                goBgDialog();
            }
        });


    }

    /**
     * Copies intentCard into the views once at start. An empty card field keeps whatever text the
     * layout already shows. The colour is applied only when a background view exists, while the
     * text steps read the card and fields directly.
     */
    private void refreshUI() {
        if (viewBg != null) {
            viewBg.setBackground(ContextCompat.getDrawable(mActivity, intentCard.getColorResId()));
        }
        refreshLogo();


        if (!TextUtils.isEmpty(intentCard.getName())) {
            tvName.setText(intentCard.getName());
        }

        if (!TextUtils.isEmpty(intentCard.getPhone())) {
            tvPhone.setText(intentCard.getPhone());
        }

        if (!TextUtils.isEmpty(intentCard.getEmail())) {
            tvEmail.setText(intentCard.getEmail());
        }

        // Position is shown in the address field, and saveBitmap writes the address field back to
        // position, so the two map to each other.
        if (!TextUtils.isEmpty(intentCard.getPosition())) {
            tvAddress.setText(intentCard.getPosition());
        }

        if (!TextUtils.isEmpty(intentCard.getWebsite())) {
            tvGlobe.setText(intentCard.getWebsite());
        }

    }


    /**
     * Request code that ties the permission result back to the save flow in onPermissionsGranted
     * and onPermissionsDenied.
     */
    private static final int PERMISSION_REQUEST_WRITE_CODE = 300;//读写权限

    /**
     * Asked only from the Save button on API 29 and below. The answer arrives in
     * onRequestPermissionsResult, which hands it to EasyPermissions.
     */
    private void requestNecessaryPermissions() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_WRITE_CODE);
    }

    /**
     * Opens the logo picker with the card's logo resource preselected. Choosing a built-in logo
     * clears any gallery logo, because refreshLogo checks the URL first and would otherwise keep
     * showing the old image. A resource id of 0 is ignored. Choosing the image option starts the
     * gallery pick, whose result arrives in onActivityResult with request code 1.
     */
    private void goLogoDialog() {
        if (intentCard == null) {
            return;
        }
        Bundle bundle = new Bundle();
        LogoDialogFragment fragment = new LogoDialogFragment();

        bundle.putInt("INTENT_KEY_FRAME", intentCard.getLogoResID());
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "LogoDialogFragment");
        fragment.setDataCallback(new LogoDialogFragmentDataCallback() {
            @Override
            public void select(int logoResId) {
                if (logoResId != 0 && intentCard != null) {
                    intentCard.setLogoUrl(null);
                    intentCard.setLogoResID(logoResId);
                    refreshLogo();
                }
            }

            @Override
            public void selectImageUrl() {
                openGallery();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Request code 1 is matched in onActivityResult to store the picked image as the logo.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Chooses the logo source in priority order. A cached gallery image named by logoUrl comes
     * first, then the card's logo resource, then logo_1. A gallery image fills the view with no
     * padding. A resource gets 7 pixels of padding on each side, since setPadding takes raw
     * pixels.
     */
    private void refreshLogo() {
        if (intentCard != null) {
            if (!TextUtils.isEmpty(intentCard.getLogoUrl())) {
                ivLogo.setPadding(0, 0, 0, 0);
                Bitmap bitmap = ImageCacheUtil.readCachedImageFromPrivateDir(this, intentCard.getLogoUrl());
                GlideProxy.circleLogo(mActivity, ivLogo, bitmap, R.mipmap.logo_1, new GlideCircleTransform(mActivity));
            } else if (intentCard.getLogoResID() != 0) {
                ivLogo.setPadding(7, 7, 7, 7);
                GlideProxy.circleLogo(mActivity, ivLogo, intentCard.getLogoResID(), R.mipmap.logo_1, new GlideCircleTransform(mActivity));
            } else {
                ivLogo.setPadding(7, 7, 7, 7);
                GlideProxy.circleLogo(mActivity, ivLogo, R.mipmap.logo_1, R.mipmap.logo_1, new GlideCircleTransform(mActivity));
            }
        }
    }

    /**
     * Opens the colour picker with the card's current colour resource. A pick updates intentCard
     * and the background view at once, and cancel changes nothing.
     */
    private void goBgDialog() {
        if (intentCard == null) {
            return;
        }
        Bundle bundle = new Bundle();
        ColorDialogFragment fragment = new ColorDialogFragment();

        bundle.putInt("INTENT_KEY_RES_ID", intentCard.getColorResId());
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "ColorDialogFragment");
        fragment.setDataCallback(new ColorDialogFragmentDataCallback() {
            @Override
            public void select(int colorResId) {
                if (intentCard != null) {
                    intentCard.setColorResId(colorResId);
                    viewBg.setBackground(ContextCompat.getDrawable(mActivity, colorResId));
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Static, so the last rendered card stays reachable as EditActivity.savedBitmap after this
     * activity is gone. saveBitmap reassigns it on every save.
     */
    public static Bitmap savedBitmap;

    /**
     * Confirms leaving the editor. NO only closes the dialog. YES closes it and then either shows
     * a ready interstitial or finishes at once. The message type -1 and touch flag 0 go to the
     * dialog unchanged.
     */
    private void messageBack(String message) {
        MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
        Bundle messageBundle = new Bundle();

        messageBundle.putInt("INTENT_KEY_TOUCH", 0);
        messageBundle.putString("INTENT_KEY_MESSAGE", message);
        messageBundle.putInt("INTENT_KEY_MESSAGE_TYPE", -1);
        messageBundle.putString("INTENT_KEY_LEFT_BUTTON_TEXT", "NO");
        messageBundle.putString("INTENT_KEY_RIGHT_BUTTON_TEXT", "YES");

        messageDialogFragment.setArguments(messageBundle);
        messageDialogFragment.setDataCallback(new MessageDialogFragmentDataCallback() {
            @Override
            public void messageDialogClickLeftButtonListener(Dialog dialog, int messageType, String message) {
                dialog.dismiss();
            }

            @Override
            public void messageDialogClickRightButtonListener(Dialog dialog, int messageType, String message) {
                dialog.dismiss();
                if (videoUtils != null && videoUtils.isReadyInterstitial()) {
                    // Setting isBack before the interstitial shows makes onAdClosed call finish().
                    // Without it, closing the ad after confirming exit would leave the editor
                    // open.
                    isBack = true;
                    VideoUtils.getInstance().showInterstitial(mActivity);
                } else {
                    finish();
                }

            }

        });
        messageDialogFragment.show(getSupportFragmentManager(), "MessageDialogFragment");
    }


    /**
     * Uses the same dialog set-up as messageBack, but YES opens this app's page in system
     * settings, built from the package name, so the user can grant storage permission by hand. It
     * is called only from onPermissionsDenied.
     */
    private void message(String message) {
        MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
        Bundle messageBundle = new Bundle();

        messageBundle.putInt("INTENT_KEY_TOUCH", 0);
        messageBundle.putString("INTENT_KEY_MESSAGE", message);
        messageBundle.putInt("INTENT_KEY_MESSAGE_TYPE", -1);
        messageBundle.putString("INTENT_KEY_LEFT_BUTTON_TEXT", "NO");
        messageBundle.putString("INTENT_KEY_RIGHT_BUTTON_TEXT", "YES");

        messageDialogFragment.setArguments(messageBundle);
        messageDialogFragment.setDataCallback(new MessageDialogFragmentDataCallback() {
            @Override
            public void messageDialogClickLeftButtonListener(Dialog dialog, int messageType, String message) {
                dialog.dismiss();
            }

            @Override
            public void messageDialogClickRightButtonListener(Dialog dialog, int messageType, String message) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);

            }

        });
        messageDialogFragment.show(getSupportFragmentManager(), "MessageDialogFragment");
    }


    /**
     * Renders viewBitmap, with whichever card layout and edits it holds, into a bitmap and writes
     * it to the gallery. The text views are copied into intentCard, the card is added to history
     * and HistoryActivity is opened only when the render gives a non-null bitmap. A null render
     * therefore changes no data and keeps the editor open.
     */
    private void saveBitmap() {
        savedBitmap = BitmapUtils.createBitmapFromView(binding.viewBitmap);//保存成图片

        if (savedBitmap != null) {

            BitmapUtils.saveImageToGallery(this, savedBitmap);

            // The card takes the displayed text here, not as each dialog closes, so text edits
            // reach history only through this step.
            intentCard.setName(tvName.getText().toString());
            intentCard.setPhone(tvPhone.getText().toString());
            intentCard.setEmail(tvEmail.getText().toString());
            intentCard.setPosition(tvAddress.getText().toString());
            intentCard.setWebsite(tvGlobe.getText().toString());

            XLog.w("保存图片，及card", "卡片：" + intentCard.toString());

            Toast.makeText(mActivity, "Save successful！", Toast.LENGTH_SHORT).show();

            // History is written before goHistory, which finishes this activity.
            ImplPreferencesHelper.getInstance().insertHistory(intentCard);
            goHistory();

            // The interstitial is shown after goHistory() has already called finish(). The ad
            // listener still runs against this activity when the ad closes, and opens nothing.
            if (videoUtils != null && videoUtils.isReadyInterstitial()) {
                XLog.d(TAG, "广告准备好了,展示");
                videoUtils.showInterstitial(mActivity);
            }


        }


    }

    /**
     * Starts history with request code 1000 and finishes this editor straight away, so this screen
     * is closed while history is shown.
     */
    private void goHistory() {
        Intent intent = new Intent(this, HistoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 1000);
        finish();
    }

    /**
     * Request 1 is the gallery pick. With RESULT_OK and data, a new cache name is set on the card
     * before the image is copied into private storage under that name, and refreshLogo then reads
     * it back. Request 1000 is history: a true isSave extra finishes the editor, and a missing
     * extra counts as false.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // The returned URI points at the chosen image and is the source for the copy into the
            // private cache.
            Uri selectedImageUri = data.getData();

            String nextCacheName = ImageCacheUtil.getCacheName();

            intentCard.setLogoUrl(nextCacheName);
            ImageCacheUtil.cacheSpecifiedImageToPrivateDir(this, selectedImageUri, nextCacheName);

            refreshLogo();
        } else if (requestCode == 1000 && data != null) {
            boolean isSave = data.getBooleanExtra("isSave", false);
            if (isSave) {
                finish();
            }

        }
    }

    /**
     * Hands the result to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied
     * with the same request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将权限结果交给 EasyPermissions 处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * A grant for code 300 resumes the save started by the Save button; any other code is only
     * logged.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == PERMISSION_REQUEST_WRITE_CODE) {
            saveBitmap();
        } else {
            Log.e("onPermissionsGranted", "其它: " + requestCode);
        }
    }

    /**
     * A denial for code 300 opens the settings dialog. When some permission is permanently denied,
     * the text says the app needs it; otherwise it asks the user to enable it. Both versions offer
     * YES to open app settings.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == PERMISSION_REQUEST_WRITE_CODE) {

            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                message("Permissions Required " +
                        "This app may not work correctly without the requested permissions. " +
                        "Open the app settings screen to modify app permissions.");
            } else {

                message("You need this permission to save images, please enable it.");
            }
        }
    }


    /**
     * Starts a fresh five-second timer. createTimer replaces countDownTimer without cancelling the
     * timer it held.
     */
    private void startTimer() {
        XLog.i(TAG, "点击请求激励视频广告: 倒计时开始！");
        createTimer().start();

    }

    /**
     * Cancels the current timer, if any, and starts a new one, so only the new timer is left
     * running from these fields.
     */
    private void resetTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        createTimer().start();
    }

    /**
     * Builds a 5000 ms timer that ticks every 1000 ms, about five ticks before onFinish. While
     * isClick is true, each tick shows the rewarded ad as soon as VideoUtils reports it ready,
     * clearing isClick first so later ticks and onFinish skip it. If no tick found it ready,
     * onFinish clears the flag and shows a toast instead. onFinish always dismisses the loading
     * dialog.
     */
    private CountDownTimer createTimer() {
        countDownTimer = new CountDownTimer(5000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                XLog.w(TAG, "倒计时：" + (millisUntilFinished / 1000.0) + " 秒");

                if (isClick) {
                    XLog.e(TAG, "是手动点击!");
                    if (videoUtils == null) {
                        return;
                    }
                    if (videoUtils.isReady()) {
                        dismissDialog();
                        XLog.e(TAG, "已加载到广告，开始展示!");
                        isClick = false;
                        videoUtils.showReward(mActivity);
                    }
                }
            }

            @Override
            public void onFinish() {

                dismissDialog();//停止掉转圈圈的对话框

                if (isClick) {
                    isClick = false;
                    if (videoUtils != null && videoUtils.isReady()) {   //加载上了
                        XLog.e(TAG, "倒计时结束：已加载到广告，开始展示!");
                        videoUtils.showReward(mActivity);
                    } else {
                        Toast.makeText(mActivity, "Ad not ready, plz try again later；", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        };
        return countDownTimer;
    }

    //=========================================== 以下为插屏广告 ====================================================

    private void preloadInterstitialAd() {

        // The interstitial object and its listeners are set up only on the first call. Every call,
        // including later ones, asks VideoUtils to load it again.
        if (mTPInterstitial == null) {
            mTPInterstitial = new TPInterstitial(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
            mTPInterstitial.entryAdScenario("YOUR_INTERSTITIAL_SCENARIO_ID");
            // Apart from logging, only onAdClosed acts, by finishing the screen when isBack is
            // set.
            mTPInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(TPAdInfo tpAdInfo) {
                    XLog.i(TAG, "插屏广告加载成功: " + tpAdInfo.toString());
                }

                @Override
                public void onAdClicked(TPAdInfo tpAdInfo) {
                    XLog.i(TAG, "onAdClicked: 插屏广告" + tpAdInfo.adSourceName + "被点击");
                }

                @Override
                public void onAdImpression(TPAdInfo tpAdInfo) {
                    XLog.i(TAG, "onAdImpression: 插屏广告" + tpAdInfo.adSourceName + "展示");

                }

                @Override
                public void onAdFailed(TPAdError tpAdError) {
                    XLog.e(TAG, "onAdFailed: 插屏广告" + tpAdError.getErrorCode() + ",MSG :" + tpAdError.getErrorMsg());
                }

                @Override
                public void onAdClosed(TPAdInfo tpAdInfo) {
                    XLog.e(TAG, "onAdClosed: 插屏广告" + tpAdInfo.adSourceName + "被关闭");
                    // isBack picks where the screen goes after the interstitial closes. False
                    // means the save path, where saveBitmap has already opened history. True means
                    // the exit confirmation, which just finishes.
                    if (isBack) {
                        finish();
                    }

                }

                @Override
                public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                    XLog.e(TAG, "onAdClosed: 插屏广告" + tpAdInfo.adSourceName + "展示失败");

                }

                @Override
                public void onAdVideoStart(TPAdInfo tpAdInfo) {
                    XLog.i(TAG, "onAdVideoStart: 插屏广告" + tpAdInfo.adSourceName + "播放开始");

                }

                @Override
                public void onAdVideoEnd(TPAdInfo tpAdInfo) {
                    XLog.i(TAG, "onAdVideoEnd: 插屏广告" + tpAdInfo.adSourceName + "播放结束");
                }
            });

            // Waterfall listener for the interstitial unit; it logs the overall result and each
            // layer's success or failure, and changes no state.
            mTPInterstitial.setAllAdLoadListener(new LoadAdEveryLayerListener() {
                @Override
                public void onAdStartLoad(String adUnitId) {

                }

                @Override
                public void onAdAllLoaded(boolean isSuccess) {
                    XLog.i(TAG, "onAdAllLoaded: 该插屏广告位下所有广告加载结束，是否有广告加载成功 ：" + isSuccess);
                }

                @Override
                public void onAdIsLoading(String adUnitId) {

                }

                @Override
                public void oneLayerLoadStart(TPAdInfo tpAdInfo) {

                }

                @Override
                public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                    XLog.i(TAG, "oneLayerLoadFailed:  插屏广告" + tpAdInfo.adSourceName + " 加载失败，code :: " + tpAdError.getErrorCode() + " , Msg :: " + tpAdError.getErrorMsg());

                }

                @Override
                public void oneLayerLoaded(TPAdInfo tpAdInfo) {
                    XLog.i(TAG, "oneLayerLoaded:  插屏广告" + tpAdInfo.adSourceName + " 加载成功");
                }

                @Override
                public void onBiddingStart(TPAdInfo tpAdInfo) {

                }

                @Override
                public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {

                }
            });

        }
        VideoUtils.getInstance().loadInterstitial(mTPInterstitial);



    }

    //==================================== 以下为激励视频广告 ============================================================

    private void preloadRewardedVideoAd() {
        // Built once, like the interstitial. These listeners only log; the reward reported in
        // onAdReward, with its currency name and amount, changes nothing on this screen.
        if (mTpReward == null) {
            mTpReward = new TPReward(this, "YOUR_REWARD_AD_UNIT_ID");
            mTpReward.entryAdScenario("YOUR_REWARD_SCENARIO_ID");
            // 广告状态监听回调
            mTpReward.setAdListener(new RewardAdListener() {
                @Override
                public void onAdLoaded(TPAdInfo tpAdInfo) {
                    XLog.i(TAG, "激励视频广告加载成功: " + tpAdInfo.toString());
                }

                @Override
                public void onAdClicked(TPAdInfo tpAdInfo) {
                    XLog.i(TAG, "onAdClicked: 激励视频广告" + tpAdInfo.adSourceName + "被点击");
                }

                @Override
                public void onAdImpression(TPAdInfo tpAdInfo) {
                    XLog.i(TAG, "onAdImpression: 激励视频广告" + tpAdInfo.adSourceName + "展示");
                }

                @Override
                public void onAdFailed(TPAdError tpAdError) {
                    XLog.e(TAG, "onAdFailed: 激励视频广告" + tpAdError.getErrorCode() + ",MSG :" + tpAdError.getErrorMsg());
                }

                @Override
                public void onAdClosed(TPAdInfo tpAdInfo) {
                    XLog.i(TAG, "onAdClosed: 激励视频广告" + tpAdInfo.adSourceName + "被关闭");
                }

                @Override
                public void onAdReward(TPAdInfo tpAdInfo) {
                    XLog.i(TAG, "onAdReward: 激励视频广告奖励项目：" + tpAdInfo.currencyName + " ， 奖励数量：" + tpAdInfo.amount);


                }

                @Override
                public void onAdVideoStart(TPAdInfo tpAdInfo) {
                    XLog.i(TAG, "onAdVideoStart: 激励视频广告" + tpAdInfo.adSourceName + "播放开始");
                }

                @Override
                public void onAdVideoEnd(TPAdInfo tpAdInfo) {
                    XLog.w(TAG, "onAdVideoEnd: 激励视频广告" + tpAdInfo.adSourceName + "播放结束");

                }

                @Override
                public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                    XLog.e(TAG, "onAdVideoError: 激励视频广告" + tpAdInfo.adSourceName + "播放错误");
                }
            });

            //瀑布流监听，相同广告单元下层层请求广告，每一层广告请求结果回调、全部广告加载结束回调
            mTpReward.setAllAdLoadListener(new LoadAdEveryLayerListener() {
                @Override
                public void onAdStartLoad(String adUnitId) {

                }

                @Override
                public void onAdAllLoaded(boolean isSuccess) {
                    XLog.i(TAG, "onAdAllLoaded: 该激励视频广告位下所有广告加载结束，是否有广告加载成功 ：" + isSuccess);
                }

                @Override
                public void onAdIsLoading(String adUnitId) {

                }

                @Override
                public void oneLayerLoadStart(TPAdInfo tpAdInfo) {
                }

                @Override
                public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                    XLog.i(TAG, "oneLayerLoadFailed:  激励视频广告" + tpAdInfo.adSourceName + " 加载失败，code :: " + tpAdError.getErrorCode() + " , Msg :: " + tpAdError.getErrorMsg());

                }

                @Override
                public void oneLayerLoaded(TPAdInfo tpAdInfo) {
                    XLog.i(TAG, "oneLayerLoaded:  激励视频广告" + tpAdInfo.adSourceName + " 加载成功");
                }

                @Override
                public void onBiddingStart(TPAdInfo tpAdInfo) {
                }

                @Override
                public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {

                }
            });
        }

        // Loads on every call, reusing the same rewarded ad object.
        VideoUtils.getInstance().loadReward(mTpReward);
    }

    //==================================== 以下为Banner广告 ============================================================

    private void loadBanner() {
        // Creates a new banner view on each call and asks for a 320 by 50 size through custom
        // params. It sets the listeners, adds the view to adContainer and only then starts the
        // load.
        tpThirdBanner = new TPBanner(this);
        //配置广告的宽高
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("width", 320);
        localExtra.put("height", 50);
        tpThirdBanner.setCustomParams(localExtra);

        //Banner广告加载监听
        tpThirdBanner.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                XLog.w(TAG, "onAdLoaded: Banner广告" + tpAdInfo.adSourceName + "加载完成");
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                XLog.e(TAG, "onAdLoadFailed: Banner广告" + tpAdError.getErrorCode() + ",MSG :" + tpAdError.getErrorMsg());

            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                XLog.w(TAG, "onAdClicked: Banner广告" + tpAdInfo.adSourceName + "被点击了");
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                XLog.w(TAG, "onAdImpression: Banner广告" + tpAdInfo.adSourceName + "广告展示");
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                XLog.w(TAG, "onAdClosed: Banner广告" + tpAdInfo.adSourceName + "广告关闭");
            }
        });

        tpThirdBanner.setAllAdLoadListener(new LoadAdEveryLayerListener() {
            @Override
            public void onAdStartLoad(String adUnitId) {

            }

            @Override
            public void onAdAllLoaded(boolean isSuccess) {
                // Visibility follows the overall result: the container is GONE when no layer
                // loaded, so an empty banner takes no space.
                binding.adContainer.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
                XLog.i(TAG, "onAdAllLoaded: 该Banner广告位下所有广告加载结束，是否有广告加载成功 ：" + isSuccess);

                // The banner held by BannerUtils is also shown in the same container when it
                // reports ready.
                if (videoUtils != null && bannerUtils.isReady()) {
                    bannerUtils.showBanner(binding.adContainer);
                }
            }

            @Override
            public void onAdIsLoading(String adUnitId) {

            }

            @Override
            public void oneLayerLoadStart(TPAdInfo tpAdInfo) {
            }

            @Override
            public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                XLog.e(TAG, "oneLayerLoadFailed:  Banner广告" + tpAdInfo.adSourceName + " 加载失败，code :: " + tpAdError.getErrorCode() + " , Msg :: " + tpAdError.getErrorMsg());

            }

            @Override
            public void oneLayerLoaded(TPAdInfo tpAdInfo) {
                XLog.i(TAG, "oneLayerLoaded:  Banner广告" + tpAdInfo.adSourceName + " 加载成功");
            }

            @Override
            public void onBiddingStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {

            }
        });
        // 将Banner广告View添加到广告容器中
        binding.adContainer.addView(tpThirdBanner);
        tpThirdBanner.loadAd("YOUR_BANNER_AD_UNIT_ID");
    }

    //=========================================== 以下为RecyclerView设置 ====================================================

    private RecyclerView.ItemDecoration getItemDecoration(int width, int margin) {

        // Builds a decoration for rows of five items. Width minus margin is split into fifths, and
        // each child is made square at that size when drawn. Example: width 1080 and margin 80
        // give 1000, so each item is 200 by 200 pixels; integer division drops any remainder, so
        // 1003 would also give 200.
        int assumedWidth = width - margin; // 减去左右填充部分

        int itemWidth = assumedWidth / 5;

        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Each side gets a 5 dp gap converted to pixels for this screen, for example 10 px
                // at density 2.0.
                outRect.left = dpToPx(5);
                outRect.right = dpToPx(5);
                outRect.top = dpToPx(5);
                outRect.bottom = dpToPx(5);

            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);

                // 设置每个 itemView 的宽度为 itemWidth
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View itemView = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                    params.width = itemWidth;
                    params.height = itemWidth;
                    itemView.setLayoutParams(params);
                }
            }
        };
    }

    /**
     * Reads the current width in pixels of the window manager's default display.
     */
    private int getScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Multiplies by the display density and rounds to the nearest pixel. For example, 5 dp is 5 px
     * at density 1.0 and 13 px at 2.625 (13.125 rounded).
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTPInterstitial != null) {
            mTPInterstitial.onDestroy();
        }

        if (mTpReward != null) {
            mTpReward.onDestroy();
        }

        if (bannerUtils != null) {
            bannerUtils.onDestroy();
        }

    }
}
