/*
 * Application subclass that sets up process-wide services at startup. It loads the plugin, opens
 * the image database and its DAO session, builds one AdMob configuration and passes it to the ad
 * bootstrap, and finally opens the shared preferences. The database and the preferences end up in
 * static fields that the activities read, for example through getDataManager().queryAll(). The
 * steps run in a fixed order inside onCreate, and the session is built from the database opened
 * just before it.
 */
package com.zenvanix.su.ai.camera;

import android.text.TextUtils;

import com.zenvanix.su.ai.camera.activity.AIFirstTransitionActivity;
import com.zenvanix.su.ai.camera.libs.LibActivity;
import com.zenvanix.su.ai.camera.libs.LibActivityT;

import java.util.ArrayList;

import unnamed.AdPlatform;
import unnamed.AdsBootstrap;
import unnamed.AppUtils;
import unnamed.BaseApplication;
import unnamed.ConfigItem;
import unnamed.IdentityScopeType;
import unnamed.ImageInfoDaoConfig;
import unnamed.ImageInfoDaoSession;
import unnamed.LogDatabase;
import unnamed.PluginLoader;
import unnamed.SharedPrefs;

public class AICamera extends BaseApplication {


	/**
	 * Stays null until the last step of onCreate assigns it, so earlier steps such as the ad
	 * bootstrap see null here.
	 */
	public static SharedPrefs SP_CLIENT = null;
	public static LogDatabase dataManager;
	/**
	 * Before onCreate assigns the field, this returns LogDatabase.getInstance() directly and
	 * leaves the field null.
	 */
	public static LogDatabase getDataManager() {
		if (dataManager == null){
			return LogDatabase.getInstance();
		}
		return dataManager;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		/** Plugin **/
		PluginLoader.loadPlugin(this);
		/**Database**/
		LogDatabase logDatabase = LogDatabase.getInstance();
		dataManager = logDatabase;
		// The tested literal is not empty, so the database is always named AI_CAMERA-db and the
		// cache-db branch is never taken.
		String cacheName = TextUtils.isEmpty("AI_CAMERA-db") ? "cache-db" : "AI_CAMERA-db";
		ImageInfoDaoConfig.OpenHelper openHelper = new ImageInfoDaoConfig.OpenHelper(this, cacheName);
		// Opens the writable database only when the shared LogDatabase has none, so a database
		// that is already open is kept.
		if (logDatabase.db == null) {
			logDatabase.db = openHelper.getWritableDatabase();
		}
		ImageInfoDaoConfig daoConfig = new ImageInfoDaoConfig(logDatabase.db);
		// An existing session is kept. Otherwise a new one is built from the config over the db
		// set just above, which is why this step must follow the database step.
		if (logDatabase.daoSession == null) {
			logDatabase.daoSession = new ImageInfoDaoSession(IdentityScopeType.Session, daoConfig.configMap);
		}

		/** Ads **/
		ArrayList<ConfigItem> configItems = new ArrayList<>();
		new ArrayList<>();
		new ArrayList<>();
		new ArrayList<>();
		ArrayList<String> extraUnitIds = new ArrayList<>();
		ArrayList<String> unitIds = new ArrayList<>();
		ArrayList<String> videoUnitIds = new ArrayList<>();
		ConfigItem configItem = new ConfigItem();
		configItem.appId = "YOUR_ADMOB_APP_ID";
		configItem.platform = AdPlatform.ADMOB;
		configItem.priority = 5;
		videoUnitIds.add("YOUR_ADMOB_UNIT_ID_1");
		videoUnitIds.add("YOUR_ADMOB_UNIT_ID_2");
		videoUnitIds.add("YOUR_ADMOB_UNIT_ID_3");
		// extraUnitIds is still empty at this point, so addAll adds nothing and unitIds ends up
		// with only the three ids below.
		unitIds.addAll(extraUnitIds);
		unitIds.add("YOUR_ADMOB_UNIT_ID_4");
		unitIds.add("YOUR_ADMOB_UNIT_ID_5");
		unitIds.add("YOUR_ADMOB_UNIT_ID_6");
		// Banner and interstitial ids are joined from the same unitIds list, so both get the same
		// three ids, while video ids come from their own list.
		configItem.bannerIds = AppUtils.join(unitIds.toArray());
		configItem.interstitialIds = AppUtils.join(unitIds.toArray());
		configItem.videoIds = AppUtils.join(videoUnitIds.toArray());
		configItems.add(configItem);

		// Gives the bootstrap this application, the single config item, the first-transition
		// activity class, the full-screen loading layout and two library activity classes.
		AdsBootstrap.init(this,
				"TT",
				AIFirstTransitionActivity.class,
				configItems,
				new Integer[]{R.layout.loading_ad_full},
				new Class[]{LibActivity.class, LibActivityT.class}
		);

		/** SharedPreference **/
		SP_CLIENT = SharedPrefs.getInstance(this, "AI_CAMERA_SP_NAME");
	}
}
