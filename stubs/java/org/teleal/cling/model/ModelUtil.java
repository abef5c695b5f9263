/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the UPnP time-string (H:MM:SS) and list helpers. No SSDP, no network. */
package org.teleal.cling.model;

public class ModelUtil {

	public static String toTimeString(long seconds) {
		return String.format("%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
	}

	/** Seconds of "H+:MM:SS" (a fraction after '.' is ignored); IllegalArgumentException otherwise. */
	public static long fromTimeString(String s) {
		int dot = s.indexOf('.');
		String[] parts = (dot >= 0 ? s.substring(0, dot) : s).trim().split(":");
		if (parts.length != 3) {
			throw new IllegalArgumentException("Can't parse time string: " + s);
		}
		try {
			return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2]);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Can't parse time string: " + s);
		}
	}

	public static String toCommaSeparatedList(Object[] values) {
		StringBuilder sb = new StringBuilder();
		if (values != null) {
			for (Object v : values) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append(v);
			}
		}
		return sb.toString();
	}
}
