/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the ConnectionManager service base, holding the protocols the renderer accepts. No SSDP, no network. */
package org.teleal.cling.support.connectionmanager;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.support.model.ProtocolInfo;

public class ConnectionManagerService {
	protected final List<ProtocolInfo> sinkProtocolInfo = new ArrayList<ProtocolInfo>();
}
