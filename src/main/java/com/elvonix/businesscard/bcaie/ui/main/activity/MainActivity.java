/*
 * Main screen that lists the card styles, opens the editor for a chosen style, makes styles
 * flagged for ads wait for a rewarded video, and shows a banner. Setup wires the two buttons and
 * the style list, preloads the rewarded video, and loads the banner. Choosing YES in the confirm
 * dialog stores the tapped position in selectedPosition and sets isClick. The ad is then shown at
 * once or polled for by a five-second countdown. When the video ends, onAdVideoEnd opens the
 * editor for the stored position and resets it to -1.
 */
package com.elvonix.businesscard.bcaie.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rendabex.lib_base.base.SimpleActivity;
import com.rendabex.lib_base.dialog.MessageDialogFragment;
import com.rendabex.lib_base.dialog.MessageDialogFragmentDataCallback;
import com.rendabex.lib_base.utils.SingleClickListener;
import com.rendabex.lib_base.utils.XLog;
import com.elvonix.businesscard.bcaie.ad.banners.BannerUtils;
import com.elvonix.businesscard.bcaie.ad.utils.VideoUtils;
import com.elvonix.businesscard.bcaie.bean.CardBean;
import com.elvonix.businesscard.bcaie.data.CardStyleSettings;
import com.elvonix.businesscard.bcaie.databinding.ActivityMainBinding;
import com.elvonix.businesscard.bcaie.ui.SettingsActivity;
import com.elvonix.businesscard.bcaie.ui.edit.activity.EditActivity;
import com.elvonix.businesscard.bcaie.ui.history.activity.HistoryActivity;
import com.elvonix.businesscard.bcaie.ui.main.adapter.CardStyleAdapter;
import com.elvonix.businesscard.bcaie.ui.main.adapter.OnClickStyleListener;
import com.elvonix.businesscard.bcaie.view.SpaceItemDecoration;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends SimpleActivity<ActivityMainBinding> {

    /**
     * Set true only when the user confirms the ad dialog. Both timer callbacks act only while it
     * is true and clear it once they show the ad or give up, so one confirmation leads to at most
     * one show from the timer.
     */
    private boolean isClick = false;

    private BannerUtils bannerUtils;
    private VideoUtils videoUtils;


    @Override
    protected ActivityMainBinding initViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        initViews();
        initAdapter();
        // Must be assigned before preloadRewardedVideoAd, which calls videoUtils.loadReward and
        // would otherwise hit a null reference.
        videoUtils = VideoUtils.getInstance();
        preloadRewardedVideoAd();
        bannerUtils = BannerUtils.getInstance();
        loadBanner();
    }

    private TPBanner tpBanner;

    private void loadBanner() {
        // The banner is sized through custom width and height params of 320 by 50, and its
        // container's visibility is decided later in onAdAllLoaded.
        tpBanner = new TPBanner(MainActivity.this);
        Map<String, Object> localParams = new HashMap<>();
        localParams.put("width", 320);
        localParams.put("height", 50);
        tpBanner.setCustomParams(localParams);

        // These callbacks only log; none of them changes the layout or the activity's state.
        tpBanner.setAdListener(new BannerAdListener() {
            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                XLog.w(TAG, "onAdClicked: Banner广告" + tpAdInfo.adSourceName + "被点击了");
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                XLog.w(TAG, "onAdImpression: Banner广告" + tpAdInfo.adSourceName + "广告展示");
            }


            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                XLog.w(TAG, "onAdLoaded: Banner广告" + tpAdInfo.adSourceName + "加载完成");
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                XLog.e(TAG, "onAdLoadFailed: Banner广告" + tpAdError.getErrorCode() + ",MSG :" + tpAdError.getErrorMsg());
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                XLog.w(TAG, "onAdClosed: Banner广告" + tpAdInfo.adSourceName + "广告关闭");
            }

        });

        // Of the per-layer callbacks, only onAdAllLoaded acts. The others log at most.
        tpBanner.setAllAdLoadListener(new LoadAdEveryLayerListener() {
            @Override
            public void onAdStartLoad(String adUnitId) {

            }

            @Override
            public void oneLayerLoadStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onBiddingStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {

            }

            @Override
            public void oneLayerLoaded(TPAdInfo tpAdInfo) {
                XLog.i(TAG, "oneLayerLoaded:  Banner广告" + tpAdInfo.adSourceName + " 加载成功");
            }

            @Override
            public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                XLog.e(TAG, "oneLayerLoadFailed:  Banner广告" + tpAdInfo.adSourceName + " 加载失败，code :: " + tpAdError.getErrorCode() + " , Msg :: " + tpAdError.getErrorMsg());
            }

            @Override
            public void onAdIsLoading(String adUnitId) {

            }

            @Override
            public void onAdAllLoaded(boolean isSuccess) {
                // The container is hidden when no source filled and shown otherwise. If the shared
                // BannerUtils also reports ready, it renders its own banner into the same
                // container.
                binding.adContainer.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
                XLog.i(TAG, "onAdAllLoaded: 该Banner广告位下所有广告加载结束，是否有广告加载成功 ：" + isSuccess);
                if (bannerUtils != null && bannerUtils.isReady()) {
                    bannerUtils.showBanner(binding.adContainer);
                }

            }
        });
        // The banner view is attached to the container before loading starts, so it is already in
        // the layout when a fill arrives.
        binding.adContainer.addView(tpBanner);
        tpBanner.loadAd("YOUR_BANNER_AD_UNIT_ID");
    }

    private TPReward mTpReward;


    /**
     * 视频加载
     */
    private void preloadRewardedVideoAd() {
        if (mTpReward == null) {
            mTpReward = new TPReward(this, "YOUR_REWARD_AD_UNIT_ID");
            mTpReward.entryAdScenario("YOUR_REWARD_SCENARIO_ID");
            mTpReward.setAdListener(new RewardAdListener() {

                @Override
                public void onAdLoaded(TPAdInfo adInfo) {
                    XLog.i(TAG, "激励视频广告加载成功: " + adInfo.toString());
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
                    // A position of -1 means no style is waiting to open, so the video end
                    // launches nothing. Resetting afterwards keeps a later video end from
                    // reopening the same style.
                    if (selectedPosition != -1) {
                        Intent intent = new Intent(MainActivity.this, EditActivity.class);
                        // The index is an adapter position from the same
                        // CardStyleSettings.getStyles() list the adapter was built with, so both
                        // must keep the same order.
                        intent.putExtra("card", CardStyleSettings.getStyles().get(selectedPosition));
                        startActivity(intent);
                    }
                    selectedPosition = -1;
                }

                @Override
                public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                    XLog.e(TAG, "onAdVideoError: 激励视频广告" + tpAdInfo.adSourceName + "播放错误");
                }
            });

            mTpReward.setAllAdLoadListener(new LoadAdEveryLayerListener() {
                @Override
                public void onAdStartLoad(String adUnitId) {

                }

                @Override
                public void oneLayerLoadStart(TPAdInfo tpAdInfo) {

                }

                @Override
                public void onBiddingStart(TPAdInfo tpAdInfo) {

                }

                @Override
                public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {

                }

                @Override
                public void oneLayerLoaded(TPAdInfo tpAdInfo) {
                    XLog.i(TAG, "oneLayerLoaded:  激励视频广告" + tpAdInfo.adSourceName + " 加载成功");
                }

                @Override
                public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                    XLog.e(TAG, "oneLayerLoadFailed:  激励视频广告" + tpAdInfo.adSourceName + " 加载失败，code :: " + tpAdError.getErrorCode() + " , Msg :: " + tpAdError.getErrorMsg());
                }

                @Override
                public void onAdIsLoading(String adUnitId) {

                }

                @Override
                public void onAdAllLoaded(boolean isSuccess) {
                    XLog.i(TAG, "onAdAllLoaded: 该激励视频广告位下所有广告加载结束，是否有广告加载成功 ：" + isSuccess);
                }
            });
        }
        videoUtils.loadReward(mTpReward);
    }


    @Override
    protected void onDestroy() {
        // Releases each ad object, then cancels the countdown so onTick and onFinish cannot run
        // against a destroyed activity.
        super.onDestroy();
        if (mTpReward != null) {
            mTpReward.onDestroy();
        }
        if (bannerUtils != null) {
            bannerUtils.onDestroy();
        }
        if (tpBanner != null) {
            tpBanner.onDestroy();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * -1 means no style is waiting to open. Set when the user confirms the ad dialog, and consumed
     * in onAdVideoEnd.
     */
    private int selectedPosition = -1;


    /**
     * Holds the latest countdown so resetTimer and onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;


    /**
     * 开始计时器
     */
    private void startTimer() {
        XLog.i(TAG, "点击请求激励视频: 倒计时开始！");
        // resetTimer cancels any earlier timer first, so only the latest countdown runs.
        resetTimer();
    }

    /**
     * 重置计时器
     */
    private void resetTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // createTimer stores the new timer in countDownTimer before returning it, so the field
        // always refers to the one now running.
        createTimer().start();
    }

    /**
     * 创建计时器
     */
    private CountDownTimer createTimer() {
        // 5000 ms total with a 1000 ms interval, so readiness is checked about once a second for
        // five seconds. For example, a tick at 2998 ms left logs 2.998 seconds.
        countDownTimer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                XLog.w(TAG, "倒计时：" + millisUntilFinished / 1000.0 + " 秒");
                // Shows the ad as soon as it is loaded instead of waiting for the end. Clearing
                // isClick keeps later ticks and onFinish from showing it a second time, though the
                // timer keeps running.
                if (isClick) {
                    XLog.w(TAG, "是手动点击!");
                    if (videoUtils != null && videoUtils.isReady()) {
                        dismissDialog();
                        XLog.w(TAG, "已加载到广告，开始展示!");
                        isClick = false;
                        videoUtils.showReward(mActivity);
                    }
                }
            }

            @Override
            public void onFinish() {
                // The loading dialog is dismissed in every case. If the request is still pending,
                // this makes one last readiness check and otherwise tells the user to retry.
                dismissDialog();
                if (isClick) {
                    isClick = false;
                    if (videoUtils != null && videoUtils.isReady()) {
                        XLog.e(TAG, "倒计时结束：已加载到广告，开始展示!");
                        videoUtils.showReward(mActivity);
                    } else {
                        XLog.e(TAG, "倒计时结束：没有广告，提示用户重试!");
                        Toast.makeText(mActivity, "Ad not ready, plz try again later；", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        return countDownTimer;
    }


    private void initViews() {
        binding.btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, SettingsActivity.class));
            }
        });
        binding.btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(mActivity, HistoryActivity.class);
                // SINGLE_TOP reuses a HistoryActivity already at the top of the task instead of
                // stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }

    private CardStyleAdapter cardStyleAdapter;

    private void initAdapter() {
        // The adapter shows CardStyleSettings.getStyles() and reports each tap with its position
        // and bean.
        cardStyleAdapter = new CardStyleAdapter(CardStyleSettings.getStyles(), mActivity, new OnClickStyleListener() {

            @Override
            public void onClickStyle(int position, CardBean cardBean) {
                XLog.i("onClickStyle", "" + cardBean.getStyle());
                // The tap is handled only when SingleClickListener.singleClick(330) returns true;
                // otherwise it is ignored.
                if (SingleClickListener.singleClick(330)) {
                    // Styles flagged for ads ask the user to watch one first. Any other style
                    // opens the editor straight away.
                    if (cardBean.isShowAd()) {

                        final MessageDialogFragment dialogFragment = new MessageDialogFragment();

                        Bundle arguments = new Bundle();
                        // These string keys are the arguments MessageDialogFragment reads. The
                        // left NO button only dismisses, and the right YES button starts the
                        // reward flow.
                        arguments.putInt("INTENT_KEY_TOUCH", 0);
                        arguments.putString("INTENT_KEY_MESSAGE", "Watch AD to get？");
                        arguments.putInt("INTENT_KEY_MESSAGE_TYPE", -1);
                        arguments.putString("INTENT_KEY_LEFT_BUTTON_TEXT", "NO");
                        arguments.putString("INTENT_KEY_RIGHT_BUTTON_TEXT", "YES");
                        dialogFragment.setArguments(arguments);

                        dialogFragment.setDataCallback(new MessageDialogFragmentDataCallback() {
                            @Override
                            public void messageDialogClickLeftButtonListener(Dialog dialog, int messageType, String message) {
                                dialog.dismiss();
                            }

                            @Override
                            public void messageDialogClickRightButtonListener(Dialog dialog, int messageType, String message) {
                                dialog.dismiss();
                                // Both are recorded before any show starts, so the timer callbacks
                                // and onAdVideoEnd can find the pending request.
                                isClick = true;
                                selectedPosition = position;
                                // Takes the shared instance again if the field is still null
                                // before use.
                                if (videoUtils == null) {
                                    videoUtils = VideoUtils.getInstance();
                                }
                                if (videoUtils.isReady()) {
                                    videoUtils.showReward(mActivity);
                                } else {
                                    // Not ready yet: load and poll for it with a countdown
                                    showOptions("Loading...");
                                    // Loads the TPReward set up in preloadRewardedVideoAd, which
                                    // exists only if that ran first. The countdown then polls
                                    // isReady while the loading dialog stays up.
                                    videoUtils.loadReward(mTpReward);
                                    startTimer();
                                }
                            }
                        });
                        dialogFragment.show(getSupportFragmentManager(), "MessageDialogFragment");
                    } else {
                        // Same launch as in onAdVideoEnd, without the ad. The position is reset
                        // afterwards so a later video end cannot open this style.
                        selectedPosition = position;
                        if (selectedPosition != -1) {
                            Intent intent = new Intent(MainActivity.this, EditActivity.class);
                            intent.putExtra("card", CardStyleSettings.getStyles().get(selectedPosition));
                            startActivity(intent);
                        }
                        selectedPosition = -1;
                    }
                }
            }
        });

        binding.viewMain.setLayoutManager(new LinearLayoutManager(this));
        binding.viewMain.setItemAnimator(new DefaultItemAnimator());
        binding.viewMain.setAdapter(cardStyleAdapter);

        // Converts 16 dp to pixels for the current screen. At density 2.0 it gives 32 px, and any
        // fraction is dropped by the int cast.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        binding.viewMain.addItemDecoration(new SpaceItemDecoration(spacing));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Moves the whole task to the background instead of finishing the activity. Returning true
        // marks the key event as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Starts the home screen with CLEAR_TOP, then lets the default back handling run.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
        super.onBackPressed();
    }


}
