package unnamed;

/**
 * Operations are kept as int opcodes in opcodes, with int operands stored right after their opcode
 * and object operands kept in objects. applyChanges replays them in recording order.
 */
public final class ChangeList implements ChangeRecorder {
    public final ObjectBuffer objects = new ObjectBuffer();
    public final IntArrayBuffer opcodes = new IntArrayBuffer();
    public final Object root;

    public ChangeList(Object composeNode) {
        this.root = composeNode;
    }

    @Override // unnamed.ChangeRecorder
    public final Object getRoot() {
        return this.root;
    }

    public final void applyChanges(NodeApplier applier, ApplyContext applyContext) {
        IntArrayBuffer intBuffer = this.opcodes;
        int i = intBuffer.size;
        ObjectBuffer objectBuffer = new ObjectBuffer();
        // i2 is the read position in the opcodes, i3 the read position in the objects
        int i2 = 0;
        int i3 = 0;
        try {
            while (true) {
                ObjectBuffer objectBuffer2 = this.objects;
                try {
                    // A replay must use up every object. A mismatch is reported, but the buffers
                    // are still cleared.
                    if (i2 >= i) {
                        if (i3 != objectBuffer2.size) {
                            RuntimeErrors.report("Applier operation size mismatch");
                        }
                        // Both buffers are cleared only after a full replay, so each recorded
                        // batch is applied once. A thrown exception leaves them unchanged.
                        objectBuffer2.clear();
                        intBuffer.size = 0;
                        return;
                    }
                    // every opcode and operand is read with i2++, so on failure i2 - 1 is the last position read
                    switch (intBuffer.get(i2++)) {
                        case 0:
                            applier.startGroup();
                            break;
                        case 1:
                            applier.appendValue(objectBuffer2.get(i3));
                            i3++;
                            break;
                        case 2:
                            // Java evaluates arguments left to right, so the operands come back in
                            // the order recordPair and recordTriple wrote them.
                            applier.recordPair(intBuffer.get(i2++), intBuffer.get(i2++));
                            break;
                        case 3:
                            applier.recordTriple(intBuffer.get(i2++), intBuffer.get(i2++), intBuffer.get(i2++));
                            break;
                        case 4:
                            applier.reset();
                            break;
                        case 5:
                            applier.updateValue(intBuffer.get(i2++), objectBuffer2.get(i3));
                            i3++;
                            break;
                        case 6:
                            // The int operand and the object are read and not passed on. Both
                            // cursors still have to advance, or every later opcode would read the
                            // wrong operands.
                            intBuffer.get(i2++);
                            AuxEntry auxEntry = (AuxEntry) objectBuffer2.get(i3);
                            i3++;
                            break;
                        case 7:
                            // Two objects are consumed here, the function first and then its
                            // argument. The arity check runs before the cast.
                            int i10 = i3 + 1;
                            Object f = objectBuffer2.get(i3);
                            f.getClass();
                            CharCaseHelper.ensureArity(2, f);
                            BinaryFunction binaryFunction = (BinaryFunction) f;
                            i3 += 2;
                            applier.recordCall(binaryFunction, objectBuffer2.get(i10));
                            break;
                        case 8:
                            // The current node is read before endGroup moves away from it. It is
                            // released only if it was still in applyContext.nodes, so a node
                            // already removed is not released twice.
                            Object obj3 = applier.current;
                            if (obj3 instanceof TrackedNode) {
                                TrackedNode trackedNode = (TrackedNode) obj3;
                                if (((NodeSet) applyContext.nodes).remove(trackedNode)) {
                                    trackedNode.release();
                                }
                            }
                            // Ended nodes are collected only for the ApplyException report.
                            objectBuffer.add(obj3);
                            applier.endGroup();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    throw new ApplyException(objectBuffer2, objectBuffer, intBuffer, i2 - 1, e);
                }
            }
        } finally {
            // finish runs whether the replay completes or throws.
            applier.finish();
        }
    }

    @Override // unnamed.ChangeRecorder
    public final void recordCall(BinaryFunction binaryFunction, Object obj) {
        // Each recorder method has to write exactly the operands its case in applyChanges reads
        // back.
        this.opcodes.add(7);
        ObjectBuffer objectBuffer = this.objects;
        objectBuffer.add(binaryFunction);
        objectBuffer.add(obj);
    }

    @Override // unnamed.ChangeRecorder
    public final void updateValue(int i, Object obj) {
        IntArrayBuffer intBuffer = this.opcodes;
        intBuffer.add(5);
        intBuffer.add(i);
        this.objects.add(obj);
    }

    @Override // unnamed.ChangeRecorder
    public final void appendValue(Object obj) {
        this.opcodes.add(1);
        this.objects.add(obj);
    }

    @Override // unnamed.ChangeRecorder
    public final void updateAux(int i, Object obj) {
        IntArrayBuffer intBuffer = this.opcodes;
        intBuffer.add(6);
        intBuffer.add(i);
        this.objects.add(obj);
    }

    @Override // unnamed.ChangeRecorder
    public final void startGroup() {
        this.opcodes.add(0);
    }

    @Override // unnamed.ChangeRecorder
    public final void endGroup() {
        this.opcodes.add(8);
    }

    @Override // unnamed.ChangeRecorder
    public final void recordPair(int i, int i2) {
        IntArrayBuffer intBuffer = this.opcodes;
        intBuffer.add(2);
        intBuffer.add(i);
        intBuffer.add(i2);
    }

    @Override // unnamed.ChangeRecorder
    public final void recordTriple(int i, int i2, int i3) {
        IntArrayBuffer intBuffer = this.opcodes;
        intBuffer.add(3);
        intBuffer.add(i);
        intBuffer.add(i2);
        intBuffer.add(i3);
    }
}
