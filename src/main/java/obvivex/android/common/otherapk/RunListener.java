/*
 * Receives a play URL and a boolean quality flag; ApkLoader's run methods store this listener
 * before starting their task.
 */
package obvivex.android.common.otherapk;

public abstract interface RunListener {
	public abstract void end(String playUrl, boolean quality);
}
