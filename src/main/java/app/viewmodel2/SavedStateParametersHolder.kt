/*
 * Wraps the values of an a_2 together with a SavedStateHandle. Its b returns the stored handle
 * whenever it is asked for SavedStateHandle::class and defers to the superclass for any other
 * class, and create builds one from an existing a_2's c() values.
 */
package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KClass
import org.koin.core.error.DefinitionParameterException
import zm.a_2

class SavedStateParametersHolder(
    private val state: SavedStateHandle,
    values: List<Any?>
) : a_2(values) {

    @Throws(DefinitionParameterException::class)
    override fun <T : Any> b(clazz: KClass<T>): T? {
        return if (clazz == SavedStateHandle::class) {
            this.state as T
        } else {
            super.b(clazz)
        }
    }

    companion object {

        fun create(state: SavedStateHandle, params: a_2): SavedStateParametersHolder {
            return SavedStateParametersHolder(state, params.c())
        }
    }
}
