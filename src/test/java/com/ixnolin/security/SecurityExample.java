// Does React Native's part: calls every getter and prints what it resolves (see README).
package com.ixnolin.security;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/**
 * Robolectric supplies an Android application, so a ReactApplicationContext can be built and the
 * getters run without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityExample {
    @Test
    public void callEveryGetter() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        for (NativeModule module : new SecurityPackage().createNativeModules(context)) {
            // getMethods returns public methods, inherited ones included, and only those marked
            // with ReactMethod are invoked below.
            for (Method method : module.getClass().getMethods()) {
                if (method.isAnnotationPresent(ReactMethod.class)) {
                    String call = module.getName() + "." + method.getName();
                    // Every marked method gets exactly one PromiseImpl argument, so a method with
                    // any other parameter list makes invoke throw IllegalArgumentException; the
                    // resolve callback prints the first resolved value and no reject callback is
                    // given.
                    method.invoke(module, new PromiseImpl(args -> System.out.println(call + " -> " + args[0]), null));
                }
            }
        }
    }
}
