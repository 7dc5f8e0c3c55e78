/*
 * Key names for SharedPreferences entries; among these files only TOKEN is read, by the Security
 * module's token getter.
 */
package com.ixnolin.shared.constants;

public class PreferenceConst {
    public static final String REGISTRATION_COMPLETE = "REGISTRATION_COMPLETE";
    public static final String SENT_TOKEN_TO_SERVER = "SENT_TOKEN_TO_SERVER";
    public static final String LAST_VERSION_CODE = "LAST_VERSION_CODE";
    public static final String TOKEN = "TOKEN";

    private PreferenceConst() {

    }
}
