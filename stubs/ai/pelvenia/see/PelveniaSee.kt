// Stand-in for the face and body recognition engine (ai.pelvenia.see.PelveniaSee), whose native library
// pelvenia_see_jni no registry serves: it loads no native code and finds nothing in a picture (no faces, no person),
// so the photo editor runs and blurs nothing on its own. Only the members the app calls are here.
package ai.pelvenia.see

import android.content.Context
import android.graphics.Bitmap

class PelveniaSee(context: Context, settings: Settings) {

    fun run(bitmap: Bitmap, options: ai.pelvenia.see.body.Options): ai.pelvenia.see.body.Result =
        ai.pelvenia.see.body.Result(ByteArray(0))

    fun run(bitmap: Bitmap, options: ai.pelvenia.see.face.Options): ai.pelvenia.see.face.Result =
        ai.pelvenia.see.face.Result(emptyArray())
}
