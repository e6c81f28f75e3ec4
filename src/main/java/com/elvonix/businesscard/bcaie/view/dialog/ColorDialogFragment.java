/*
 * Shows a bottom sheet grid of colors from ColorSettings and reports the user's pick through
 * ColorDialogFragmentDataCallback. A color without an ad flag is marked and reported at once. A
 * flagged one first asks for confirmation and plays a rewarded video, and only onAdVideoEnd marks
 * and reports it. onCreateDialog reads the preselected color and starts loading the ad before
 * onCreateView builds the grid; if the ad is not ready when confirmed, a loading dialog and a
 * five-second countdown poll for it each second. colorResID, isClick and countDownTimer are shared
 * by the click handlers, the countdown and the ad listener.
 */
package com.elvonix.businesscard.bcaie.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Rect;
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
import com.elvonix.businesscard.bcaie.bean.ColorBean;
import com.elvonix.businesscard.bcaie.data.ColorSettings;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

public class ColorDialogFragment extends AppCompatDialogFragment {
  private static volatile ColorDialogFragment colorDialogFragment;

  /**
   * Argument key for the color ID to preselect; read by getIntentData.
   */
  public static final String INTENT_KEY_RES_ID = "INTENT_KEY_RES_ID";
  /**
   * ad
   */
  private CountDownTimer countDownTimer;
  /**
   * Created once in preloadRewardedVideoAd and destroyed in onDestroyView.
   */
  private TPReward mTpReward;
  private VideoUtils videoUtils;
  private String TAG = ColorDialogFragment.class.getSimpleName();
  private Activity mActivity;
  /**
   * Color ID to select or apply; -1 or 0 means none, since only positive values are looked up.
   */
  private int colorResID = -1;
  /**
   * Set when the user confirms the ad prompt; the countdown shows an ad only while it is set, and
   * clears it once it acts.
   */
  private boolean isClick = false;
  protected LoadingDialog ld;

  /**
   * 主要内容
   */
  private View promptDialogContainer;
  private ImageView btnClose;
  private RecyclerView rvColor;
  private ColorAdapter colorAdapter;
  /**
   * Must be set before the user can pick a color or finish a video, as both paths call select on
   * it.
   */
  private ColorDialogFragmentDataCallback dataCallback;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window win = getDialog().getWindow();
    // Zero decor padding lets the MATCH_PARENT width reach both screen edges.
    win.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams windowParams = win.getAttributes();
    windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    windowParams.gravity = Gravity.BOTTOM;
    windowParams.windowAnimations = R.style.BottomToTopAnim;
    win.setAttributes(windowParams);
    win.setBackgroundDrawableResource(android.R.color.transparent);
    // Kept for the loading dialog, toast and ad display that run later from timer and ad
    // callbacks.
    mActivity=getActivity();
    View layoutView = inflater.inflate(R.layout.color_dialog, container, false);
    promptDialogContainer = layoutView.findViewById(R.id.prompt_dialog_container);
    btnClose = layoutView.findViewById(R.id.close);
    btnClose.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });
    rvColor = layoutView.findViewById(R.id.rv_logo);

    int margin = dpToPx(5);
    // The second argument is 8 x 5dp, the total spacing used to work out item width; at density 2
    // on a 1080px screen, that is 80px, and each item is (1080 - 80) / 4 = 250px square.
    rvColor.addItemDecoration(getItemDecoration(getScreenWidth(), margin * 5 + margin * 3));
    // Full width and content height, so the grid's size comes from the square items.
    rvColor.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    rvColor.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

    // Four columns, matching the divisor used for itemWidth in getItemDecoration.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
    rvColor.setLayoutManager(layoutManager);
    colorAdapter = new ColorAdapter(ColorSettings.getCache());

    rvColor.setAdapter(colorAdapter);
    colorAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, final View v, final int position, long id) {
        // Indexes the same cache the adapter was built from, so its order decides which color a
        // position means.
        ColorBean colorBean = ColorSettings.getCache().get(position);
        if (colorBean.isShowAd()) { // 拉起广告
          //实例化MessageDialogFragment
          MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
          Bundle bundle = new Bundle();
          bundle.putInt("INTENT_KEY_TOUCH", 0);
          //对话框内容
          bundle.putString("INTENT_KEY_MESSAGE", "Watch AD to get？");
          bundle.putInt("INTENT_KEY_MESSAGE_TYPE", -1);

          bundle.putString("INTENT_KEY_LEFT_BUTTON_TEXT", "NO");
          bundle.putString("INTENT_KEY_RIGHT_BUTTON_TEXT", "YES");

          messageDialogFragment.setArguments(bundle);
          messageDialogFragment.setDataCallback(new MessageDialogFragmentDataCallback() {
            @Override
            public void messageDialogClickLeftButtonListener(Dialog dialog, int messageType, String message) {
              // NO only closes the prompt; the color is left unselected.
              dialog.dismiss();
            }

            @Override
            public void messageDialogClickRightButtonListener(Dialog dialog, int messageType, String message) {
              dialog.dismiss();
              // Set before showing or loading, so the countdown knows this load was asked for by
              // the user.
              isClick = true;
              // Only recorded here; the color is marked and reported in onAdVideoEnd after the
              // video plays.
              colorResID = ColorSettings.getCache().get(position).getColorID();
              if (videoUtils == null) videoUtils = VideoUtils.getInstance();
              // If the earlier preload has finished, the ad is shown at once with no loading
              // dialog or countdown.
              if (videoUtils.isReady()) { // 视频是否加载成功
                videoUtils.showReward(mActivity);
              } else  { //请求视频并拉起进度框
                // Not ready: show Loading..., request a load through videoUtils and start a
                // countdown that shows the ad as soon as it is ready or gives up after five
                // seconds.
                showOptions("Loading...");
                videoUtils.loadReward(mTpReward);
                startTimer();
              }
            }
          });
          messageDialogFragment.show(getChildFragmentManager(), "MessageDialogFragment");
        } else {
          // A free color is applied at once: mark it in the grid and report it.
          colorResID = ColorSettings.getCache().get(position).getColorID();
          colorAdapter.setPosition(position);

          dataCallback.select(colorResID);
        }
      }
    });

    // Preselects the argument's color: the first cache item with the same ID is marked, and with
    // no match nothing is. Example: argument 7 and cache IDs 3, 7, 9 mark position 1.
    if (colorResID > 0) {
      for (int i = 0; i < ColorSettings.getCache().size(); i++) {
        if (colorResID == ColorSettings.getCache().get(i).getColorID()) {
          colorAdapter.setPosition(i);
          break;
        }
      }
    }
    return layoutView;
  }

  /**
   * @param screenWidth 主屏的宽度
   * @param allItemSpacing 所有Item水平间距的总和（就是所有相邻item之间间距的总和）
   * @return ItemDecoration 返回一个ItemDecoration，后续需要呈递给RecyclerView(setItemDecoration方法里面)
   */
  private RecyclerView.ItemDecoration getItemDecoration(final int screenWidth, final int allItemSpacing) {
    //每一个条目的宽 = （屏幕宽度 - 所有item间距的总和）/个数
    final int itemWidth = (screenWidth - allItemSpacing) / 4;
    //返回ItemDecoration，后续需要给RecyclerView设置ItemDecoration才是生效的
    return new RecyclerView.ItemDecoration() {
      @Override public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each item gets 5dp on every side, so four in a row use 4 × 10dp = 40dp across, the same
        // as the 8 × 5dp passed as allItemSpacing.
        outRect.left = dpToPx(5);
        outRect.right = dpToPx(5);
        outRect.top = dpToPx(5);
        outRect.bottom = dpToPx(5);
      }

      // Each draw pass resizes every visible child to itemWidth in both directions, so items stay
      // square whatever size the item layout gives.
      @Override public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //遍历当前屏幕的所有的子view
        for (int i = 0; i < parent.getChildCount(); i++) {
          View child = parent.getChildAt(i);
          //设置item的高等于宽，保证是正方形
          RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
          // itemWidth is computed once with integer division, dropping the remainder: 1083px with
          // 80px spacing gives 1003 / 4 = 250px.
          params.width = itemWidth;
          params.height = itemWidth ;
          child.setLayoutParams(params);
        }
      }
    };
  }

  private int getScreenWidth() {
    DisplayMetrics dm = new DisplayMetrics();
    // Reads the activity's default display in pixels, so it needs the fragment attached to an
    // activity.
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
    return dm.widthPixels;

  }

  private int dpToPx(int dp) {
    // Rounds to the nearest pixel: 5dp at density 2.75 is 13.75, which becomes 14px.
    return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
  }

  private void getIntentData() {
    Bundle bundle = getArguments();
    if (null != bundle) {
      // Bundle.getInt returns 0 when the key is absent, which the positive checks treat as no
      // color.
      colorResID = bundle.getInt(INTENT_KEY_RES_ID);
    }
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Arguments are read and the ad load started here, before onCreateView, so the preselection
    // and an early load are in place when the grid is built.
    getIntentData();
    videoUtils = VideoUtils.getInstance();
    preloadRewardedVideoAd();
    return super.onCreateDialog(savedInstanceState);
  }

  @Override public void onStart() {
    super.onStart();
  }

  public void show(FragmentManager manager) {
    show(manager, "ColorDialogFragment");
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // However the sheet was closed, its countdown and its reward ad end with it.
    if (countDownTimer != null) countDownTimer.cancel();
    if (mTpReward != null) mTpReward.onDestroy();
  }

  public void setDataCallback(ColorDialogFragmentDataCallback dataCallback) {
    this.dataCallback = dataCallback;
  }

  @Override public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);

    // Cancel covers back and outside taps; the close button calls dismiss, which does not reach
    // onCancel, so the callback is not told.
    if (dataCallback != null) {
      dataCallback.cancel();
    }
  }

  /**
   * 开启倒计时
   */
  private void startTimer() {
    XLog.i(TAG, "点击请求激励视频广告: 倒计时开始！");
    // resetTimer cancels any earlier timer first, so only the latest countdown runs.
    resetTimer();
  }

  /**
   * 重置倒计时
   */
  private void resetTimer() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    createTimer().start();
  }

  /**
   * 创建倒计时
   *
   * @return
   */
  private CountDownTimer createTimer() {
    // Five seconds, ticking about once a second; each tick checks whether the ad has loaded.
    countDownTimer = new CountDownTimer(5 * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        XLog.w(TAG, "倒计时：" + (double) millisUntilFinished / 1000 + " 秒");
        // A tick acts only for a user-confirmed request; clearing isClick after showing keeps
        // later ticks and onFinish from showing the ad again.
        if (isClick && mActivity != null) {
          XLog.e(TAG, "是手动点击!");
          if (videoUtils != null && videoUtils.isReady()) {
            dismissDialog();
            XLog.e(TAG, "已加载到广告，开始展示!");
            isClick = false;  // 保证广告只展示一次
            videoUtils.showReward(mActivity);
          }
        }

      }

      @Override
      public void onFinish() {
        // At the end the loading dialog is always closed; a request still pending shows the ad if
        // ready, or a toast if not, and is cleared either way.
        dismissDialog();
        if (isClick && mActivity != null) {
          isClick = false;
          if (videoUtils != null && videoUtils.isReady()) {
            XLog.e(TAG, "倒计时结束：已加载到广告，开始展示!");
            videoUtils.showReward(mActivity);
          } else {
            Toast.makeText(mActivity,"Ad not ready, plz try again later；",Toast.LENGTH_SHORT).show();
          }
        }
      }
    };
    return countDownTimer;
  }

  /**
   * 缓存激励视频广告
   */
  private void preloadRewardedVideoAd() {
    // The ad object and its listeners are set up once per fragment, but a load is requested on
    // every call.
    if (mTpReward == null) {
      mTpReward = new TPReward(getActivity(), "YOUR_TRADPLUS_REWARD_AD_UNIT_ID");
      //          进入广告场景
      mTpReward.entryAdScenario("YOUR_TRADPLUS_AD_SCENARIO_ID");
      //        监听器
      mTpReward.setAdListener(new RewardAdListener() {
        // 广告加载成功的回调
        @Override
        public void onAdLoaded(TPAdInfo tpAdInfo) {
          XLog.i(TAG, "激励视频广告加载成功: " + tpAdInfo.toString());
        }

        // 广告的点击回调
        @Override
        public void onAdClicked(TPAdInfo tpAdInfo) {
          XLog.i(TAG, "onAdClicked: 激励视频广告" + tpAdInfo.adSourceName + "被点击");

        }

        // 广告的展示回调
        @Override
        public void onAdImpression(TPAdInfo tpAdInfo) {
          XLog.i(TAG, "onAdImpression: 激励视频广告" + tpAdInfo.adSourceName + "展示");
        }

        // 广告失败回调
        @Override
        public void onAdFailed(TPAdError tpAdError) {
          XLog.e(TAG, "onAdFailed: 激励视频广告" + tpAdError.getErrorCode() + ",MSG :" + tpAdError.getErrorMsg());
        }

        // 广告被关闭的回调。
        @Override
        public void onAdClosed(TPAdInfo tpAdInfo) {
          XLog.i(TAG, "onAdClosed: 激励视频广告" + tpAdInfo.adSourceName + "被关闭");
        }

        // 广告的奖励回调
        @Override
        public void onAdReward(TPAdInfo tpAdInfo) {
          XLog.i(TAG, "onAdReward: 激励视频广告奖励项目：" + tpAdInfo.currencyName + " ， 奖励数量：" + tpAdInfo.amount);
        }

        // 视频开始播放的回调
        @Override
        public void onAdVideoStart(TPAdInfo tpAdInfo) {
          XLog.i(TAG, "onAdVideoStart: 激励视频广告" + tpAdInfo.adSourceName + "播放开始");
        }

        @Override
        public void onAdVideoEnd(TPAdInfo tpAdInfo) {
          XLog.w(TAG, "onAdVideoEnd: 激励视频广告" + tpAdInfo.adSourceName + "播放结束");
          // Applies the color recorded when the ad prompt was confirmed: finds its position, marks
          // it and reports it.
          if (colorResID > 0) {
            for (int i = 0; i < ColorSettings.getCache().size(); i++) {
              if (colorResID == ColorSettings.getCache().get(i).getColorID()) {
                colorResID = ColorSettings.getCache().get(i).getColorID();
                colorAdapter.setPosition(i);
                dataCallback.select(colorResID);
                break;
              }
            }
          }
        }

        // 播放视频广告出错的回调
        @Override
        public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
          XLog.e(TAG, "onAdVideoError: 激励视频广告" + tpAdInfo.adSourceName + "播放错误");
        }
      });
      //          监听器，用于监听不同层的加载情况
      mTpReward.setAllAdLoadListener(new LoadAdEveryLayerListener() {
        @Override
        public void oneLayerLoaded(TPAdInfo tpAdInfo) {
          XLog.i(TAG, "oneLayerLoaded:  激励视频广告" + tpAdInfo.adSourceName + " 加载成功");
        }

        @Override
        public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
          XLog.i(TAG, "oneLayerLoadFailed:  激励视频广告" + tpAdInfo.adSourceName + " 加载失败，code :: " + tpAdError.getErrorCode() + " , Msg :: " + tpAdError.getErrorMsg());
        }

        @Override
        public void oneLayerLoadStart(TPAdInfo tpAdInfo) {

        }

        @Override
        public void onAdAllLoaded(boolean isSuccess) {
          XLog.i(TAG, "onAdAllLoaded: 该激励视频广告位下所有广告加载结束，是否有广告加载成功 ：" + isSuccess);
        }

        @Override
        public void onAdIsLoading(String adUnitId) {

        }

        @Override
        public void onAdStartLoad(String adUnitId) {

        }

        @Override
        public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {

        }

        @Override
        public void onBiddingStart(TPAdInfo tpAdInfo) {

        }
      });

    }
    VideoUtils.getInstance().loadReward(mTpReward);
  }

  protected void showOptions(String msg) {
    // Without an activity nothing is shown.
    if (mActivity != null) {
      // The dialog shown before is closed first, so ld is the only one on screen.
      dismissDialog();
      ld = new LoadingDialog(mActivity);
      ld.setLoadingText(msg).show();
    }
  }

  protected void dismissDialog() {
    // Does nothing when no loading dialog was ever created.
    if (ld != null) ld.close();
  }
}
