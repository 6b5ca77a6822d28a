/*
 * Maps an int id to a String; each implementation decides where the text comes from.
 */
package app.resources;

public interface StringLookup {
    String getString(int id);
}
