/*
 * A fragment that shows a fixed layout with one image button; tapping the button sends an
 * ACTION_VIEW intent for a web address, which the system hands to an app that can open it.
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

public class VelloreHari extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vellore_hari,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up through the activity because onActivityCreated runs after onCreateView, when
        // the fragment's layout is already in the activity's view hierarchy.
        ImageButton facebook=(ImageButton)getActivity().findViewById(R.id.harifacebook);
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri=Uri.parse("https://www.facebook.com/aiadmkofficial/");
                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });
    }
}
