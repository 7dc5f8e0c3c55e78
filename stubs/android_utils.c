/*
 * Stand-in for the app's native library "android.utils", whose cipher is not in the project: text
 * passes through unchanged; the cipher texts are read from system properties ("" when unset).
 */
#include <jni.h>

#define METHOD(name, ...) JNIEXPORT jstring JNICALL \
    Java_com_ixnolin_shared_security_SecurityUtils_##name(JNIEnv *env, jobject self, ##__VA_ARGS__)

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

METHOD(Decrypt, jstring text) { return text; }
METHOD(GetEncryptedClientSecret) { return property(env, "security.clientSecret"); }
METHOD(GetEncryptedCredential) { return property(env, "security.credential"); }
METHOD(GetEncryptedClientId) { return property(env, "security.clientId"); }
