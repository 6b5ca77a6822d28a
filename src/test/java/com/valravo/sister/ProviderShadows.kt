package com.valravo.sister

import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

// On a device the SDKs' init providers (merged into the manifest) set the SDKs up before Application.onCreate;
// Robolectric runs manifest providers only after it. These shadows do the providers' work at App's first call into
// each SDK, then let the real call run. Firebase gets options that point at no project (a key of the form the SDK
// checks for, which no project holds); what the SDK then sends to Google's hosts goes nowhere (LoopbackOnly).

private const val NO_PROJECT_API_KEY = "AIzaSyNoProjectNoProjectNoProjectNoProj"

@Implements(FacebookSdk::class)
class ShadowFacebookSdk {
    companion object {
        @JvmStatic
        @Implementation
        fun fullyInitialize() {
            if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
            Shadow.directlyOn<Unit, FacebookSdk>(FacebookSdk::class.java, "fullyInitialize")
        }
    }
}

@Implements(FirebaseApp::class)
class ShadowFirebaseApp {
    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseApp {
            val context = RuntimeEnvironment.getApplication()
            if (FirebaseApp.getApps(context).isEmpty()) {
                FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
                    .setApplicationId("1:0:android:0").setApiKey(NO_PROJECT_API_KEY).setProjectId("local").build())
            }
            return Shadow.directlyOn(FirebaseApp::class.java, "getInstance")
        }
    }
}

// Robolectric runs libcore's Linux without its native calls, so dup() gives no descriptor and ExifInterface, which
// reads a picture's orientation through a duplicated descriptor (ImageCompressor, before each photo upload), fails.
// The host hands back the same descriptor; the rest of Robolectric's Linux shadow stays.
@Implements(className = "libcore.io.Linux", isInAndroidSdk = false, minSdk = 26)
class ShadowLinuxDup : org.robolectric.shadows.ShadowLinux() {
    @Implementation
    fun dup(fd: java.io.FileDescriptor): java.io.FileDescriptor = fd
}
