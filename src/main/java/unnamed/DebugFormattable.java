package unnamed;

/**
 * Base of InstructionList (compose-runtime's OperationsDebugStringFormattable, less the debug
 * string InstructionList does not write).
 */
public abstract class DebugFormattable {
}
