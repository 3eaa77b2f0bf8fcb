package com.ixdetix.Bus.cn.fragment;

import android.app.Activity;
import android.app.Fragment;

/**
 * Keeps the activity the fragment is attached to in parentActivity.
 */
public class BaseMianFragment extends Fragment {
	protected Activity parentActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		parentActivity = activity;
	}
}
