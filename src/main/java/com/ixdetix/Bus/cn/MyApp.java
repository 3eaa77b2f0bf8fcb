package com.ixdetix.Bus.cn;

import android.app.Application;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * Records the installed package name and version name, which BiZhi.LOCAl_PATH reads.
 */
public class MyApp extends Application {
	public static String packageNames;
	public static String versionName;

	@Override
	public void onCreate() {
		super.onCreate();
		packageNames = getPackageName();
		try {
			versionName = getPackageManager().getPackageInfo(packageNames, 0).versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
