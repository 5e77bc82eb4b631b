/*
 * Loads the keep-screen-on switch from the preferences file and saves each toggle back with
 * apply(), which writes in the background; the back control finishes the screen.
 */
package com.mellario.camerafind.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;

import com.qq.e.R;

/**
 * The keep-screen-on switch, stored where SettingsFlag reads it.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        final SharedPreferences settings = getSharedPreferences("com.example.metaldetector_preferences", MODE_PRIVATE);
        SwitchCompat keepWake = findViewById(R.id.keep_wake);
        // With no stored value the switch starts on, so keep_wake defaults to true, and any reader
        // of this key needs the same default to agree.
        keepWake.setChecked(settings.getBoolean("keep_wake", true));
        keepWake.setOnCheckedChangeListener((button, checked) -> settings.edit().putBoolean("keep_wake", checked).apply());
        findViewById(R.id.setting_back).setOnClickListener(v -> finish());
    }
}
