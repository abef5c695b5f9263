/*
 * Wraps a discovered device with its unique device name, optional labels and an optional icon for
 * display in a list. Identity is the UDN read at construction, and both equals and hashCode use
 * it. Two wrappers of the same device therefore compare equal even when their labels or icons
 * differ.
 */
package org.teleal.cling.support.model;

import android.graphics.drawable.Drawable;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.types.UDN;

/**
 * 设备数据类 { device :设备}
 */
public class DeviceItem {
    private UDN udn;
    private Device device;
    private String[] label;
    private Drawable icon;

    public DeviceItem(Device device) {
        this.udn = device.getIdentity().getUdn();
        this.device = device;
    }

    public DeviceItem(Device device, String... cCode) {
        this.udn = device.getIdentity().getUdn();
        this.device = device;
        // The varargs array is stored as given. With no extra arguments it is an empty array,
        // while the one-argument constructor leaves label null.
        this.label = cCode;
    }

    @Override
    public String toString() {
        // Prefers the friendly name from the device details and falls back to the display string
        // when that name is null.
        String name = device.getDetails().getFriendlyName() != null ? device.getDetails().getFriendlyName() : device
                .getDisplayString();
        // Display a little star while the device is not yet fully hydrated
        return device.isFullyHydrated() ? name : name + " *";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        DeviceItem item = (DeviceItem) o;
        return udn.equals(item.udn);
    }

    @Override
    public int hashCode() {
        return udn.hashCode();
    }

    public Device getDevice() {
        return device;
    }

    public String[] getLabel() {
        return label;
    }

    public void setLabel(String[] label) {
        this.label = label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public UDN getUdn() {
        return udn;
    }
}
