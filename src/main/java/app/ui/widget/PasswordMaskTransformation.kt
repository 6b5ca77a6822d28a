/*
 * Shows every character of a password field as '●', replacing the parent method's transformation
 * with a wrapper over the source text.
 */
package app.ui.widget

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * 비밀번호 입력란의 입력 값을 모두 마스킹 처리
 */
class PasswordMaskTransformation : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        return MaskedSequence(source)
    }

    private class MaskedSequence(private val source: CharSequence?) : CharSequence {

        override val length: Int
            get() = source?.length ?: 0

        /**
         * Every index maps to the same character, so the real characters are never read.
         */
        override fun get(index: Int): Char = '●'

        /**
         * Wraps the source's slice so the length of the masked text stays in step with it. A null
         * source gives an empty sequence.
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = MaskedSequence(source?.subSequence(startIndex, endIndex))
    }
}
