/*
 * Common base for the app's activities. On create it sets the theme, flags screens that the guard
 * refuses, styles the status bar, locks portrait and adds the activity to a shared stack. On
 * destroy it cancels HTTP requests tagged with the activity and removes it from the stack. Resume
 * and pause bracket page and session analytics under the activity's simple class name. Resume also
 * saves the class name of the top task's activity as the recent page.
 */
package com.rs.dhb.base.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.rs.dhb.BuildConfig;
import com.rs.dhb.R;
import com.rs.dhb.base.app.AppState;
import com.rs.dhb.common.check.ActivityGuard;
import com.rs.dhb.utils.ChannelUtils;
import com.rs.dhb.utils.StatusBarUtils;
import com.rsung.dhbplugin.util.ActivityStack;
import com.rsung.dhbplugin.util.SharedPrefsUtil;
import com.rsung.dhbplugin.image.util.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zhy.http.okhttp.OkHttpUtils;

@SuppressLint("Registered")
public class DHBActivity extends AppCompatActivity {

    /**
     * Set true in onCreate when ActivityGuard.canEnter refuses this activity; this class does
     * nothing further with it.
     */
    protected boolean loginRequired = false;
    private String activityName = "DHBActivity";

    protected int getStatusBarColorRes() {
        return R.color.bg_m_home_bg1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only Android 8.0 (API 26) gets ThemeOrangeEight; every other version uses ThemeOrange.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setTheme(R.style.ThemeOrangeEight);
        } else {
            setTheme(R.style.ThemeOrange);
        }
        // Replaces the default with the concrete subclass's simple name, so logs and analytics
        // report the real screen rather than DHBActivity.
        activityName = this.getClass().getSimpleName();
        if (!ActivityGuard.canEnter(this)) {
            loginRequired = true;
        }

        // Immersive styling is skipped on the EVA-AL10 model. The application-id process uses
        // StatusBarUtils. Other processes on API 23+ clear the translucent flags again and paint a
        // solid colour from getStatusBarColorRes, which subclasses may override.
        if (AppState.supportsImmersive() && !"EVA-AL10".equals(Build.MODEL)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (BuildConfig.APPLICATION_ID.equals(ChannelUtils.getProcessName())) {
                StatusBarUtils.setStatusBar(this);
            }else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //清除透明状态栏和导航栏
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    //修改状态栏的颜色为和APP主题颜色一致
                    setStatusBarColor(getStatusBarColorRes());
                }
            }
        }
        if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Paired with ActivityStack.remove in onDestroy.
        ActivityStack.add(this);

        LogUtil.log("\nthis is " + activityName + "\n===============================================================");

        PushAgent.getInstance(this).onAppStart();
    }




    /**
     * @description: 动态设置状态栏颜色
     * @param color : 颜色资源id
     */
    public void setStatusBarColor(int color) {
        // Window.setStatusBarColor needs the system-bar-background flag to be set, or the colour
        // has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //更好的显示选项
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //改变颜色
            window.setStatusBarColor(getResources().getColor(color));
        }

    }

    protected void onAfterCreate() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkHttpUtils requests tagged with this activity, so they stop once the
        // screen is gone.
        OkHttpUtils.getInstance().cancelTag(this);
        ActivityStack.remove(this);
    }

    /**
     * 记录当前打开的页面
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Asks ActivityManager for the single most recent running task and stores the class name
        // of its top activity under the key recent_page.
        SharedPrefsUtil.putString(this, "recent_page", ((ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningTasks(1).get(0).topActivity.getClassName());

        // Each onPageStart and onResume here is matched in onPause by onPageEnd and onPause, keyed
        // by the same activityName.
        MobclickAgent.onPageStart(activityName); // 统计页面
        MobclickAgent.onResume(this);          // 统计时长

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(activityName);
        MobclickAgent.onPause(this);
    }
}
