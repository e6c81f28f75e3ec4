/*
 * Shows a bottom sheet grid of logos, four per row, and reports the user's choice to a
 * LogoDialogFragmentDataCallback. The first cell asks the host for an image instead of choosing a
 * logo. A cell whose entry needs an ad first asks for confirmation, then plays a rewarded video,
 * and the logo is passed on only when that video ends. The rewarded ad is built and preloaded in
 * onCreateDialog, before the view exists. If the ad is not ready when the user confirms, a loading
 * dialog and a five-second countdown check readiness each second, showing the ad once it is ready
 * or a toast when time runs out, while logoResID and isClick carry the pending choice between
 * these steps.
 */
package com.elvonix.businesscard.bcaie.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendabex.lib_base.R;
import com.rendabex.lib_base.dialog.MessageDialogFragment;
import com.rendabex.lib_base.dialog.MessageDialogFragmentDataCallback;
import com.rendabex.lib_base.utils.XLog;
import com.rendabex.lib_loading.view.LoadingDialog;
import com.elvonix.businesscard.bcaie.ad.utils.VideoUtils;
import com.elvonix.businesscard.bcaie.data.LogoSettings;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

public class LogoDialogFragment extends AppCompatDialogFragment {
    /**
     * Argument key under which a caller passes the resource id of the logo to show as selected;
     * getIntentData reads it.
     */
    public static final String INTENT_KEY_RES_ID = "INTENT_KEY_FRAME";
    private String TAG = "LogoDialogFragment";
    private LogoDialogFragmentDataCallback dataCallback;
    /**
     * Resource id of the chosen logo, or of the one waiting for its ad to finish; -1 or 0 means
     * none, and a positive value is looked up in the cache to find its adapter position.
     */
    private int logoResID = -1;
    private ImageView btnClose;
    private RecyclerView rvLogo;
    private LogoAdapter logoAdapter;
    private TPReward mTpReward;
    /**
     * Holds the latest countdown so resetTimer and onDestroyView can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set when the user agrees to watch an ad and cleared once the ad is shown or the countdown
     * ends, so the timer shows the ad at most once per request.
     */
    private boolean isClick = false;
    private static volatile LogoDialogFragment logoDialogFragment;
    protected LoadingDialog ld;
    private Activity mActivity;
    private VideoUtils videoUtils;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Done before the view is returned because a window feature can only be requested before
        // the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window spans the screen width, sizes to its content and sits at the bottom, with the
        // slide-up animation from the base library styles.
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomToTopAnim;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#BF000000")));
        mActivity = getActivity();
        View view = inflater.inflate(com.elvonix.businesscard.bcaie.R.layout.logo_dialog, container, false);
        btnClose = view.findViewById(R.id.close);
        // Closing this way is a dismiss, not a cancel, so onCancel and dataCallback.cancel are not
        // reached.
        btnClose.setOnClickListener(view1 -> dismiss());
        rvLogo = view.findViewById(R.id.rv_logo);
        // The total horizontal padding is 8 × 5dp. For example, at density 2 this is 80px, so on a
        // 1080px screen each cell is (1080 − 80) / 4 = 250px.
        RecyclerView.ItemDecoration itemDecoration = getItemDecoration(getScreenWidth(), dpToPx(5) * 5 + dpToPx(5) * 3);
        rvLogo.addItemDecoration(itemDecoration);
        rvLogo.getLayoutParams().width = RecyclerView.LayoutParams.MATCH_PARENT;
        rvLogo.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
        // Four columns, matching the divisor used for the cell width in getItemDecoration.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        rvLogo.setLayoutManager(manager);
        // The click listener indexes LogoSettings.getCache() by the clicked position, so the
        // adapter must be built on that same list in the same order.
        logoAdapter = new LogoAdapter(LogoSettings.getCache());
        rvLogo.setAdapter(logoAdapter);
        logoAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is not a logo: it hands off to the host to pick an image and closes
                // the picker.
                if (position > 0) {
                    // Items that need an ad go through a confirm dialog; other items are selected
                    // and reported at once, and the picker stays open.
                    if (LogoSettings.getCache().get(position).isShowAd()) {
                        MessageDialogFragment dialogFragment = new MessageDialogFragment();
                        Bundle args = new Bundle();
                        args.putInt("INTENT_KEY_TOUCH", 0);
                        args.putString("INTENT_KEY_MESSAGE", "Watch AD to get？");
                        args.putInt("INTENT_KEY_MESSAGE_TYPE", -1);
                        args.putString("INTENT_KEY_LEFT_BUTTON_TEXT", "NO");
                        args.putString("INTENT_KEY_RIGHT_BUTTON_TEXT", "YES");
                        dialogFragment.setArguments(args);
                        dialogFragment.setDataCallback(new MessageDialogFragmentDataCallback() {
                            @Override
                            public void messageDialogClickLeftButtonListener(Dialog dialog, int messageType, String message) {
                                dialog.dismiss();
                            }

                            @Override
                            public void messageDialogClickRightButtonListener(Dialog dialog, int messageType, String message) {
                                // The chosen id is stored before the ad plays, because
                                // onAdVideoEnd reads logoResID to know which item to select.
                                dialog.dismiss();
                                isClick = true;
                                logoResID = LogoSettings.getCache().get(position).getResID();

                                if (videoUtils == null) {
                                    videoUtils = VideoUtils.getInstance();
                                }

                                // If an ad is already loaded it plays now; otherwise a load is
                                // started and the countdown checks for it while a loading dialog
                                // shows.
                                if (videoUtils.isReady()) {
                                    videoUtils.showReward(mActivity);
                                } else {
                                    showOptions("Loading...");
                                    videoUtils.loadReward(mTpReward);
                                    startTimer();
                                }
                            }
                        });
                        // Shown with the child fragment manager so the confirm dialog belongs to
                        // this fragment.
                        dialogFragment.show(getChildFragmentManager(), "MessageDialogFragment");
                    } else {
                        logoResID = LogoSettings.getCache().get(position).getResID();
                        logoAdapter.setPosition(position);
                        dataCallback.select(logoResID);
                    }
                } else {
                    dataCallback.selectImageUrl();
                    dismiss();
                }
            }
        });

        // Preselects the logo passed in the arguments, which onCreateDialog has already read
        // because the dialog is created before onCreateView runs.
        if (logoResID > 0) {
            for (int i = 0; i < LogoSettings.getCache().size(); i++) {
                int resId = LogoSettings.getCache().get(i).getResID();
                if (logoResID == resId) {
                    logoAdapter.setPosition(i);
                    break;
                }
            }
        }
        // Replaces the translucent backdrop set above, leaving the window itself transparent.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    /**
     * Builds a decoration that gives every cell a 5dp margin on each side and, on each draw, sets
     * every visible child to a square of itemWidth pixels.
     */
    private RecyclerView.ItemDecoration getItemDecoration(int screenWidth, int totalPadding) {
        int itemWidth = (screenWidth - totalPadding) / 4;
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = dpToPx(5);
                outRect.right = dpToPx(5);
                outRect.top = dpToPx(5);
                outRect.bottom = dpToPx(5);
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Width and height both take itemWidth, so cells stay square whatever the item
                    // layout declares.
                    params.width = itemWidth;
                    params.height = itemWidth;
                    child.setLayoutParams(params);
                }
            }
        };
    }

    /**
     * Full display width in pixels, read through the host activity, so the fragment must be
     * attached.
     */
    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Rounds to the nearest pixel; for example, 5dp at density 2.75 gives 13.75, which rounds to
     * 14.
     */
    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * With arguments but no key, getInt yields 0; without arguments logoResID stays -1; both
     * values skip preselection.
     */
    private void getIntentData() {
        Bundle args = getArguments();
        if (args != null) {
            this.logoResID = args.getInt(INTENT_KEY_RES_ID);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        getIntentData();
        videoUtils = VideoUtils.getInstance();
        preloadRewardedVideoAd();
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Shows the dialog under a fixed tag.
     */
    public void show(FragmentManager manager) {
        super.show(manager, "LogoDialogFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // However the dialog was closed, its countdown and its reward ad end with it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mTpReward != null) {
            mTpReward.onDestroy();
        }
    }

    /**
     * Must be set before the user picks an item, because the click and ad-end handlers call this
     * callback directly.
     */
    public void setDataCallback(LogoDialogFragmentDataCallback callback) {
        this.dataCallback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The reward object is released in onDestroyView, which every way of closing reaches.
        if (dataCallback != null) {
            dataCallback.cancel();
        }
    }

    /**
     * 开始倒计时
     */
    private void startTimer() {
        XLog.i(TAG, "点击请求激励视频广告: 倒计时开始！");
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
        createTimer().start();
    }

    /**
     * 创建计时器
     *
     * @return 计时器
     */
    private CountDownTimer createTimer() {
        // Five seconds in total, ticking about once per second; each tick checks whether the ad
        // has loaded.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                XLog.w(TAG, "倒计时：" + millisUntilFinished / 1000d + " 秒");
                // Shows the ad on the first tick that finds it ready, and clears isClick so later
                // ticks and onFinish do not show it again.
                if (isClick && (mActivity != null)) {
                    XLog.e(TAG,"是手动点击!");
                    if (videoUtils != null && videoUtils.isReady()) {
                        dismissDialog();
                        XLog.e(TAG,"已加载到广告，开始展示!");
                        isClick = false;
                        videoUtils.showReward(mActivity);
                    }
                }
            }

            @Override
            public void onFinish() {
                // The loading dialog always closes when time runs out, whether or not the ad
                // arrived.
                dismissDialog();
                // isClick is still set only if no tick showed the ad, so this makes one last
                // readiness check and shows a toast if the ad is still missing.
                if (isClick && (mActivity != null)) {
                    isClick = false;
                    if (videoUtils != null && videoUtils.isReady()) {
                        XLog.e(TAG,"倒计时结束：已加载到广告，开始展示!");
                        videoUtils.showReward(mActivity);
                    } else {
                        Toast.makeText(mActivity, "Ad not ready, plz try again later；", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        };
        return countDownTimer;
    }

    /**
     * 预加载激励视频广告
     */
    private void preloadRewardedVideoAd() {
        // The TPReward and its listeners are built only while mTpReward is null; later calls just
        // ask VideoUtils to load it again.
        if (mTpReward == null) {
            mTpReward = new TPReward(getActivity(), "YOUR_TRADPLUS_REWARD_AD_UNIT_ID");
            mTpReward.entryAdScenario("YOUR_TRADPLUS_AD_SCENARIO_ID");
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
                    XLog.i(TAG, "onAdReward: 激励视频广告奖励项目：" + tpAdInfo.currencyName + " ， 奖励数量：" + tpAdInfo.amount );
                }

                @Override
                public void onAdVideoStart(TPAdInfo tpAdInfo) {
                    XLog.i(TAG, "onAdVideoStart: 激励视频广告" + tpAdInfo.adSourceName + "播放开始");
                }

                @Override
                public void onAdVideoEnd(TPAdInfo tpAdInfo) {
                    XLog.w(TAG, "onAdVideoEnd: 激励视频广告" + tpAdInfo.adSourceName + "播放结束");
                    // logoResID holds the item chosen in the confirm dialog; it is matched back to
                    // its index so that the adapter and the host see the same selection.
                    if  (logoResID > 0){
                        for (int i = 0; i < LogoSettings.getCache().size(); i++) {
                            int resId = LogoSettings.getCache().get(i).getResID();
                            if  (logoResID == resId){
                                logoResID = LogoSettings.getCache().get(i).getResID();
                                logoAdapter.setPosition(i);
                                dataCallback.select(logoResID);
                                break;
                            }
                        }
                    }

                }

                @Override
                public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                    XLog.e(TAG, "onAdVideoError: 激励视频广告" + tpAdInfo.adSourceName + "播放错误");
                }
            });
            // Per-layer load events are only logged; readiness is read through VideoUtils rather
            // than from these callbacks.
            mTpReward.setAllAdLoadListener(new LoadAdEveryLayerListener() {

                @Override
                public void onAdStartLoad(String adUnitId) {

                }

                @Override
                public void onAdAllLoaded(boolean isSuccess) {
                    XLog.i(TAG, "onAdAllLoaded: 该激励视频广告位下所有广告加载结束，是否有广告加载成功 ：" + isSuccess);
                }

                @Override
                public void oneLayerLoadStart(TPAdInfo tpAdInfo) {

                }

                @Override
                public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                    XLog.i(TAG, "oneLayerLoadFailed: "+" 激励视频广告" + tpAdInfo.adSourceName + " 加载失败，code :: " + tpAdError.getErrorCode() + " , Msg :: " + tpAdError.getErrorMsg());
                }

                @Override
                public void oneLayerLoaded(TPAdInfo tpAdInfo) {

                    XLog.i(TAG, "oneLayerLoaded: "+" 激励视频广告" + tpAdInfo.adSourceName + " 加载成功");
                }

                @Override
                public void onAdIsLoading(String adUnitId) {

                }

                @Override
                public void onBiddingStart(TPAdInfo tpAdInfo) {

                }

                @Override
                public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {

                }
            });
        }
        // Runs on every call, whether the reward was just built or already existed.
        VideoUtils.getInstance().loadReward(mTpReward);
    }
    /**
     * Does nothing without a host activity.
     */
    protected  void  showOptions(String txt){
        if (mActivity != null) {
            // A new loading dialog is created on each call; the previous one is closed first, so
            // ld is the only one on screen.
            dismissDialog();
            ld = new LoadingDialog(mActivity);
            ld.setLoadingText(txt).show();
        }
    }
    /**
     * Closes the current loading dialog if one was created; ld is kept afterwards, not set to
     * null.
     */
    protected void dismissDialog(){
        if(ld!=null){
            ld.close();
        }

    }
}
