/*
 * Bridges to native code that encrypts and decrypts strings and supplies three cipher texts; calls
 * work only after the static library load succeeds.
 */
package com.ixnolin.shared.security;

public class SecurityUtils {
    // The native methods below are implemented in the "android.utils" library.
    static {
        System.loadLibrary("android.utils");
    }

    public native String Encrypt(String plainText);

    public native String Decrypt(String cipherText);

    public native String GetEncryptedClientSecret();
    public native String GetEncryptedCredential();
    public native String GetEncryptedClientId();
}
