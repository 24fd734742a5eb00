/*
 * Fragment that inflates its own layout and makes the layout's Facebook image button open a fixed
 * Facebook page link with an ACTION_VIEW intent.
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

public class SumaithangiEzhumalai extends Fragment {


    /**
     * The framework re-creates fragments through a public no-argument constructor, for example
     * after a configuration change, so this constructor has to stay.
     */
    public SumaithangiEzhumalai() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sumaithangi_ezhumalai, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // findViewById on the activity returns null if the id is not yet in its view tree, and the
        // setOnClickListener call below would then throw NullPointerException.
        ImageButton facebookButton = (ImageButton) getActivity().findViewById(R.id.ezhumalaifacebook);
        facebookButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("https://www.facebook.com/vaniyambadi.niloferadmk?fref=ts");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);

                    }
                });
    }
}
