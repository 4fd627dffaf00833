package unnamed;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutFactory {
    /**
     * Has a single abstract method, so an implementation can be written as a lambda.
     */
    Outline layoutAt(long sizeClass, LayoutDirection scope, Density constraints);
}
