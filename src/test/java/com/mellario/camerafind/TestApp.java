/*
 * Replaces App's start-up for tests: it sets App's shared context, builds the CommonConfig
 * singleton with the app name, channel flag, SDK ids, the privacy-policy permission notes and the
 * expected signing digest, then asks PrivacyManager to start the third-party SDKs. The genuine
 * check is left out, so an unsigned test build keeps running. Because the last call runs before
 * any test has agreed to the policy, it starts nothing; the tests then agree and repeat the call
 * themselves.
 */
package com.mellario.camerafind;

import app.guard.SdkInitializer;

import com.qq.e.R;
import com.wm.common.CommonConfig;
import com.wm.common.privacy.PrivacyManager;

import lib.utils.android.common.AppInfo;

/**
 * The Application the tests and the start run with: App's own set-up before its genuine check
 * (attachBaseContext is App's), without the check, which ends the process on an unsigned build.
 */
public class TestApp extends App {

    /**
     * Does not call super.onCreate, which is how App's genuine check is skipped while its
     * attachBaseContext still runs.
     */
    @Override
    public void onCreate() {
        // Sets the shared context before any other step of onCreate runs.
        appContext = this;
        // Each setter returns the same config, so the chain reads as one statement, and init()
        // must come last, once every value is set.
        CommonConfig.getInstance()
                       .setContext(this)
                       .setDebug(false)
                       // 应用名称
                       .setAppName(getString(R.string.app_name))
                       // 渠道配置文件应用标识
                       .setRemoteConfigAppFlag("camerafind")
                       /**
                        * 是否开启直接下载
                        */
                       .setDirectDownload(false)
                       /**
                        * app-id
                        */
                       .setBaiduAnalysisAppKey("YOUR_BAIDU_ANALYSIS_APP_KEY")
                       /**
                        * Talking Data appId
                        */
                       .setTalkingDataAppId("YOUR_TALKINGDATA_APP_ID")
                       .setDatarangersAppId("YOUR_DATARANGERS_APP_ID")
                       /**
                        * 隐私政策中的补充说明
                        */
                       .addPermission("设备信息(含硬件型号、MAC地址、IP地址等)",
                               "1." + "用于登录注册时作为识别真实用户而非外挂软件、机器的依据" + "\n" +
                               "2." + "用于广告SDK形成特征标签，向您提供更加相关的广告" + "\n" +
                               "3." + "用于收集应用产生的Bug信息，以便我们更好的改进产品" + "\n" +
                               "4." + "收集设备MAC地址等设备信息用于帮助我们分析" + AppInfo.getAppName() + "在不同终端设备上的表现，以适配更多的终端设备。我们会对收集的信息进行加密，从而提高对隐私的保护。如您选择不开启此权限，您将无法使用此权限特定的功能，但不影响您使用" + AppInfo.getAppName() + "提供的其它服务")
                       .addPermission("存储", "用于数据缓存，页面缓存，优化页面中的展示效果，提升响应速度。")
                       .addPermission("相机", "用于光线检测")
                       .addPermission("定位", "用于IP地址定位和Wi-Fi接入点信息")
                       .addPermission("访问网络", "用于访问网络。")
                       .addPermission("获取网络状态", "用于判断当前连接网络是否可用。")
                       .addPermission("获取WIFI状态", "用于根据不同的Wi-Fi状态显示页面。")
                       .addPermission("粗略位置信息",
                               "1." + "第三方SDK中将收集粗略位置信息，用于广告投放与监测归因。" + "\n" +
                               "2.为了根据不同的地域范围提供不同的统计分析服务，我们会收集最终用户的设备位置信息，以便根据分地域的统计分析结果对“" + AppInfo.getAppName() + "”进行优化，提升最终用户的使用体验。")
                       .addPermission("应用程序列表信息", "为了统计最终用户设备中各个移动应用的活跃情况，帮助分析并优化其产品功能和体验，减少对最终用户设备电量以及移动流量的消耗，" +
                               "我们会收集最终用户设备中的应用程序列表信息。")
                       .setSignMd5("31:80:D7:D5:54:D8:69:7F:72:18:D6:22:00:4C:3C:E8")
                       .setPolicyDialogStyle(0).init();
        // Runs on every start; until the agreed version in preferences matches the policy version
        // it starts nothing, which is why AppStartTest and SplashActivityTest first see no SDK log
        // lines.
        PrivacyManager.getInstance().privacyPolicyCheckAndInitThirdSdk(new SdkInitializer(this));
    }
}
