package android.app.wallpaper;

/**
 * Test-only stand-in for an SDK 36 class: Robolectric 4.18.1's ShadowWallpaperManager names it in
 * its method signatures, and SDK 35's android-all lacks it, so WallpaperManager could not be
 * initialised under Robolectric without it. Nothing uses it on SDK 35.
 */
public final class WallpaperDescription {
}
