// Stand-in for the Kakao SDK common module (com.kakao.sdk:v2-common, not served by the registry): holds the app
// key and context that the Kakao login and share calls read.
package com.kakao.sdk.common;

import android.content.Context;

public class KakaoSdk {
    private static String appKey;
    private static Context applicationContext;

    public static void init(Context context, String appKey) {
        KakaoSdk.applicationContext = context.getApplicationContext();
        KakaoSdk.appKey = appKey;
    }
}
