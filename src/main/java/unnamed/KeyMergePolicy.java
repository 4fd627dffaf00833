/*
 * A merge function that always returns its first argument, shared by two static instances.
 * KeyMergePolicy does not override equals, so the two instances compare unequal by identity.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Merge policies of AccessibilityKeys (compose-ui's SemanticsPropertiesAndroid keys): when
 * semantics merge, the parent's value is kept and the child's is dropped.
 */
public final class KeyMergePolicy implements Function2<Object, Object, Object> {
    public static final KeyMergePolicy TEST_TAGS = new KeyMergePolicy();
    public static final KeyMergePolicy CLASS_NAME = new KeyMergePolicy();

    @Override
    public final Object invoke(Object parentValue, Object childValue) {
        // childValue is ignored even when parentValue is null, so a null parent value also wins.
        return parentValue;
    }
}
