/*
 * Holds one vertical alignment, fixed at construction; changing it takes a new instance.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/**
 * The vertical alignment of a row's children that LayoutLambda's row placement reads
 * (compose-foundation's RowMeasurePolicy keeps it private).
 */
public final class RowMeasurePolicy {
    public final Alignment.Vertical verticalAlignment;

    public RowMeasurePolicy(Alignment.Vertical verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }
}
