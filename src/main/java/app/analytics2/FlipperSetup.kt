package app.analytics2

import com.facebook.flipper.android.AndroidFlipperClient
import com.facebook.flipper.android.utils.FlipperUtils
import com.facebook.flipper.core.FlipperClient
import com.facebook.flipper.plugins.inspector.DescriptorMapping
import com.facebook.flipper.plugins.inspector.InspectorFlipperPlugin
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.facebook.soloader.SoLoader
import com.valravo.sister.App
import com.kotlin.enumeration.BuildType
import okhttp3.OkHttpClient

/**
 * Flipper 초기화
 * debug 빌드에서만 활성화한다.
 */
object FlipperSetup {

    /**
     * One plugin instance serves both the OkHttp interceptor and the Flipper client. That is how
     * captured requests reach the running plugin.
     */
    private val networkPlugin = NetworkFlipperPlugin()

    fun addInterceptor(builder: OkHttpClient.Builder) {
        // debug 빌드에서만 Flipper 네트워크 인터셉터 추가
        if (BuildType.isDebuggable()) {
            // Non-debug builds leave the builder untouched.
            builder.addNetworkInterceptor(FlipperOkhttpInterceptor(networkPlugin))
        }
    }

    /**
     * debug 빌드 전용 Flipper 초기화
     * network, inspector 플러그인을 추가한다.
     */
    fun initialize(app: App) {
        // debug 빌드 여부
        if (BuildType.isDebuggable()) {
            // 네이티브 라이브러리 로더 초기화
            SoLoader.init(app, false)
            // Flipper 동작 가능 여부 체크
            if (FlipperUtils.shouldEnableFlipper(app)) {
                // SoLoader.init above must run before this, because the Flipper client loads
                // native libraries.
                val client: FlipperClient = AndroidFlipperClient.getInstance(app)
                client.addPlugin(
                    InspectorFlipperPlugin(app, DescriptorMapping.withDefaults())
                )
                // All plugins are added before start().
                client.addPlugin(networkPlugin)
                client.start()
            }
        }
    }
}
