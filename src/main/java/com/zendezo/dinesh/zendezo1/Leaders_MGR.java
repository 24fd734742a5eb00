/*
 * Fragment that only inflates fragment_leaders__mgr, passing attachToRoot false so the fragment
 * manager, not the inflater, adds the view to the container.
 */
package com.zendezo.dinesh.zendezo1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Leaders_MGR extends Fragment {


    public Leaders_MGR() {
        // empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_leaders__mgr, container, false);
    }

}
