package com.zendezo.dinesh.zendezo1;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

/**
 * Looks up the app's store links, the "appstore" field of the "Extras" rows, in the background for
 * the share and rate buttons. Each link comes back on the UI thread. A failed query, such as with
 * the server out of reach, gives none, and a row without a store link, such as the update row, is
 * skipped.
 */
class StoreLinks {

    interface Callback {
        void found(String appstore);
    }

    static void find(final Callback callback) {
        new ParseQuery<ParseObject>("Extras").findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> ob, ParseException e) {
                // A failed query never calls the callback, so the share and rate buttons get no
                // link.
                if (e != null) return;
                // The callback runs once for each row that has a link, so several such rows mean
                // several calls.
                for (ParseObject extras : ob) {
                    String appstore = (String) extras.get("appstore");
                    if (appstore != null) callback.found(appstore);
                }
            }
        });
    }
}
