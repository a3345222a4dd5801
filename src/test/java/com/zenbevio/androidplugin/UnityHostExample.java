/*
 * Runs the ad plug-ins step by step from the space-separated list in system property calls, or
 * from DEFAULT_CALLS, and prints on stdout what would go to Unity. A "plugin.method" step calls a
 * public method by reflection, "wait:N" advances the main looper N seconds, and "close" dismisses
 * the latest dialog and idles. Any other step throws.
 */
package com.zenbevio.androidplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

// The README's example, not a test: it does Unity's part for the steps in -Dcalls and asserts nothing.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    /**
     * The step wait:0 runs the queued load result without moving the clock. The reward waits 16
     * seconds so that its 15-second reward fires before the close.
     */
    private static final String DEFAULT_CALLS =
            "interstitial.setActivity wait:0 interstitial.showAdmob close"
            + " open.setActivity wait:0 open.showOpen close"
            + " reward.setActivity wait:0 reward.showRewardVideo wait:16 close";

    @Test
    public void run() throws Exception {
        // Echoes every log line, so the Unity messages become the output.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> plugins = new HashMap<>();
        plugins.put("interstitial", new ADInterstialView());
        plugins.put("open", new ADOpenView());
        plugins.put("reward", new ADRewardVideoView());
        for (String step : System.getProperty("calls", DEFAULT_CALLS).trim().split("\\s+")) {
            String[] call = step.split("\\.", 2);
            Object plugin = plugins.get(call[0]);
            // For "wait:3" or "close" the split gives one part, so method is null and the branches
            // below decide.
            Method method = plugin == null || call.length < 2 ? null : find(plugin, call[1]);
            if (step.matches("wait:\\d+")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(step.substring(5))));
            } else if (step.equals("close") && ShadowDialog.getLatestDialog() != null) {
                ShadowDialog.getLatestDialog().dismiss();
                shadowOf(Looper.getMainLooper()).idle();
            } else if (method != null) {
                method.invoke(plugin, method.getParameterCount() == 0 ? new Object[0] : new Object[] {activity});
            } else {
                // This is also reached by close when no ad has been shown yet.
                throw new IllegalArgumentException("Unknown step (or no ad on screen to close): " + step);
            }
        }
    }

    /** A public method of the plug-in's class that Unity can call: setActivity, or one without arguments. */
    private static Method find(Object plugin, String name) {
        // Only the class's own methods are searched, and the first one that fits wins.
        for (Method method : plugin.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && Modifier.isPublic(method.getModifiers())
                    && (method.getParameterCount() == 0 || name.equals("setActivity"))) {
                return method;
            }
        }
        return null;
    }
}
