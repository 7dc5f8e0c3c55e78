// Stand-in for the OneSignal push SDK, whose push service can't be had: one device state a process.
package com.onesignal;

public class OneSignal {
    private static final OSDeviceState deviceState = new OSDeviceState();

    public static OSDeviceState getDeviceState() {
        return deviceState;
    }
}
