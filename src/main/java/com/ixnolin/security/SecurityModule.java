/*
 * Gives React Native JavaScript promise-based getters, under the module name "Security", for app
 * credentials and identity values. The three credential getters each create a SecurityUtils, fetch
 * a native cipher text and resolve with its native Decrypt result. The token comes from default
 * SharedPreferences, version values from the PackageManager, and the push user id from OneSignal.
 * Every method resolves and never rejects, using an empty string where a value is missing or a
 * lookup fails.
 */
package com.ixnolin.security;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.ixnolin.shared.constants.PreferenceConst;
import com.ixnolin.shared.security.SecurityUtils;
import com.onesignal.OneSignal;

public class SecurityModule extends ReactContextBaseJavaModule {
    private final ReactApplicationContext reactContext;
    /**
     * Opened once in the constructor and read only by token.
     */
    private SharedPreferences preferences;

    public SecurityModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        preferences = PreferenceManager.getDefaultSharedPreferences(reactContext);
    }

    @ReactMethod
    public void clientSecret(Promise promise) {
        // The first instance initializes SecurityUtils, whose static block loads the native
        // library, so a load failure surfaces here rather than at module construction.
        SecurityUtils securityUtils = new SecurityUtils();

        String cipherText = securityUtils.GetEncryptedClientSecret();
        String clientSecret = securityUtils.Decrypt(cipherText);
        promise.resolve(clientSecret);
    }

    @ReactMethod
    public void clientCredentialId(Promise promise) {
        SecurityUtils securityUtils = new SecurityUtils();

        String cipherText = securityUtils.GetEncryptedCredential();
        String clientCredentialId = securityUtils.Decrypt(cipherText);
        promise.resolve(clientCredentialId);
    }

    @ReactMethod
    public void clientId(Promise promise) {
        SecurityUtils securityUtils = new SecurityUtils();

        String cipherText = securityUtils.GetEncryptedClientId();
        String clientId = securityUtils.Decrypt(cipherText);
        promise.resolve(clientId);
    }

    @ReactMethod
    public void token(Promise promise) {
        // Resolves to an empty string, not null, when no token is stored.
        String token = preferences.getString(PreferenceConst.TOKEN, "");
        promise.resolve(token);
    }

    @ReactMethod
    public void bundleId(Promise promise) {
        // A fixed literal, so it does not follow the installed package name.
        String packageName = "com.ixnolin.beymen";
        promise.resolve(packageName);
    }

    @ReactMethod
    public void appVersion(Promise promise) {
        String versionName = "";
        // Any lookup failure is logged and the promise still resolves with the empty default.
        try {
            versionName = getPackageInfo().versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        promise.resolve(versionName);
    }

    @ReactMethod
    public void buildNumber(Promise promise) {
        String versionCode = "";
        try{
            // The int code is turned into a string, e.g. 42 becomes "42", so both version getters
            // resolve strings.
            versionCode = Integer.toString(getPackageInfo().versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        promise.resolve(versionCode);
    }

    @ReactMethod
    public void oneSignalId(Promise promise) {
        // Falls back to an empty string when OneSignal reports no device state.
        String oneSignalId = OneSignal.getDeviceState() != null ? OneSignal.getDeviceState().getUserId() : "";

        promise.resolve(oneSignalId);
    }

    /**
     * Flags 0 request only basic PackageInfo fields; lookup exceptions propagate to the two
     * callers, which catch them.
     */
    private PackageInfo getPackageInfo() throws Exception {
        return getReactApplicationContext()
                .getPackageManager()
                .getPackageInfo(
                        getReactApplicationContext().getPackageName(), 0);
    }

    @Override
    public String getName() {
        return "Security";
    }
}
