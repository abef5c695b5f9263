/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the content of a DIDL-Lite document (its items). No SSDP, no network. */
package org.teleal.cling.support.model;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.support.model.item.Item;

public class DIDLContent {
	private final List<Item> items = new ArrayList<Item>();

	public void addItem(Item item) {
		items.add(item);
	}

	public List<Item> getItems() {
		return items;
	}
}
