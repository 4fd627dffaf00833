package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

public interface MeasurePolicy extends Modifier.Element {
    /**
     * The constraints arrive packed in one long, which SizedMeasurePolicy boxes as a Constraints.
     */
    MeasureResult measure(MeasureScope scope, Measurable measurables, long constraints);
}
