/*
 * Turns an incoming Parse push broadcast into a system notification plus a toast. onReceive reads
 * the JSON under the "com.parse.Data" extra and stores its text, title, map and activity values in
 * fields. For most topics the activity is accepted only when that topic's SharedPreferences flag
 * "notificationMode" is not false. The accepted topic picks the screen to open (for the
 * live-telecast topic through a synchronous Parse query), and that intent is wrapped in a
 * PendingIntent. Meeting pushes get a layout with an extra location button, the other known topics
 * share one plain layout, and an unaccepted topic posts nothing but the toast.
 */
package com.zendezo.dinesh.zendezo1;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields persist for the lifetime of this receiver instance; launchActivity, pi and Mappi are only
 * overwritten within onReceive, never reset to null.
 */
public class Notif extends BroadcastReceiver {

    /**
     * Target of the meeting notification's location button, taken from the "location" column of
     * "Meetings" rows.
     */
    Intent Mapintent;
    PendingIntent Mappi;
    Bitmap icon;
    Intent launchActivity;
    String map;
    PendingIntent pi;
    /**
     * Body of both the notification and the toast, read from the push's "text" key.
     */
    String text;
    String title;
    private final String TAG = "Parse Notification";
    private String msg = "";
    /**
     * Holds the accepted topic. It starts as "1", which no switch case and neither notification
     * branch matches, so a push without an accepted activity posts no notification.
     */
    String activity = "1";
    /**
     * Topic strings compared with the push's "activity" value; the switch below uses the same
     * strings as literal case labels, so each label must stay equal to its constant.
     */
    String LATEST_NEWS = "LatestNews";
    String LATEST_MEETING = "LatestMeeting";
    String YOUTUBE = "LiveTelecast";
    String APPU = "Appu";
    String EZHUMALAI = "Ezhumalai";
    String LOGANATHAN = "Loganathan";
    String PARTHIBAN = "Parthiban";
    String RAMADAS = "Ramadas";
    String VELLORE_CANDIDATE = "Ravi";
    String MAIN_ACTIVITY = "Main_Activity";
    String SONGS = "Songs";
    String GALLERY = "Gallery";
    String VIDEO = "Videos";
    String ACHIEVEMENTS = "Achievements";
    String SCHEMES = "Schemes";
    String VEERAMANI = "Veeramani";
    String HARI = "Hari";
    String LATEST_NEWS1 = "LatestNews1";
    String LATEST_MEETING1 = "LatestMeeting1";
    String YOUTUBE1 = "Youtube1";
    String SONGS1 = "Songs1";
    String GALLERY1 = "Gallery1";
    String VIDEO1 = "Video1";
    String APPU1 = "Appu1";
    String EZHUMALAI1 = "Ezhumalai1";
    String LOGANATHAN1 = "Loganathan1";
    String PARTHIBAN1 = "Parthiban1";
    String RAMADAS1 = "Ramadas1";
    String VELLORE_CANDIDATE1 = "Vellore_candidate1";
    String MAIN_ACTIVITY1 = "Main_Activity1";

    @Override
    public void onReceive(Context ctx, Intent intent) {
        Log.i(TAG, "PUSH RECEIVED!!!");


        String action = null;
        String channel = null;

        try {
            Log.d("ZendeZo", "inside onReceive");
            action = intent.getAction();
            // Parse puts the channel name and the JSON payload in these two extras; the channel is
            // only logged.
            channel = intent.getExtras().getString("com.parse.Channel");
            // A malformed payload throws JSONException here, which the catch below logs, leaving
            // every field at its earlier value.
            JSONObject json = new JSONObject(intent.getExtras().getString("com.parse.Data"));

            Log.d(TAG, "got action " + action + " on channel " + channel + " with:");

            // Keys are handled independently, so their order in the payload does not matter; a key
            // not tested below is only logged.
            Iterator<String> itr = json.keys();
            while (itr.hasNext()) {
                String key = itr.next();
                Log.d(TAG, "..." + key + " => " + json.getString(key));

                if (key.equals("text")) {
                    text = json.getString(key);
                }
                // These are separate ifs rather than else-if, but the constants are distinct, so
                // at most one matches. A topic whose stored notificationMode is false is not
                // accepted, and activity keeps its previous value.
                if (key.equals("activity")) {
                    String activityTemp = json.getString(key);
                    if((activityTemp.equals(LATEST_NEWS))) {
                        // Each gated topic has its own preferences file, while the key inside is
                        // always "notificationMode".
                        SharedPreferences LatestNewspreferences = ctx.getSharedPreferences("LatestNewsNotification",Context.MODE_PRIVATE);
                        // Defaults to true, so a user who never changed the setting still gets
                        // these pushes. Example: with false stored here, a push carrying activity
                        // "LatestNews" leaves activity at "1"; the switch falls to default, no
                        // notification is posted, and only the toast appears.
                        boolean notificationMode = LatestNewspreferences.getBoolean("notificationMode",true);
                        if(notificationMode==true){
                            activity=activityTemp;
                        }

                    }if((activityTemp.equals(LATEST_MEETING))) {
                        SharedPreferences LatestMeetingpreferences = ctx.getSharedPreferences("LatestMeetingNotification",Context.MODE_PRIVATE);
                        boolean notificationMode = LatestMeetingpreferences.getBoolean("notificationMode",true);
                        if(notificationMode==true){
                            activity=activityTemp;
                        }

                    }if((activityTemp.equals(YOUTUBE))) {
                        SharedPreferences youtubeNotificationpreferences = ctx.getSharedPreferences("youtubeNotification",Context.MODE_PRIVATE);
                        boolean notificationMode = youtubeNotificationpreferences.getBoolean("notificationMode",true);
                        if(notificationMode==true){
                            activity=activityTemp;
                        }

                    }if((activityTemp.equals(ACHIEVEMENTS))) {

                        // Achievements, Schemes, Songs, Videos, Gallery and Main_Activity have no
                        // preference check and are always accepted.
                        activity=activityTemp;

                    }if((activityTemp.equals(SCHEMES))) {

                        activity=activityTemp;

                    }if((activityTemp.equals(SONGS))) {

                        activity=activityTemp;

                    }if((activityTemp.equals(VIDEO))) {

                        activity=activityTemp;


                    }if((activityTemp.equals(GALLERY))) {

                        activity=activityTemp;

                    } if((activityTemp.equals(MAIN_ACTIVITY))) {

                        activity=activityTemp;

                    }
                    // Each of the eight person topics from here on reads its own preferences file,
                    // so one can be muted without affecting the others.
                    if((activityTemp.equals(VEERAMANI))) {
                        SharedPreferences veeramaniNotificationpreferences = ctx.getSharedPreferences("veeramaniNotification",Context.MODE_PRIVATE);
                        boolean notificationMode = veeramaniNotificationpreferences.getBoolean("notificationMode",true);
                        if(notificationMode==true){
                            activity=activityTemp;
                        }

                    }if((activityTemp.equals(HARI))) {
                        SharedPreferences hariNotificationpreferences = ctx.getSharedPreferences("hariNotification",Context.MODE_PRIVATE);
                        boolean notificationMode = hariNotificationpreferences.getBoolean("notificationMode",true);
                        if(notificationMode==true){
                            activity=activityTemp;
                        }

                    }if((activityTemp.equals(APPU))) {
                        SharedPreferences appuNotificationpreferences = ctx.getSharedPreferences("appuNotification",Context.MODE_PRIVATE);
                        boolean notificationMode = appuNotificationpreferences.getBoolean("notificationMode",true);
                        if(notificationMode==true){
                            activity=activityTemp;
                        }

                    }if((activityTemp.equals(EZHUMALAI))) {
                        SharedPreferences ezhumalaiNotificationpreferences = ctx.getSharedPreferences("ezhumalaiNotification",Context.MODE_PRIVATE);
                        boolean notificationMode = ezhumalaiNotificationpreferences.getBoolean("notificationMode",true);
                        if(notificationMode==true){
                            activity=activityTemp;
                        }

                    }if((activityTemp.equals(LOGANATHAN))) {
                        SharedPreferences loganathanNotificationpreferences = ctx.getSharedPreferences("loganathanNotification",Context.MODE_PRIVATE);
                        boolean notificationMode = loganathanNotificationpreferences.getBoolean("notificationMode",true);
                        if(notificationMode==true){
                            activity=activityTemp;
                        }

                    }if((activityTemp.equals(PARTHIBAN))) {
                        SharedPreferences parthibanNotificationpreferences = ctx.getSharedPreferences("parthibanNotification",Context.MODE_PRIVATE);
                        boolean notificationMode = parthibanNotificationpreferences.getBoolean("notificationMode",true);
                        if(notificationMode==true){
                            activity=activityTemp;
                        }

                    }if((activityTemp.equals(RAMADAS))) {
                        SharedPreferences ramadasNotificationpreferences = ctx.getSharedPreferences("ramadasNotification",Context.MODE_PRIVATE);
                        boolean notificationMode = ramadasNotificationpreferences.getBoolean("notificationMode",true);
                        if(notificationMode==true){
                            activity=activityTemp;
                        }

                    }if((activityTemp.equals(VELLORE_CANDIDATE))) {
                        SharedPreferences velloreNotificationpreferences = ctx.getSharedPreferences("velloreNotification",Context.MODE_PRIVATE);
                        boolean notificationMode = velloreNotificationpreferences.getBoolean("notificationMode",true);
                        if(notificationMode==true){
                            activity=activityTemp;
                        }

                    }


                }

                if(key.equals("title")){
                    title=json.getString(key);
                }

                if(key.equals("map")){
                    map=json.getString(key);
                }


            }
        } catch (JSONException e) {
            // Keys read before the failure stay applied, and the method still goes on to build
            // whatever activity now selects.
            Log.d(TAG, "JSONException: " + e.getMessage());

        }



        try{
            // activity is never null here, because it starts as "1" and is only replaced by
            // getString results.
            switch(activity){
                case "LatestNews":
                    launchActivity = new Intent(ctx, LatestNewsMainActivity.class);
                    break;
                case "LatestMeeting":
                    launchActivity = new Intent(ctx, MeetingMainActivity.class);
                    break;

                case "LiveTelecast":
                    // find() runs synchronously and returns rows ascending by sortingListItem.
                    // Each row overwrites launchActivity, so the last row's url is the one opened.
                    // With no rows, launchActivity keeps whatever it held before.
                    ParseQuery<ParseObject> query = new ParseQuery<>("Youtube");
                    query.addAscendingOrder("sortingListItem");
                    try {
                        List<ParseObject> ob = query.find();
                        for (ParseObject youtube : ob) {
                            String url =(String) youtube.get("url");

                            Uri uri = Uri.parse(url);
                            launchActivity = new Intent(Intent.ACTION_VIEW, uri);

                        }
                    } catch (ParseException e) {
                        // A failed query is printed, and launchActivity likewise keeps its
                        // previous value.
                        e.printStackTrace();
                    }
                    break;
                case "Schemes":
                    launchActivity=new Intent(ctx,AmmaSchemesMainActivity.class);
                    break;
                case "Achievements":
                    launchActivity=new Intent(ctx,AchievementsMainActivity.class);
                    break;

                case "Songs":
                    launchActivity=new Intent(ctx,SongsMainActivity.class);
                    break;
                case "Videos":
                    launchActivity=new Intent(ctx,VideosMainactivity.class);
                    break;
                case "Gallery":
                    launchActivity=new Intent(ctx,GalleryMainActivity.class);
                    break;
                case "Main_Activity":
                    launchActivity = new Intent(ctx, MainActivity.class);
                    break;

                case "Veeramani":
                    // Each person topic opens RanipetConstituency with a distinct "indication"
                    // from 0 to 7, the same range that RanipetConstituencyMyAdapter.getItem and
                    // getPageTitle handle.
                    launchActivity = new Intent(ctx, RanipetConstituency.class);
                    launchActivity.putExtra("indication",0);
                    break;
                case "Hari":
                    launchActivity = new Intent(ctx, RanipetConstituency.class);
                    launchActivity.putExtra("indication",2);
                    break;

                case "Ravi":
                    launchActivity = new Intent(ctx, RanipetConstituency.class);
                    launchActivity.putExtra("indication",3);
                    break;
                case "Parthiban":
                    launchActivity = new Intent(ctx, RanipetConstituency.class);
                    launchActivity.putExtra("indication",4);
                    break;
                case "Appu":
                    launchActivity = new Intent(ctx, RanipetConstituency.class);
                    launchActivity.putExtra("indication",6);
                    break;
                case "Ezhumalai":
                    launchActivity = new Intent(ctx, RanipetConstituency.class);
                    launchActivity.putExtra("indication",1);
                    break;
                case "Ramadas":
                    launchActivity = new Intent(ctx, RanipetConstituency.class);
                    launchActivity.putExtra("indication",7);
                    break;
                case "Loganathan":
                    launchActivity = new Intent(ctx, RanipetConstituency.class);
                    launchActivity.putExtra("indication",5);
                    break;


                default :
                    // Reached for "1" and for any unknown topic. The intent is built, but neither
                    // notification branch below matches those values, so it is never posted.
                    launchActivity = new Intent(ctx, LatestNewsMainActivity.class);
                    Log.d("ZendeZo","inside default switch");
                    break;
            }
            // Decoded again on each push and used as the large icon in both layouts.
            icon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.notificationicon);
            // The request code differs per topic, so each candidate's notification keeps its own
            // PendingIntent and "indication" instead of reusing another candidate's.
            pi = PendingIntent.getActivity(ctx, activity.hashCode(), launchActivity, 0);
        }catch (NullPointerException e){

        }

        // Meeting pushes get a second action button opening the meeting location; Mappi is taken
        // from the last row returned that has a location.
        if(activity.equals(LATEST_MEETING)){
            ParseQuery<ParseObject> query = new ParseQuery<>("Meetings");
            query.addAscendingOrder("sortingListItem");
            try {
                List<ParseObject> ob = query.find();
                for (ParseObject meetings : ob) {
                    String url =(String) meetings.get("location");
                    if (url == null) continue;

                    Uri uri = Uri.parse(url);
                    Mapintent = new Intent(Intent.ACTION_VIEW, uri);
                    Mappi = PendingIntent.getActivity(ctx, 0, Mapintent, 0);

                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // BigTextStyle lets the full text show when the notification is expanded; the
            // collapsed view shows the fixed content title.
            NotificationCompat.BigTextStyle notiStyle= new NotificationCompat.BigTextStyle();
            notiStyle.setBigContentTitle("Latest Meetings");
            Log.d("ZendeZo","inside latest Meeting");
            notiStyle.bigText(text);
            Notification notification = new NotificationCompat.Builder(ctx).
                    setSmallIcon(R.drawable.notificationicon).
                    setLargeIcon(icon).
                    setSmallIcon(R.drawable.notificationicon).
                    setAutoCancel(true).
                    setContentIntent(pi).
                    addAction(R.drawable.notificationicon,"Click here to get Meeting Location",Mappi).
                    setContentTitle("Latest Meeting of AIADMK").
                    setStyle(notiStyle).build();
            // The vibrate and sound bits are ORed into defaults so existing bits are kept;
            // FLAG_ONLY_ALERT_ONCE stops the alert replaying if this id is notified again.
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
            NotificationManager nm = (NotificationManager)
                    ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            int notificationId;
            Random random = new Random();
            // nextInt(8999) yields 0 to 8998, so ids fall in 1000 to 9998. A fresh id per push
            // stacks notifications, and two pushes that draw the same id replace one another.
            notificationId = random.nextInt(9999 - 1000) + 1000;
            nm.notify(notificationId, notification);
        }else
        if(activity.equals(LATEST_NEWS)||activity.equals(YOUTUBE)||activity.equals(APPU)||activity.equals(SCHEMES)||activity.equals(ACHIEVEMENTS)||activity.equals(SONGS)||activity.equals(GALLERY)||activity.equals(VIDEO)
                ||activity.equals(VEERAMANI)||activity.equals(HARI)||activity.equals(EZHUMALAI)||activity.equals(LOGANATHAN)||activity.equals(PARTHIBAN)||activity.equals(RAMADAS)||activity.equals(VELLORE_CANDIDATE)||activity.equals(MAIN_ACTIVITY)){

            // Reached for the sixteen other accepted topics; LatestMeeting is absent from the
            // condition because the branch above handles it. The raw topic string becomes both the
            // expanded and the collapsed title.
            NotificationCompat.BigTextStyle notiStyle= new NotificationCompat.BigTextStyle();
            notiStyle.setBigContentTitle(activity);
            notiStyle.bigText(text);
            // Uses the app logo instead of notificationicon as the small icon; the alert settings
            // and random id scheme match the meeting branch.
            Notification notification = new NotificationCompat.Builder(ctx).
                    setSmallIcon(R.drawable.reverberanceapplogo).
                    setLargeIcon(icon).
                    setSmallIcon(R.drawable.reverberanceapplogo).
                    setAutoCancel(true).
                    setContentIntent(pi).
                    setContentTitle(activity).
                    setStyle(notiStyle).build();
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
            NotificationManager nm = (NotificationManager)
                    ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            int notificationId;
            Random random = new Random();
            notificationId = random.nextInt(9999 - 1000) + 1000;
            nm.notify(notificationId, notification);
        }


        // Shown for every push, including pushes whose topic was muted or unknown and so posted no
        // notification.
        Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();



    }
}
