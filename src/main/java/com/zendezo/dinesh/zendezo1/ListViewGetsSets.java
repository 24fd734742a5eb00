/*
 * Holds one list row's data: plain text fields, plus ParseFile references for images and audio.
 * Callers fill it through setters. MeetingListViewListAdapter reads the title, description,
 * location, time text and news image from it. MeetingDatabaseHandler copies the title,
 * description, location and time text into SQLite.
 */
package com.zendezo.dinesh.zendezo1;

import com.parse.ParseFile;

public class ListViewGetsSets {
    /**
     * Free-form display text, shown as given and stored unparsed in the database's time column.
     */
    private String timeAgo;
    /**
     * Kept as a String, unlike the other image fields, which are ParseFile references.
     */
    private String offlineMeetingImage;
    private ParseFile songFile;
    private String songName;
    private String meetingLocation;
    private String latestNewsDescription;
    private String latestNewsTitle;
    /**
     * May be null for rows without an image; the adapter relies on that to send a position instead
     * of image bytes when a row is tapped.
     */
    private ParseFile latestNewsImage;
    private ParseFile videoImage;
    private String videoUrl;
    private ParseFile galleryImage;
    private ParseFile flag;

    public String getTimeAgo() {
        return timeAgo;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public String getOfflineMeetingImage() {
        return offlineMeetingImage;
    }

    public void setOfflineMeetingImage(String offlineMeetingImage) {
        this.offlineMeetingImage = offlineMeetingImage;
    }
    public ParseFile getSongFile() {
        return songFile;
    }

    public void setSongFile(ParseFile songFile) {
        this.songFile = songFile;
    }
    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getMeetingLocation() {
        return meetingLocation;
    }

    public void setMeetingLocation(String meetingLocation) {
        this.meetingLocation = meetingLocation;
    }

    public String getLatestNewsDescription() {
        return latestNewsDescription;
    }

    public void setLatestNewsDescription(String latestNewsDescription) {
        this.latestNewsDescription = latestNewsDescription;
    }

    public String getLatestNewsTitle() {
        return latestNewsTitle;
    }

    public void setLatestNewsTitle(String latestNewsTitle) {
        this.latestNewsTitle = latestNewsTitle;
    }

    public ParseFile getLatestNewsImage() {
        return latestNewsImage;
    }

    public void setLatestNewsImage(ParseFile latestNewsImage) {
        this.latestNewsImage = latestNewsImage;
    }

    public ParseFile getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(ParseFile videoImage) {
        this.videoImage = videoImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
    public ParseFile getGalleryImage() {
        return galleryImage;
    }

    public void setGalleryImage(ParseFile galleryImage) {
        this.galleryImage = galleryImage;
    }
    public ParseFile getFlag() {
        return flag;
    }

    public void setFlag(ParseFile flag) {
        this.flag = flag;
    }
}
