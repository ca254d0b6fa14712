package app.wallpaper;

/**
 * Switches of the set-wallpaper path: which WallpaperSetter is created, and whether the main screen
 * is reopened after a wallpaper was set (always, or after the ROM check). All are off by default.
 */
public final class WallpaperFlags {
    /**
     * These are plain static fields, so a value set anywhere applies to the whole process.
     */
    public static boolean usePngSetter;
    public static boolean reopenAlways;
    public static boolean romCheckEnabled;
    public static boolean romCheckRequested;
}
