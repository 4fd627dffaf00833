/*
 * Lets Java code describe a shape as a function that takes a long size, a layout direction and a
 * density and returns an Outline.
 */
package unnamed;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface OutlineShape {
    /**
     * Has a single abstract method, so an implementation can be written as a lambda.
     */
    Outline createOutline(long size, LayoutDirection layoutDirection, Density density);
}
