/*
 * Sends one TalkingData event that carries the device's IP and a brand-and-model string, both
 * supplied by the caller.
 */
package app.guard;

import android.content.Context;

import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoReporter {
    /**
     * 上报设备信息到TD
     *
     * @param model            设备型号
     * @param ip               IP地址
     * @param productBrand     设备品牌
     */
    public static void reportDeviceInfo(Context ctx, String model, String ip, String productBrand) {
        // For brand "Acme" and model "X1" the value is "Acme|X1". A null part appears as "null".
        String deviceName = productBrand + "|" + model;
        Map<String, Object> reportInfo = new HashMap<>();
        reportInfo.put("IP", ip);
        reportInfo.put("设备信息", deviceName);

        // The event value is 0.0, and the two-entry map is passed as its parameters.
        TalkingDataSDK.onEvent(ctx, "设备信息", 0.0D, reportInfo);
    }
}
