/*
 * A dialog built from dialog_device_detail whose close button dismisses it; setDetail fills its
 * three text views and can be called again to show another device.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.qq.e.R;

/**
 * A found device's name, IP and MAC.
 */
public class DeviceDetailDialog extends Dialog {

    private final TextView name;
    private final TextView ip;
    private final TextView mac;

    public DeviceDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_device_detail);
        name = findViewById(R.id.detailName);
        ip = findViewById(R.id.detailIp);
        mac = findViewById(R.id.detailMac);
        findViewById(R.id.detailClose).setOnClickListener(v -> dismiss());
    }

    public void setDetail(String name, String ip, String mac) {
        this.name.setText(name);
        // IP and MAC get a label with a full-width colon in front; the name is shown as given.
        this.ip.setText("IP：" + ip);
        this.mac.setText("MAC：" + mac);
    }
}
