package com.zendezo.dinesh.zendezo1;

import android.app.Application;

import com.parse.Parse;

/**
 * Starts the Parse SDK once for the whole app, pointed at the server named in res/values/parse.xml.
 */
public class ParseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so every screen's Parse query uses this
        // configuration.
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(getString(R.string.parse_server_url))
                .build());
    }
}
