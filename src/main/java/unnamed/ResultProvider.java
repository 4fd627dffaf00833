/*
 * Supplies an okio Source each time get is called.
 */
package unnamed;

import okio.Source;

public interface ResultProvider {
   Source get();
}
