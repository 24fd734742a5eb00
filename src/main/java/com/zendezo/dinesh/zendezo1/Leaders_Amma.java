/*
 * Fragment that only inflates fragment_leaders__amma; attachToRoot is false because the fragment
 * manager adds the returned view to the container itself.
 */
package com.zendezo.dinesh.zendezo1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Leaders_Amma extends Fragment {


    public Leaders_Amma() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_leaders__amma, container, false);
    }

}
