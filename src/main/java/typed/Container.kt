/*
 * Empty generic marker interface with no members; Descriptive extends it.
 */
package typed

public interface Container<T>
