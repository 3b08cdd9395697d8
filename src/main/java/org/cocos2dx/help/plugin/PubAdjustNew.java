/*
 * Tracks player activity, ad revenue and purchases, and turns them into milestone events for
 * Adjust, with revenue totals also logged to Firebase Analytics. The constructor builds the event
 * table and the price buckets, restores counters from SharedPreferences and counts a start. The
 * host then calls onResume and onPause around each foreground session, and calls the ad, revenue
 * and purchase methods as those happen. Named milestones go through of_track_adjust, which looks
 * the name up in list_events and uses the row's repeat type to send it once ever, once per day or
 * every time; the revenue methods send fixed Adjust tokens directly. Lifetime state lives in one
 * preferences file and daily counters in a file keyed by the day number, and only of_save writes
 * them, so changes made in memory are lost unless it runs afterwards.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustEvent;
import com.fineboost.sdk.dataacqu.YFDataAgent;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.PubApplication;
import org.json.JSONObject;

public class PubAdjustNew {
    //记录各类型数据的对象
    ArrayList<PubAdjustEvent> list_events = new ArrayList<PubAdjustEvent>();

    //记录数据到文件中
    public String is_file_saved = "pub_adjust_new_info_saved";

    /**
     * Persisted count of constructor runs; each run calls onCreate, which adds one and saves.
     */
    public long il_start_times_oncreate = 0;//游戏被拉起的次数
    /**
     * Persisted count of onResume calls, incremented before the streak logic runs.
     */
    public long il_start_times_onresume = 0;//游戏被切换回来的次数

    /**
     * Day number of the first resume ever; a value below 10000 (0 on a fresh install) is treated
     * as not yet set.
     */
    public long il_date_first = 0;//第一天登录游戏时间
    /**
     * Day number of the latest resume, compared with today and yesterday in onResume to grow or
     * restart the streak.
     */
    public long il_date_last = 0;// 上次登录游戏时间
    public long il_date_continue = 0;//续登天数
    /**
     * Counted inclusively, so the first day played is day 1.
     */
    public long il_date_total = 0;//当前的总天数

    /**
     * Comma-wrapped names of once-ever events already sent, in the format described in
     * of_track_adjust; restored by of_read and written by of_save.
     */
    public String is_adjust_events_all_once = "";//所有一次性事件的存档

    /**
     * Loaded and saved with the other lifetime values; it is stored under its own key in the main
     * file.
     */
    public long il_goon_coin_times_total = 0;//继续游戏次数
    /**
     * The user_* attribution fields are filled on a background thread by of_read_adjust_info and
     * persisted by of_save; they stay empty until Adjust reports a network.
     */
    public String user_is_deeplink = "";
    public String user_tracktoken = "";
    public String user_network = "";
    public String user_campaign = "";
    public String user_adgroup = "";
    public String user_creative = "";
    //游戏时间记录
    public long il_today_seconds_count = 0;//今天玩游戏的时间
    /**
     * Both play-time totals grow only in onPause; the daily one is stored in the day-numbered
     * file, so it reads back as 0 on a new day.
     */
    public long il_total_seconds_count = 0;//总共玩游戏的时间

    /**
     * Seconds value taken at the first resume ever; below 1000 counts as unset. The first-days
     * windows in onPause and of_add_cal_ad_count are measured from it.
     */
    public long il_first_seconds_game = 0;//首次进入游戏的秒数
    /**
     * Set on every resume and read by the next onPause to measure how long that session lasted.
     */
    public long il_temp_onresume_second = 0;//本次切回游戏时的秒数

    //广告记录
    long il_count_ad_inter = 0;
    /**
     * Lifetime ad counters, kept in the main preferences file and never reset by this class.
     */
    long il_count_ad_video = 0;
    /**
     * Facebook counters add up both the facebook and fbidding network names, as the Chinese note
     * says; of_add_cal_ad_count merges them.
     */
    long il_count_facebook_inter = 0;//标注：不分辨bidding还是普通的
    long il_count_facebook_video = 0;//标注：不分辨bidding还是普通的
    long il_count_admob_inter = 0;
    long il_count_admob_video = 0;

    /**
     * Same counters for the current day, stored in the day-numbered file so a new day starts them
     * from 0.
     */
    long il_today_count_ad_inter = 0;
    long il_today_count_ad_video = 0;
    long il_today_count_facebook_inter = 0;//标注：不分辨bidding还是普通的
    long il_today_count_facebook_video = 0;//标注：不分辨bidding还是普通的
    long il_today_count_admob_inter = 0;
    long il_today_count_admob_video = 0;

    public boolean ib_save_data_when_track = true;
    /**
     * Empty until the first repeat-type-3 event of this instance; it then holds today_once_events_
     * followed by the day number at that moment.
     */
    public String is_today_key = "";//每天一次性事件标志位 的 key
    /**
     * Comma-wrapped names of daily-once events already sent under is_today_key; loaded lazily in
     * of_track_adjust and written by of_save once non-empty.
     */
    public String is_today_tracked = "";//每天一次性事件的标志位


    /**
     * Ecpm price buckets built by of_init_price_div_data and searched in order by
     * of_get_price_div.
     */
    ArrayList<PubDataAdPriceDiv> list_price_div = new ArrayList<PubDataAdPriceDiv>();

    Activity _activity;
    /**
     * Firebase Analytics instance taken from the activity in the constructor; used for the
     * purchase and ad revenue events.
     */
    FirebaseAnalytics mFirebaseAnalytics ;
    /**
     * The order matters: the event table and buckets must exist before anything is tracked, and
     * of_read must restore saved counts before onCreate increments and saves, otherwise the stored
     * start count would be replaced with 1.
     */
    public PubAdjustNew(Activity context){
        _activity = context;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        of_init_data();
        of_init_price_div_data();
        of_read();
        onCreate();
    }
    /**
     * Each call adds one start and saves at once, so the count survives even if no later save
     * happens.
     */
    public void onCreate(){
        il_start_times_oncreate ++;
        of_save();
    }

    /**
     * Called when the game comes to the foreground: it marks the session start, updates the login
     * streak and the day total, fires their events, refreshes attribution and saves.
     */
    public void onResume(){
        il_temp_onresume_second = DreamPub.of_get_current_time_seconds();
        // Only the first resume ever sets il_first_seconds_game; later resumes see the large
        // stored value and keep it, so install age keeps being measured from that moment.
        if(il_first_seconds_game < 1000){
            il_first_seconds_game = DreamPub.of_get_current_time_seconds();
        }
        il_start_times_onresume ++;

        // Day numbers are compared as plain numbers here; of_get_date reads the same numbers as
        // year, month and day digits when a day difference is needed.
        long ll_today = DreamPub.of_get_today_number();
        long ll_yesterday = DreamPub.of_get_yesterday_number();
        // Streak rule: if the last login day equals yesterday the streak grows and the last day
        // moves to today; if it already equals today (a second resume that day) nothing changes;
        // otherwise, including a first run where il_date_last is 0, the streak restarts at 1. E.g.
        // streak 2 with last day yesterday becomes streak 3.
        if(ll_yesterday == il_date_last){
            il_date_continue++;
            il_date_last = ll_today;
        }else if(ll_today == il_date_last){
        }else{
            il_date_continue = 1;
            il_date_last = ll_today;
        }
        // A first-day value below 10000 means unset, so the first resume stores today and sets the
        // total to 1; a later resume on that same day keeps the stored total.
        if(il_date_first < 10000){
            il_date_first = ll_today;
            il_date_total = 1;
        }else if (il_date_first == ll_today){
        }else{
            // Both day numbers are narrowed to int for of_get_date; the resulting Dates are at
            // local midnight, so their difference is a whole number of days.
            Date date1  = of_get_date((int) ll_today);
            Date date2 =  of_get_date((int) il_date_first);
            // Whole days between the first day and today plus one, so the first day counts as day
            // 1: days three apart give (3*86400)/86400 + 1 = 4.
            il_date_total = (date1.getTime()/1000 - date2.getTime()/1000)/ (3600*24) + 1;
        }
        // Builds names such as n_login_continue_3d and n_when_4d; only names with a row in
        // list_events reach Adjust, so values without a row, like a 1-day or 6-day streak, send
        // nothing.
        String is_event_continue =  "n_login_continue_" + il_date_continue + "d";
        String is_event_total =  "n_when_" + il_date_total + "d";

        // Both names are requested on every resume; whether they actually fire again is decided by
        // the row's repeat type in of_track_adjust, so a once-only row fires at most once however
        // often the game resumes.
        of_track_adjust(is_event_continue);
        of_track_adjust(is_event_total);
        if(il_date_total >= 3){
            of_track_adjust("n_than_3d");
        }

        Log.d("XXXXX", " XXXXX onResume : il_date_total = " + il_date_total +
                ", il_date_continue = " + il_date_continue
                + ", il_date_first = " + il_date_first
                + " , il_date_last = " + il_date_last
                + ", ll_today = " + ll_today +", ll_yesterday =" +  ll_yesterday);

        // The attribution refresh runs on its own thread and may save again later; the of_save
        // here persists the counters and the once-list updated by the tracking calls above.
        of_read_adjust_info();
        of_save();
    }
    /**
     * Closes the session opened by onResume: the seconds since il_temp_onresume_second are added
     * to today's and lifetime play time, and every threshold passed requests its event, with
     * repeat types keeping re-fires away from Adjust.
     */
    public void onPause(){
        ib_save_data_when_track = false;
        long ll_now_all = DreamPub.of_get_current_time_seconds();
        // Session length; it measures one session only if onResume set il_temp_onresume_second
        // earlier in the same process.
        long ll_game_past = ll_now_all - il_temp_onresume_second;
        // Age of the install in seconds since the first resume ever; it selects which of the
        // first-days windows below still apply.
        long ll_game_past_all = ll_now_all - il_first_seconds_game;
        // A zero or negative gap, e.g. after the clock moved back, adds nothing and fires nothing,
        // but the save below still runs.
        if(ll_game_past > 0){
            il_today_seconds_count += ll_game_past;
            il_total_seconds_count += ll_game_past;

            Log.d("XXXXX", " XXXXX onPause : il_today_seconds_count = " + il_today_seconds_count
                    + ", il_total_seconds_count = " + il_total_seconds_count + ", ll_game_past_all = " + ll_game_past_all);

            // Each test is independent, so one pause can fire several names: 2000 seconds today
            // fires today_sec_1800, today_sec_1200 and today_sec_900. These rows are daily-once,
            // so each fires at most once per day.
            if(il_today_seconds_count > 3600){
                of_track_adjust("today_sec_3600");
            }
            if(il_today_seconds_count > 3000){
                of_track_adjust("today_sec_3000");
            }
            if(il_today_seconds_count > 2400){
                of_track_adjust("today_sec_2400");
            }
            if(il_today_seconds_count > 1800){
                of_track_adjust("today_sec_1800");
            }
            if(il_today_seconds_count > 1200){
                of_track_adjust("today_sec_1200");
            }
            if(il_today_seconds_count > 900){
                of_track_adjust("today_sec_900");
            }
            //总共玩的时间
            if(ll_game_past_all < 86400){
                // Applies only within the first 86400 seconds after the first resume. The tests
                // use lifetime seconds, which within that window equal play time since install;
                // day1_sec rows are once-only, and the 900 test sends day1_sec_0900 with its
                // leading zero to match the table.
                if(il_total_seconds_count > 3600){
                    of_track_adjust("day1_sec_3600");
                }
                if(il_total_seconds_count > 3000){
                    of_track_adjust("day1_sec_3000");
                }
                if(il_total_seconds_count > 2400){
                    of_track_adjust("day1_sec_2400");
                }
                if(il_total_seconds_count > 1800){
                    of_track_adjust("day1_sec_1800");
                }
                if(il_total_seconds_count > 1200){
                    of_track_adjust("day1_sec_1200");
                }
                if(il_total_seconds_count > 900){
                    of_track_adjust("day1_sec_0900");
                }
            }
            // The window widens to 172800 seconds but still tests lifetime seconds, so a player
            // still inside day one can also fire day2 names.
            if(ll_game_past_all < 86400*2){
                if(il_total_seconds_count > 3600*2){
                    of_track_adjust("day2_sec_7200");
                }
                // 3600*4/3 is evaluated in integer arithmetic as 14400/3 = 4800, matching the
                // _4800 name.
                if(il_total_seconds_count > 3600*4/3){
                    of_track_adjust("day2_sec_4800");
                }
                if(il_total_seconds_count > 3600){
                    of_track_adjust("day2_sec_3600");
                }
                if(il_total_seconds_count > 1800){
                    of_track_adjust("day2_sec_1800");
                }
            }
            // Three-day window of 259200 seconds, again tested against lifetime play time.
            if(ll_game_past_all < 86400*3){
                if(il_total_seconds_count > 3600*3){
                    of_track_adjust("day3_sec_10800");
                }
                if(il_total_seconds_count > 3600*2){
                    of_track_adjust("day3_sec_7200");
                }
                if(il_total_seconds_count > 3600*4/3){
                    of_track_adjust("day3_sec_4800");
                }
                if(il_total_seconds_count > 3600){
                    of_track_adjust("day3_sec_3600");
                }
                if(il_total_seconds_count > 1800){
                    of_track_adjust("day3_sec_1800");
                }
            }
            //记录玩的总小时数
            long ll_hour = il_total_seconds_count / 3600;
            // ll_hour is whole hours rounded down and each test is strictly greater, so 7199
            // seconds gives 1 and fires nothing here, 7200 seconds gives 2 and fires all_hour_01,
            // and all_hour_30 needs at least 31 full hours.
            if(ll_hour > 30){
                of_track_adjust("all_hour_30");
            }
            if(ll_hour >25){
                of_track_adjust("all_hour_25");
            }
            if(ll_hour > 20){
                of_track_adjust("all_hour_20");
            }
            if(ll_hour >15){
                of_track_adjust("all_hour_15");
            }
            if(ll_hour > 10){
                of_track_adjust("all_hour_10");
            }
            if(ll_hour > 8){
                of_track_adjust("all_hour_08");
            }
            if(ll_hour > 6){
                of_track_adjust("all_hour_06");
            }
            if(ll_hour > 5){
                of_track_adjust("all_hour_05");
            }
            if(ll_hour > 4){
                of_track_adjust("all_hour_04");
            }
            if(ll_hour > 3){
                of_track_adjust("all_hour_03");
            }
            if(ll_hour > 2){
                of_track_adjust("all_hour_02");
            }
            if(ll_hour > 1){
                of_track_adjust("all_hour_01");
            }
        }

        ib_save_data_when_track = true;
        // Persists the added play time and any once-only names appended to the once-lists by the
        // checks above.
        of_save();
    }
    /**
     * Counts one shown ad by format and network, saves, then requests milestone names built from
     * the new counts. as_format is matched case-insensitively against inter and video, and any
     * other format changes no counter; network counters only move for facebook, fbidding and
     * admob, so other networks count only toward the totals.
     */
    public void of_add_cal_ad_count( String as_format , String as_media){
        // Any exception, e.g. a null format or network, is swallowed; a null network can leave a
        // total incremented in memory while the save and all milestones for that call are skipped.
        try {

            if (as_format.equalsIgnoreCase("inter")) {
                il_count_ad_inter ++;
                il_today_count_ad_inter ++;
                // fbidding is counted as facebook, so the facebook counters mix both names.
                if (as_media.equalsIgnoreCase("facebook") || as_media.equalsIgnoreCase("fbidding") ) {
                    il_count_facebook_inter ++;
                    il_today_count_facebook_inter ++;
                }
                if (as_media.equalsIgnoreCase("admob") ) {
                    il_count_admob_inter ++;
                    il_today_count_admob_inter ++;
                }
            }
            if (as_format.equalsIgnoreCase("video")) {
                il_count_ad_video ++;
                il_today_count_ad_video ++;
                if (as_media.equalsIgnoreCase("facebook") || as_media.equalsIgnoreCase("fbidding") ) {
                    il_count_facebook_video ++;
                    il_today_count_facebook_video ++;
                }
                if (as_media.equalsIgnoreCase("admob") ) {
                    il_count_admob_video ++;
                    il_today_count_admob_video ++;
                }
            }
            // Saved before the milestone checks, so names the checks below append to the
            // once-lists stay in memory only until the next of_save.
            of_save();

            // Sums are taken after the increment: the 10th ad of any kind makes ll_sum_all 10 and
            // requests ad_all_10.
            long ll_sum_all = il_count_ad_inter + il_count_ad_video;
            long ll_sum_facebook = il_count_facebook_inter + il_count_facebook_video;
            long ll_sum_admob = il_count_admob_inter + il_count_admob_video;

            long ll_sum_today_all = il_today_count_ad_inter + il_today_count_ad_video;
            long ll_sum_today_facebook = il_today_count_facebook_inter + il_today_count_facebook_video;
            long ll_sum_today_admob = il_today_count_admob_inter + il_today_count_admob_video;

            //每10次累计播放量打点
            if(ll_sum_all % 10 == 0){
                // Every counter on a multiple is tested, including ones this call did not change,
                // so the same name can be requested again, and a counter at 0 yields names like
                // ad_admob_0. Names without a row are dropped, and these rows are once-only or
                // once-per-day, which keeps repeats from reaching Adjust.
                of_track_adjust("ad_all_" + ll_sum_all);
            }
            if(ll_sum_admob % 10 == 0){
                of_track_adjust("ad_admob_" + ll_sum_admob);
            }
            if(ll_sum_facebook % 10 == 0){
                of_track_adjust("ad_facebook_" + ll_sum_facebook);
            }

            if(ll_sum_today_all % 10 == 0){
                of_track_adjust("ad_today_" + ll_sum_today_all);
            }
            if(ll_sum_today_admob % 10 == 0){
                of_track_adjust("ad_today_admob_" + ll_sum_today_admob);
            }
            if(ll_sum_today_facebook % 10 == 0){
                of_track_adjust("ad_today_facebook_" + ll_sum_today_facebook);
            }
            // Video-only lifetime milestones every 10 views; the table has rows up to 100, so
            // counts such as 110 produce no event.
            if(il_count_ad_video % 10 == 0){
                of_track_adjust("ad_video_" + il_count_ad_video);
            }
            if(il_count_admob_video % 10 == 0){
                of_track_adjust("ad_video_admob_" + il_count_admob_video);
            }
            if(il_count_facebook_video % 10 == 0){
                of_track_adjust("ad_video_facebook_" + il_count_facebook_video);
            }
            // Daily video milestones step by 5 instead of 10; with today's video count at 15,
            // today_video_15 fires once that day.
            if(il_today_count_ad_video % 5 == 0){
                of_track_adjust("today_video_" + il_today_count_ad_video);
            }
            if(il_today_count_admob_video % 5 == 0){
                of_track_adjust("today_video_admob_" + il_today_count_admob_video);
            }
            if(il_today_count_facebook_video % 5 == 0){
                of_track_adjust("today_video_facebook_" + il_today_count_facebook_video);
            }

            //首日广告播放量统计
            long ll_game_past_all = DreamPub.of_get_current_time_seconds() - il_first_seconds_game;
            // First-day ad milestones use the same window as onPause, measured from
            // il_first_seconds_game, and test the lifetime counters, which within that window
            // equal first-day counts.
            if(ll_game_past_all < 86400){
                if(ll_sum_all % 10 == 0){
                    of_track_adjust("day1_ad_all_" + ll_sum_all);
                }
                if(ll_sum_admob % 10 == 0){
                    of_track_adjust("day1_ad_admob_" + ll_sum_admob);
                }
                if(ll_sum_facebook % 10 == 0){
                    of_track_adjust("day1_ad_facebook_" + ll_sum_facebook);
                }

                // First-day video milestones step by 5, so the 5th video within the first 86400
                // seconds requests day1_ad_video_5.
                if(il_count_ad_video % 5 == 0){
                    of_track_adjust("day1_ad_video_" + il_count_ad_video);
                }
                if(il_count_admob_video % 5 == 0){
                    of_track_adjust("day1_ad_video_admob_" + il_count_admob_video);
                }
                if(il_count_facebook_video % 5 == 0){
                    of_track_adjust("day1_ad_video_facebook_" + il_count_facebook_video);
                }
            }
        }catch (Exception e){

        }
    }


    //读取数据
    public void of_read(){
        // Loads everything of_save writes using the same key names, so both methods must keep
        // their keys in step. A missing key yields 0 or an empty string, which the rest of the
        // class treats as unset.
        String is_key_today = "" + DreamPub.of_get_today_number();
        // Daily counters live in a file named after the day number. A new day therefore reads an
        // empty file and they start at 0 with no explicit reset.
        SharedPreferences prefs_show = _activity.getSharedPreferences( "adjust_save_" + is_key_today, Context.MODE_PRIVATE);
        il_today_seconds_count = prefs_show.getLong( "il_today_seconds_count", 0 );
        il_today_count_ad_inter = prefs_show.getLong( "il_today_count_ad_inter", 0 );
        il_today_count_ad_video = prefs_show.getLong( "il_today_count_ad_video", 0 );
        il_today_count_facebook_inter = prefs_show.getLong( "il_today_count_facebook_inter", 0 );
        il_today_count_facebook_video = prefs_show.getLong( "il_today_count_facebook_video", 0 );
        il_today_count_admob_inter = prefs_show.getLong( "il_today_count_admob_inter", 0 );
        il_today_count_admob_video = prefs_show.getLong( "il_today_count_admob_video", 0 );

        // Lifetime values share the is_file_saved file, which does not change with the day.
        SharedPreferences prefs_save = _activity.getSharedPreferences( is_file_saved, Context.MODE_PRIVATE);
        il_start_times_oncreate = prefs_save.getLong( "il_start_times_oncreate", 0 );
        il_start_times_onresume = prefs_save.getLong( "il_start_times_onresume", 0 );
        il_date_continue = prefs_save.getLong( "il_date_continue", 0 );
        il_date_total = prefs_save.getLong( "il_date_total", 0 );
        il_date_first = prefs_save.getLong( "il_date_first", 0 );
        il_date_last = prefs_save.getLong( "il_date_last", 0 );
        il_goon_coin_times_total = prefs_save.getLong( "il_goon_coin_times_total", 0 );
        // The once-ever list is restored whole; the daily-once list is not read here but lazily in
        // of_track_adjust.
        is_adjust_events_all_once = prefs_save.getString( "is_adjust_events_all_once", "" );
        il_total_seconds_count = prefs_save.getLong( "il_total_seconds_count", 0 );
        il_first_seconds_game = prefs_save.getLong( "il_first_seconds_game", 0 );

        // Attribution fields restored from the last save, so a later resume can report them again
        // before Adjust answers.
        user_tracktoken = prefs_save.getString( "user_tracktoken", "" );
        user_network = prefs_save.getString( "user_network", "" );
        user_campaign = prefs_save.getString( "user_campaign", "" );
        user_adgroup = prefs_save.getString( "user_adgroup", "" );
        user_creative = prefs_save.getString( "user_creative", "" );
        user_is_deeplink = prefs_save.getString( "user_is_deeplink", "" );

        // Lifetime ad counters, the base that of_add_cal_ad_count keeps adding to.
        il_count_ad_inter = prefs_save.getLong( "il_count_ad_inter", 0 );
        il_count_ad_video = prefs_save.getLong( "il_count_ad_video", 0 );
        il_count_facebook_inter = prefs_save.getLong( "il_count_facebook_inter", 0 );
        il_count_facebook_video = prefs_save.getLong( "il_count_facebook_video", 0 );
        il_count_admob_inter = prefs_save.getLong( "il_count_admob_inter", 0 );
        il_count_admob_video = prefs_save.getLong( "il_count_admob_video", 0 );

    }
    //保存数据
    public void of_save(){
        //保存目前的内容到文件
        String is_key_today = "" + DreamPub.of_get_today_number();
        // Daily counters go to the file named for the day number at the moment of the call,
        // mirroring of_read.
        SharedPreferences prefs_show = _activity.getSharedPreferences( "adjust_save_" + is_key_today, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefs = prefs_show.edit();

        prefs.putLong("il_today_seconds_count", il_today_seconds_count);
        prefs.putLong("il_today_count_ad_inter", il_today_count_ad_inter);
        prefs.putLong("il_today_count_ad_video", il_today_count_ad_video);
        prefs.putLong("il_today_count_facebook_inter", il_today_count_facebook_inter);
        prefs.putLong("il_today_count_facebook_video", il_today_count_facebook_video);
        prefs.putLong("il_today_count_admob_inter", il_today_count_admob_inter);
        prefs.putLong("il_today_count_admob_video", il_today_count_admob_video);
        // commit writes synchronously and blocks the calling thread until the file is stored;
        // of_read_adjust_info also calls of_save from its own thread.
        prefs.commit();

        // Lifetime values, attribution fields and the once-ever list go to the main file.
        prefs = _activity.getSharedPreferences( is_file_saved, Context.MODE_PRIVATE).edit();
        prefs.putLong("il_start_times_oncreate", il_start_times_oncreate);
        prefs.putLong("il_start_times_onresume", il_start_times_onresume);
        prefs.putLong("il_date_continue", il_date_continue);
        prefs.putLong("il_date_total", il_date_total);
        prefs.putLong("il_date_first", il_date_first);
        prefs.putLong("il_date_last", il_date_last);
        prefs.putLong("il_goon_coin_times_total", il_goon_coin_times_total);
        prefs.putString("is_adjust_events_all_once", is_adjust_events_all_once);
        prefs.putLong("il_total_seconds_count", il_total_seconds_count);
        prefs.putLong("il_first_seconds_game", il_first_seconds_game);

        prefs.putString("user_tracktoken", user_tracktoken);
        prefs.putString("user_network", user_network);
        prefs.putString("user_campaign", user_campaign);
        prefs.putString("user_adgroup", user_adgroup);
        prefs.putString("user_creative", user_creative);
        prefs.putString("user_is_deeplink", user_is_deeplink);

        prefs.putLong("il_count_ad_inter", il_count_ad_inter);
        prefs.putLong("il_count_ad_video", il_count_ad_video);
        prefs.putLong("il_count_facebook_inter", il_count_facebook_inter);
        prefs.putLong("il_count_facebook_video", il_count_facebook_video);
        prefs.putLong("il_count_admob_inter", il_count_admob_inter);
        prefs.putLong("il_count_admob_video", il_count_admob_video);

        prefs.commit();
        // The daily-once list is written only once it holds an entry, since any entry adds at
        // least ",x," (3 characters); it goes under is_today_key in file_today_saved, where
        // of_track_adjust reads it back.
        if(is_today_tracked.length() > 2){
            prefs = _activity.getSharedPreferences( "file_today_saved", Context.MODE_PRIVATE).edit();
            prefs.putString(is_today_key, is_today_tracked);
            prefs.commit();
        }

    }


    //读取adjust数据
    public void of_read_adjust_info(){
        // Reads the current Adjust attribution on a new thread, fills the user_* fields, and when
        // a network is known reports them through DreamPub's user tracking and to the game through
        // AppActivity.sendMessage, then saves. Each call starts a separate thread.
        try {
            //在后台线程执行
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //从adjust中获取用户的属性信息
                    try {
                        // A null attribution or a null trackerName throws here; the catch below
                        // prints it and the user fields keep their previous values.
                        AdjustAttribution attribution = Adjust.getAttribution();
                        // is_network is read before any override below, so the Organic test uses
                        // the network Adjust reported, not the one built from the referrer.
                        String is_network = attribution.network;
                        if(is_network == null){ is_network = "";}
                        // For unattributed installs, the Facebook install referrer JSON on the
                        // attribution, if longer than 10 characters, supplies the network,
                        // creative, campaign, adgroup and tracker token.
                        if(attribution.trackerName.equalsIgnoreCase("Unattributed")){
                            String as_json = attribution.fbInstallReferrer;
                            if(as_json == null){
                                as_json = "";
                            }
                            if(as_json.length() > 10) {
                                //手动解析json，
                                try {
                                    // getString throws if any of the four keys is missing; the run
                                    // then returns without updating, sending or saving anything.
                                    JSONObject jsonObject = new JSONObject(as_json);
                                    String is_call_type = jsonObject.getString("fb_install_referrer_ad_objective_name");
                                    String is_creative = jsonObject.getString("fb_install_referrer_adgroup_name");
                                    String is_campaign = jsonObject.getString("fb_install_referrer_campaign_group_name");
                                    String is_adgroup = jsonObject.getString("fb_install_referrer_campaign_name");

                                    // The network becomes the text facebook followed by the ad
                                    // objective name, and the whole JSON string replaces the
                                    // tracker token.
                                    attribution.network = "facebook" + is_call_type;
                                    attribution.creative = is_creative;
                                    attribution.campaign = is_campaign;
                                    attribution.adgroup = is_adgroup;
                                    attribution.trackerToken = as_json;
                                }catch (Exception e){
                                    e.printStackTrace();
                                    return;
                                }
                            }
                        }
                        // Organic installs store only the network name; the other user_* fields
                        // keep whatever was loaded or set before.
                        if(is_network.equalsIgnoreCase("Organic")){
                            user_network = is_network;
                            of_save();
                        }else {
                            user_tracktoken = attribution.trackerToken;
                            user_network = attribution.network;
                            user_campaign = attribution.campaign;
                            user_adgroup = attribution.adgroup;
                            user_creative = attribution.creative;
                            // Nulls become empty strings so the length test, the map and the
                            // message below get no null values.
                            if(user_tracktoken == null) {user_tracktoken = "";}
                            if(user_network == null) {user_network = "";}
                            if(user_campaign == null) {user_campaign = "";}
                            if(user_adgroup == null) {user_adgroup = "";}
                            if(user_creative == null) {user_creative = "";}
                        }
                        // A network of 2 characters or fewer counts as unknown: nothing is sent or
                        // saved, and the next onResume asks again.
                        if(user_network.length() > 2){
                            HashMap<String,String> mMap = new HashMap<String, String>();
                            mMap.put("user_tracktoken",user_tracktoken);
                            mMap.put("user_network",user_network);
                            mMap.put("user_campaign",user_campaign);
                            mMap.put("user_adgroup",user_adgroup);
                            mMap.put("user_creative",user_creative);
                            // The five attribution fields go to DreamPub's once-per-user tracking
                            // call as one map.
                            DreamPub.of_static_yifan_track_user_once(mMap);

                            // Fixed prefix followed by token, network, campaign, adgroup and
                            // creative, joined with DreamPub.pub_dev_key as separator so the
                            // receiver can split them in that order.
                            String is_message = "ON_ADJUST_USER_INFO_GET:" +user_tracktoken + DreamPub.pub_dev_key + user_network + DreamPub.pub_dev_key + user_campaign
                                    + DreamPub.pub_dev_key + user_adgroup + DreamPub.pub_dev_key +user_creative;
                            AppActivity.sendMessage(is_message);

                            of_save();

                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }).start();
        }catch (Exception e1){
            e1.printStackTrace();
        }
    }

    /**
     * Turns a packed day number into a Date at local midnight: the last two digits are the day,
     * the two before them the month and the rest the year. Values below 10000 are taken as unset
     * and give the current moment instead.
     */
    public Date of_get_date(int key_date){
        if(key_date < 10000){
            return new Date();
        }
        // Integer division and remainder peel off the parts: key / 10000 is the year, the
        // remaining four digits split into month (/ 100) and day (% 100).
        int yr = key_date / 10000;
        key_date = key_date % 10000;
        int mo = key_date / 100;
        int da = key_date % 100;

        // The year is offset from 1900 and the month is zero-based, as the deprecated Date(int,
        // int, int) constructor requires; out-of-range parts roll over into the next month or year
        // instead of failing.
        return new Date(yr-1900, mo - 1,da);
    }

    /**
     * Sends one Adjust event for a configured name. Lookup is case-insensitive, and the row's
     * repeat_type decides deduplication: 1 means once per install via is_adjust_events_all_once, 3
     * means once per day via is_today_tracked, and any other value sends on every call. The
     * updated lists exist only in memory until of_save runs.
     */
    public void of_track_adjust(String as_name){
        PubAdjustEvent mEvent = of_get_by_id(as_name);
        // Unknown names, including an empty string, return here without any output.
        if(mEvent== null){ return;}//未配置的事件不统计
        if(mEvent.repeat_type == 1){
            // Names are stored wrapped in commas, e.g. ",n_start_1,,n_start_2,", and searched as
            // ",name,", so n_start_1 does not match inside n_start_10. The stored spelling is the
            // row's name, so case differences in callers do not matter.
            if(is_adjust_events_all_once.indexOf("," + mEvent.name + ",") >= 0){
                return;//此事件已经统计过了，不再统计
            }else{
                is_adjust_events_all_once = is_adjust_events_all_once + "," + mEvent.name + ",";
            }
            Log.d("XXXXX","XXXXX of_track_adjust: is_adjust_events_all_once = " + is_adjust_events_all_once);
        }
        if(mEvent.repeat_type == 3){
           // The daily key and list are loaded lazily on the first type-3 event of this instance
           // and then reused; the key carries the day number taken at that moment.
           if(is_today_key.equalsIgnoreCase("")){
               is_today_key = "today_once_events_" + DreamPub.of_get_today_number();
               // Reads from file_today_saved, the same file and key that of_save writes the list
               // to.
               is_today_tracked = _activity.getSharedPreferences("file_today_saved", Context.MODE_PRIVATE).getString(is_today_key,"");
               if(is_today_tracked == null){
                   is_today_tracked = "";
               }
           }
            if(is_today_tracked.indexOf("," + mEvent.name + ",") >= 0){
                return;//此事件已经统计过了，不再统计
            }else{
                is_today_tracked = is_today_tracked + "," + mEvent.name + ",";
            }
            Log.d("XXXXX","XXXXX of_track_adjust: today_once_events " + is_today_key +" = " + is_today_tracked);
        }

        // Reached only after the deduplication checks pass, so a repeated once-only name never
        // creates an AdjustEvent; the row's adjust_id token is what Adjust receives.
        AdjustEvent as_event = new AdjustEvent(mEvent.adjust_id);
        Adjust.trackEvent(as_event);

        Log.d("XXXXX", "XXXXX of_track_adjust:" + as_name + ";" + mEvent.adjust_id);
    }
    /**
     * Linear, case-insensitive scan of list_events returning the first matching row or null; with
     * over a hundred rows, a name that has no row costs a full scan.
     */
    public PubAdjustEvent of_get_by_id(String as_id){
        for(int i = 0; i < list_events.size();i++){
            if(list_events.get(i).name.equalsIgnoreCase(as_id )){
                return list_events.get(i);
            }
        }
        return null;
    }
    /**
     * One row of the event table: the internal name callers pass, the Adjust token sent, a repeat
     * type read by of_track_adjust, plus a dollar amount and a note.
     */
    public class PubAdjustEvent{
        public String name ;//事件名称，内部使用的ID
        public String adjust_id;//adjust网站上的ID
        public double money_dollar;
        public int repeat_type;//重复类型：1 只统计一次，3 每天统计一次
        public String comments;
        /**
         * Arguments come in the order name, token, repeat type, money, comment, which differs from
         * the field order; of_init_data passes them in this order.
         */
        public PubAdjustEvent(String name ,String id, int repeat_type, double money, String comment){
            this.name  =name;
            this.adjust_id  =id;
            this.money_dollar = money;
            this.repeat_type = repeat_type;
            this.comments = comment;
        }

    }
    //初始化事件表
    public void of_init_data(){
        //关卡的开始情况
        list_events.add(new PubAdjustEvent("n_start_1","ejrbcs",1,0,"开始了第1关"));
        // Level-start rows 1 to 100, once per install; no method in this class builds n_start
        // names, so they fire only when of_track_adjust receives them.
        list_events.add(new PubAdjustEvent("n_start_2","yhg5hk",1,0,"开始了第2关"));
        list_events.add(new PubAdjustEvent("n_start_3","3a7bqk",1,0,"开始了第3关"));
        list_events.add(new PubAdjustEvent("n_start_4","9z1924",1,0,"开始了第4关"));
        list_events.add(new PubAdjustEvent("n_start_5","25fesj",1,0,"开始了第5关"));
        list_events.add(new PubAdjustEvent("n_start_6","ujewa2",1,0,"开始了第6关"));
        list_events.add(new PubAdjustEvent("n_start_7","7yuiz3",1,0,"开始了第7关"));
        list_events.add(new PubAdjustEvent("n_start_8","m5856w",1,0,"开始了第8关"));
        list_events.add(new PubAdjustEvent("n_start_9","st2q4h",1,0,"开始了第9关"));
        list_events.add(new PubAdjustEvent("n_start_10","mlzyjq",1,0,"开始了第10关"));
        list_events.add(new PubAdjustEvent("n_start_11","ofrspj",1,0,"开始了第11关"));
        list_events.add(new PubAdjustEvent("n_start_12","94s3ne",1,0,"开始了第12关"));
        list_events.add(new PubAdjustEvent("n_start_13","bmxhdx",1,0,"开始了第13关"));
        list_events.add(new PubAdjustEvent("n_start_14","yhjw81",1,0,"开始了第14关"));
        list_events.add(new PubAdjustEvent("n_start_15","q9tkc7",1,0,"开始了第15关"));
        list_events.add(new PubAdjustEvent("n_start_16","r8xv6y",1,0,"开始了第16关"));
        list_events.add(new PubAdjustEvent("n_start_17","cgmyaj",1,0,"开始了第17关"));
        list_events.add(new PubAdjustEvent("n_start_18","8om06k",1,0,"开始了第18关"));
        list_events.add(new PubAdjustEvent("n_start_19","v9wacd",1,0,"开始了第19关"));
        list_events.add(new PubAdjustEvent("n_start_20","c9b7c4",1,0,"开始了第20关"));
        list_events.add(new PubAdjustEvent("n_start_21","jn8a2a",1,0,"开始了第21关"));
        list_events.add(new PubAdjustEvent("n_start_22","1hf65f",1,0,"开始了第22关"));
        list_events.add(new PubAdjustEvent("n_start_23","vw7ef7",1,0,"开始了第23关"));
        list_events.add(new PubAdjustEvent("n_start_24","alywxa",1,0,"开始了第24关"));
        list_events.add(new PubAdjustEvent("n_start_25","98qh1a",1,0,"开始了第25关"));
        list_events.add(new PubAdjustEvent("n_start_26","oztyzq",1,0,"开始了第26关"));
        list_events.add(new PubAdjustEvent("n_start_27","o2yd4u",1,0,"开始了第27关"));
        list_events.add(new PubAdjustEvent("n_start_28","6h8irn",1,0,"开始了第28关"));
        list_events.add(new PubAdjustEvent("n_start_29","t513am",1,0,"开始了第29关"));
        list_events.add(new PubAdjustEvent("n_start_30","5hq04a",1,0,"开始了第30关"));
        list_events.add(new PubAdjustEvent("n_start_31","rlne1t",1,0,"开始了第31关"));
        list_events.add(new PubAdjustEvent("n_start_32","mnlur3",1,0,"开始了第32关"));
        list_events.add(new PubAdjustEvent("n_start_33","hwp77e",1,0,"开始了第33关"));
        list_events.add(new PubAdjustEvent("n_start_34","jo6ymr",1,0,"开始了第34关"));
        list_events.add(new PubAdjustEvent("n_start_35","o47an9",1,0,"开始了第35关"));
        list_events.add(new PubAdjustEvent("n_start_36","myh7d4",1,0,"开始了第36关"));
        list_events.add(new PubAdjustEvent("n_start_37","cpy4c4",1,0,"开始了第37关"));
        list_events.add(new PubAdjustEvent("n_start_38","ey4g0j",1,0,"开始了第38关"));
        list_events.add(new PubAdjustEvent("n_start_39","bwa7f9",1,0,"开始了第39关"));
        list_events.add(new PubAdjustEvent("n_start_40","xfst83",1,0,"开始了第40关"));
        list_events.add(new PubAdjustEvent("n_start_41","y9lc8v",1,0,"开始了第41关"));
        list_events.add(new PubAdjustEvent("n_start_42","1vb5l7",1,0,"开始了第42关"));
        list_events.add(new PubAdjustEvent("n_start_43","jlswzr",1,0,"开始了第43关"));
        list_events.add(new PubAdjustEvent("n_start_44","xsguu3",1,0,"开始了第44关"));
        list_events.add(new PubAdjustEvent("n_start_45","rd606p",1,0,"开始了第45关"));
        list_events.add(new PubAdjustEvent("n_start_46","6myequ",1,0,"开始了第46关"));
        list_events.add(new PubAdjustEvent("n_start_47","qcge5z",1,0,"开始了第47关"));
        list_events.add(new PubAdjustEvent("n_start_48","xaeftv",1,0,"开始了第48关"));
        list_events.add(new PubAdjustEvent("n_start_49","7s9x5e",1,0,"开始了第49关"));
        list_events.add(new PubAdjustEvent("n_start_50","26jcbd",1,0,"开始了第50关"));
        list_events.add(new PubAdjustEvent("n_start_51","7phivw",1,0,"开始了第51关"));
        list_events.add(new PubAdjustEvent("n_start_52","a9xqu6",1,0,"开始了第52关"));
        list_events.add(new PubAdjustEvent("n_start_53","67g9gv",1,0,"开始了第53关"));
        list_events.add(new PubAdjustEvent("n_start_54","85gyy5",1,0,"开始了第54关"));
        list_events.add(new PubAdjustEvent("n_start_55","iq7lu9",1,0,"开始了第55关"));
        list_events.add(new PubAdjustEvent("n_start_56","iyd6wx",1,0,"开始了第56关"));

        list_events.add(new PubAdjustEvent("n_start_57","m12ahq",1,0,"开始了第57关"));
        list_events.add(new PubAdjustEvent("n_start_58","sn201c",1,0,"开始了第58关"));
        list_events.add(new PubAdjustEvent("n_start_59","q4hk7i",1,0,"开始了第59关"));
        list_events.add(new PubAdjustEvent("n_start_60","qsl6j7",1,0,"开始了第60关"));
        list_events.add(new PubAdjustEvent("n_start_61","ds464b",1,0,"开始了第61关"));
        list_events.add(new PubAdjustEvent("n_start_62","7ygxuq",1,0,"开始了第62关"));
        list_events.add(new PubAdjustEvent("n_start_63","v7vs8c",1,0,"开始了第63关"));
        list_events.add(new PubAdjustEvent("n_start_64","yvsz0w",1,0,"开始了第64关"));
        list_events.add(new PubAdjustEvent("n_start_65","wi7xtn",1,0,"开始了第65关"));
        list_events.add(new PubAdjustEvent("n_start_66","5991qk",1,0,"开始了第66关"));
        list_events.add(new PubAdjustEvent("n_start_67","e8u3o6",1,0,"开始了第67关"));
        list_events.add(new PubAdjustEvent("n_start_68","ahw5nf",1,0,"开始了第68关"));
        list_events.add(new PubAdjustEvent("n_start_69","xalyek",1,0,"开始了第69关"));
        list_events.add(new PubAdjustEvent("n_start_70","hq3n1s",1,0,"开始了第70关"));
        list_events.add(new PubAdjustEvent("n_start_71","wti7wx",1,0,"开始了第71关"));
        list_events.add(new PubAdjustEvent("n_start_72","85snal",1,0,"开始了第72关"));
        list_events.add(new PubAdjustEvent("n_start_73","nx2bnj",1,0,"开始了第73关"));
        list_events.add(new PubAdjustEvent("n_start_74","xg3amy",1,0,"开始了第74关"));
        list_events.add(new PubAdjustEvent("n_start_75","x79tje",1,0,"开始了第75关"));
        list_events.add(new PubAdjustEvent("n_start_76","vp71n3",1,0,"开始了第76关"));
        list_events.add(new PubAdjustEvent("n_start_77","dbn2s5",1,0,"开始了第77关"));
        list_events.add(new PubAdjustEvent("n_start_78","a7v01n",1,0,"开始了第78关"));
        list_events.add(new PubAdjustEvent("n_start_79","60vq7g",1,0,"开始了第79关"));
        list_events.add(new PubAdjustEvent("n_start_80","o4jyhe",1,0,"开始了第80关"));

        list_events.add(new PubAdjustEvent("n_start_81","d572xx",1,0,"开始了第81关"));
        list_events.add(new PubAdjustEvent("n_start_82","vd85qj",1,0,"开始了第82关"));
        list_events.add(new PubAdjustEvent("n_start_83","mj2oye",1,0,"开始了第83关"));
        list_events.add(new PubAdjustEvent("n_start_84","vfbm50",1,0,"开始了第84关"));
        list_events.add(new PubAdjustEvent("n_start_85","8b3atk",1,0,"开始了第85关"));
        list_events.add(new PubAdjustEvent("n_start_86","c6v3wm",1,0,"开始了第86关"));
        list_events.add(new PubAdjustEvent("n_start_87","jnn8bx",1,0,"开始了第87关"));
        list_events.add(new PubAdjustEvent("n_start_88","w1drts",1,0,"开始了第88关"));
        list_events.add(new PubAdjustEvent("n_start_89","t51jxq",1,0,"开始了第89关"));
        list_events.add(new PubAdjustEvent("n_start_90","8f7dmz",1,0,"开始了第90关"));
        list_events.add(new PubAdjustEvent("n_start_91","stmvte",1,0,"开始了第91关"));
        list_events.add(new PubAdjustEvent("n_start_92","y6m9c4",1,0,"开始了第92关"));
        list_events.add(new PubAdjustEvent("n_start_93","5nzb5v",1,0,"开始了第93关"));
        list_events.add(new PubAdjustEvent("n_start_94","6ktutz",1,0,"开始了第94关"));
        list_events.add(new PubAdjustEvent("n_start_95","n7go03",1,0,"开始了第95关"));
        list_events.add(new PubAdjustEvent("n_start_96","ywk0if",1,0,"开始了第96关"));
        list_events.add(new PubAdjustEvent("n_start_97","kam1db",1,0,"开始了第97关"));
        list_events.add(new PubAdjustEvent("n_start_98","m2r821",1,0,"开始了第98关"));
        list_events.add(new PubAdjustEvent("n_start_99","xmcvp9",1,0,"开始了第99关"));
        list_events.add(new PubAdjustEvent("n_start_100","c7w11t",1,0,"开始了第100关"));



        // Streak rows for 2 to 5 days match the names onResume builds; streak lengths without a
        // row send nothing.
        list_events.add(new PubAdjustEvent("n_login_continue_2d","nqobvy",1,0,"连续2天进入游戏"));
        list_events.add(new PubAdjustEvent("n_login_continue_3d","j3rhqs",1,0,"连续3天进入游戏"));
        list_events.add(new PubAdjustEvent("n_login_continue_4d","qyffvb",1,0,"连续4天进入游戏"));
        list_events.add(new PubAdjustEvent("n_login_continue_5d","n7znap",1,0,"连续5天进入游戏"));

        // Rows with repeat type 2 below send on every call; no deduplication list is touched for
        // them.
        list_events.add(new PubAdjustEvent("n_event_home","k5n0uy",1,0,"进到首页"));


        list_events.add(new PubAdjustEvent("n_inter_all","ujc0iy",2,0,"SDK调用端统计的插屏播放量"));

        list_events.add(new PubAdjustEvent("n_video_all","v84q8s",2,0,"视频-全部播放次数"));
        list_events.add(new PubAdjustEvent("n_video_goon","89c7sx",2,0,"视频-加5步"));
        list_events.add(new PubAdjustEvent("n_video_gaming_box","as22na",2,0,"视频-游戏中的礼盒"));
        list_events.add(new PubAdjustEvent("n_video_finish_double","x8uiwc",2,0,"视频-成功后双倍金币"));
        list_events.add(new PubAdjustEvent("n_video_spin","ewuhu0",2,0,"视频-转盘"));
        list_events.add(new PubAdjustEvent("n_video_goon_freecoin","gnhuke",2,0,"视频-继续游戏-免费金币"));
        list_events.add(new PubAdjustEvent("n_video_7days_double","ybgxih",2,0,"视频-7日连续登录"));
        list_events.add(new PubAdjustEvent("n_video_select","jvotn8",2,0,"视频-选道具窗口"));
        list_events.add(new PubAdjustEvent("n_video_finish_ad_play","yrxlgx",2,0,"视频-游戏结束时弹窗礼盒"));
        list_events.add(new PubAdjustEvent("n_video_all_show","2qpvnb",2,0,"SDK调用端统计的视频播放量"));
        list_events.add(new PubAdjustEvent("n_video_all_award","y7gthf",2,0,"SDK调用端统计的奖励量"));


        //前端所有消耗金币统计
        list_events.add(new PubAdjustEvent("money3_15000","o67u6k",1,0,"money3消耗"));
        list_events.add(new PubAdjustEvent("money3_20000","x569wl",1,0,"money3消耗"));
        list_events.add(new PubAdjustEvent("money3_30000","h4m1yr",1,0,"money3消耗"));
        list_events.add(new PubAdjustEvent("money3_10000","ccuguz",1,0,"money3消耗"));
        list_events.add(new PubAdjustEvent("money3_8000","gk0bcb",1,0,"money3消耗"));
        list_events.add(new PubAdjustEvent("money3_6000","2vc64m",1,0,"money3消耗"));
        list_events.add(new PubAdjustEvent("money3_5000","j0oebx",1,0,"money3消耗"));
        list_events.add(new PubAdjustEvent("money3_4000","5h0glq",1,0,"money3消耗"));
        list_events.add(new PubAdjustEvent("money3_3000","z2ljue",1,0,"money3消耗"));
        list_events.add(new PubAdjustEvent("money3_2000","wmgq1e",1,0,"money3消耗"));
        list_events.add(new PubAdjustEvent("money3_1000","men69p",1,0,"money3消耗"));

        list_events.add(new PubAdjustEvent("n_event_goon_jump_done","p3eche",2,0,"直接过关游戏"));
        list_events.add(new PubAdjustEvent("n_event_goon_coin_done","ufj5ws",2,0,"金币继续游戏"));

        // 统计内购的数量
        list_events.add(new PubAdjustEvent("buy0099", "61asp8",2,0,"homemansion.coins.0099"));
        list_events.add(new PubAdjustEvent("buy0499","4vqcmy",2,0,"homemansion.coins.0499"));
        list_events.add(new PubAdjustEvent("buy0999", "xwfxad",2,0,"homemansion.coins.0999"));
        list_events.add(new PubAdjustEvent("buy1999", "ncc9xi",2,0,"homemansion.coins.1999"));
        list_events.add(new PubAdjustEvent("buy4999", "437ryu",2,0,"homemansion.coins.4999"));
        list_events.add(new PubAdjustEvent("buy9999", "ri7rbb",2,0,"homemansion.coins.9999"));
        list_events.add(new PubAdjustEvent("buydiscount1", "62ayvo",2,0,"homemansion.salespack1.0499"));
        list_events.add(new PubAdjustEvent("buydiscount2", "yl6d5d",2,0,"homemansion.salespack2.1999"));
        list_events.add(new PubAdjustEvent("buydiscount3", "o8bgxp",2,0,"homemansion.salespack3.4999"));
        //conpack0到conpack6
        list_events.add(new PubAdjustEvent("buycoinpack0", "f3ewln",2,0,"homemansion.coinspack0.0199"));
        list_events.add(new PubAdjustEvent("buycoinpack1", "3n4wbh",2,0,"homemansion.coinspack1.0799"));
        list_events.add(new PubAdjustEvent("buycoinpack2", "h4br3i",2,0,"homemansion.coinspack2.1699"));
        list_events.add(new PubAdjustEvent("buycoinpack3", "1kk8ft",2,0,"homemansion.coinspack3.2499"));
        list_events.add(new PubAdjustEvent("buycoinpack4", "mdeiq3",2,0,"homemansion.coinspack4.3999"));
        list_events.add(new PubAdjustEvent("buycoinpack5", "gnluei",2,0,"homemansion.coinspack5.5999"));
        list_events.add(new PubAdjustEvent("buycoinpack6", "w6p5h2",2,0,"homemansion.coinspack6.8999"));

        // 付费次数分级：money_pay_1 money_pay_2 money_pay_3 money_pay_4 money_pay_5more
        list_events.add(new PubAdjustEvent("money_pay", "w1fs8q",2,0,"统计付费总金额，注意此项需要在聚合平台中配置。"));
        list_events.add(new PubAdjustEvent("money_pay_1","wzxubg",1,0,"付过1次的人"));
        list_events.add(new PubAdjustEvent("money_pay_2","knscr7",1,0,"付过2次的人"));
        list_events.add(new PubAdjustEvent("money_pay_3","i6s9ye",1,0,"付过3次的人"));
        list_events.add(new PubAdjustEvent("money_pay_4","xhrlvo",1,0,"付过4次的人"));
        list_events.add(new PubAdjustEvent("money_pay_5more","21k1cq",1,0,"付过5次的人"));

        // Repeat type 3, so it sends at most once per day.
        list_events.add(new PubAdjustEvent("money_pay_ios", "9rc0yo",3,0,"统计付费总金额，注意此项需要在聚合平台中配置。"));


        //广告收益
        list_events.add(new PubAdjustEvent("firebase_ad_0.01", "fh0jid",2,0,"广告价值超0.01刀时"));
        list_events.add(new PubAdjustEvent("firebase_ad_0.02", "1w1wej",2,0,"广告价值超0.02刀时"));
        list_events.add(new PubAdjustEvent("firebase_ad_0.03", "3tq23n",2,0,"广告价值超0.03刀时"));
        list_events.add(new PubAdjustEvent("firebase_ad_0.04", "syv0r6",2,0,"广告价值超0.04刀时"));
        list_events.add(new PubAdjustEvent("firebase_ad_0.05", "tfhawd",2,0,"广告价值超0.05刀时"));
        list_events.add(new PubAdjustEvent("firebase_ad_0.06", "c2xshq",2,0,"广告价值超0.06刀时"));
        list_events.add(new PubAdjustEvent("firebase_ad_0.07", "26fksw",2,0,"广告价值超0.07刀时"));
        list_events.add(new PubAdjustEvent("firebase_ad_0.08", "dosp0a",2,0,"广告价值超0.08刀时"));
        list_events.add(new PubAdjustEvent("firebase_ad_0.09", "hvs281",2,0,"广告价值超0.09刀时"));


        list_events.add(new PubAdjustEvent("firebase_ad001", "qe9rd3",2,0,"广告价值超0.1刀时"));
        list_events.add(new PubAdjustEvent("firebase_ad002", "um3hqt",2,0,"广告价值超0.2刀时"));
        list_events.add(new PubAdjustEvent("firebase_ad003", "khfl30",2,0,"广告价值超0.3刀时"));
        list_events.add(new PubAdjustEvent("firebase_ad004", "efnd0e",2,0,"广告价值超0.4刀时"));
        list_events.add(new PubAdjustEvent("firebase_ad005", "yvamcl",2,0,"广告价值超0.5刀时"));
        list_events.add(new PubAdjustEvent("firebase_ad006", "l1bsjk",2,0,"广告价值超0.6刀时"));
        list_events.add(new PubAdjustEvent("firebase_ad007", "nvzddh",2,0,"广告价值超0.7刀时"));
        list_events.add(new PubAdjustEvent("firebase_ad008", "h3yg7e",2,0,"广告价值超0.8刀时"));
        list_events.add(new PubAdjustEvent("firebase_ad009", "8wuqxr",2,0,"广告价值超0.9刀时"));
        list_events.add(new PubAdjustEvent("firebase_ad010", "e484xc",2,0,"广告价值超1刀时"));


        //每天游戏的时间
        list_events.add(new PubAdjustEvent("today_sec_900","mz4wqu",3,0,"当日时间超多少秒"));
        list_events.add(new PubAdjustEvent("today_sec_1200","4czjx4",3,0,"当日时间超多少秒"));
        list_events.add(new PubAdjustEvent("today_sec_1800","jqswwh",3,0,"当日时间超多少秒"));
        list_events.add(new PubAdjustEvent("today_sec_2400","yebn4z",3,0,"当日时间超多少秒"));
        list_events.add(new PubAdjustEvent("today_sec_3000","feq6wx",3,0,"当日时间超多少秒"));
        list_events.add(new PubAdjustEvent("today_sec_3600","k6ccr3",3,0,"当日时间超多少秒"));

        //游戏中前3天的时间
        list_events.add(new PubAdjustEvent("day1_sec_0900","kcdcvk",1,0,"第1天玩的时间"));
        list_events.add(new PubAdjustEvent("day1_sec_1200","c8gbe2",1,0,"第1天玩的时间"));
        list_events.add(new PubAdjustEvent("day1_sec_1800","riolze",1,0,"第1天玩的时间"));
        list_events.add(new PubAdjustEvent("day1_sec_2400","q0hqwn",1,0,"第1天玩的时间"));
        list_events.add(new PubAdjustEvent("day1_sec_3000","vuxe51",1,0,"第1天玩的时间"));
        list_events.add(new PubAdjustEvent("day1_sec_3600","nkryw8",1,0,"第1天玩的时间"));

        list_events.add(new PubAdjustEvent("day2_sec_1800","147tgz",1,0,"第2天玩的时间"));
        list_events.add(new PubAdjustEvent("day2_sec_3600","kwcsjl",1,0,"第2天玩的时间"));
        list_events.add(new PubAdjustEvent("day2_sec_4800","tp2jkb",1,0,"第2天玩的时间"));
        list_events.add(new PubAdjustEvent("day2_sec_7200","2y1uxa",1,0,"第2天玩的时间"));

        list_events.add(new PubAdjustEvent("day3_sec_1800","j61v7o",1,0,"第3天玩的时间"));
        list_events.add(new PubAdjustEvent("day3_sec_3600","mztd7u",1,0,"第3天玩的时间"));
        list_events.add(new PubAdjustEvent("day3_sec_4800","asz3ib",1,0,"第3天玩的时间"));
        list_events.add(new PubAdjustEvent("day3_sec_7200","67lo6c",1,0,"第3天玩的时间"));
        list_events.add(new PubAdjustEvent("day3_sec_10800","djdllp",1,0,"第3天玩的时间"));

        // Lifetime hour rows requested from onPause; onPause tests only these hour counts, so
        // every name it builds has a row.
        list_events.add(new PubAdjustEvent("all_hour_01","psqkdh",1,0,"总共玩的时间"));
        list_events.add(new PubAdjustEvent("all_hour_02","hgk2vx",1,0,"总共玩的时间"));
        list_events.add(new PubAdjustEvent("all_hour_03","bqtsbp",1,0,"总共玩的时间"));
        list_events.add(new PubAdjustEvent("all_hour_04","uokb6p",1,0,"总共玩的时间"));
        list_events.add(new PubAdjustEvent("all_hour_05","n5tevq",1,0,"总共玩的时间"));
        list_events.add(new PubAdjustEvent("all_hour_06","gvzip4",1,0,"总共玩的时间"));
        list_events.add(new PubAdjustEvent("all_hour_08","fl8l8k",1,0,"总共玩的时间"));
        list_events.add(new PubAdjustEvent("all_hour_10","y9y2tk",1,0,"总共玩的时间"));
        list_events.add(new PubAdjustEvent("all_hour_15","57lf68",1,0,"总共玩的时间"));
        list_events.add(new PubAdjustEvent("all_hour_20","5hgjvz",1,0,"总共玩的时间"));
        list_events.add(new PubAdjustEvent("all_hour_25","1unref",1,0,"总共玩的时间"));
        list_events.add(new PubAdjustEvent("all_hour_30","3v6gjg",1,0,"总共玩的时间"));

        //首日的消耗
        list_events.add(new PubAdjustEvent("day1_money3_1000","71ta1a",1,0,"首日装修的耗用"));
        list_events.add(new PubAdjustEvent("day1_money3_2000","lmduxs",1,0,"首日装修的耗用"));
        list_events.add(new PubAdjustEvent("day1_money3_3000","9vz84t",1,0,"首日装修的耗用"));
        list_events.add(new PubAdjustEvent("day1_money3_4000","jw8yxn",1,0,"首日装修的耗用"));
        list_events.add(new PubAdjustEvent("day1_money3_5000","j4z847",1,0,"首日装修的耗用"));
        list_events.add(new PubAdjustEvent("day1_money3_6000","k6erra",1,0,"首日装修的耗用"));
        list_events.add(new PubAdjustEvent("day1_money3_7000","c4vwkn",1,0,"首日装修的耗用"));
        list_events.add(new PubAdjustEvent("day1_money3_8000","w52mvd",1,0,"首日装修的耗用"));
        list_events.add(new PubAdjustEvent("day1_money3_9000","m1bh3b",1,0,"首日装修的耗用"));

        list_events.add(new PubAdjustEvent("day1_money3_10000","93xjxn",1,0,"首日装修的耗用"));
        list_events.add(new PubAdjustEvent("day1_money3_11000","pqtkt4",1,0,"首日装修的耗用"));
        list_events.add(new PubAdjustEvent("day1_money3_12000","lgpdp2",1,0,"首日装修的耗用"));
        list_events.add(new PubAdjustEvent("day1_money3_13000","xqufcj",1,0,"首日装修的耗用"));
        list_events.add(new PubAdjustEvent("day1_money3_14000","vqbpc7",1,0,"首日装修的耗用"));
        list_events.add(new PubAdjustEvent("day1_money3_15000","kb8hle",1,0,"首日装修的耗用"));

        //首日玩的关卡数量
        list_events.add(new PubAdjustEvent("day1_level_played_5","fsi5db",1,0,"首日玩的关卡数量"));
        list_events.add(new PubAdjustEvent("day1_level_played_10","8vlgv0",1,0,"首日玩的关卡数量"));
        list_events.add(new PubAdjustEvent("day1_level_played_15","ci1hb8",1,0,"首日玩的关卡数量"));
        list_events.add(new PubAdjustEvent("day1_level_played_20","ne2n4u",1,0,"首日玩的关卡数量"));
        list_events.add(new PubAdjustEvent("day1_level_played_25","yz9eb3",1,0,"首日玩的关卡数量"));
        list_events.add(new PubAdjustEvent("day1_level_played_30","9sxfkl",1,0,"首日玩的关卡数量"));
        list_events.add(new PubAdjustEvent("day1_level_played_35","yv0a1i",1,0,"首日玩的关卡数量"));
        list_events.add(new PubAdjustEvent("day1_level_played_40","531sva",1,0,"首日玩的关卡数量"));
        list_events.add(new PubAdjustEvent("day1_level_played_45","88tcv0",1,0,"首日玩的关卡数量"));

        list_events.add(new PubAdjustEvent("day1_level_played_50","c6nn61",1,0,"首日玩的关卡数量"));
        list_events.add(new PubAdjustEvent("day1_level_played_55","n04rtt",1,0,"首日玩的关卡数量"));
        list_events.add(new PubAdjustEvent("day1_level_played_60","n0gw19",1,0,"首日玩的关卡数量"));
        list_events.add(new PubAdjustEvent("day1_level_played_65","4ytld6",1,0,"首日玩的关卡数量"));
        list_events.add(new PubAdjustEvent("day1_level_played_70","ejnbyi",1,0,"首日玩的关卡数量"));
        list_events.add(new PubAdjustEvent("day1_level_played_75","ih5j49",1,0,"首日玩的关卡数量"));
        list_events.add(new PubAdjustEvent("day1_level_played_80","smthgq",1,0,"首日玩的关卡数量"));


        //累计广告播放量
        list_events.add(new PubAdjustEvent("ad_all_10","504vg6",1,0,"所有广告展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_all_20","xy00ma",1,0,"所有广告展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_all_30","z9r7e5",1,0,"所有广告展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_all_40","hakuyj",1,0,"所有广告展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_all_50","8mw4vz",1,0,"所有广告展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_all_60","4yvov3",1,0,"所有广告展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_all_70","igjhx3",1,0,"所有广告展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_all_80","o1zb7a",1,0,"所有广告展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_all_90","jir88i",1,0,"所有广告展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_all_100","tm31qd",1,0,"所有广告展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_all_110","patnj6",1,0,"所有广告展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_all_120","qcrxjg",1,0,"所有广告展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_all_130","wq29gx",1,0,"所有广告展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_all_140","3ug851",1,0,"所有广告展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_all_150","zci68w",1,0,"所有广告展示超XX次"));

        list_events.add(new PubAdjustEvent("ad_admob_10","8c4b6k",1,0,"ADMOB展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_admob_20","ewusnz",1,0,"ADMOB展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_admob_30","sfy7vf",1,0,"ADMOB展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_admob_50","8nys1j",1,0,"ADMOB展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_admob_70","izccqz",1,0,"ADMOB展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_admob_90","5ado6s",1,0,"ADMOB展示超XX次"));

        list_events.add(new PubAdjustEvent("ad_facebook_10","prb5je",1,0,"FACEBOOK广告展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_facebook_20","jdnw5e",1,0,"FACEBOOK广告展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_facebook_30","klnqjk",1,0,"FACEBOOK广告展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_facebook_50","218vj8",1,0,"FACEBOOK广告展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_facebook_70","985ddl",1,0,"FACEBOOK广告展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_facebook_90","42szea",1,0,"FACEBOOK广告展示超XX次"));

        list_events.add(new PubAdjustEvent("ad_video_10","k1cya3",1,0,"视频展示总量超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_20","77yk1h",1,0,"视频展示总量超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_30","x77x59",1,0,"视频展示总量超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_40","amje4i",1,0,"视频展示总量超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_50","ndiyvt",1,0,"视频展示总量超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_60","8pwsyh",1,0,"视频展示总量超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_70","aqci9c",1,0,"视频展示总量超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_80","banyu9",1,0,"视频展示总量超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_90","uqwcog",1,0,"视频展示总量超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_100","i71ztb",1,0,"视频展示总量超XX次"));

        list_events.add(new PubAdjustEvent("ad_video_admob_10","xvb2yu",1,0,"ADMOB视频展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_admob_20","r7o35v",1,0,"ADMOB视频展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_admob_30","yxgsy9",1,0,"ADMOB视频展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_admob_40","624qsc",1,0,"ADMOB视频展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_admob_50","h8ts5e",1,0,"ADMOB视频展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_admob_60","2k5owj",1,0,"ADMOB视频展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_admob_70","dqqwva",1,0,"ADMOB视频展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_admob_80","bc7mmx",1,0,"ADMOB视频展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_admob_90","iariq9",1,0,"ADMOB视频展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_admob_100","7eikuc",1,0,"ADMOB视频展示超XX次"));

        list_events.add(new PubAdjustEvent("ad_video_facebook_10","ndk1eo",1,0,"facebook视频展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_facebook_20","81157g",1,0,"facebook视频展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_facebook_30","cjof8b",1,0,"facebook视频展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_facebook_40","x46zar",1,0,"facebook视频展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_facebook_50","l9cm6o",1,0,"facebook视频展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_facebook_60","b3zb6h",1,0,"facebook视频展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_facebook_70","u9bnmc",1,0,"facebook视频展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_facebook_80","3fiwz7",1,0,"facebook视频展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_facebook_90","xszni0",1,0,"facebook视频展示超XX次"));
        list_events.add(new PubAdjustEvent("ad_video_facebook_100","jwhu01",1,0,"facebook视频展示超XX次"));


        // First-day ad rows, once-only, requested from the first-day block of of_add_cal_ad_count.
        list_events.add(new PubAdjustEvent("day1_ad_all_10","ma5zd3",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_all_20","mmjii6",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_all_30","q7rvjt",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_all_40","caiikl",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_all_50","yflqw9",1,0,"首日"));

        list_events.add(new PubAdjustEvent("day1_ad_admob_10","xmox9y",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_admob_20","jz6dul",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_admob_30","f4ifji",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_admob_40","per0gh",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_admob_50","q3j3ln",1,0,"首日"));

        list_events.add(new PubAdjustEvent("day1_ad_video_5","izef32",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_video_10","hywyzw",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_video_15","qtot3z",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_video_20","vq3njt",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_video_25","pqizz0",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_video_30","ro1z8w",1,0,"首日"));

        list_events.add(new PubAdjustEvent("day1_ad_video_admob_5","oyzbrn",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_video_admob_10","xhony2",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_video_admob_15","1lnqmb",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_video_admob_20","2h9ez0",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_video_admob_25","aiwwv8",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_video_admob_30","vw9lp6",1,0,"首日"));

        list_events.add(new PubAdjustEvent("day1_ad_facebook_10","ev7ic0",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_facebook_20","ty1s6a",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_facebook_30","4kwt7n",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_facebook_40","pgz8he",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_facebook_50","2yaaz9",1,0,"首日"));

        list_events.add(new PubAdjustEvent("day1_ad_video_facebook_5","5x53mx",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_video_facebook_10","ni2e23",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_video_facebook_15","46si6t",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_video_facebook_20","mhtbc0",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_video_facebook_25","slgkah",1,0,"首日"));
        list_events.add(new PubAdjustEvent("day1_ad_video_facebook_30","gk1yz7",1,0,"首日"));


        //每天的广告播放量，以及视频广告播放量
        list_events.add(new PubAdjustEvent("ad_today_10","cj697c",3,0,"本日"));
        list_events.add(new PubAdjustEvent("ad_today_20","jcsq8c",3,0,"本日"));
        list_events.add(new PubAdjustEvent("ad_today_30","e32kcn",3,0,"本日"));
        list_events.add(new PubAdjustEvent("ad_today_40","fh3vrp",3,0,"本日"));
        list_events.add(new PubAdjustEvent("ad_today_50","gxte5n",3,0,"本日"));

        list_events.add(new PubAdjustEvent("ad_today_admob_10","kio7k8",3,0,"本日"));
        list_events.add(new PubAdjustEvent("ad_today_admob_20","oxaixk",3,0,"本日"));
        list_events.add(new PubAdjustEvent("ad_today_admob_30","y4uzwv",3,0,"本日"));
        list_events.add(new PubAdjustEvent("ad_today_admob_40","e0i5ds",3,0,"本日"));
        list_events.add(new PubAdjustEvent("ad_today_admob_50","e10ygx",3,0,"本日"));

        list_events.add(new PubAdjustEvent("ad_today_facebook_10","4g7iyl",3,0,"本日"));
        list_events.add(new PubAdjustEvent("ad_today_facebook_20","y0rsq6",3,0,"本日"));
        list_events.add(new PubAdjustEvent("ad_today_facebook_30","u2rvjo",3,0,"本日"));
        list_events.add(new PubAdjustEvent("ad_today_facebook_40","84uqa5",3,0,"本日"));
        list_events.add(new PubAdjustEvent("ad_today_facebook_50","wn87jk",3,0,"本日"));

        list_events.add(new PubAdjustEvent("today_video_5","xf0j1e",3,0,"本日"));
        list_events.add(new PubAdjustEvent("today_video_10","jqihic",3,0,"本日"));
        list_events.add(new PubAdjustEvent("today_video_15","rrerro",3,0,"本日"));
        list_events.add(new PubAdjustEvent("today_video_20","sv0bn9",3,0,"本日"));
        list_events.add(new PubAdjustEvent("today_video_25","m25xd3",3,0,"本日"));
        list_events.add(new PubAdjustEvent("today_video_30","fzzyfa",3,0,"本日"));

        list_events.add(new PubAdjustEvent("today_video_admob_5","o7ihmx",3,0,"本日"));
        list_events.add(new PubAdjustEvent("today_video_admob_10","t1h0x5",3,0,"本日"));
        list_events.add(new PubAdjustEvent("today_video_admob_15","2dzndo",3,0,"本日"));
        list_events.add(new PubAdjustEvent("today_video_admob_20","7j65di",3,0,"本日"));
        list_events.add(new PubAdjustEvent("today_video_admob_25","7lzzd1",3,0,"本日"));
        list_events.add(new PubAdjustEvent("today_video_admob_30","kwdeli",3,0,"本日"));

        list_events.add(new PubAdjustEvent("today_video_facebook_5","rnjc2c",3,0,"本日"));
        list_events.add(new PubAdjustEvent("today_video_facebook_10","mb5yo8",3,0,"本日"));
        list_events.add(new PubAdjustEvent("today_video_facebook_15","8zkx49",3,0,"本日"));
        list_events.add(new PubAdjustEvent("today_video_facebook_20","36oqk9",3,0,"本日"));
        list_events.add(new PubAdjustEvent("today_video_facebook_25","ixwgpr",3,0,"本日"));
        list_events.add(new PubAdjustEvent("today_video_facebook_30","4ftwki",3,0,"本日"));

        // Daily spend rows, once per day; no method in this class builds these names.
        list_events.add(new PubAdjustEvent("today_money3_1000","cdfkqb",3,0,"今天耗用的钱币"));
        list_events.add(new PubAdjustEvent("today_money3_2000","e6whaj",3,0,"今天耗用的钱币"));
        list_events.add(new PubAdjustEvent("today_money3_3000","ez5j5g",3,0,"今天耗用的钱币"));
        list_events.add(new PubAdjustEvent("today_money3_4000","g2hge9",3,0,"今天耗用的钱币"));
        list_events.add(new PubAdjustEvent("today_money3_5000","fh95lw",3,0,"今天耗用的钱币"));
        list_events.add(new PubAdjustEvent("today_money3_6000","1e65dg",3,0,"今天耗用的钱币"));
        list_events.add(new PubAdjustEvent("today_money3_7000","mcc0sx",3,0,"今天耗用的钱币"));
        list_events.add(new PubAdjustEvent("today_money3_8000","tnn3m6",3,0,"今天耗用的钱币"));
        list_events.add(new PubAdjustEvent("today_money3_9000","4bivdz",3,0,"今天耗用的钱币"));
        list_events.add(new PubAdjustEvent("today_money3_10000","da2m15",3,0,"今天耗用的钱币"));
        list_events.add(new PubAdjustEvent("today_money3_11000","gsvgtw",3,0,"今天耗用的钱币"));
        list_events.add(new PubAdjustEvent("today_money3_12000","vz3sjy",3,0,"今天耗用的钱币"));
        list_events.add(new PubAdjustEvent("today_money3_13000","c6vbo3",3,0,"今天耗用的钱币"));
        list_events.add(new PubAdjustEvent("today_money3_14000","ne4op3",3,0,"今天耗用的钱币"));
        list_events.add(new PubAdjustEvent("today_money3_15000","ifq443",3,0,"今天耗用的钱币"));

        // Daily level rows, once per day; no method in this class builds these names.
        list_events.add(new PubAdjustEvent("today_level_played_5","2eaeof",3,0,"今天玩的关卡数"));
        list_events.add(new PubAdjustEvent("today_level_played_10","otawtb",3,0,"今天玩的关卡数"));
        list_events.add(new PubAdjustEvent("today_level_played_15","2p21hn",3,0,"今天玩的关卡数"));
        list_events.add(new PubAdjustEvent("today_level_played_20","507mxc",3,0,"今天玩的关卡数"));
        list_events.add(new PubAdjustEvent("today_level_played_25","gjsb5h",3,0,"今天玩的关卡数"));
        list_events.add(new PubAdjustEvent("today_level_played_30","r463k4",3,0,"今天玩的关卡数"));
        list_events.add(new PubAdjustEvent("today_level_played_35","73phkc",3,0,"今天玩的关卡数"));
        list_events.add(new PubAdjustEvent("today_level_played_40","l6ogoa",3,0,"今天玩的关卡数"));
        list_events.add(new PubAdjustEvent("today_level_played_45","e6xu7y",3,0,"今天玩的关卡数"));
        list_events.add(new PubAdjustEvent("today_level_played_50","lbcz4h",3,0,"今天玩的关卡数"));
        list_events.add(new PubAdjustEvent("today_level_played_55","igmux3",3,0,"今天玩的关卡数"));
        list_events.add(new PubAdjustEvent("today_level_played_60","rbi3kq",3,0,"今天玩的关卡数"));
        list_events.add(new PubAdjustEvent("today_level_played_65","lldae4",3,0,"今天玩的关卡数"));
        list_events.add(new PubAdjustEvent("today_level_played_70","e1qzgw",3,0,"今天玩的关卡数"));
        list_events.add(new PubAdjustEvent("today_level_played_75","1q9cco",3,0,"今天玩的关卡数"));
        list_events.add(new PubAdjustEvent("today_level_played_80","aw40di",3,0,"今天玩的关卡数"));

        //前置道具次数
        list_events.add(new PubAdjustEvent("front_tool_5","jrc7lu",1,0,"累计消耗前置道具次数达到5次的用户"));
        list_events.add(new PubAdjustEvent("front_tool_10","egnnqx",1,0,"累计消耗前置道具次数达到10次的用户"));
        list_events.add(new PubAdjustEvent("front_tool_20","92llsj",1,0,"累计消耗前置道具次数达到20次的用户"));
        list_events.add(new PubAdjustEvent("front_tool_50","zaqw85",1,0,"累计消耗前置道具次数达到50次的用户"));

        //战场道具次数
        list_events.add(new PubAdjustEvent("level_tool_5","wemy1y",1,0,"累计消耗战场道具次数达到5次的用户"));
        list_events.add(new PubAdjustEvent("level_tool_10","gc289j",1,0,"累计消耗战场道具次数达到10次的用户"));
        list_events.add(new PubAdjustEvent("level_tool_20","fqqe5n",1,0,"累计消耗战场道具次数达到20次的用户"));
        list_events.add(new PubAdjustEvent("level_tool_50","ayo0ht",1,0,"累计消耗战场道具次数达到50次的用户"));

        //所有道具次数
        list_events.add(new PubAdjustEvent("all_tool_5","adys68",1,0,"累计消耗道具次数达到5次的用户"));
        list_events.add(new PubAdjustEvent("all_tool_10","x6w6qr",1,0,"累计消耗道具次数达到10次的用户"));
        list_events.add(new PubAdjustEvent("all_tool_20","hk9o00",1,0,"累计消耗道具次数达到20次的用户"));
        list_events.add(new PubAdjustEvent("all_tool_50","rx9855",1,0,"累计消耗道具次数达到50次的用户"));

        //复活次数
        list_events.add(new PubAdjustEvent("continue_tool_5","v6o92n",1,0,"累计复活次数达到5次的用户"));
        list_events.add(new PubAdjustEvent("continue_tool_10","ejupcz",1,0,"累计复活次数达到10次的用户"));
        list_events.add(new PubAdjustEvent("continue_tool_20","x3eo4e",1,0,"累计复活次数达到20次的用户"));
        list_events.add(new PubAdjustEvent("continue_tool_50","u5jm6b",1,0,"累计复活次数达到50次的用户"));

    }
    /**
     * Maps a store product id to a purchase event name by substring search; every pattern is
     * tested and the last match wins. indexOf > 0 requires the pattern to start after the first
     * character, and no match returns an empty string, which of_track_adjust ignores. E.g. an id
     * ending in .coinspack3.2499 gives buycoinpack3; a null id throws.
     */
    public String of_get_buy_name_by_purchaseid(String purchaseid){
        //后面匹配到的结果覆盖前面的
        String as_eventname = "";
        if(purchaseid.indexOf("coins.0099") > 0 ) { as_eventname = "buy0099";}
        if(purchaseid.indexOf("coins.0499") > 0 ) { as_eventname = "buy0499";}
        if(purchaseid.indexOf("coins.0999") > 0 ) { as_eventname = "buy0999";}
        if(purchaseid.indexOf("coins.1999") > 0 ) { as_eventname = "buy1999";}
        if(purchaseid.indexOf("coins.4999") > 0 ) { as_eventname = "buy4999";}
        if(purchaseid.indexOf("coins.9999") > 0 ) { as_eventname = "buy9999";}
        if(purchaseid.indexOf("salespack1.0499") > 0 ) { as_eventname = "buydiscount1";}
        if(purchaseid.indexOf("salespack2.1999") > 0 ) { as_eventname = "buydiscount2";}
        if(purchaseid.indexOf("salespack3.4999") > 0 ) { as_eventname = "buydiscount3";}
        // Coin-pack patterns include the dots on both sides, so each one needs a dot right after
        // the pack digit.
        if(purchaseid.indexOf(".coinspack0.") > 0 ) { as_eventname = "buycoinpack0";}
        if(purchaseid.indexOf(".coinspack1.") > 0 ) { as_eventname = "buycoinpack1";}
        if(purchaseid.indexOf(".coinspack2.") > 0 ) { as_eventname = "buycoinpack2";}
        if(purchaseid.indexOf(".coinspack3.") > 0 ) { as_eventname = "buycoinpack3";}
        if(purchaseid.indexOf(".coinspack4.") > 0 ) { as_eventname = "buycoinpack4";}
        if(purchaseid.indexOf(".coinspack5.") > 0 ) { as_eventname = "buycoinpack5";}
        if(purchaseid.indexOf(".coinspack6.") > 0 ) { as_eventname = "buycoinpack6";}

        return as_eventname;
    }

    //统计付费总金额
    public void of_track_moneypay(String as_address,String as_moneycent){
        // Records one purchase: bumps a stored payment count, fires its count milestone, parses
        // the price in cents from the text after the last dot of as_moneycent, and reports dollars
        // to DreamPub, YFDataAgent, the game and Firebase. Null arguments become empty strings.
        if(as_moneycent == null){as_moneycent = "";}
        if(as_address== null){as_address = "";}
        SharedPreferences prefs_count = _activity.getSharedPreferences("pub_adjust_count", Context.MODE_PRIVATE);
        // The count lives in pub_adjust_count, apart from of_save's files, and is committed before
        // tracking so it is kept even if later steps fail. The first payment gives money_pay_1;
        // the fifth and every later one map to money_pay_5more, which, being once-only, sends a
        // single time.
        long ll_paycounts = prefs_count.getLong("paymoney_count", 0) + 1;
        SharedPreferences.Editor prefs = prefs_count.edit();
        prefs.putLong("paymoney_count", ll_paycounts);
        prefs.commit();
        String is_eventname = "money_pay_" + ll_paycounts;
        if(ll_paycounts >= 5){
            is_eventname = "money_pay_5more";
        }

        of_track_adjust(is_eventname);

        //取最后一个"."之后的部分作为价格（分）
        String is_cent;
        try{
            is_cent = "0";
            // Strings under 4 characters, or with no dot after position 0, keep the price at "0".
            // E.g. "x.y.0499" gives "0499", then 499 cents, then 4.99 dollars.
            if(as_moneycent.length() >= 4){
                int ll_pos  = as_moneycent.lastIndexOf(".");
                if(ll_pos > 0 && ll_pos < as_moneycent.length()){
                    is_cent = as_moneycent.substring(ll_pos + 1);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        float lf_cent = 0;
        try {
            try {
                // A non-numeric tail, or an empty one after a trailing dot, leaves lf_cent at 0,
                // so the purchase is still counted with a value of 0 dollars.
                lf_cent = Float.parseFloat(is_cent);
            } catch (NumberFormatException e) {
            }
            float lf_dollar = lf_cent / 100;

            HashMap<String,String> map_once = new HashMap<>();
            // The day number is passed on every purchase through DreamPub's once-per-user call.
            map_once.put("purchase_first_date",  "" + DreamPub.of_get_today_number());
            DreamPub.of_static_yifan_track_user_once(map_once);

            HashMap<String,Object> map = new HashMap<>();
            // Additive user properties: one more purchase, and the dollar value added to both
            // sums. They are sent only when PubApplication.ib_application_init_done is true;
            // nothing here keeps the values to send later.
            map.put("purchase_times",1);
            map.put("purchase_sum",lf_dollar);
            map.put("purchase_total",lf_dollar);
            if(PubApplication.ib_application_init_done){
                YFDataAgent.trackUserAdd(map);
            }

            // Message fields are the raw price text, the address and the parsed cents, joined with
            // DreamPub.pub_dev_key after a fixed prefix.
            String is_message = "ON_PURCHASE_VERIFIED:" + as_moneycent + DreamPub.pub_dev_key + as_address + DreamPub.pub_dev_key + is_cent;
            AppActivity.sendMessage(is_message);

            //==firebase 统计总收入
            Bundle params = new Bundle();
            params.putDouble(FirebaseAnalytics.Param.VALUE,lf_dollar);
            params.putString(FirebaseAnalytics.Param.CURRENCY,"USD");
            // Purchase value goes to Firebase as a USD value event.
            mFirebaseAnalytics.logEvent("Total_Pur_Revenue_001", params);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //广告价格区间初始化
    void of_init_price_div_data(){
        // Rebuilds the ecpm buckets used by of_get_price_div; clearing first means repeated calls
        // give the same list.
        list_price_div.clear();
        // Top bucket [100, 100000) reports 100; anything at or above 100000 falls in no bucket.
        list_price_div.add(new PubDataAdPriceDiv(100f,100000,100f));
        float lf_begin = 1f;
        // Unit buckets [1,2) up to [99,100), each reporting its midpoint, e.g. 2.37 gives 2.5; the
        // loop stops once begin reaches 100.
        for(;lf_begin < 99.5f;){
            float lf_end = lf_begin +1;
            list_price_div.add(new PubDataAdPriceDiv(lf_begin,lf_end,lf_begin + 0.5f));
            lf_begin =lf_end;
        }
        // Tenth buckets from 0.1 up to 1.0 with mids at begin + 0.05, e.g. 0.34 gives 0.35.
        for(lf_begin = 0.1f;lf_begin < 0.95f;){
            float lf_end = lf_begin +0.1f;
            list_price_div.add(new PubDataAdPriceDiv(lf_begin,lf_end,lf_begin + 0.05f));
            lf_begin =lf_end;
        }
        // Hundredth buckets from 0.01 up to 0.10 with mids at begin + 0.005, e.g. 0.034 gives
        // 0.035.
        for(lf_begin = 0.01f;lf_begin < 0.095;){
            float lf_end = lf_begin +0.01f;
            list_price_div.add(new PubDataAdPriceDiv(lf_begin,lf_end,lf_begin + 0.005f));
            lf_begin =lf_end;
        }
        // [0, 0.01) reports 0.005, so a tiny positive ecpm still adds something.
        list_price_div.add(new PubDataAdPriceDiv(0f,0.01f,0.005f));
    }
    //返回价格所在区间的中间价格
    float of_get_price_div(float af_price){
        // Returns the mid of the first bucket with begin <= price < end; prices in no bucket, such
        // as negatives or values at or above 100000, give 0, which of_add_ad_revenue_more treats
        // as nothing to add.
        for(int i = 0; i < list_price_div.size();i++){
            PubDataAdPriceDiv mData = list_price_div.get(i);
            if(af_price >= mData.price_begin && af_price < mData.price_end){
                return mData.price_mid;
            }
        }
        return 0;
    }
    //统计广告价值
    public void of_add_ad_revenue(float af_ecpm){
        //广告ecpm打点
        Log.d("XXXXX", "XXXXX of_add_ad_revenue  af_ecpm =  :" + af_ecpm);
        // Adds one impression's value to a stored running total and, whenever that total reaches
        // 0.1 dollar, logs Total_Ads_Revenue_001 to Firebase and sends the token of the
        // firebase_ad001 row; then feeds the same ecpm to each bucketed threshold filter.
        try {
            // Zero, negative or near-zero ecpm returns before any file is touched, so the filters
            // below are skipped too.
            if(af_ecpm <= 0.000001f){
                Log.d("XXXXX", "XXXXX of_add_ad_revenue  zero return :" + af_ecpm);
                return;
            }

            Log.d("XXXXX", "XXXXX of_add_ad_revenue   new ecpm = " + af_ecpm);
            // The total is stored in pub_ad_ecpm_save as summed ecpm, not dollars.
            SharedPreferences prefs_save = _activity.getSharedPreferences( "pub_ad_ecpm_save", Context.MODE_PRIVATE);
            float lf_total_ecpm = prefs_save.getFloat( "total_ecpm", 0 ) + af_ecpm;
            Log.d("XXXXX", "XXXXX of_add_ad_revenue  " +
                    " total ecpm = " + lf_total_ecpm);
            // ecpm is value per thousand impressions, so one impression is worth ecpm/1000
            // dollars: four impressions at ecpm 30 total 120, giving 0.12 >= 0.1, so the event
            // fires with value 0.12.
            float lf_dollar = lf_total_ecpm / 1000;
            if(lf_dollar >= 0.1f){
                //==firebase 统计总收入
                Bundle params = new Bundle();
                params.putDouble(FirebaseAnalytics.Param.VALUE,lf_dollar);//价格直接是0.001 * 累积的价格
                params.putString(FirebaseAnalytics.Param.CURRENCY,"USD");
                mFirebaseAnalytics.logEvent("Total_Ads_Revenue_001", params);
                //==调用adjust 打点
                AdjustEvent as_event = new AdjustEvent("qe9rd3");
                Adjust.trackEvent(as_event);
                Log.d("XXXXX", "XXXXX of_add_ad_revenue  send data   lf_dollar =  " + lf_dollar);
                //广告的价值达到0.1刀时，重新设置ecpm等于0，并记录，便于下次累计
                lf_total_ecpm = 0;
            }
            // Saved whether or not the event fired, so the total builds up across sessions.
            SharedPreferences.Editor prefs = prefs_save.edit();
            prefs.putFloat("total_ecpm", lf_total_ecpm);
            prefs.commit();

            //广告收益过滤器
            of_add_ad_revenue_more(af_ecpm, 0.2f, "002", "um3hqt");
            // Each filter keeps its own total in pub_ad_ecpm_save_ plus its name and fires its own
            // Firebase event and Adjust token when its bucketed total reaches the limit; the 0.1
            // step is handled above with the raw ecpm.
            of_add_ad_revenue_more(af_ecpm, 0.3f, "003", "khfl30");
            of_add_ad_revenue_more(af_ecpm, 0.4f, "004", "efnd0e");
            of_add_ad_revenue_more(af_ecpm, 0.5f, "005", "yvamcl");
            of_add_ad_revenue_more(af_ecpm, 0.6f, "006", "l1bsjk");
            of_add_ad_revenue_more(af_ecpm, 0.7f, "007", "nvzddh");
            of_add_ad_revenue_more(af_ecpm, 0.8f, "008", "h3yg7e");
            of_add_ad_revenue_more(af_ecpm, 0.9f, "009", "8wuqxr");
            of_add_ad_revenue_more(af_ecpm, 1f, "010", "e484xc");

            // Cent-level filters fire far more often: at a bucket mid of 2.5 per impression, the
            // 0.01 filter reaches its limit about every 4 impressions (4 * 2.5 / 1000 = 0.01).
            of_add_ad_revenue_more(af_ecpm, 0.01f, "C01", "fh0jid");
            of_add_ad_revenue_more(af_ecpm, 0.02f, "C02", "1w1wej");
            of_add_ad_revenue_more(af_ecpm, 0.03f, "C03", "3tq23n");
            of_add_ad_revenue_more(af_ecpm, 0.04f, "C04", "syv0r6");
            of_add_ad_revenue_more(af_ecpm, 0.05f, "C05", "tfhawd");
            of_add_ad_revenue_more(af_ecpm, 0.06f, "C06", "c2xshq");
            of_add_ad_revenue_more(af_ecpm, 0.07f, "C07", "26fksw");
            of_add_ad_revenue_more(af_ecpm, 0.08f, "C08", "dosp0a");
            of_add_ad_revenue_more(af_ecpm, 0.09f, "C09", "hvs281");

        }catch (Exception e){
            Log.d("XXXXX", "XXXXX of_add_ad_revenue  error =  " + e.toString() );
        }

    }
    //广告收益过滤器：按区间价格累计，达到门槛时打点并清零
    public void of_add_ad_revenue_more( float af_ecpm , float af_dlimit ,String as_limit_name,String as_adjustid){
        //广告ecpm打点
        try {
            String as_logname = "XXXXX of_add_ad_revenue_more " + as_limit_name + "  " + af_ecpm + " adjustid = " + as_adjustid + " ";
            // The ecpm is replaced by its bucket midpoint, so values in one bucket count alike:
            // 2.37 and 2.9 both add 2.5.
            af_ecpm = of_get_price_div(af_ecpm);
            if(af_ecpm <= 0.000001f){
                Log.d("XXXXX", as_logname + " zero ecpm " );
                return;
            }
            // The file name includes as_limit_name, so each limit accumulates on its own; two
            // calls with the same name would share one total.
            SharedPreferences prefs_save = _activity.getSharedPreferences( "pub_ad_ecpm_save_" + as_limit_name, Context.MODE_PRIVATE);
            float lf_total_ecpm = prefs_save.getFloat( "total_ecpm", 0 ) + af_ecpm;
            // For limit 0.2 with mid 2.5, each impression adds 0.0025 dollars, so the 80th
            // impression reaches 200/1000 = 0.2 and fires.
            float lf_dollar = lf_total_ecpm / 1000;
            if(lf_dollar >= af_dlimit ){
                //==firebase 统计总收入
                Bundle params = new Bundle();
                params.putDouble(FirebaseAnalytics.Param.VALUE,lf_dollar);//价格直接是0.001 * 累积的价格
                params.putString(FirebaseAnalytics.Param.CURRENCY,"USD");
                // The Firebase event name ends with as_limit_name, e.g. Total_Ads_Revenue_C01, so
                // each filter reports under its own name.
                mFirebaseAnalytics.logEvent("Total_Ads_Revenue_" + as_limit_name, params);
                //==调用adjust 打点
                AdjustEvent as_event = new AdjustEvent(as_adjustid);
                Adjust.trackEvent(as_event);
                //达到门槛时，重新设置ecpm等于0，并记录，便于下次累计
                lf_total_ecpm = 0;
            }
            // Saved on every call, either the grown total or 0 after firing.
            SharedPreferences.Editor prefs = prefs_save.edit();
            prefs.putFloat("total_ecpm", lf_total_ecpm);
            prefs.commit();
        }catch (Exception e){
            Log.d("XXXXX", "XXXXX of_add_ad_revenue  error =  " + e.toString() );
        }
    }

    /**
     * Half-open price range [price_begin, price_end) and the value of_get_price_div reports for
     * prices inside it.
     */
    public class PubDataAdPriceDiv{
        float price_begin;float price_end;float price_mid;
        public PubDataAdPriceDiv(float begin,float end,float mid){
            this.price_begin = begin;
            this.price_end = end;
            this.price_mid = mid;
        }
    }
}
