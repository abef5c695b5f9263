/* Stand-in for teleal-common (org.teleal.common.util), which no registry serves: URI helpers. */
package org.teleal.common.util;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

public class URIUtil {

	public static URL toURL(URI uri) {
		if (uri == null) {
			return null;
		}
		try {
			return uri.toURL();
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
