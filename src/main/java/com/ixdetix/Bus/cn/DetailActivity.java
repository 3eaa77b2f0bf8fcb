package com.ixdetix.Bus.cn;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.ixdetix.Bus.cn.manage.SetWallpaper;

/**
 * Shows the entry at position in list, titled name; its button sets that image as the wallpaper.
 */
public class DetailActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		setTitle(getIntent().getStringExtra("name"));
		final ImageView image = findViewById(R.id.image);
		image.setImageURI(Uri.parse(getIntent().getStringArrayListExtra("list").get(getIntent().getIntExtra("position", 0))));
		findViewById(R.id.set).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A missing file leaves no drawable, so there is nothing to set.
				BitmapDrawable drawable = (BitmapDrawable) image.getDrawable();
				if (drawable != null) {
					new SetWallpaper(DetailActivity.this).Set(drawable.getBitmap());
				}
			}
		});
	}
}
