package unnamed;

/**
 * Base of FlowUtils (kotlin's SequencesKt facade parts, package-private in kotlin.sequences).
 */
public abstract class FlowBase {
}
