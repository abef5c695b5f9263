/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: one evented state variable of a LastChange. No SSDP, no network. */
package org.teleal.cling.support.lastchange;

public abstract class EventedValue<V> {
	protected final V value;

	public EventedValue(V value) {
		this.value = value;
	}

	public V getValue() {
		return value;
	}

	public String getName() {
		return getClass().getSimpleName();
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
