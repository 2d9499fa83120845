/*
 * Runs once per process before any activity. If the consent flag stored by ItemListActivity is
 * already true, it initializes TTAdManagerHolder and records that in isInitAds.
 */
package cn.selsalin.unit.converter;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.selsalin.unit.converter.splash.TTAdManagerHolder;

public class MainApplication extends Application {

    private SharedPreferences sharedPreferences;
    /**
     * ItemListActivity reads and sets this too, so initialization happens at most once per process
     * across both places.
     */
    public static boolean isInitAds;

    /**
     * Set in onCreate; getAppContext returns null before then.
     */
    private static Context context;
    public static Context getAppContext(){
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferences = getSharedPreferences("MODE_PRIVATE", Context.MODE_PRIVATE);
        context = this;

        if (sharedPreferences.getBoolean("UDKPrivacy", false)) {
            Log.v("AdSdk", "*****************************");
            Log.v("AdSdk", "初始化");
            Log.v("AdSdk", "*****************************");
            isInitAds = true;
            TTAdManagerHolder.init(MainApplication.this);
        }
    }
}
