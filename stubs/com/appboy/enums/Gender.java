// Stand-in for the Braze (Appboy) Android SDK's user gender (not served by any registry here).
package com.appboy.enums;

public enum Gender {
    MALE, FEMALE
}
