/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: a DIDL-Lite item and its resources. No SSDP, no network. */
package org.teleal.cling.support.model.item;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.Res;

public class Item extends DIDLObject {
	private final List<Res> resources = new ArrayList<Res>();

	public Item(String id, String title) {
		super(id, title);
	}

	public void addResource(Res res) {
		resources.add(res);
	}

	public Res getFirstResource() {
		return resources.isEmpty() ? null : resources.get(0);
	}
}
