/*
 * Receives the single String result for ApkLoader.loadingApkRunMethod, which stores it.
 */
package obvivex.android.common.otherapk;

public abstract interface LoadListener {
	public abstract void end(String result);
}
