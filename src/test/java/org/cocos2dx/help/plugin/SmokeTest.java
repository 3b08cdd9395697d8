package org.cocos2dx.help.plugin;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import androidx.test.platform.app.InstrumentationRegistry;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.AdjustTestOptions;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.stubs.AdjustServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        AdjustTestOptions o = new AdjustTestOptions(); o.teardown = true; Adjust.setTestOptions(o);
        AdjustFactory.setHttpsURLConnectionProvider(new AdjustServer());
        InstrumentationRegistry.getInstrumentation().getUiAutomation().grantRuntimePermission("org.cocos2dx.cpp", Manifest.permission.INTERNET);
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo(); mi.totalMem = 2048L << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mi);
        long t0 = System.currentTimeMillis();
        AppActivity a = Robolectric.buildActivity(AppActivity.class).setup().get();
        for (int i = 0; i < 50 && Adjust.getAdid() == null; i++) { Thread.sleep(100); shadowOf(android.os.Looper.getMainLooper()).idle(); }
        System.out.println("ADID " + Adjust.getAdid() + " " + AdjustServer.requests + " after " + (System.currentTimeMillis()-t0));
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1000));
        System.out.println("TIME " + (System.currentTimeMillis()-t0));
    }
}
