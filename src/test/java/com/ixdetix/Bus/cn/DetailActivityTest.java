/*
 * Checks that tapping a stored cell starts DetailActivity with the list, position and isStore
 * extras, that the detail screen shows the chosen image and sets it as wallpaper with a toast,
 * that a missing file sets nothing, and what size the wallpaper gets in landscape. Native graphics
 * mode makes bitmaps decode and keep real pixels.
 */
package com.ixdetix.Bus.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.widget.GridView;
import android.widget.ImageView;

import com.ixdetix.Bus.cn.manage.SetWallpaper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 and 5: a tap opens DetailActivity, whose button sets the wallpaper through SetWallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailActivityTest {

	/**
	 * Writes a solid 4 by 8 PNG into the app's files folder and returns its file URI.
	 */
	static String png(String name, int color) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
		Bitmap bitmap = Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return "file://" + file.getAbsolutePath();
	}

	/**
	 * Reads the system wallpaper bitmap that the WallpaperManager shadow recorded.
	 */
	static Bitmap wallpaper(Activity activity) {
		return shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
	}

	@Test
	public void tapOpensTheEntryAndItsButtonSetsTheWallpaper() throws Exception {
		// Reuses the store test's setup, so its shared database is opened and background loads run
		// inline.
		new StoreFragmentTest().setUp();
		String red = png("red.png", Color.RED), blue = png("blue.png", Color.BLUE);
		StoreFragmentTest.store(red, blue);
		Activity store = StoreFragmentTest.launch();
		GridView grid = StoreFragmentTest.grid(store);
		// The second cell is position 1, which is the blue image.
		grid.performItemClick(grid.getChildAt(1), 1, 1);

		Intent intent = shadowOf(store).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Arrays.asList(red, blue), intent.getStringArrayListExtra("list"));
		assertEquals(1, intent.getIntExtra("position", -1));
		assertTrue(intent.getBooleanExtra("isStore", false));
		Activity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
		assertEquals(store.getString(R.string.ic_store), detail.getTitle().toString());
		ImageView image = detail.findViewById(R.id.image);
		assertEquals(Color.BLUE, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));

		detail.findViewById(R.id.set).performClick();
		Display display = detail.getWindowManager().getDefaultDisplay();
		// The wallpaper is twice the display's width and equal to its height, so a 320-wide
		// display would give a 640-wide wallpaper.
		assertEquals(2 * display.getWidth(), wallpaper(detail).getWidth());
		assertEquals(display.getHeight(), wallpaper(detail).getHeight());
		assertEquals(Color.BLUE, wallpaper(detail).getPixel(0, 0));
		assertEquals(detail.getString(R.string.set_wallpager), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void missingFileSetsNoWallpaper() {
		// No position extra is given, so the activity falls back to 0; the file does not exist, so
		// the image view gets no drawable.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
				.putExtra("list", new ArrayList<String>(Arrays.asList("file:///missing.png")));
		Activity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
		detail.findViewById(R.id.set).performClick();
		// Neither a wallpaper nor a toast appears.
		assertNull(wallpaper(detail));
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	@Config(qualifiers = "land")
	public void screenIsKeptAndSizeIsPortrait() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Display display = activity.getWindowManager().getDefaultDisplay();
		// The land qualifier makes the display wider than it is tall.
		assertTrue(display.getWidth() > display.getHeight());
		SetWallpaper setWallpaper = new SetWallpaper(activity);
		Bitmap bitmap = Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888);
		setWallpaper.Set(1, bitmap);
		setWallpaper.Set(bitmap);
		// After both calls the wallpaper's sides are the display's sides swapped, giving a
		// portrait shape.
		assertEquals(display.getHeight(), wallpaper(activity).getWidth());
		assertEquals(display.getWidth(), wallpaper(activity).getHeight());
	}
}
