/*
 * Shows a profile screen whose button opens a fixed Facebook profile page in whatever app handles
 * web links.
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

public class VelloreVeeramani extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vellore_veeramani,container,false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This works only once the fragment's layout is attached, since the button is found
        // through the activity's view hierarchy.
        ImageButton facebookButton = (ImageButton)getActivity().findViewById(R.id.veeramanifacebook);
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://www.facebook.com/k.c.veeramani03?fref=ts");
                Intent intent = new Intent(Intent.ACTION_VIEW , uri);
                startActivity(intent);
            }
        });
    }
}
