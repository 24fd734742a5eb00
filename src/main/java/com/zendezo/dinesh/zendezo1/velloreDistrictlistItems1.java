/*
 * Pairs a drawable resource id with the label shown for it in velloreDistrictvivsAdapter3 rows.
 */
package com.zendezo.dinesh.zendezo1;

class velloreDistrictlistItems1 {
    int imageid;
    String CandidateName;
    velloreDistrictlistItems1(int imageid, String CandidateName)
    {
        this.imageid=imageid;
        this.CandidateName=CandidateName;
    }
}
