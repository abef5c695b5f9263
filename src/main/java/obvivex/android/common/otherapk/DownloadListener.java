/*
 * Receives the result of an ApkLoader download: true only when the download reported success.
 */
package obvivex.android.common.otherapk;

public abstract interface DownloadListener {
	public abstract void end(boolean success);
}
