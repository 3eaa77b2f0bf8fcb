package com.ixdetix.Bus.cn.manage;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class BrowseFile implements BiZhi{
	static ArrayList<String> list;
	public static ArrayList<String> getAllList() {
		list = new ArrayList<String>();
		String sdStatus = Environment.getExternalStorageState();
		// If external storage is not mounted, an empty list is returned.
		if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			File path = Environment.getExternalStorageDirectory();
			File files[] = path.listFiles();
			getFileName(files);
		}
		return list;
	}
	
	public static ArrayList<String> getAppList() {
		list = new ArrayList<String>();
		String sdStatus = Environment.getExternalStorageState();
		if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			File path = new File(BiZhi.LOCAl_PATH);
			// listFiles returns null when LOCAl_PATH does not exist, and getFileName then adds
			// nothing.
			File files[] = path.listFiles();		
			getFileName(files);
		}
		return list;
	}
	
	private static void getFileName(File [] files){
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					// Directories are descended into and never added, so the list holds files
					// only.
					getFileName(file.listFiles());
				}else {
					list.add(BiZhi.IMAGE_FILE + file.getAbsolutePath());
				}
			}
		}
	}
	
}
