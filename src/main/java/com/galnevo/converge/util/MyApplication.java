/*
 * Application class that sets up app-wide services when the process starts. It registers CleverTap
 * activity tracking, turns on Branch logging and starts a Branch instance, and stores itself in
 * the static INSTANCE. It also sets the default Realm configuration and starts Stetho.
 */
package com.galnevo.converge.util;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.stetho.Stetho;

import io.branch.referral.Branch;
import io.realm.Realm;
import io.realm.RealmConfiguration;

public class MyApplication extends MultiDexApplication {

	public static CleverTapAPI cleverTapAPI;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	@Override
	public void onCreate() {
		// Registering before super.onCreate() means the lifecycle callbacks exist before any
		// activity is created.
		ActivityLifecycleCallback.register(this);
		super.onCreate();
		Branch.enableLogging();
		Branch.getAutoInstance(this);
		INSTANCE = this;

		Realm.init(this);
		// With deleteRealmIfMigrationNeeded, a changed schema erases the stored default.realm file
		// rather than migrating it.
		RealmConfiguration config = new RealmConfiguration.Builder()
				.name("default.realm")
				.deleteRealmIfMigrationNeeded()
				.build();
		Realm.setDefaultConfiguration(config);


		Stetho.initializeWithDefaults(this);
	}

	/**
	 * Stays null until onCreate assigns it.
	 */
	public static MyApplication INSTANCE;
}
