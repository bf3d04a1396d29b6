/*
 * Run on a background thread, it registers the downloader as the value listener on the
 * downloader's own reference; the kind argument is not kept.
 */
package app.loaders;

import app.wallpapers.WallpaperDownloader;

/**
 * Kind 23: starts the wallpaper downloader's listener from a background thread.
 */
public final class LoadTask implements Runnable {
    public final WallpaperDownloader downloader;

    public LoadTask(int kind, WallpaperDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void run() {
        downloader.reference.listen(downloader);
    }
}
