/*
 * Shows the entries returned by db.getList() in a pull-to-refresh grid, reloading them on every
 * resume and on every pull. Tapping an entry opens DetailActivity with the whole list and the
 * tapped index. A long press asks for confirmation, then removes the entry from db and from the
 * in-memory list. The list field is shared by the adapter, the tap intent and the delete dialog,
 * and GetDataTask replaces it after each load. onCreateView must run before onActivityCreated,
 * because it finds the grid wrapper that onActivityCreated configures.
 */
package com.ixdetix.Bus.cn.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.ixdetix.Bus.cn.DetailActivity;
import com.ixdetix.Bus.cn.R;
import com.ixdetix.Bus.cn.adapter.HotAdapter;
import com.ixdetix.Bus.cn.manage.db.DB;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;

public class StoreFragment extends BaseMianFragment{
	private HotAdapter mAdapter;
	/**
	 * Grid positions index straight into this list, so every change to it must be followed by
	 * mAdapter.update to keep the two aligned.
	 */
	private ArrayList<String> list = new ArrayList<String>();
	private GridView mGridView;
	private PullToRefreshGridView mPullRefreshGridView;
	View mView;
	private DB db;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {	
		// db is created here, before onResume can start the first GetDataTask that reads from it.
		db = new DB(parentActivity);
		mView = inflater.inflate(R.layout.hot,null);
		mPullRefreshGridView = mView.findViewById(R.id.pull_refresh_grid);
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The inner GridView gets the adapter and click listeners, while the wrapper handles only
		// the pull gesture.
		mGridView = mPullRefreshGridView.getRefreshableView();
	    // With PULL_FROM_START only the pull-down gesture fires, yet both callbacks start the same
	    // reload.
	    mPullRefreshGridView.setMode(Mode.PULL_FROM_START);
	    mPullRefreshGridView.setOnRefreshListener(new OnRefreshListener2<GridView>() {	 
	        @Override
	        public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
	        	new GetDataTask().execute();
	        }
	 
	        @Override
	        public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) { 
	        	new GetDataTask().execute();
	        }
	    });
	    // The adapter starts with the empty list, and later loads are pushed through update rather
	    // than by building a new adapter.
	    mAdapter = new HotAdapter(parentActivity,list);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(onItemClicker);
		mGridView.setOnItemLongClickListener(onItemLongListener);	
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including the first, so the grid fills without the user pulling.
		new GetDataTask().execute();
	}
	
	OnItemLongClickListener onItemLongListener = new OnItemLongClickListener(){

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			dialog(position);
			// Returning true consumes the long press, so the ordinary click that opens the detail
			// screen does not also fire.
			return true;
		}
				
	};
	
	OnItemClickListener onItemClicker = new OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(getActivity(), DetailActivity.class);
			// The full list goes along with the tapped index, so the detail screen receives every
			// entry and not just the tapped one.
			intent.putExtra("list", list);
			intent.putExtra("name", getString(R.string.ic_store));
			intent.putExtra("position", position);
			intent.putExtra("isStore", true);						
			getActivity().startActivity(intent);		
		}
		
	};
	
	private class GetDataTask extends AsyncTask<Void, Void, ArrayList<String>> {
		 
        @Override
        protected ArrayList<String> doInBackground(Void... params) {
        	// Any exception from db.getList() leaves this null, and onPostExecute handles null the
        	// same way as an empty result.
        	ArrayList<String> list=null;
      		try {
      			list = db.getList();
			} catch (Exception e) {}
      		return list;
        }
 
        @Override
        protected void onPostExecute(ArrayList<String> result) {
        	// The pull indicator is stopped first, so it stops whether or not the load found
        	// anything.
        	mPullRefreshGridView.onRefreshComplete();
        	// The field is replaced even by a null or empty result, and the else branch passes
        	// that to the adapter and installs a centred text as the empty view.
        	list = result;
    		if (result != null && result.size()>0) {
    			mAdapter.update(result);
			}else {
				mAdapter.update(list);
				TextView tv = new TextView(getActivity());
				tv.setGravity(Gravity.CENTER);
				tv.setText(getString(R.string.empty_date));
				mPullRefreshGridView.setEmptyView(tv);
			}
            super.onPostExecute(result);
        }
    }
	
	/**
	 * position is the grid index captured at long-press time, and it indexes list for both the db
	 * delete and the in-memory removal.
	 */
	private void dialog(final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getResources().getString(R.string.notice));
		builder.setMessage(getResources().getString(R.string.store_message));
		// The negative button, labelled ok, performs the deletion, while the positive button,
		// labelled cancel, only dismisses.
		builder.setNegativeButton(getResources().getString(R.string.ok),
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The entry is removed from db, then from the list, then the adapter is
						// refreshed, so storage, list and grid stay in step.
						db.delete(list.get(position));
						list.remove(position);
						mAdapter.update(list);
						// Deleting the last entry installs the same empty-view text that
						// GetDataTask uses.
						if (list.size()==0) {
							TextView tv = new TextView(getActivity());
							tv.setGravity(Gravity.CENTER);
							tv.setText(getString(R.string.empty_date));
							mPullRefreshGridView.setEmptyView(tv);
						}
					}
				});
		builder.setPositiveButton(getResources().getString(R.string.cancel),
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}
		
}
