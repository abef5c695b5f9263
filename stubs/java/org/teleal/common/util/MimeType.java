/* Stand-in for teleal-common (org.teleal.common.util), which no registry serves: a MIME type "type/subtype[;params]". */
package org.teleal.common.util;

public class MimeType {
	private final String type;
	private final String subtype;

	public MimeType(String type, String subtype) {
		this.type = type;
		this.subtype = subtype;
	}

	/** IllegalArgumentException unless the text is "type/subtype", parameters after ';' left aside. */
	public static MimeType valueOf(String s) {
		int semi = s.indexOf(';');
		String t = (semi >= 0 ? s.substring(0, semi) : s).trim();
		int slash = t.indexOf('/');
		if (slash <= 0 || slash == t.length() - 1) {
			throw new IllegalArgumentException("Not a MIME type: " + s);
		}
		return new MimeType(t.substring(0, slash), t.substring(slash + 1));
	}

	@Override
	public String toString() {
		return type + "/" + subtype;
	}
}
