package unnamed;

public abstract class AccessibilityKeys {

    public static final SemanticsKey testTagsAsResourceId;
    public static final SemanticsKey accessibilityClassName;

    static {
        // Both keys are created once, when the class loads, and shared.
        testTagsAsResourceId = new SemanticsKey("TestTagsAsResourceId", false, KeyMergePolicy.TEST_TAGS);
        accessibilityClassName = new SemanticsKey("AccessibilityClassName", true, KeyMergePolicy.CLASS_NAME);
    }
}
