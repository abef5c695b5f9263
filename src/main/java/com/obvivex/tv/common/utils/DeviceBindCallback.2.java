package com.obvivex.tv.common.utils;

import com.obvivex.tv.callback.DeviceBindListener;

public class DeviceBindCallback implements DeviceBindListener {
    final XmppConnectioned owner;

    public DeviceBindCallback(XmppConnectioned connectioned) {
        this.owner = connectioned;
    }

    @Override
    public void bindDstDevice(String dstDevice) {
        owner.saveLocalDevice(dstDevice);
    }

    @Override
    public void unBindDstDevice(String dstDevice) {
        owner.dstUnBindDeviceAdvert(dstDevice);
    }
}
