/*
 * Builds a dialog that cannot be cancelled and asks the user to update the app. Its single button
 * checks for a network; when one is present it queries the Parse "Extras" class on the UI thread
 * and opens each row's updateUrl in whatever app handles it, and otherwise it shows a toast.
 */
package com.zendezo.dinesh.zendezo1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

public class MyAlert extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

// Chain together various setter methods to set the dialog characteristics
        builder.setTitle("update app");
        builder.setMessage("update Amma app for better performance..!!");
        builder.setPositiveButton("update", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The query below blocks the UI thread until Parse answers.
                if (isNetworkConnected()) {
                    // Storing update url received from parse for navigating to that url
                    Uri uri;
                    ParseQuery<ParseObject> query = new ParseQuery<ParseObject>("Extras");
                    try {
                        List<ParseObject> ob = query.find();
                        // Every returned row launches its own view intent, so several rows in
                        // "Extras" open several screens one after another.
                        for (ParseObject extras : ob) {
                            String url = (String) extras.get("updateUrl");
                            uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                startActivity(intent);
                            } catch (NullPointerException exception) {
                                Toast.makeText(getActivity(), "you can't Access Latest News without Internt Connection", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), "you can't Access Live Telecast without Internt Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });


// Get the AlertDialog from create()
        Dialog dialog = builder.create();
        // Set on the fragment, so back presses and outside touches do not close it; only the
        // button does.
        setCancelable(false);

        return  dialog;
    }
    /**
     * A null active network counts as offline; a network that is listed but not yet connected
     * still counts as connected.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }
}
