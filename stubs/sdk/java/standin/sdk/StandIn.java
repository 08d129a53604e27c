/* Shared helper of the SDK stand-ins (not an SDK): main-looper delivery, the device's stand-in OAID, the reward-wall intent. */
package standin.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.UUID;

public final class StandIn {
    private StandIn() {}

    /** Delivers an SDK answer later on the main looper, as the SDKs do. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A stable per-install device id (a UUID kept in the app's preferences). */
    public static synchronized String oaid(Context c) {
        SharedPreferences sp = c.getApplicationContext().getSharedPreferences("standin_device", Context.MODE_PRIVATE);
        String id = sp.getString("oaid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("oaid", id).apply();
        }
        return id;
    }

    /** Opens a reward wall: ACTION_VIEW wall://NAME?userId=..&oaid=.. (blank oaid: the device's). */
    public static void wall(Context c, String name, String userId, String oaid) {
        if (c == null) c = ActivityUtils.getTopActivity();
        if (c == null) c = Utils.getApp();
        Uri uri = new Uri.Builder().scheme("wall").authority(name)
                .appendQueryParameter("userId", userId == null ? "" : userId)
                .appendQueryParameter("oaid", blank(oaid) ? oaid(c) : oaid).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(c instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            c.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no wall app on this device
        }
    }
}
