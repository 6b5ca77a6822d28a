package delegates

import kotlin.reflect.KProperty

/**
 * Read-only delegate contract; the type T of thisRef is left to the implementer.
 */
interface ReadDelegate<T, V> {
    /**
     * Returns the value of the property for the given object.
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    public fun getValue(thisRef: T, property: KProperty<*>): V
}
