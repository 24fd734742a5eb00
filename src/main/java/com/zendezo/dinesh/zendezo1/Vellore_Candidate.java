/*
 * Shows one profile page as a fragment and, once the host activity exists, makes its image button
 * open a Facebook profile in whichever app handles web links.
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

public class Vellore_Candidate extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_vellore__candidate, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The button is looked up through the activity, not the fragment's own view. This works
        // because onActivityCreated runs after onCreateView has attached the inflated layout. It
        // returns the first view with this id anywhere in the activity.
        ImageButton facebook = (ImageButton) getActivity().findViewById(R.id.ravifacebook);
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://www.facebook.com/profile.php?id=100000000000001&fref=ts");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }
}
