/*
 * Shows a splash ad at launch and then moves on to ItemListActivity. onCreate reads a boolean
 * preference. When the preference is false or missing, it goes straight to the list screen.
 * Otherwise it requests an ad through the ad SDK with AD_TIME_OUT as the timeout. A load error, a
 * timeout, a skip or the end of the ad's countdown each call goToMainActivity, which starts the
 * list screen and finishes this one. mForceGoMain is set in onStop and checked in onResume. If the
 * user returns after this screen was hidden, it moves on instead of staying on the splash.
 */
package cn.selsalin.unit.converter.splash;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.appcompat.app.AppCompatActivity;

import cn.selsalin.unit.converter.ItemListActivity;
import cn.selsalin.unit.converter.R;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";
    /**
     * Passed as the last argument of loadSplashAd, which sets how long the request may take before
     * onTimeout fires.
     */
    private static final int AD_TIME_OUT = 3000;
    private String mCodeId = "YOUR_SPLASH_CODE_ID";
    private FrameLayout mSplashContainer;
    /**
     * False until the first onStop, so the resume that follows onCreate does not navigate, but any
     * later resume does.
     */
    private boolean mForceGoMain;
    private SharedPreferences sharedPreferences;

    private TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The preferences file is named by the literal string "MODE_PRIVATE"; the
        // Activity.MODE_PRIVATE constant is the access mode.
        sharedPreferences = getSharedPreferences("MODE_PRIVATE", Activity.MODE_PRIVATE);

        mSplashContainer = findViewById(R.id.splash_container);

        // The flag defaults to false, so no ad is requested until something has stored true under
        // "UDKPrivacy".
        if (sharedPreferences.getBoolean("UDKPrivacy",false)){
            Log.v("AdSdk","*****************************");
            Log.v("AdSdk","加载开屏广告");
            Log.v("AdSdk","*****************************");
            loadSplashAd();
        }else{
            goToMainActivity();
        }

    }

    @Override
    protected void onResume() {
        //判断是否该跳转到主页面
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set after super.onStop. Any stop counts, so pressing home or opening another app will
        // also skip the splash when the user comes back.
        mForceGoMain = true;
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        //创建广告请求参数AdSlot
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        //获取屏幕宽高
        float scWidth = UIUtils.getScreenWidthDp(this);
        float scHeight =   UIUtils.getHeight(this);
        // The float sizes are truncated by the int casts, for example 392.7 becomes 392.
        AdSlot adSlot = new AdSlot.Builder()
                // 代码位ID
                .setCodeId(mCodeId)
                .setImageAcceptedSize((int) scWidth, (int) scHeight)
                 .setSplashButtonType(2)
                .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                Log.v("AdSdk","*****************************");
                Log.v("AdSdk","开屏广告加载失败");
                Log.v("AdSdk",message);
                Log.v("AdSdk","*****************************");
                goToMainActivity();
            }

            @Override
            @MainThread
            public void onTimeout() {
                Log.v("AdSdk","*****************************");
                Log.v("AdSdk","开屏广告加载超时");
                Log.v("AdSdk","*****************************");
                goToMainActivity();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.v("AdSdk","*****************************");
                Log.v("AdSdk","开屏广告请求成功");
                Log.v("AdSdk","*****************************");

                // A null ad ends the callback early. This skips both navigation and listener
                // setup.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is shown only when it exists, the container was found and the
                // activity is not finishing. In every other case the user goes straight on to the
                // list screen.
                if (view != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    // Clears any earlier content so that only this ad view is in the container.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.v("AdSdk","*****************************");
                        Log.v("AdSdk","开屏广告点击");
                        Log.v("AdSdk","*****************************");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.v("AdSdk","*****************************");
                        Log.v("AdSdk","开屏广告展示");
                        Log.v("AdSdk","*****************************");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.v("AdSdk","*****************************");
                        Log.v("AdSdk","开屏广告跳过");
                        Log.v("AdSdk","*****************************");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.v("AdSdk","*****************************");
                        Log.v("AdSdk","开屏广告倒计时结束");
                        Log.v("AdSdk","*****************************");
                        goToMainActivity();
                    }
                });
                //针对创意为下载或者安装应用的开屏广告，设置一个监听器用于接收下载状态回调
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Kept per listener, so the "downloading" log is written once per ad
                        // rather than on every progress callback.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                Log.v("AdSdk","*****************************");
                                Log.v("AdSdk","下载中");
                                Log.v("AdSdk","*****************************");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.v("AdSdk","*****************************");
                            Log.v("AdSdk","下载暂停");
                            Log.v("AdSdk","*****************************");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.v("AdSdk","*****************************");
                            Log.v("AdSdk","下载失败");
                            Log.v("AdSdk","*****************************");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.v("AdSdk","*****************************");
                            Log.v("AdSdk","下载完成");
                            Log.v("AdSdk","*****************************");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.v("AdSdk","*****************************");
                            Log.v("AdSdk","安装完成");
                            Log.v("AdSdk","*****************************");
                        }
                    });
                }

            }
        }, AD_TIME_OUT);

    }


    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        // Each exit path in this class ends here: no-consent start, error, timeout, skip,
        // countdown end, failed display and resume after a stop.
        Intent intent = new Intent(SplashActivity.this, ItemListActivity.class);
        startActivity(intent);
        // Removes the ad view before finishing, so no ad view remains in the container once this
        // screen is done.
        mSplashContainer.removeAllViews();
        // Finishing removes the splash from the back stack, so pressing back from the list screen
        // does not return here.
        finish();
    }
}
