// Stand-in for the Naver login SDK's OAuthErrorCode (the SDK is not served here): the kind of the
// last login error, which the app only stores.
package com.nhn.android.naverlogin.data;

public enum OAuthErrorCode {
    NONE
}
