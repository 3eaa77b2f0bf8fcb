package android.app.wallpaper;

/**
 * Empty test-only stand-in: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class,
 * which SDK 35 lacks, so without it WallpaperManager cannot load.
 */
public final class WallpaperDescription {
}
