package com.zendezo.dinesh.zendezo1;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * Drawer screen with a switch for each preference that MainActivity and Notif read; a switch
 * shows the stored value and stores it when changed.
 */
public class AppSettings extends NavigationDrawer {

    /**
     * The files Notif reads "notificationMode" from, paired by index with the switch ids.
     */
    String notificationFiles[] = {"LatestNewsNotification", "LatestMeetingNotification",
            "youtubeNotification", "veeramaniNotification", "hariNotification", "appuNotification",
            "ezhumalaiNotification", "loganathanNotification", "parthibanNotification",
            "ramadasNotification", "velloreNotification"};
    /**
     * Must match notificationFiles in length and order, because onCreate pairs the two arrays by
     * index.
     */
    int notificationSwitches[] = {R.id.latestNewsSwitch, R.id.latestMeetingSwitch,
            R.id.youtubeSwitch, R.id.veeramaniSwitch, R.id.hariSwitch, R.id.appuSwitch,
            R.id.ezhumalaiSwitch, R.id.loganathanSwitch, R.id.parthibanSwitch,
            R.id.ramadasSwitch, R.id.velloreSwitch};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_app_settings, frameLayout);
        getSupportActionBar().setTitle("Settings");

        // MainActivity plays music on resume while "musicMode" in "Mydata" is true.
        bindSwitch(R.id.musicSwitch, "Mydata", "musicMode", false);
        // Every notification switch starts on when nothing is stored yet, while the music switch
        // starts off.
        for (int i = 0; i < notificationFiles.length; i++) {
            bindSwitch(notificationSwitches[i], notificationFiles[i], "notificationMode", true);
        }
    }

    /**
     * The switch shows the value stored under key in file, or defaultMode when none is stored, and
     * stores every later change there.
     */
    private void bindSwitch(int switchId, String file, final String key, boolean defaultMode) {
        final SharedPreferences preferences = getSharedPreferences(file, Context.MODE_PRIVATE);
        Switch modeSwitch = (Switch) findViewById(switchId);
        // The switch is checked before the listener is attached, so showing the stored value does
        // not write it back.
        modeSwitch.setChecked(preferences.getBoolean(key, defaultMode));
        modeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // commit writes at once on the UI thread, so the value is already stored when
                // Notif or MainActivity reads it next.
                preferences.edit().putBoolean(key, isChecked).commit();
            }
        });
    }
}
