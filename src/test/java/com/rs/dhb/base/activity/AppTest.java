/*
 * Starts the app under Robolectric and checks what start-up sets, then opens each base screen and
 * the message list and checks what they show and do. The SDK classes on the test classpath write
 * what they receive to Log, and the tests read it back from ShadowLog by tag. open() fakes the
 * running task and, when messages are given, the notification extra; inOtherProcess() makes this
 * pid report the process name push, so process checks take their non-main branch. Statics such as
 * DhbApplication.config and OrderPage.title are set before a screen opens.
 */
package com.rs.dhb.base.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Process;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewFactory;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NimIntent;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.rs.dhb.R;
import com.rs.dhb.base.app.AppState;
import com.rs.dhb.base.app.DhbApplication;
import com.rs.dhb.config.APPConfigResult;
import com.rs.dhb.location.AppLocationProvider;
import com.rs.dhb.message.activity.MessageActivity;
import com.rsung.dhbplugin.image.util.LogUtil;
import com.rsung.dhbplugin.util.ActivityStack;
import com.rsung.dhbplugin.util.SharedPrefsUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The app start and each base screen, as the manifest starts the app. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Robolectric builds a fresh application for each test and picks TestDhbTinkerApplication,
     * because its name is Test followed by the manifest's application class name.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** As the app's pages would be. */
    public static class OrderPage extends BaseWebActivity {
        /**
         * Static because Robolectric creates the page itself; a test sets it before open(), for
         * example to 订单, or to null to hide the header.
         */
        static String title;

        @Override
        protected String getHeaderTitle() {
            return title;
        }

        @Override
        protected String getUrl() {
            // Never fetched: Robolectric's WebView only records the URL passed to loadUrl.
            return "http://localhost/order";
        }
    }

    /** Opens the screen, as a tapped notification does when messages are given. */
    private <T extends Activity> ActivityController<T> open(Class<T> screen, IMMessage... messages) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, screen);
        // A device's getRunningTasks(1) returns the app's own task; Robolectric's none.
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        Intent intent = new Intent(app, screen);
        if (messages.length > 0) {
            // Stored as a Serializable list, the form MessageActivity reads back with
            // getSerializableExtra; with no messages the extra is absent and the list stays empty.
            intent.putExtra(NimIntent.EXTRA_NOTIFY_CONTENT, new ArrayList<>(Arrays.asList(messages)));
        }
        // setup() runs create, start, postCreate, resume and visible in turn, so anything built in
        // onPostCreate already exists when a test looks.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private void inOtherProcess() {
        // With push as the only running process for this pid, ChannelUtils.getProcessName returns
        // push and NIMUtil.isMainProcess returns false.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(
                Collections.singletonList(new ActivityManager.RunningAppProcessInfo("push", Process.myPid(), null)));
    }

    /** White behind the header in the shop layouts, the app's colour in the mobile ones. */
    private boolean mobileLayout(Activity screen) {
        // The header's parent is the page root; its background must be a ColorDrawable, or the
        // cast fails.
        View page = (View) screen.findViewById(R.id.header_root).getParent();
        return ((ColorDrawable) page.getBackground()).getColor() == app.getColor(R.color.bg_m_home_bg1);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String log(String tag) {
        // List.toString joins every entry for the tag, so contains() matches a message in any of
        // them.
        return ShadowLog.getLogsForTag(tag).toString();
    }

    private static String webDataDirectorySuffix() {
        // Read by reflection; it holds what WebView.setDataDirectorySuffix stored, or null when
        // nothing was set.
        return ReflectionHelpers.callStaticMethod(WebViewFactory.class, "getDataDirectorySuffix");
    }

    @Test
    public void startSetsTheFieldsAndReachesEachSdk() {
        assertSame(app, DhbApplication.appCtx);
        assertSame(app, AppState.application);
        assertEquals(app.getString(R.string.wx_app_id), DhbApplication.WXAPPID);
        assertFalse(LogUtil.debug);
        assertTrue(Fresco.hasBeenInitialized());
        assertNotNull(ARouter.getInstance());
        // No IM account is stored at first start, so NIMClient receives no login info.
        assertTrue(log("NIM").contains("init without auto-login"));
        assertTrue(log("NimUIKit").contains(AppLocationProvider.class.getName()));
        assertTrue(log("Umeng").contains("init " + app.getString(R.string.aapikey)));
        // No QQ platform keys are handed to Umeng share at start.
        assertFalse(log("Umeng").contains("QQ"));
        // The token made by push registration is the same one saved under device_token.
        assertTrue(log("Umeng").contains("registered " + SharedPrefsUtil.getString(app, "device_token")));
    }

    @Test
    public void restartWithTheStoredAccountInAnotherProcess() {
        // Cleared so that the suffix checks below see only what these onCreate calls set.
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sDataDirectorySuffix", null);
        SharedPrefsUtil.putString(app, "IM_account", "alice");
        // An account without a stored password gives no auto-login, and in the main process no
        // suffix is set.
        DhbApplication.app.onCreate();
        assertFalse(log("NIM").contains("auto-login alice"));
        assertNull(webDataDirectorySuffix());
        SharedPrefsUtil.putString(app, "IM_password", "secret");
        inOtherProcess();
        ReflectionHelpers.setStaticField(com.tencent.bugly.Bugly.class, "a", false);
        ReflectionHelpers.setStaticField(com.tencent.bugly.b.class, "e", false);
        DhbApplication.app.onCreate();
        assertFalse(com.tencent.bugly.crashreport.common.info.a.b().g); // only the main process uploads
        assertTrue(log("NIM").contains("auto-login alice"));
        // In the push process the WebView data suffix is that process's name.
        assertEquals("push", webDataDirectorySuffix());
        // Two main-process starts, one when the application was created and one from the first
        // onCreate call, give two entries each.
        assertEquals(4, ShadowLog.getLogsForTag("NimUIKit").size()); // none from the other process
    }

    @Test
    public void locationProviderAnswersTheLastKnownLocationOrFails() {
        StringBuilder answers = new StringBuilder();
        NimUIKit.LocationProvider.Callback callback = new NimUIKit.LocationProvider.Callback() {
            @Override
            public void onSuccess(double longitude, double latitude) {
                answers.append(longitude).append(',').append(latitude);
            }

            @Override
            public void onFailed() {
                answers.append("failed;");
            }
        };
        // The shadow has no fix yet, so this first request appends failed;.
        new AppLocationProvider().requestLocation(app, callback);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLongitude(121.5);
        location.setLatitude(31.25);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(location.getProvider(), location);
        new AppLocationProvider().requestLocation(app, callback);
        // Trace: failed; comes from the first request, then 121.5,31.25 from the second, with
        // longitude first as the callback declares it.
        assertEquals("failed;121.5,31.25", answers.toString());
    }

    @Test
    public void baseScreenInTheMainProcessCancelsItsRequestsOnDestroy() {
        // This client's calls stay running: its threads never start.
        OkHttpClient client = new OkHttpClient.Builder().dispatcher(new Dispatcher(
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.SECONDS, new SynchronousQueue<>()) {
                    @Override
                    public void execute(Runnable command) {
                    }
                })).build();
        // Hands OkHttpUtils this client, so the screen's destroy can find the call that is made on
        // it below.
        OkHttpUtils.initClient(client);
        ActivityController<DHBActivity> controller = open(DHBActivity.class);
        DHBActivity screen = controller.get();
        assertEquals(R.style.ThemeOrange, (int) shadowOf(screen).callGetThemeResId());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        // DhbApplication.config is null here, so sign-in is required; the other-process web test
        // sets it and gets false.
        assertTrue(screen.loginRequired);
        assertEquals(Color.TRANSPARENT, screen.getWindow().getStatusBarColor());
        assertEquals(DHBActivity.class.getName(), SharedPrefsUtil.getString(screen, "recent_page"));
        assertTrue(ActivityStack.activities.contains(screen));
        // Tagged with the screen, which is the tag its destroy cancels by.
        Call call = client.newCall(new Request.Builder().url("http://localhost/").tag(screen).build());
        // The no-op executor never runs the call, so it stays among the dispatcher's running calls
        // and the null callback is never invoked.
        call.enqueue(null);
        controller.pause().stop().destroy();
        assertTrue(call.isCanceled());
        assertFalse(ActivityStack.activities.contains(screen));
    }

    @Test
    public void webPageShowsItsTitleLoadsItsUrlAndGoesBack() {
        OrderPage.title = "订单";
        OrderPage page = open(OrderPage.class).get();
        assertEquals("订单", text(page.getWindow().getDecorView(), R.id.header_title));
        assertFalse(mobileLayout(page));
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.base_web_container)).getChildAt(0);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("http://localhost/order", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.header_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void webPageWithoutTitleInAnotherProcessAfterSignIn() {
        inOtherProcess();
        // Set only while the page is created, so loginRequired comes out false, then cleared so
        // that other tests see no config.
        DhbApplication.config = new APPConfigResult.APPConfigData();
        OrderPage.title = null;
        OrderPage page = open(OrderPage.class).get();
        DhbApplication.config = null;
        assertFalse(page.loginRequired);
        assertEquals(app.getColor(R.color.bg_m_home_bg1), page.getWindow().getStatusBarColor());
        // A null title hides the whole header.
        assertEquals(View.GONE, page.findViewById(R.id.header_root).getVisibility());
        assertTrue(mobileLayout(page));
    }

    /** For the start command. */
    private static void print(View view) {
        // Only TextViews that are shown get printed, and groups are walked depth first.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        // The instanceof check in the condition ends the loop at once for a view that is not a
        // ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void messagesAreListedAndATapOpensTheirChat() {
        MessageActivity screen = open(MessageActivity.class,
                new IMMessage("alice", "Alice", "你好"), new IMMessage("bob", "Bob", "已发货")).get();
        print(screen.getWindow().getDecorView());
        assertEquals("消息", text(screen.getWindow().getDecorView(), R.id.header_title));
        ListView list = screen.findViewById(R.id.list_view);
        // Two rows and no loading-more footer, because loadData passed false for it.
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is Bob's message; a null convertView makes the adapter inflate a new row.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Bob", text(row, android.R.id.text1));
        assertEquals("已发货", text(row, android.R.id.text2));
        // The click passes through mListFragment's listener to dispatchEvent, which opens a chat
        // with Bob's sessionId, bob.
        shadowOf(list).performItemClick(1);
        assertTrue(log("NimUIKit").contains("P2P session bob"));
    }

    @Test
    public void noMessagesInAnotherProcessAndAPullLoadsAgain() {
        inOtherProcess();
        MessageActivity screen = open(MessageActivity.class).get();
        assertTrue(mobileLayout(screen));
        ListView list = screen.findViewById(R.id.list_view);
        // The list's parent is the root SwipeRefreshLayout inflated from fragment_list.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        ListAdapter loaded = list.getAdapter();
        assertEquals(0, loaded.getCount());
        assertFalse(refresh.isRefreshing());
        // Turned on by hand because SwipeRefreshLayout.setRefreshing does not call the listener,
        // so the next line calls it through reflection, as a pull would.
        refresh.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        // Each loadData builds a new adapter, so a reload shows up as a different instance.
        assertNotSame(loaded, list.getAdapter());
        assertFalse(refresh.isRefreshing());
    }
}
