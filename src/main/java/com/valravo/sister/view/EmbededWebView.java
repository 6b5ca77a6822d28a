package com.valravo.sister.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class EmbededWebView extends WebView {
    public EmbededWebView(Context context) {
        this(context, null, 0);
    }

    public EmbededWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public EmbededWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Layout editor previews cannot configure a real WebView, so the settings are applied only
        // at runtime.
        if (!isInEditMode()) {
            WebSettings webSettings = this.getSettings();
            webSettings.setAllowContentAccess(false);  //  (웹뷰)네이티브 자원접근
            webSettings.setJavaScriptEnabled(false);  // 자바스크립트 비허용
            webSettings.setUseWideViewPort(true);   //넓은 뷰포트를 사용하도록 설정
            webSettings.setSupportZoom(false);  //줌을 지원 하지않음
            webSettings.setLoadWithOverviewMode(true);   //컨텐츠가 웹뷰보다 클 경우 스크린 크기에 맞게 조정한다.

        }
        // Runs in both modes and replaces any padding given in XML.
        setPadding(0, 0, 0, 0);
    }
}
