/*
 * Holds constants shared across the app: image URI scheme prefixes, ad unit id strings, local
 * storage paths, the remote site base and category path, table names, zip result codes, sizes, and
 * three parallel category arrays. Classes that implement the interface, such as BrowseFile, can
 * use these names unqualified.
 */
package com.ixdetix.Bus.cn.manage;

import android.os.Environment;

import com.ixdetix.Bus.cn.MyApp;

public interface BiZhi {
	/**
	 * These scheme prefixes are prepended to paths to form image URIs, and IMAGE_HEAD and
	 * IMAGE_DRAWBLE share the same value.
	 */
	static final String IMAGE_URI = "content://";
	static final String IMAGE_HEAD = "drawable://";
	static final String IMAGE_DRAWBLE = "drawable://";
	static final String IMAGE_ASSETS = "assets://";
	static final String IMAGE_FILE = "file://";
	static final String ADMOB_HOME = "YOUR_ADMOB_HOME_UNIT_ID";
	static final String ADMOB_EXIT = "YOUR_ADMOB_EXIT_UNIT_ID";
	static final String ADMOB_DETAIL = "YOUR_ADMOB_DETAIL_UNIT_ID";
	/**
	 * This is computed once, when the interface's fields are initialised, and ends with a slash so
	 * names can be appended directly.
	 */
	static final String LOCAl_BASE = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/";
	/**
	 * MyApp.packageNames and MyApp.versionName are read at that same initialisation, so each
	 * package and version gets its own directory under SimulationWP.
	 */
	static final String LOCAl_PATH = LOCAl_BASE + "SimulationWP" + "/" + MyApp.packageNames + "/" + MyApp.versionName + "/";
	static final String URL_BASE = "http://www.superbwallpapers.com";
	static final String URL_BASE_CATEGORYS = "/wallpapers/";
	static final String SHOP_NAME = "NAME";
	static final String TABLE_CATEGORY = "category";
	static final String TABLE_KEYWORD = "keyword";
	static final int ZIP_SUCCESS = 100;
	static final int ZIP_FAIL = 101;
	/**
	 * 10 * 1024 * 1024 = 10,485,760 bytes.
	 */
	static final int maxSize = 10 * 1024 * 1024;
	/**
	 * 36 items per normal page and 30 per search page.
	 */
	final static int PAGE_SIZE = 36;
	final static int PAGE_SIZE_SEARCH = 30;
	static final int TIME_CHACE = 7;
	static final String SP_VERSION = "sp_version"; 
	/**
	 * The three category arrays are parallel, so index i in each refers to the same category; for
	 * example, index 12 pairs "Digital Art" with "digital-art". All three arrays hold 35 entries,
	 * and any edit must keep their lengths and order matched.
	 */
	static final String categorys_name[] = new String[] { "3D", "Abstract", "Aircraft", "Animals",
			"Anime", "Artistic", "Beaches", "Cars",
			"Cartoons", "Celebrities", "Comics", "Computers",
			"Digital Art", "Fantasy", "Flowers", "Funny",
			"Games", "Girls", "Holidays", "Male Celebrities",
			"Memes", "Minimalistic", "Motorcycles", "Movies",
			"Music", "Nature", "Photography", "Quotes",
			"Religion", "Space", "Sports", "TV Shows",
			"Typography", "Vector", "World"};
	/**
	 * These are lowercase, hyphenated path segments that follow URL_BASE_CATEGORYS.
	 */
	static final String categorys_url[] = new String[] { "3d", "abstract", "aircraft",
			"animals", "anime", "artistic", 
			"beaches", "cars", "cartoons", 
			"celebrities", "comics", "computers", 
			"digital-art", "fantasy", "flowers", 
			"funny", "games", "girls", 
			"holidays", "male-celebrities", "meme", 
			"minimalistic", "motorcycles", "movies", 
			"music", "nature", "photography", 
			"quotes", "religion", "space",
			"sports", "tv-shows", "typography",
			"vector", "world"};
	
	/**
	 * This holds one thumbnail file name per category, each ending in -200x125.jpg.
	 */
	static final String categorys_urls[] = new String[] { "mario-stars-19474-200x125.jpg", "black-eyed-susans-25074-200x125.jpg", "general-dynamics-f-16-fighting-falcon-6781-200x125.jpg",
			"kitten-on-a-bicycle-wheel-23059-200x125.jpg", "shiori-misaka-kanon-33437-200x125.jpg", "creepy-eye-23713-200x125.jpg", 
			"tobago-6007-200x125.jpg", "bugatti-veyron-eb-16-4-7760-200x125.jpg", "gnome-gravity-falls-27576-200x125.jpg", 
			"emily-blunt-31744-200x125.jpg", "superman-unchained-31891-200x125.jpg", "windows-23281-200x125.jpg", 
			"girl-in-a-yellow-jacket-31319-200x125.jpg", "metropolis-31782-200x125.jpg", "poppy-field-20134-200x125.jpg", 
			"plush-peas-in-a-pod-17137-200x125.jpg", "dead-space-3-31660-200x125.jpg", "paris-hilton-33535-200x125.jpg",
			"birthday-cake-27853-200x125.jpg", "enrique-iglesias-29704-200x125.jpg", "colorful-awesome-face-19712-200x125.jpg", 
			"pikachu-29914-200x125.jpg", "suzuki-rm-z250-24321-200x125.jpg", "ethan-hunt-mission-impossible-29165-200x125.jpg",
			"skullcandy-logo-24734-200x125.jpg", "sunset-over-the-trees-33646-200x125.jpg", "train-going-into-tunnel-33403-200x125.jpg", 
			"huey-freeman-the-boondocks-26394-200x125.jpg", "i-love-jesus-30519-200x125.jpg", "nebula-behind-the-purple-planet-33118-200x125.jpg",
			"michael-jordan-28084-200x125.jpg", "the-12th-doctor-32246-200x125.jpg", "why-18171-200x125.jpg", 
			"colorful-diamond-31520-200x125.jpg", "rodeo-drive-beverly-hills-33111-200x125.jpg"};
}
