/*
 * Gathers a snapshot of device state (battery, root, ADB or developer options, emulator, SIM,
 * Bluetooth, cache path, enabled accessibility services, device ID, model, maker and ABIs) into a
 * map, turns it into JSON wrapped in '#' marks, and passes that through JNITool.getUpToken. All
 * state lives in static fields, and init fills uniqueDeviceId and appId, so init should run before
 * check or checkSimple. check gives its result to the registered ShowSafeListener, while
 * checkSimple adds a transaction ID and returns its result. send posts a token and passes errors
 * to the same listener's safeEnd, and startLocation takes one location fix and caches it in shared
 * preferences.
 */
package top.lorrenia.model_upsafe;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.List;

import top.lorrenia.upgame.JNITool;

public class SafeApp {

    /**
     * Set by check and read by showDialog, so send errors and location failures reach whichever
     * listener check last stored.
     */
    public static ShowSafeListener mShowSafeListener;
    public static Application mApplication;
    public static String appId;
    public static String userId;
    /**
     * Comma-separated accessibility service IDs, rebuilt by every isOpenAccess call; it stays
     * empty when there is no top activity.
     */
    public static String accessId = "";
    public static String uniqueDeviceId;
    public static String baseUrl;

    public static void init(String androidOaid, String userId, String baseurl, String appId) {
        // The library device ID is the fallback; a non-blank OAID replaces it, while null, empty
        // or all-space input keeps the fallback.
        uniqueDeviceId = DeviceUtils.getUniqueDeviceId();
        if (StrUtil.isNotBlank(androidOaid)){
            uniqueDeviceId = androidOaid;
        }
        SafeApp.appId = appId;
        SafeApp.userId = userId;
        // Needs a foreground activity at call time to reach the Application.
        mApplication = ActivityUtils.getTopActivity().getApplication();
        baseUrl = baseurl;
    }


    /**
     * Builds the device map, encodes it and delivers the result through showStrStart instead of
     * returning it.
     */
    public static void check(ShowSafeListener listener) {
        mShowSafeListener = listener;
        BatteryManager bm = (BatteryManager) ActivityUtils.getTopActivity().getSystemService(Context.BATTERY_SERVICE);
        int batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // The developer flag is 1 when either ADB is on or the developer options setting is on,
        // because || binds tighter than ?:, e.g. ADB off with developer options on still gives 1.
        HashMap<String, Object> map = new HashMap<>();
        // Battery is sent as a string, e.g. "85", while the other flags are ints 1/0.
        //电池电量
        map.put("batteryCount", batteryLevel + "");
        //是否root
        map.put("isDeviceRooted", DeviceUtils.isDeviceRooted() ? 1 : 0);
        //是否开启开发者模式
        map.put("isAdbEnabled", DeviceUtils.isAdbEnabled() || isOpenDevelopmentSetting(ActivityUtils.getTopActivity()) ? 1 : 0);
        //是否模拟器
        map.put("isEmulator", DeviceUtils.isEmulator() ? 1 : 0);

        //是否有sim卡
        map.put("isSimReady", PhoneUtils.isSimCardReady() ? 1 : 0);

        // If the lookup throws, the path stays null and the null is still put into the map.
        String cacheDirPath = null;
        try {
            cacheDirPath = Utils.getApp().getCacheDir().getAbsolutePath();
        } catch (Exception e) {

        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Three states: -1 means the device has no Bluetooth adapter, 1 means enabled, 0 means
        // disabled.
        if (null == bluetoothAdapter) {
            map.put("blueTooth", -1);
        } else {
            map.put("blueTooth", bluetoothAdapter.isEnabled() ? 1 : 0);
        }
        map.put("cacheDirPath", cacheDirPath);

        // isOpenAccess must run before the next line reads accessId, because it resets and refills
        // that field.
        map.put("isOpenAccess", isOpenAccess() ? 1 : 0);

        map.put("accessId", accessId);
        map.put("uniqueDeviceId", uniqueDeviceId);
        map.put("modelOs", DeviceUtils.getModel());
        map.put("modelType", DeviceUtils.getManufacturer());
        map.put("abis", JSONUtil.toJsonStr(DeviceUtils.getABIs()));

        // The JSON is framed by '#' on both sides before encoding, e.g. {"isEmulator":0} becomes
        // #{"isEmulator":0}#.
        String startStr = JNITool.getUpToken("#" + JSONUtil.toJsonStr(map) + "#");

        if (null != mShowSafeListener) {
            mShowSafeListener.showStrStart(startStr);
        }


    }


    /**
     * Same fields as check plus transId, but it returns the encoded string and leaves the stored
     * listener unchanged.
     */
    public static String checkSimple(String transId) {
        BatteryManager bm = (BatteryManager) ActivityUtils.getTopActivity().getSystemService(Context.BATTERY_SERVICE);
        int batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        HashMap<String, Object> map = new HashMap<>();
        //电池电量
        map.put("batteryCount", batteryLevel + "");
        //是否root
        map.put("isDeviceRooted", DeviceUtils.isDeviceRooted() ? 1 : 0);
        //是否开启开发者模式
        map.put("isAdbEnabled", DeviceUtils.isAdbEnabled() || isOpenDevelopmentSetting(ActivityUtils.getTopActivity()) ? 1 : 0);
        //是否模拟器
        map.put("isEmulator", DeviceUtils.isEmulator() ? 1 : 0);

        //是否有sim卡
        map.put("isSimReady", PhoneUtils.isSimCardReady() ? 1 : 0);

        String cacheDirPath = null;
        try {
            cacheDirPath = Utils.getApp().getCacheDir().getAbsolutePath();
        } catch (Exception e) {

        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null == bluetoothAdapter) {
            map.put("blueTooth", -1);
        } else {
            map.put("blueTooth", bluetoothAdapter.isEnabled() ? 1 : 0);
        }
        map.put("cacheDirPath", cacheDirPath);
        map.put("transId", transId);
        // As in check, this call refreshes accessId before the next line reads it.
        map.put("isOpenAccess", isOpenAccess() ? 1 : 0);
        map.put("accessId", accessId);
        map.put("uniqueDeviceId", uniqueDeviceId);
        map.put("modelOs", DeviceUtils.getModel());
        map.put("modelType", DeviceUtils.getManufacturer());
        map.put("abis", JSONUtil.toJsonStr(DeviceUtils.getABIs()));

        return JNITool.getUpToken("#" + JSONUtil.toJsonStr(map) + "#");
    }


    /**
     * Success defers to the base callback; any error message goes to the listener's safeEnd.
     */
    public static void send(String token) {

        new SafeHttpUtil().reqPost("/api/upSafe/tokenSignLog")
                .res(token, new SafeHttpUtil.HttpCallBackImpl() {
                    @Override
                    public void onSuccessBody(JSONObject body) {
                        super.onSuccessBody(body);
                    }

                    @Override
                    public void onError(String msg) {
                        showDialog(msg);
                    }
                });
    }

    /**
     * No dialog is built here; it only forwards the message to the stored listener.
     */
    private static void showDialog(String msg) {
        mShowSafeListener.safeEnd(msg);
    }


    public static void startLocation(Application application) {
        // Both privacy calls come before the client is constructed.
        AMapLocationClient.updatePrivacyShow(application, true, true);
        AMapLocationClient.updatePrivacyAgree(application, true);
        try {
            //初始化client
            AMapLocationClient locationClient = new AMapLocationClient(application);
            // The callback stores "latitude,longitude" under the key latlng on success, e.g.
            // "30.5,114.3", and otherwise reports a location-permission message through safeEnd.
            locationClient.setLocationListener(aMapLocation -> {
                int errorCode = aMapLocation.getErrorCode();
                if (errorCode == AMapLocation.LOCATION_SUCCESS) {
                    SPUtils.getInstance().put("latlng", aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
                    LogUtils.e(aMapLocation.getAddress() + "-----------");
                } else {
                    showDialog("请开启定位权限或打开定位服务");
                }
                // The client is destroyed after its first callback whatever the outcome, which
                // fits the single-fix option set below.
                locationClient.onDestroy();
            });

            AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();

            aMapLocationClientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

            // Mock locations are refused for this request.
            aMapLocationClientOption.setMockEnable(false);

            // Asks for one fix, so the listener fires once per startLocation call.
            aMapLocationClientOption.setOnceLocation(true);

            aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            locationClient.setLocationOption(aMapLocationClientOption);

            // Stops any request already running on this client before starting the new one.
            locationClient.stopLocation();

            locationClient.startLocation();

        } catch (Exception e) {
            System.out.println("----------3---------" + e.getMessage());
        }
    }

    /**
     * check calls showStrStart with the encoded string; safeEnd receives error or location-failure
     * messages.
     */
    public interface ShowSafeListener {
        void showStrStart(String start);

        void safeEnd(String msg);
    }

    /**
     * Returns true when at least one enabled accessibility service with generic feedback exists,
     * and records their IDs in accessId as a side effect.
     */
    public static boolean isOpenAccess() {
        accessId = "";
        StringBuilder str = StrUtil.builder();
        Activity topActivity = ActivityUtils.getTopActivity();
        if (null == topActivity) return false;

        //由此可以判断辅助功能是否开启了
        AccessibilityManager accessibilityManager = (AccessibilityManager) topActivity.getSystemService(Context.ACCESSIBILITY_SERVICE);

        // Only services whose feedback type matches FEEDBACK_GENERIC are counted.
        List<AccessibilityServiceInfo> runningServices = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);

        System.out.println("========1======" + runningServices);

        for (AccessibilityServiceInfo serviceInfo : runningServices) {
            str.append(serviceInfo.getId()).append(",");
        }

        // Each ID is followed by a comma, so two services give "p1/.S1,p2/.S2," and none gives "".
        accessId = str.toString();

        return runningServices.size() > 0;
    }

    /**
     * Reads the secure setting development_settings_enabled; when it is missing the default 0
     * makes this false, and any nonzero value makes it true.
     */
    public static boolean isOpenDevelopmentSetting(Activity activity) {
        return 0 != Settings.Secure.getInt(activity.getContentResolver(), "development_settings_enabled", 0);
    }
}
