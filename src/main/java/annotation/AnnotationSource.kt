/*
 * Wraps an annotation as a reflection SourceElement that reports no source file.
 */
package annotation

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile

class AnnotationSource(private val annotation: Annotation) : SourceElement {

	override fun getContainingFile(): SourceFile =
		SourceFile.NO_SOURCE_FILE

	fun getAnnotation() = this.annotation

}
