/*
 * Fragment that shows the srk_appu layout and makes its Facebook image button open a fixed
 * Facebook page link through an ACTION_VIEW intent, which the system routes to a browser or
 * another app that handles the link.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

public class SrkAppu extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.srk_appu, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The button is looked up through the host activity once that activity has created its
        // views, so it is found only if this fragment's view is already in the activity's
        // hierarchy.
        ImageButton facebookButton = (ImageButton) getActivity().findViewById(R.id.appufacebook);
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://www.facebook.com/SRK-Appu-1021898531235679/?fref=ts");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }
}
