package com.test;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;

/**
 * Default methods for {@link DownloadManager.Listener}.
 */
public final class DownloadManagerListenerDefaults {

    /**
     * Called when the manager is initialized.
     *
     * @param downloadManager The reporting instance.
     */
    public static void onInitialized(
            DownloadManager.Listener listener,
            DownloadManager downloadManager) {
    }

    /**
     * Called when the manager becomes idle.
     *
     * @param downloadManager The reporting instance.
     */
    public static void onIdle(
            DownloadManager.Listener listener,
            DownloadManager downloadManager) {
    }

    /**
     * Called when the state of a download changes.
     *
     * @param downloadManager The reporting instance.
     * @param download  The state of the download.
     */
    public static void onDownloadChanged(
            DownloadManager.Listener listener,
            DownloadManager downloadManager,
            Download download) {
    }

    /**
     * Called when a download is removed.
     *
     * @param downloadManager The reporting instance.
     * @param download  The state of the download.
     */
    public static void onDownloadRemoved(
            DownloadManager.Listener listener,
            DownloadManager downloadManager,
            Download download) {
    }

    /**
     * Called when the requirements state changes.
     *
     * @param downloadManager The reporting instance.
     * @param requirements    The requirements needed to download.
     * @param notMetRequirements Requirements that aren't met.
     */
    public static void onRequirementsStateChanged(
            DownloadManager.Listener listener,
            DownloadManager downloadManager,
            Requirements requirements,
            int notMetRequirements) {
    }
}
