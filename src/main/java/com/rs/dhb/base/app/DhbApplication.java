/*
 * Application logic run through Tinker's application-like wrapper. Attaching the base context
 * installs MultiDex and then Tinker through Beta. onCreate publishes the application context in
 * static fields, then starts each SDK in turn: the Sugar database, Fresco images, OkHttp, NetEase
 * IM chat, Umeng sharing, analytics and push, Bugly crash reporting, ARouter, per-process WebView
 * data, toasts and the X5 web core. The static context, instance and WeChat key fields are shared
 * state, and a WeChat access token is held on the instance.
 */
package com.rs.dhb.base.app;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.orm.SugarContext;
import com.rs.dhb.BuildConfig;
import com.rs.dhb.R;
import com.rs.dhb.config.APPConfigResult;
import com.rs.dhb.config.C;
import com.rs.dhb.config.ImagePipelineConfigFactory;
import com.rs.dhb.config.ShareConfig;
import com.rs.dhb.location.AppLocationProvider;
import com.rs.dhb.message.activity.MessageActivity;
import com.rs.dhb.push.PushInitializer;
import com.rs.dhb.redpack.WxAccessToken;
import com.rs.dhb.utils.AppInitializer;
import com.rs.dhb.utils.ChannelUtils;
import com.rs.dhb.utils.StorageUtils;
import com.rsung.dhbplugin.util.SharedPrefsUtil;
import com.rsung.dhbplugin.util.ToastUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Custom Application
 */

public class DhbApplication extends DefaultApplicationLike {

    /**
     * Set in onCreate to the wrapped Application, so getInstance returns null before then.
     */
    public static Context appCtx;
    public static DhbApplication app;
    public static APPConfigResult.APPConfigData config;
    /**
     * Filled from ShareConfig in onCreate; empty strings until then.
     */
    public static String WXAPPID = "";
    public static String WXAPPSECRET = "";
    private WxAccessToken wxAccessToken;

    public static Context getInstance() {
        return appCtx;
    }

    public DhbApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                          long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);

        // MultiDex must be in place before any class from a secondary dex is loaded, so it runs at
        // attach time, ahead of Tinker and onCreate.
        MultiDex.install(base);

        /**
         * 安装tinker
         */
        Beta.installTinker(this);

    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        // The wrapper is not itself an Application, so callbacks are registered on the wrapped
        // one.
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AppInitializer runs only when BuildConfig.DEBUG is false; the same flag turns on Bugly
        // debug mode and ARouter logging.
        if (!BuildConfig.DEBUG) {
            AppInitializer.getInstance().init(getApplication());
        }
        // The init steps below read appCtx or getInstance, so it is assigned before them.
        appCtx = getApplication();
        SugarContext.init(appCtx);//数据库
        app = this;
        AppState.application = getApplication();
        initWxKey();
        initFresco();
        initOkHttpUtils();
        initChat();

        // Umeng sharing, analytics and push are all skipped when C.needExtraDeal("143368") returns
        // true.
        if (!C.needExtraDeal("143368")) {
            initUmeng();
        }

        initBugly();

        initRoute();

        setWebDataDirectory();

        initToast();

        initX5();
    }

    /**
     *  初始化WebView内核 X5
     */
    private void initX5() {
        // No callback is passed, so the X5 setup result is not observed here.
        QbSdk.initX5Environment(getInstance(), null);
    }

    private void initToast() {
        ToastUtil.init(getInstance());
    }

    private void setWebDataDirectory() {
        // From Android 9, processes may not share one WebView data directory, so each process not
        // named by the application id gets its own process name as a suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = ChannelUtils.getProcessName();
            if (!BuildConfig.APPLICATION_ID.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    private void initFresco(){
        Fresco.initialize(appCtx, ImagePipelineConfigFactory.getImagePipelineConfig(appCtx));
    }

    /**
     * 初始化bugly
     */
    private void initBugly() {
        // Marks the device as a development device only when BuildConfig.DEBUG is true; the same
        // flag is Bugly's debug switch in init below.
        CrashReport.setIsDevelopmentDevice(appCtx, BuildConfig.DEBUG);

        // 获取当前包名
        String packageName = appCtx.getPackageName();
        String processName = ChannelUtils.getProcessName();
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appCtx);
        strategy.setAppVersion(BuildConfig.VERSION_NAME);
        strategy.setAppPackageName(BuildConfig.APPLICATION_ID);
        // Crash reports upload only from the process whose name equals the package name, or from
        // any process when its name cannot be read (null).
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        Bugly.init(getApplication(), appCtx.getString(R.string.bugly_app_id), BuildConfig.DEBUG, strategy);
    }

    private void initWxKey() {
        WXAPPID = ShareConfig.getWXAppID();
        WXAPPSECRET = ShareConfig.getWXAppSecret();
    }

    private void initUmeng() {
        // QQ is configured only when an app id is present; WeChat is configured unconditionally.
        if (!TextUtils.isEmpty(ShareConfig.getQQAppID())) {
            PlatformConfig.setQQZone(ShareConfig.getQQAppID(), ShareConfig.getQQAppSecret());
        }
        PlatformConfig.setWeixin(ShareConfig.getWXAppID(),ShareConfig.getWXAppSecret());

        try {
            Class cls = Class.forName("com.umeng.commonsdk.UMConfigure");
            Field [] fields = cls.getDeclaredFields();
            for (Field ff : fields) {
               Log.e("xxxxxx","ff="+ff.getName()+"   "+ff.getType().getName());
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Initialised with keys from string resources, the channel DHB_NEW_SDK and the phone
        // device type; PushInitializer.preInit is called before PushInitializer.init.
        UMConfigure.init(appCtx, appCtx.getString(R.string.aapikey), "DHB_NEW_SDK", UMConfigure.DEVICE_TYPE_PHONE, appCtx.getString(R.string.umengsecret));

        PushInitializer.preInit(appCtx);
        PushInitializer.init(appCtx);
    }

    private void initChat() {
        // NIMClient.init runs in every process, but the UI kit starts only in the process that
        // NIMUtil reports as main.
        NIMClient.init(appCtx, loginInfo(), options());
        if (NIMUtil.isMainProcess(appCtx)) {
            initUiKit();
        }
    }

    private LoginInfo loginInfo() {
        // Restores the saved IM account and token; if either is null, the client is started with
        // null login info.
        String account = SharedPrefsUtil.getString(appCtx, "IM_account");
        String token = SharedPrefsUtil.getString(appCtx, "IM_password");
        if (account != null && token != null) {
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    private void initUiKit() {

        NimUIKit.init(appCtx);

        // 设置地理位置提供者
        NimUIKit.setLocationProvider(new AppLocationProvider());
    }

    private SDKOptions options() {
        SDKOptions options = new SDKOptions();

        // 新消息通知提醒托管给 SDK 完成
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = MessageActivity.class; // 点击通知栏跳转到该Activity
        config.notificationSmallIconId = R.drawable.ic_launcher;
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        config.ring = true;
        config.vibrate = true; //是否振动

        options.statusBarNotificationConfig = config;

        // 配置保存图片，文件，log 等数据的目录
        options.sdkStorageRootPath = StorageUtils.getRootPath(appCtx) + "/nim";

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 配置附件缩略图的尺寸大小
        options.thumbnailSize = 360;

        // 用户信息提供者
        options.userInfoProvider = new UserInfoProvider() {

            @Override
            public UserInfo getUserInfo(String account) {
                return null;
            }

            @Override
            public String getDisplayNameForMessageNotifier(String account, String sessionId,
                                                           SessionTypeEnum sessionType) {
                return null;
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId) {
                return null;
            }
        };

        return options;
    }

    private void initOkHttpUtils() {
        // 使用系统默认的证书校验
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .build();
        // Connect and read timeouts are both 60000 ms (60 s). This client becomes the shared one
        // behind OkHttpUtils, which DHBActivity also uses to cancel requests by tag.
        com.zhy.http.okhttp.OkHttpUtils.initClient(okHttpClient);
    }


    public WxAccessToken getWxAccessToken() {
        return wxAccessToken;
    }

    /**
     * Kept only in memory on this instance; it is null until set and is not saved anywhere here.
     */
    public void setWxAccessToken(WxAccessToken wxAccessToken) {
        this.wxAccessToken = wxAccessToken;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Closes the Sugar ORM context opened by SugarContext.init in onCreate.
        SugarContext.terminate();
    }

    private void initRoute() {
        // Logging and debug mode are switched on before ARouter.init. BuildConfig.DEBUG is false
        // in this build, so both stay off.
        if (BuildConfig.DEBUG) {
            ARouter.openLog();     // Print log
            ARouter.openDebug();   // Turn on debugging mode
        }
        ARouter.init(getApplication());
    }
}
