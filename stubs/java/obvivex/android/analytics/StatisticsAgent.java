/* Stand-in for the analytics agent library (obvivex.android.analytics), which is not in the tree: it records and sends nothing. */
package obvivex.android.analytics;

import android.content.Context;

public class StatisticsAgent {
	public static void statisticsResume(Context context) {
	}

	public static void statisticsPause(Context context) {
	}

	public static void statisticsOnPageStart(String page) {
	}

	public static void statisticsOnPageEnd(String page) {
	}
}
