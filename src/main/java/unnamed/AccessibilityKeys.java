/*
 * Declares two Compose semantics keys, each built once in the static initializer with its own
 * merge policy; the class-name key passes true where the test-tags key passes false.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class AccessibilityKeys {

    public static final SemanticsPropertyKey testTagsAsResourceId;
    public static final SemanticsPropertyKey accessibilityClassName;

    static {
        testTagsAsResourceId = new SemanticsPropertyKey("TestTagsAsResourceId", false, KeyMergePolicy.TEST_TAGS, null);
        accessibilityClassName = new SemanticsPropertyKey("AccessibilityClassName", true, KeyMergePolicy.CLASS_NAME, null);
    }
}
