/*
 * Drives the store screen from the manifest's launcher and supplies helpers that
 * DetailActivityTest also uses: setUp makes background tasks run inline and opens the database,
 * store inserts rows, launch starts and settles the activity, and pull and grid find its views.
 * The tests cover loading rows, reloading after a pull-down, showing empty text when the table is
 * empty or unreadable, and the long-press dialog.
 */
package com.ixdetix.Bus.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ixdetix.Bus.cn.manage.db.DB;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Jobs 1 to 4: the launcher from the manifest shows the store screen. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {
	/**
	 * Static so that the static helpers and the other test class share it; each setUp replaces it.
	 */
	static DB db;

	@Before
	public void setUp() {
		// Async tasks run on the calling thread, so loads finish before the next assertion.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		db = new DB(RuntimeEnvironment.getApplication());
	}

	/**
	 * The activity class is looked up from the package's launch intent, so the test follows
	 * whatever the manifest declares.
	 */
	static Activity launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		// Drains the main looper so that work posted during the load, such as filling the adapter,
		// has happened.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static void store(String... urls) {
		for (String url : urls) {
			// Inserts one row per argument with a bound value, so id order matches argument order.
			db.getWritableDatabase().execSQL("INSERT INTO " + DB.TABLE_STORE + " (url) VALUES (?)", new Object[] { url });
		}
	}

	static PullToRefreshGridView pull(Activity activity) {
		return (PullToRefreshGridView) activity.findViewById(R.id.pull_refresh_grid);
	}

	static GridView grid(Activity activity) {
		// The grid sits inside the pull-to-refresh wrapper and is reached through it.
		return pull(activity).getRefreshableView();
	}

	@Test
	public void storedRowsFillTheGridAndPullDownReloads() throws Exception {
		store("file:///a.png", "file:///b.png");
		Activity activity = launch();
		assertEquals(2, grid(activity).getAdapter().getCount());

		// This row is added after launch, so the grid only shows it once a reload reads the table
		// again.
		store("file:///c.png");
		PullToRefreshGridView view = pull(activity);
		long t = SystemClock.uptimeMillis();
		// Presses at y 10, drags down in 20-pixel steps to y 1000 and releases, a pull far enough
		// from the top to start a refresh.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		for (int y = 20; y <= 1000; y += 20) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 1000, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// The count rising from 2 to 3 shows that the reload read the table again.
		assertEquals(3, grid(activity).getAdapter().getCount());
	}

	@Test
	public void emptyOrFailedLoadShowsEmptyText() throws Exception {
		Activity activity = launch();
		assertEquals(0, grid(activity).getAdapter().getCount());
		assertEquals(activity.getString(R.string.empty_date), ((TextView) grid(activity).getEmptyView()).getText().toString());

		// Dropping the table makes the next load's query fail, and the screen must still show the
		// empty text rather than crash.
		db.getWritableDatabase().execSQL("DROP TABLE " + DB.TABLE_STORE);
		activity = launch();
		assertEquals(0, grid(activity).getAdapter().getCount());
		assertEquals(activity.getString(R.string.empty_date), ((TextView) grid(activity).getEmptyView()).getText().toString());
	}

	@Test
	public void okDeletesAndCancelKeeps() throws Exception {
		store("file:///a.png");
		Activity activity = launch();
		GridView grid = grid(activity);

		long t = SystemClock.uptimeMillis();
		// Holding the press for 2 seconds of looper time turns it into a long press on the first
		// cell.
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// A long press starts no activity; it opens a dialog instead.
		assertNull(shadowOf(activity).getNextStartedActivity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.notice), shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.store_message), shadowOf(dialog).getMessage().toString());
		// The positive button leaves the row in place, both in the database and in the grid.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("file:///a.png"), db.getList());
		assertEquals(1, grid.getAdapter().getCount());

		// Calls the long-press listener directly, with no view, to open the dialog again.
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
		// The negative button removes the row, which empties the database and the grid and brings
		// back the empty text.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, db.getList().size());
		assertEquals(0, grid.getAdapter().getCount());
		assertEquals(activity.getString(R.string.empty_date), ((TextView) grid.getEmptyView()).getText().toString());
	}
}
