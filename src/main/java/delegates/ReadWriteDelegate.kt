package delegates

import kotlin.reflect.KProperty

/**
 * Adds setValue to the read contract; ObservableValue implements it with T as Any?.
 */
interface ReadWriteDelegate<T, V> : ReadDelegate<T, V> {
    override fun getValue(thisRef: T, property: KProperty<*>): V

    /**
     * Sets the value of the property for the given object.
     * @param thisRef the object for which the value is set.
     * @param property the metadata for the property.
     * @param value the value to set.
     */
    public fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
