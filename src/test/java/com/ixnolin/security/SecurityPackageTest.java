/*
 * Checks that the package yields exactly one module, named Security, and that each of that
 * module's promise getters resolves the value expected of it. Every getter is run through resolve,
 * which captures what it hands to its promise. Each test first plants its inputs: system
 * properties for the credentials, the default shared preferences for the token, and an installed
 * PackageInfo for the versions.
 */
package com.ixnolin.security;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.ixnolin.shared.constants.PreferenceConst;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class SecurityPackageTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own context and module.
     */
    private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    private final List<NativeModule> modules = new SecurityPackage().createNativeModules(context);
    /**
     * The cast depends on the first list entry being the module; the first test checks the count
     * and the name.
     */
    private final SecurityModule module = (SecurityModule) modules.get(0);

    private static Object resolve(Consumer<Promise> getter) {
        // A one-slot array lets the lambda store the value; it stays null if the getter doesn't
        // resolve before accept returns.
        Object[] resolved = {null};
        getter.accept(new PromiseImpl(args -> resolved[0] = args[0], null));
        return resolved[0];
    }

    @Test
    public void packageHandsBackOnlyTheSecurityModule() {
        assertEquals(1, modules.size());
        assertEquals("Security", module.getName());
        assertEquals(0, new SecurityPackage().createViewManagers(context).size());
    }

    @Test
    public void credentialsResolveTheirOwnSettings() {
        // System properties are JVM-wide and stay set after this test ends.
        System.setProperty("security.clientSecret", "secret");
        System.setProperty("security.credential", "credential");
        System.setProperty("security.clientId", "id");
        assertEquals("secret", resolve(module::clientSecret));
        assertEquals("credential", resolve(module::clientCredentialId));
        assertEquals("id", resolve(module::clientId));
    }

    @Test
    public void tokenResolvesTheStoredTokenOrEmpty() {
        // With nothing stored yet, the token is expected as the empty string, not null.
        assertEquals("", resolve(module::token));
        // commit writes synchronously, so the very next read sees "abc".
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PreferenceConst.TOKEN, "abc").commit();
        assertEquals("abc", resolve(module::token));
    }

    @Test
    public void bundleIdResolvesItsLiteral() {
        assertEquals("com.ixnolin.beymen", resolve(module::bundleId));
    }

    @Test
    public void versionsComeFromPackageInfoOrEmpty() {
        PackageInfo info = new PackageInfo();
        info.packageName = context.getPackageName();
        info.versionName = "2.5.1";
        info.versionCode = 42;
        // Installed under the context's own package name so the lookup finds it; versionCode 42 is
        // expected back as the string "42".
        shadowOf(context.getPackageManager()).installPackage(info);
        assertEquals("2.5.1", resolve(module::appVersion));
        assertEquals("42", resolve(module::buildNumber));
        // With the package removed, both getters are expected to resolve "" rather than reject.
        shadowOf(context.getPackageManager()).removePackage(context.getPackageName());
        assertEquals("", resolve(module::appVersion));
        assertEquals("", resolve(module::buildNumber));
    }

    @Test
    public void oneSignalIdResolvesTheDeviceUserId() {
        // Compares against the same process-wide device state, whose user id stays fixed for the
        // process.
        assertEquals(OneSignal.getDeviceState().getUserId(), resolve(module::oneSignalId));
    }
}
