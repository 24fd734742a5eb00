/*
 * Supplies a two-page pager for one person, selected by the static TabIndication that
 * indicationMethod sets. Page 0 shows one fragment class per indication value and page 1 shows
 * another, and getPageTitle gives matching titles for indications 0 to 7. Because the field is
 * static, every adapter instance shares it, so it must be set before a pager asks for items or
 * titles.
 */
package com.zendezo.dinesh.zendezo1;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class RanipetConstituencyMyAdapter extends FragmentPagerAdapter {
    /**
     * Static, so the last value written applies to all adapters. Values outside 0 to 7 make both
     * getItem and getPageTitle return null.
     */
    static int TabIndication;


    public RanipetConstituencyMyAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        // Stays null for any TabIndication outside 0 to 7 or position other than 0 and 1.
        Fragment fragment = null;
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that position yet. Changing TabIndication after the pager has shown does not replace
        // fragments already attached.
        if (position == 0)
        {
            if(TabIndication ==0){
                fragment=new VelloreVeeramani();
            }
            if(TabIndication ==1){
                fragment=new SumaithangiEzhumalai();
            }
            if(TabIndication ==2){
                fragment=new VelloreHari();
            }
            if(TabIndication ==3){
                fragment=new Vellore_Candidate();
            }
            if(TabIndication ==4){
                fragment=new Vellore_parthiban();
            }
            if(TabIndication ==5){
                fragment=new Vellore_Loganathan();
            }
            if(TabIndication ==6){
                fragment=new SrkAppu();
            }
            if(TabIndication ==7){
                fragment=new Vellore_Ramadas();
            }

        }
        if (position == 1)
        {
            if(TabIndication ==0){
                fragment=new VelloreVeeramaniMainActivity();
            }
            if(TabIndication ==1){
                fragment=new VelloreEzhumalaiMainActivity();
            }
            if(TabIndication ==2){
                fragment=new VelloreHariMainActivity();
            }
            if(TabIndication ==3){
                fragment=new VelloreCandidateMainActivity();
            }
            if(TabIndication ==4){
                fragment=new VelloreParthibanMainActivity();
            }
            if(TabIndication ==5){
                fragment=new VelloreLoganathanMainActivity();
            }
            if(TabIndication ==6){
                fragment=new VelloreAppuListviewMainActivity();
            }
            if(TabIndication ==7){
                fragment=new VelloreRamadasMainActivity();
            }
        }

        return fragment;
    }

    /**
     * Sets the selection read by getItem and getPageTitle; the value is not range-checked.
     */
    public static void indicationMethod(int i) {

        TabIndication =i;

    }

    @Override
    public int getCount() {
        // Always two pages, whatever TabIndication holds.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Mirrors getItem, so the same indication picks the title at position 0 and at position 1.
        // Example: indication 4 takes the fifth test in each group.
        if (position == 0)
        {
            if(TabIndication ==0){
                return "Jollarpettai Candidate";
            }
            if(TabIndication ==1){
                return "Vaniyambadi Candidate";
            }
            if(TabIndication ==2){
                return "Arakkonam MP";
            }
            if(TabIndication ==3){
                return "Arakkonam Candidate";
            }
            if(TabIndication ==4){
                return "Sholingur Candidate";
            }
            if(TabIndication ==5){
                return "KV Kuppam Candidate";
            }
            if(TabIndication ==6){
                return "Appu";
            }
            if(TabIndication ==7){
                return "Ramadas";
            }
        }
        if (position == 1)
        {
            if(TabIndication ==0){
                return "Latest News of K.C.Veeramani";
            }
            if(TabIndication ==1){
                return "Latest News of Nilofer Kafeel";
            }
            if(TabIndication ==2){
                return "Latest News of G.Hari";
            }
            if(TabIndication ==3){
                return "Latest News of Ravi";
            }
            if(TabIndication ==4){
                return "Latest News of Parthiban";
            }
            if(TabIndication ==5){
                return "Latest News of Loganathan";
            }
            if(TabIndication ==6){
                return "Latest News of Appu";
            }
            if(TabIndication ==7){
                return "Latest News of Ramadas";
            }
        }
        // Reached for positions other than 0 and 1, or for an indication outside 0 to 7.
        return null;
    }
}
