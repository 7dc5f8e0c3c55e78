// The start: React Native takes the Security module from this package.
package com.ixnolin.security;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Hands React Native exactly one native module and no view managers; every call builds a new
 * module bound to the given context.
 */
public class SecurityPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // singletonList returns an unmodifiable one-element list, so callers can't add further
        // modules to it.
        return Collections.singletonList(new SecurityModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
