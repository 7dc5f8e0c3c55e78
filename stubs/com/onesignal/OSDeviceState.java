// Stand-in for the OneSignal SDK's device state: only the push user id that is read.
package com.onesignal;

public class OSDeviceState {
    private final String userId = java.util.UUID.randomUUID().toString();

    public String getUserId() {
        return userId;
    }
}
