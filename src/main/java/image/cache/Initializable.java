/*
 * Declares a single no-argument initialize() callback returning nothing.
 */
package image.cache;

public interface Initializable {
   void initialize();
}
