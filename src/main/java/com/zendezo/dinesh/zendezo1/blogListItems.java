/*
 * Pairs an int image id with a name string for one list row.
 */
package com.zendezo.dinesh.zendezo1;

class blogListItems {
    int imageid;
    String CandidateName;

    blogListItems(int imageid, String CandidateName)
    {
        this.imageid = imageid;
        this.CandidateName = CandidateName;
    }

}
