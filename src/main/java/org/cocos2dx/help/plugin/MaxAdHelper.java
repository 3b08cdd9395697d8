/*
 * Shows AppLovin MAX interstitial and rewarded ads for the game and reports each shown ad to
 * analytics. init_max_ad runs once: it creates both ad objects, attaches their listeners and
 * starts the first loads. of_can_show_video and of_can_show_inter check whether an ad is ready,
 * and of_show_video and of_show_inter show it on the UI thread. The show calls store the page and
 * level in static fields, which the listener callbacks later read when they send revenue and
 * impression data to Adjust, Firebase, YFDataAgent and to native code through
 * AppActivity.sendMessage. On a low-memory device, or before init, _activity and the ad objects
 * stay null, so the show and check calls do nothing or return false.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.fineboost.sdk.dataacqu.YFDataAgent;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.cpp.AppActivity;

/**
 * All members are static, so one pair of ad objects and one set of tracking fields serves the
 * whole process.
 */
public class MaxAdHelper {
	// data
	public static Activity _activity = null;
	
	/**
	 * Created in init_max_ad and never replaced; it stays null on a slow device or when init has
	 * not run.
	 */
	public static MaxInterstitialAd interObj=null;
	/**
	 * Counts consecutive failed interstitial loads; onAdLoaded sets it back to 0.
	 */
	public static int m_inter_reload_count=0;
	/**
	 * onUserRewarded sets this to true; the rewarded onAdHidden reads it to choose success or
	 * cancel, then clears it.
	 */
	public static boolean b_video_rewarded =false;
	public static MaxRewardedAd rewardObj=null;
	/**
	 * Counts consecutive rewarded load failures and sets the exponent of the retry delay;
	 * onAdLoaded sets it back to 0.
	 */
	public static int m_reward_reload_count=0;
	/**
	 * Value 2 means init_max_ad has been entered. It is set before the memory check, so a second
	 * call returns even when the first call found a slow device or threw.
	 */
	public static int ii_init_state =0;
	
	/**
	 * Set in init_max_ad when DreamPub.of_get_memory_total() reports less than 300.
	 */
	static public boolean ib_is_slow_device = false; // 低端机
	
	// 缓存
	public static String m_current_interstitial_page = ""; // 给adjust记录广告的时候使用。
	/**
	 * Each show call overwrites these page fields, and the next display or hide callback reads
	 * them, so they hold the most recent show request.
	 */
	public static String m_current_video_page = ""; // 给adjust记录广告的时候使用。
	/**
	 * Both ad types share this level field, so the last show call of either kind sets it.
	 */
	public static long m_current_level = 0; // 给adjust记录广告的时候使用。
	public static final String CACHE_FILE_NAME = "cache_file_name";
	/**
	 * of_save_file stores a millisecond time stamp under this key.
	 */
	public static final String CACHE_FILE_KEY_INTERSTITIAL_PLAY_TIME = "cache_file_key_interstitial_play_time";
	
	
	// adjust 相关
	public static final String ADJUST_LTV_TOKEN = "3oicpr";

	//========================================================================
	//
	//========================================================================
	static public void init_max_ad(Activity activity){
		try {
			// Repeat calls return here, so each listener is attached only once.
			if(ii_init_state ==2){
				return;
			}
			// 初始化。
			ii_init_state =2;
			// 内存太小不开广告。
			if(DreamPub.of_get_memory_total() <300){
				ib_is_slow_device = true;
			}
			
			// Returning here leaves _activity, interObj and rewardObj null, and that null state is
			// what makes the later show and check calls return early.
			if(ib_is_slow_device){ // 低端机 不开广告
				return;
			}
			
			_activity = activity;
			
			Log.d("maxadlog","init_max_ad");
			
			// The listener is set at the end of this block, before the first loadAd, so callbacks
			// for that first load reach it.
			interObj = new MaxInterstitialAd( "8529103b8e096f6b", activity);
			MaxAdListener interListener = new MaxAdListener(){
				@Override
				public void onAdLoaded(MaxAd ad) {
					Log.d("maxadlog","[inter] onAdLoaded");
					// reset retry attempt
					m_inter_reload_count = 0;
				}
				@Override
				public void onAdDisplayed(MaxAd ad) {
					Log.d("maxadlog","[inter] onAdDisplayed ad=" + ad);
					
					// 统计次数
					if(DreamPub._adjustnew!=null) {
						// Counts every interstitial display before any revenue is reported.
						DreamPub._adjustnew.of_track_adjust("n_inter_all");
					}
					
					try {
						// One network name is replaced by a shorter label. The label is used in
						// the Adjust callback parameters, the Firebase ad_source and the native
						// message, while the AdjustAdRevenue object still receives the raw name.
						String adjust_adnet = ad.getNetworkName();
						if("Liftoff+Monetize".equals(adjust_adnet)) {
							adjust_adnet = "vungle";
						}
						
						double revenue = ad.getRevenue();
						AdjustAdRevenue adjustRevenue = new AdjustAdRevenue("applovin_max_sdk");
						adjustRevenue.setRevenue(revenue, "USD");
						adjustRevenue.setAdRevenueNetwork(ad.getNetworkName());
						adjustRevenue.setAdRevenueUnit(ad.getAdUnitId());
						adjustRevenue.setAdRevenuePlacement(ad.getPlacement());
						Adjust.trackAdRevenue(adjustRevenue);
						
						// The ad_event value "1" marks a display. ad_date is seconds since the
						// epoch, cast to int.
						AdjustEvent adjustEvent  = new AdjustEvent(ADJUST_LTV_TOKEN);
						adjustEvent.addCallbackParameter("ad_pid", ad.getNetworkPlacement()); // 广告ID
						adjustEvent.addCallbackParameter("ad_adtype", "interstitial"); // 广告类型 video/interstitial
						adjustEvent.addCallbackParameter("ad_adnet", adjust_adnet); // 广告渠道 admob adcolony facebook  unityads
						adjustEvent.addCallbackParameter("ad_page", m_current_interstitial_page); // 广告页面
						adjustEvent.addCallbackParameter("ad_event", "1"); // 广告事件 1展示  2点击 3有效点击
						adjustEvent.addCallbackParameter("ad_date", ""+(int)(System.currentTimeMillis()/1000) ); // 当前时间
						
						adjustEvent.addCallbackParameter("level_model", ""); // 关卡类型
						adjustEvent.addCallbackParameter("level_id", ""+m_current_level); // 关卡ID
						Adjust.trackEvent(adjustEvent);
						
						// 广告展示数据。
						long n_rev= (long) (revenue*1000000);
						// n_rev is the revenue times 1,000,000, truncated. For example, revenue
						// 0.0025 gives 2500, and the payload becomes
						// placement:interstitial:adnet:page:2500 after the ON_AD_SHOW prefix.
						String postdata = ad.getNetworkPlacement() 
								+ ":" + "interstitial" + ":" + adjust_adnet + ":" + m_current_interstitial_page + ":" + n_rev;
						AppActivity.sendMessage("ON_AD_SHOW"+":"+postdata);
					
						// 用户广告次数累计
						if(true){
							// Passes 1 for the overall ad counter and 1 for the interstitial
							// counter on each display.
							HashMap<String,Object> map = new HashMap<>();
							map.put("ad_count_all",1);
							map.put("ad_count_interstitial",1);
							YFDataAgent.trackUserAdd(map);
						}
						
						// 统一渠道名称
						String adnet_name = ad.getNetworkName();
						// These checks rewrite only the case of these two names. For example,
						// "AdMob" becomes "admob", and other names pass through unchanged.
						if(adnet_name.equalsIgnoreCase("facebook")){
							adnet_name = "facebook";
						}
						if(adnet_name.equalsIgnoreCase("admob")){
							adnet_name = "admob";
						}
						if(adnet_name ==null){
							adnet_name = "";
						}
						
						if(DreamPub._adjustnew!=null) {
							// The revenue is scaled by 1000 and cast to float. For example, 0.0025
							// becomes 2.5.
							DreamPub._adjustnew.of_add_ad_revenue( (float)(revenue * 1000) );
							DreamPub._adjustnew.of_add_cal_ad_count("inter", adnet_name);
							
							// 再插入firebase广告事件
							Bundle params = new Bundle();
							params.putString("ad_platform"	, "max");
							params.putString("ad_source"	, adjust_adnet);
							params.putString("ad_format"	, "interstitial");
				            params.putString("ad_unit_name"	, ad.getNetworkPlacement());
				            params.putString("currency"	, "USD");
				            params.putDouble("value"	, revenue);
				            
				            // The Firebase ad_impression event is reached through
				            // DreamPub._adjustnew, so it is skipped whenever that object is null.
				            DreamPub._adjustnew.mFirebaseAnalytics.logEvent("ad_impression", params);
						}
					} catch (Exception e) {
						// An exception here stops the rest of the reporting but not the ad flow,
						// because the next load is triggered from other callbacks.
						e.printStackTrace();
					}
				}
				@Override
				public void onAdHidden(MaxAd ad) {
					Log.d("maxadlog","[inter] onAdHidden");
					
					// Load the next ad.
					if(interObj!=null){
						// Starts the next load as soon as the ad closes, so a later
						// of_can_show_inter can return true.
						interObj.loadAd();
					}
				}
				@Override
				public void onAdClicked(MaxAd ad) {
					Log.d("maxadlog","[inter] onAdClicked");
				}
				@Override
				public void onAdLoadFailed(String adUnitId, MaxError error) {
					Log.d("maxadlog","[inter] onAdLoadFailed adUnitId=" + adUnitId + " error=" + error.toString() );
					
					// reload
					m_inter_reload_count ++;
					// Interstitial retries are immediate and onAdLoaded resets the counter, so
					// each run of failures triggers at most three reloads; reloads after hide or
					// display failure are not limited by it.
					if(m_inter_reload_count <=3){
						if(interObj!=null){
							interObj.loadAd();
						}
					}
				}
				@Override
				public void onAdDisplayFailed(MaxAd ad, MaxError error) {
					Log.d("maxadlog","[inter] onAdDisplayFailed");
					// Load the next ad.
					if(interObj!=null){
						// Reloads even after a display failure, so a failed show does not leave
						// the slot empty.
						interObj.loadAd();
					}
				}
			};
			interObj.setListener(interListener);
			interObj.loadAd(); 
			
			// Like the interstitial, the rewarded ad gets its listener before its first loadAd.
			rewardObj = MaxRewardedAd.getInstance( "15361b04aba79fe6", activity );
			MaxRewardedAdListener rewardListener = new MaxRewardedAdListener(){

				@Override
				public void onAdLoaded(MaxAd ad) {
					Log.d("maxadlog","[reward] x onAdLoaded");
					// reset retry attempt
					m_reward_reload_count = 0;
				}
				@Override
				public void onAdLoadFailed(final String adUnitId, final MaxError error) {
					Log.d("maxadlog","[reward] onAdLoadFailed adUnitId=" + adUnitId + " error=" + error.toString() + " retryAttempt=" + m_reward_reload_count);
					// Rewarded ad failed to load
					// We recommend retrying with exponentially higher delays up to a maximum delay (in this case 64 seconds)

					m_reward_reload_count ++;
					// The delay is 2^min(6, count) seconds: count 1 gives 2 s, count 3 gives 8 s,
					// and count 6 or more gives 64 s. Unlike the interstitial, the number of
					// retries has no limit.
					long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2,  Math.min( 6, m_reward_reload_count ) ) );

					// new Handler() uses the Looper of the thread running this callback, and the
					// runnable checks rewardObj again when it runs.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run()
						{
							if(rewardObj!=null){
								rewardObj.loadAd();
							}
						}        
					}, delayMillis );
				}

				@Override
				public void onAdDisplayed(MaxAd ad) {
					Log.d("maxadlog","[reward] (12) onAdDisplayed");
				}
				@Override
				public void onAdClicked(MaxAd ad)
				{
					Log.d("maxadlog","[reward] onAdClicked");
				}
				@Override
				public void onAdHidden(MaxAd ad)
				{
					Log.d("maxadlog","[reward] 5 onAdHidden ad=" + ad);
					
					try {
						
						// If onUserRewarded has not set the flag by the time the ad is hidden,
						// this reports VIDEO_PLAY_CANCEL and sets il_vedio_state to 2; otherwise
						// it reports VIDEO_PLAY_SUCC and sets it to 1.
						if(MaxAdHelper.b_video_rewarded ) {
		            		//c++ 回调判断是否获得奖励
							AppActivity.sendMessage("VIDEO_PLAY_SUCC");
		                    DreamPub.il_vedio_state =1;
					    }else {
					    	//c++ 回调判断是否获得奖励
					    	AppActivity.sendMessage("VIDEO_PLAY_CANCEL");
					        DreamPub.il_vedio_state =2;
					    }
					    // Clearing the flag makes the next video start as unrewarded.
					    MaxAdHelper.b_video_rewarded = false;
					    
					    if(rewardObj!=null){
					    	// onUserRewarded also calls loadAd, so one rewarded view can call
					    	// loadAd twice.
					    	rewardObj.loadAd();
					    }
					    
					    // 发送广告消息。
					    String adjust_adnet = ad.getNetworkName();
					    if("Liftoff+Monetize".equals(adjust_adnet)) {
							adjust_adnet = "vungle";
						}
		                
					    // The video path sends the same Adjust event, revenue, native message and
					    // counters as the interstitial, with "video" as the type.
					    AdjustEvent adjustEvent  = new AdjustEvent(ADJUST_LTV_TOKEN);
						adjustEvent.addCallbackParameter("ad_pid", ad.getNetworkPlacement()); // 广告ID
						adjustEvent.addCallbackParameter("ad_adtype", "video"); // 广告类型 video/interstitial
						adjustEvent.addCallbackParameter("ad_adnet", adjust_adnet); // 广告渠道 admob adcolony facebook  unityads
						adjustEvent.addCallbackParameter("ad_page", m_current_video_page); // 广告页面
						adjustEvent.addCallbackParameter("ad_event", "1"); // 广告事件 1展示  2点击 3有效点击
						adjustEvent.addCallbackParameter("ad_date", ""+(int)(System.currentTimeMillis()/1000) ); // 当前时间
						
						adjustEvent.addCallbackParameter("level_model", ""); // 关卡类型
						adjustEvent.addCallbackParameter("level_id", ""+m_current_level); // 关卡ID
						Adjust.trackEvent(adjustEvent);
						
						double revenue = ad.getRevenue();
						AdjustAdRevenue adjustRevenue = new AdjustAdRevenue("applovin_max_sdk");
						adjustRevenue.setRevenue(revenue, "USD");
						adjustRevenue.setAdRevenueNetwork(ad.getNetworkName());
						adjustRevenue.setAdRevenueUnit(ad.getAdUnitId());
						adjustRevenue.setAdRevenuePlacement(ad.getPlacement());
						Adjust.trackAdRevenue(adjustRevenue);
						
						// 广告展示数据。
						long n_rev= (long) (revenue*1000000);
						// Same format as the interstitial payload. For example, revenue 0.01 gives
						// n_rev 10000 in placement:video:adnet:page:10000.
						String postdata = ad.getNetworkPlacement() 
								+ ":" + "video" + ":" + adjust_adnet + ":" + m_current_video_page + ":" +n_rev;
						AppActivity.sendMessage("ON_AD_SHOW"+":"+postdata);
						
						// 用户广告次数累计
						if(true){
							HashMap<String,Object> map = new HashMap<>();
							map.put("ad_count_all",1);
							map.put("ad_count_video",1);
							YFDataAgent.trackUserAdd(map);
						}
						
						// 统一渠道名称
						String adnet_name = ad.getNetworkName();
						if(adnet_name.equalsIgnoreCase("facebook")){
							adnet_name = "facebook";
						}
						if(adnet_name.equalsIgnoreCase("admob")){
							adnet_name = "admob";
						}
						if(adnet_name ==null){
							adnet_name = "";
						}
						
						if(DreamPub._adjustnew!=null) {
							DreamPub._adjustnew.of_add_ad_revenue( (float)(revenue * 1000) );
							DreamPub._adjustnew.of_add_cal_ad_count("video", adnet_name);
							
							// 再插入firebase广告事件
							Bundle params = new Bundle();
							params.putString("ad_platform"	, "max");
							params.putString("ad_source"	, adjust_adnet);
							params.putString("ad_format"	, "video");
				            params.putString("ad_unit_name"	, ad.getNetworkPlacement());
				            params.putString("currency"	, "USD");
				            params.putDouble("value"	, revenue);
				            
				            DreamPub._adjustnew.mFirebaseAnalytics.logEvent("ad_impression", params);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				@Override
				public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
				{
					Log.d("maxadlog","[reward] onAdDisplayFailed ad=" + ad + " error=" + error);
					
					// Reports a cancel with state 2, so the caller gets an outcome even though no
					// ad was shown.
					if(rewardObj!=null){
						rewardObj.loadAd();
					}
					 
					 AppActivity.sendMessage("VIDEO_PLAY_CANCEL");
				     DreamPub.il_vedio_state =2;
				}
				@Override
				public void onUserRewarded(final MaxAd ad, final MaxReward reward)
				{
					Log.d("maxadlog","[reward] 4 onUserRewarded ad=" + ad + " reward=" + reward);
					
					// Rewarded ad was displayed and user should receive the reward
					MaxAdHelper.b_video_rewarded = true;
					
					// Starts loading the next rewarded ad right after the reward, before the ad is
					// hidden.
					if(rewardObj!=null){
						rewardObj.loadAd();
					}
				}
			};
			rewardObj.setListener(rewardListener);
			rewardObj.loadAd();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//==============================================================
	//
	//==============================================================
	static public boolean of_can_show_video(String as_page){
		// 无可用视频。
		boolean can_show = false;
		// Returns false on a slow device, before init, when no ad is ready, or when isReady
		// throws. as_page is only logged.
		try {
			if(ib_is_slow_device){ // 低端机 不开广告
				return false;
			}
			if(_activity !=null && rewardObj!=null){
				can_show = rewardObj.isReady();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.d("XXXXX maxadlog","XXXXX of_can_show_video as_page=" + as_page + ",isReady=" + can_show);
		return can_show;
	}
	
	//==============================================================
	//
	//==============================================================
	static public void of_show_video(String as_page,long al_level){
		try {
			if(_activity ==null){
				return ; 
			}
			
			if(rewardObj==null){
				return ; 
			}
			
			if(ib_is_slow_device){ // 低端机 不开广告
				return ; 
			}

	        // The page and level are stored before the show is posted, so the display and hide
	        // callbacks for this ad read these values.
	        m_current_video_page = as_page;
	        m_current_level = al_level;
	        
			// The method returns before the ad appears, and the result arrives later as a
			// VIDEO_PLAY_SUCC or VIDEO_PLAY_CANCEL message.
			_activity.runOnUiThread(new Runnable() {
				@Override
				public void run(){
					try {
						if(rewardObj!=null){
							rewardObj.showAd();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//==============================================================
	//
	//==============================================================
	static public boolean of_can_show_inter(String as_page){
		// 无可用插屏。
		boolean can_show = false;
		// Returns false on a slow device, before init, when no interstitial is ready, or when
		// isReady throws.
		try {
			if(ib_is_slow_device){ // 低端机 不开广告
				return false;
			}
			
			if(_activity !=null && interObj !=null){
				can_show = interObj.isReady();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Log.d("XXXXX maxadlog","XXXXX of_can_show_inter isReady()=" + can_show);
		
		return can_show;
	}
	
	//==============================================================
	//
	//==============================================================
	static public void of_show_inter(String as_page,long al_level){
		try {
			if(_activity ==null){
				return ; 
			}
			
			if(ib_is_slow_device){ // 低端机 不开广告
				return ; 
			}

	        m_current_interstitial_page = as_page;
	        m_current_level = al_level;
	        
			// interObj is null-checked inside the runnable, when it runs on the UI thread.
			_activity.runOnUiThread(new Runnable() {
				@Override
				public void run(){
					if(interObj!=null){
						interObj.showAd();
			        }
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes the current time in milliseconds under the interstitial play-time key of the
	 * SharedPreferences file named filename. page is only logged, and nothing is written before
	 * init sets _activity.
	 */
	static public void of_save_file(String filename,String page){
		try {
			if(_activity==null){
				return ;
			}
			Log.d("XXXXX maxadlog","XXXXX save file. filename=" + filename + " page=" + page);
			long current_time = System.currentTimeMillis();
			
			SharedPreferences settings = _activity.getSharedPreferences(filename, Context.MODE_PRIVATE);
			
			SharedPreferences.Editor editor = settings.edit();
			editor.putLong(CACHE_FILE_KEY_INTERSTITIAL_PLAY_TIME, current_time );
			// commit writes to storage synchronously on the calling thread.
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
}
