/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the LastChange state variable: it keeps the latest evented values per instance and renders them as the Event document; with no network nothing is sent. No SSDP, no network. */
package org.teleal.cling.support.lastchange;

import java.util.LinkedHashMap;
import java.util.Map;

import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

public class LastChange {
	private final LastChangeParser parser;
	private final Map<UnsignedIntegerFourBytes, Map<String, EventedValue>> instances =
			new LinkedHashMap<UnsignedIntegerFourBytes, Map<String, EventedValue>>();

	public LastChange(LastChangeParser parser) {
		this.parser = parser;
	}

	public synchronized void setEventedValue(UnsignedIntegerFourBytes instanceId, EventedValue... values) {
		Map<String, EventedValue> vars = instances.get(instanceId);
		if (vars == null) {
			vars = new LinkedHashMap<String, EventedValue>();
			instances.put(instanceId, vars);
		}
		for (EventedValue v : values) {
			if (v != null) {
				vars.put(v.getName(), v);
			}
		}
	}

	@Override
	public synchronized String toString() {
		StringBuilder sb = new StringBuilder("<Event xmlns=\"").append(parser.getNamespace()).append("\">");
		for (Map.Entry<UnsignedIntegerFourBytes, Map<String, EventedValue>> e : instances.entrySet()) {
			sb.append("<InstanceID val=\"").append(e.getKey()).append("\">");
			for (EventedValue v : e.getValue().values()) {
				sb.append('<').append(v.getName()).append(" val=\"").append(escape(v.toString())).append("\"/>");
			}
			sb.append("</InstanceID>");
		}
		return sb.append("</Event>").toString();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
