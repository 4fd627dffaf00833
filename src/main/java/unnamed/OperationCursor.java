/*
 * Holds the list being run and three mutable position fields. getObject reads localSlots at
 * objectOffset plus the parameter, so with objectOffset 4, parameter 1 reads slot 5.
 */
package unnamed;

/**
 * Position of InstructionList.execute: the operation at index and where its int and object
 * arguments start.
 */
public final class OperationCursor {
    public final InstructionList list;
    public int index;
    public int intOffset;
    public int objectOffset;

    public OperationCursor(InstructionList list) {
        this.list = list;
    }

    public final Object getObject(int parameter) {
        return this.list.localSlots[this.objectOffset + parameter];
    }
}
