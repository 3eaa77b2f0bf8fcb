/*
 * Wraps android.util.Log with the fixed tag "wallpager", and all three methods log only while
 * isTest is true.
 */
package com.ixdetix.Bus.cn.manage;

import android.util.Log;

public class UtilsLog {
	public static boolean isTest = true;
	public static String key = "wallpager";
	
	public static void d(String e){
		if (isTest) {
			Log.d(key, e);
		}
	}
	
	public static void i(String e){
		if (isTest) {
			Log.i(key, e);
		}
	}
	
	public static void e(String e){
		if (isTest) {
			Log.e(key, e);
		}
	}
	
}
