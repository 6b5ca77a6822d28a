package ai.pelvenia.see

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap

/**
 * 이 클래스는 매칭 알고리즘 엔진을 감싸고 있는 JNI 클래스 입니다. 이 클래스를 이용해서 얼굴 인식,
 * 바디 트래킹, OCR 등을 외부에서 넘겨받은 이미지에 대해 실행할 수 있습니다.
 */
class PelveniaSee {

    /**
     * 기본 설정을 이용한 알고리즘 엔진의 초기화 생성자 입니다.
     * @param context Android 시스템에 접근하기 위한 context 클래스 입니다.
     */
    constructor(context: Context) : this(context, Settings())

    /**
     * Settings 인스턴스를 이용한 알고리즘 엔진의 초기화 생성자 입니다.
     * @param context Android 시스템에 접근하기 위한 context 클래스 입니다.
     * @param settings 알고리즘을 초기화 할 때 사용할 수 있는 설정 클래스 입니다.
     */
    constructor(context: Context, settings: Settings) : this(context, settings, "")

    /**
     * 기본 설정과 Asset 폴더 상의 번들 경로를 이용한 알고리즘 엔진의 초기화 생성자 입니다.
     * @param context Android 시스템에 접근하기 위한 context 클래스 입니다.
     * @param bundlePath Asset 폴더 상의 번들 경로입니다.
     */
    constructor(context: Context, bundlePath: String) : this(context, Settings(), bundlePath)

    /**
     * Handle to the native engine. Every call passes it to native code as is, with no check for 0.
     */
    private var nativeInstance: Long = 0

    /**
     * 설정 인스턴스와 Asset 폴더 상의 번들 경로를 이용한 알고리즘 엔진의 초기화 생성자 입니다.
     * @param context Android 시스템에 접근하기 위한 context 클래스 입니다.
     * @param settings 알고리즘을 초기화 할 때 사용할 수 있는 설정 클래스 입니다.
     * @param bundlePath Asset 폴더 상의 번들 경로입니다.
     */
    constructor(context: Context, settings: Settings, bundlePath: String) {
        // Must run before the first external call, or nativeInitialize throws
        // UnsatisfiedLinkError. Repeat loads in the same class loader are ignored.
        System.loadLibrary("pelvenia_see_jni")

        val assetManager = context.assets
        // The default constructors reach here with an empty bundlePath.
        nativeInstance = nativeInitialize(assetManager, settings, bundlePath)
    }

    /**
     * 알고리즘 객체를 해제합니다.
     */
    @Throws(Throwable::class)
    protected fun finalize() {
        // The engine is freed only when the collector runs finalize, so its native memory is held
        // at least as long as this object is reachable.
        nativeFinalize(nativeInstance)
        // Cleared so the released handle is not kept.
        nativeInstance = 0
    }

    /**
     * 알고리즘 객체와 JNI 사이의 MeasureResult 클래스를 전달합니다.
     * @return 알고리즘 객체의 프로파일링 결과를 반환합니다.
     */
    fun getMeasureResult(): MeasureResult {
        return nativeGetMeasureResult(nativeInstance)
    }

    /**
     * 알고리즘 객체와 JNI 사이의 Bitmap 이미지와 바디 옵션을 알고리즘 객체로 전달합니다.
     * @param bitmap 알고리즘에 전달할 Bitmap 이미지입니다.
     * @param options 바디 매칭에 영향을 주는 변수를 전달할 때 사용됩니다.
     * @return 바디 매칭 결과가 ai.pelvenia.see.body.Result 형태로 반환됩니다.
     */
    fun run(bitmap: Bitmap, options: ai.pelvenia.see.body.Options): ai.pelvenia.see.body.Result {
        // The overload is chosen by the static type of options, and each one uses its own native
        // entry with the same handle.
        return nativeRunForBody(nativeInstance, bitmap, options)
    }

    /**
     * 알고리즘 객체와 JNI 사이의 Bitmap 이미지와 얼굴 옵션을 알고리즘 객체로 전달합니다.
     * @param bitmap  알고리즘에 전달할 Bitmap 이미지입니다.
     * @param options 얼굴 매칭에 영향을 주는 변수를 전달할 때 사용됩니다.
     * @return 얼굴 매칭 결과가 ai.pelvenia.see.face.Result 형태로 반환됩니다.
     */
    fun run(bitmap: Bitmap, options: ai.pelvenia.see.face.Options): ai.pelvenia.see.face.Result {
        return nativeRunForFace(nativeInstance, bitmap, options)
    }

    /**
     * 알고리즘 객체와 JNI 사이의 Bitmap 이미지와 OCR 옵션을 알고리즘 객체로 전달합니다.
     * @param bitmap 알고리즘에 전달할 Bitmap 이미지입니다.
     * @param options OCR 매칭에 영향을 주는 변수를 전달할 때 사용됩니다.
     * @return OCR 매칭 결과가 ai.pelvenia.see.ocr.Result 형태로 반환됩니다.
     */
    fun run(bitmap: Bitmap, options: ai.pelvenia.see.ocr.Options): ai.pelvenia.see.ocr.Result {
        return nativeRunForOcr(nativeInstance, bitmap, options)
    }

    /**
     * These resolve by JNI naming to symbols in pelvenia_see_jni, so renaming a method, this class or
     * its package breaks the lookup at first call.
     */
    private external fun nativeInitialize(assetManager: AssetManager, settings: Settings, bundlePath: String): Long
    private external fun nativeGetMeasureResult(nativeInstance: Long): MeasureResult
    private external fun nativeFinalize(nativeInstance: Long)
    private external fun nativeRunForBody(nativeInstance: Long, bitmap: Bitmap, options: ai.pelvenia.see.body.Options): ai.pelvenia.see.body.Result
    private external fun nativeRunForFace(nativeInstance: Long, bitmap: Bitmap, options: ai.pelvenia.see.face.Options): ai.pelvenia.see.face.Result
    private external fun nativeRunForOcr(nativeInstance: Long, bitmap: Bitmap, options: ai.pelvenia.see.ocr.Options): ai.pelvenia.see.ocr.Result
}
