/*
 * Stand-in for Smack's XEP-0199 ping IQ (org.jivesoftware.smackx.ping.packet.Ping): Smackx 3.2.1, the served
 * Smack 3.x, lacks it (it came with 3.3, which no registry serves). <iq type='get'><ping xmlns='urn:xmpp:ping'/></iq>.
 */
package org.jivesoftware.smackx.ping.packet;

import org.jivesoftware.smack.packet.IQ;

public class Ping extends IQ {
	@Override
	public String getChildElementXML() {
		return "<ping xmlns='urn:xmpp:ping'/>";
	}
}
