/*
 * Starts the app on the store screen by placing a StoreFragment into the activity's content view.
 */
package com.ixdetix.Bus.cn;

import android.app.Activity;
import android.os.Bundle;

import com.ixdetix.Bus.cn.fragment.StoreFragment;

/**
 * Launcher: shows the store screen.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adds the fragment only on a fresh start, because after recreation the fragment manager
		// restores the earlier one and a second add would stack two.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(android.R.id.content, new StoreFragment()).commit();
		}
	}
}
