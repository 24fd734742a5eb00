/*
 * Pairs a drawable resource id with the text shown for it in velloreDistrictvivsAdapter2 rows.
 */
package com.zendezo.dinesh.zendezo1;

class velloreDistrictlistItems {
    int imageid;
    String CandidateName;
    velloreDistrictlistItems(int imageid, String CandidateName)
    {
        this.imageid=imageid;
        this.CandidateName=CandidateName;
    }
}
