/*
 * Scales a bitmap to a size derived from the screen and installs it as the system wallpaper,
 * showing a toast on success. The constructor stores the shorter screen side as width and the
 * longer side as height.
 */
package com.ixdetix.Bus.cn.manage;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Display;
import android.widget.Toast;

import com.ixdetix.Bus.cn.R;

public class SetWallpaper {
	Activity mContext;
	WallpaperManager wallpaperManager;
	private int screen_type = 2;
	int width = 300;
	int height = 300;
	
	public SetWallpaper(Activity context){
		mContext = context;
		wallpaperManager = WallpaperManager.getInstance(context);
		Display display = context.getWindowManager().getDefaultDisplay();
    	boolean isPortrait = display.getWidth() < display.getHeight();
        // A 1920x1080 landscape display gives width 1080 and height 1920, the same as in portrait.
        width = isPortrait ? display.getWidth() : display.getHeight();
        height= isPortrait ? display.getHeight() : display.getWidth(); 
	}
	
	public void Set(Bitmap bitmap){
		Set(screen_type,bitmap);
	}
	
	
	public static Bitmap sBitmap(Bitmap b, int w,int h) {

		int width = b.getWidth();
		int height = b.getHeight();
		// 计算缩放比例
		float scaleWidth = ((float) w) / width;
		float scaleHeight = ((float) h) / height;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(b, 0, 0, width, height, matrix, true);
	}

	public void Set(int screen,Bitmap bitmap){
		// The screen count is stored so that Set(bitmap) reuses it later.
		screen_type = screen;		
		try {
			// With the default of 2 on a 1080-wide screen, the wallpaper is 2160 wide.
			wallpaperManager.suggestDesiredDimensions(width*screen, height);
			wallpaperManager.setBitmap(sBitmap(bitmap, width*screen, height));
			Toast.makeText(mContext, mContext.getResources().getString(R.string.set_wallpager), Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
