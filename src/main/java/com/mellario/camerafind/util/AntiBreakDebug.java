/*
 * Static debugging checks. findDebugger reports an attached debugger or a debuggable build;
 * check_fork ends the process when a tracer is attached; getMsaCerPem reads certificate text from
 * the assets.
 */
package com.mellario.camerafind.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.os.Process;

import com.mellario.camerafind.App;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AntiBreakDebug {

    /**
     * Null when nothing debugs the app, else what was found.
     */
    public static String findDebugger() {
        // The attached-debugger test runs first, so a debuggable build with a debugger attached
        // reports "debugger connected".
        if (Debug.isDebuggerConnected()) {
            return "debugger connected";
        }
        if ((App.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            return "debuggable";
        }
        return null;
    }

    /**
     * Ends the process when a tracer is attached to it (TracerPid in /proc/self/status).
     */
    public static void check_fork() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/status"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // substring(10) drops the ten-character "TracerPid:" prefix. For
                // "TracerPid:\t1234" the rest trims to "1234", which is not "0", so the process is
                // killed; an untraced process shows 0 and the loop just reads on.
                if (line.startsWith("TracerPid:") && !"0".equals(line.substring(10).trim())) {
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The MSA certificate from the assets file "<package>.cert.pem", or "" when there is none.
     */
    public static String getMsaCerPem() {
        Context context = App.getContext();
        try (InputStream in = context.getAssets().open(context.getPackageName() + ".cert.pem")) {
            StringBuilder pem = new StringBuilder();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of stream, which ends the loop; each chunk is decoded as
            // UTF-8 and appended in order.
            while ((n = in.read(buffer)) > 0) {
                pem.append(new String(buffer, 0, n, StandardCharsets.UTF_8));
            }
            return pem.toString();
        } catch (IOException e) {
            return "";
        }
    }
}
