/*
 * Describes a modifier that creates a ScopedNode from a callback, a LazyLayoutSemanticState, an
 * Orientation and an enabled flag, and later pushes new values into that node. Compose compares
 * elements with equals to decide whether update runs. update writes every field but invalidates
 * semantics only when the orientation or the enabled flag changes.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.node.SemanticsModifierNodeKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Immutable snapshot of all parameters needed to create or update a ScopedNode.
final class NodeElement extends ModifierNodeElement {
    public final Function0 callback;
    public final LazyLayoutSemanticState config;
    public final Orientation scope;
    public final boolean enabled;

    public NodeElement(Function0 callback, LazyLayoutSemanticState config, Orientation scope, boolean enabled) {
        this.callback = callback;
        this.config = config;
        this.scope = scope;
        this.enabled = enabled;
    }

    @Override
    public final Modifier.Node create() {
        ScopedNode node = new ScopedNode(this.callback, this.config, this.scope, this.enabled);
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        // callback is compared by reference, so a new lambda instance makes two elements unequal;
        // config is compared with equals.
        return this == other ||
                other instanceof NodeElement
                && this.callback == ((NodeElement) other).callback
                && Intrinsics.areEqual(this.config, ((NodeElement) other).config)
                && this.scope == ((NodeElement) other).scope
                && this.enabled == ((NodeElement) other).enabled;
    }

    @Override
    public final void update(Modifier.Node node) {
        ((ScopedNode) node).callback = this.callback;
        ((ScopedNode) node).config = this.config;
        if (((ScopedNode) node).scope != this.scope) {
            ((ScopedNode) node).scope = this.scope;
            SemanticsModifierNodeKt.invalidateSemantics((ScopedNode) node);
        }
        // An unchanged enabled flag returns here. A changed flag is stored before onEnabledChanged
        // runs, so the node sees the new value.
        if (((ScopedNode) node).enabled == this.enabled) {
            return;
        }
        ((ScopedNode) node).enabled = this.enabled;
        ((ScopedNode) node).onEnabledChanged();
        SemanticsModifierNodeKt.invalidateSemantics((ScopedNode) node);
    }

    @Override
    public final int hashCode() {
        // Hashes the four compared fields with multiplier 31 and adds the constant
        // Boolean.hashCode(false), which is 1237.
        return Boolean.hashCode(false)
                + ((this.scope.hashCode()
                + (this.config.hashCode() + this.callback.hashCode() * 31) * 31) * 31 + Boolean.hashCode(this.enabled)) * 31;
    }
}
