package unnamed;

import androidx.collection.MutableIntList;
import androidx.collection.MutableObjectList;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.RememberEventDispatcher;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Operations are kept as int opcodes in opcodes, with int operands stored right after their opcode
 * and object operands kept in objects. applyChanges replays them in recording order.
 */
public final class ChangeList implements Applier {
    public final MutableObjectList objects = new MutableObjectList();
    public final MutableIntList opcodes = new MutableIntList();
    public final Object root;

    public ChangeList(Object composeNode) {
        this.root = composeNode;
    }

    @Override // androidx.compose.runtime.Applier
    public final Object getCurrent() {
        return this.root;
    }

    public final void applyChanges(Applier applier, RememberEventDispatcher applyContext) {
        MutableIntList intBuffer = this.opcodes;
        int i = intBuffer.getSize();
        MutableObjectList objectBuffer = new MutableObjectList();
        // i2 is the read position in the opcodes, i3 the read position in the objects
        int i2 = 0;
        int i3 = 0;
        try {
            while (true) {
                MutableObjectList objectBuffer2 = this.objects;
                try {
                    // A replay must use up every object. A mismatch is reported, but the buffers
                    // are still cleared.
                    if (i2 >= i) {
                        if (i3 != objectBuffer2.getSize()) {
                            ComposerKt.composeImmediateRuntimeError("Applier operation size mismatch");
                        }
                        // Both buffers are cleared only after a full replay, so each recorded
                        // batch is applied once. A thrown exception leaves them unchanged.
                        objectBuffer2.clear();
                        intBuffer.clear();
                        return;
                    }
                    // every opcode and operand is read with i2++, so on failure i2 - 1 is the last position read
                    switch (intBuffer.get(i2++)) {
                        case 0:
                            applier.up();
                            break;
                        case 1:
                            applier.down(objectBuffer2.get(i3));
                            i3++;
                            break;
                        case 2:
                            // Java evaluates arguments left to right, so the operands come back in
                            // the order recordPair and recordTriple wrote them.
                            applier.remove(intBuffer.get(i2++), intBuffer.get(i2++));
                            break;
                        case 3:
                            applier.move(intBuffer.get(i2++), intBuffer.get(i2++), intBuffer.get(i2++));
                            break;
                        case 4:
                            applier.clear();
                            break;
                        case 5:
                            applier.insertBottomUp(intBuffer.get(i2++), objectBuffer2.get(i3));
                            i3++;
                            break;
                        case 6:
                            // The int operand and the object are read and not passed on. Both
                            // cursors still have to advance, or every later opcode would read the
                            // wrong operands.
                            intBuffer.get(i2++);
                            Object auxEntry = objectBuffer2.get(i3);
                            i3++;
                            break;
                        case 7:
                            // Two objects are consumed here, the function first and then its
                            // argument. The arity check runs before the cast.
                            int i10 = i3 + 1;
                            Object f = objectBuffer2.get(i3);
                            f.getClass();
                            TypeIntrinsics.beforeCheckcastToFunctionOfArity(f, 2);
                            Function2 binaryFunction = (Function2) f;
                            i3 += 2;
                            applier.apply(binaryFunction, objectBuffer2.get(i10));
                            break;
                        case 8:
                            // The current node is read before endGroup moves away from it. It is
                            // released only if it was still in applyContext.nodes, so a node
                            // already removed is not released twice.
                            Object obj3 = applier.getCurrent();
                            if (obj3 instanceof ComposeNodeLifecycleCallback) {
                                ComposeNodeLifecycleCallback trackedNode = (ComposeNodeLifecycleCallback) obj3;
                                applyContext.dispatchOnDeactivateIfNecessary(trackedNode);
                            }
                            // Ended nodes are collected only for the ApplyException report.
                            objectBuffer.add(obj3);
                            applier.reuse();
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
            applier.onEndChanges();
        }
    }

    @Override // androidx.compose.runtime.Applier
    public final void apply(Function2 binaryFunction, Object obj) {
        // Each recorder method has to write exactly the operands its case in applyChanges reads
        // back.
        this.opcodes.add(7);
        MutableObjectList objectBuffer = this.objects;
        objectBuffer.add(binaryFunction);
        objectBuffer.add(obj);
    }

    @Override // androidx.compose.runtime.Applier
    public final void insertBottomUp(int i, Object obj) {
        MutableIntList intBuffer = this.opcodes;
        intBuffer.add(5);
        intBuffer.add(i);
        this.objects.add(obj);
    }

    @Override // androidx.compose.runtime.Applier
    public final void down(Object obj) {
        this.opcodes.add(1);
        this.objects.add(obj);
    }

    @Override // androidx.compose.runtime.Applier
    public final void insertTopDown(int i, Object obj) {
        MutableIntList intBuffer = this.opcodes;
        intBuffer.add(6);
        intBuffer.add(i);
        this.objects.add(obj);
    }

    @Override // androidx.compose.runtime.Applier
    public final void clear() {
        this.opcodes.add(4);
    }

    @Override // androidx.compose.runtime.Applier
    public final void up() {
        this.opcodes.add(0);
    }

    @Override // androidx.compose.runtime.Applier
    public final void reuse() {
        this.opcodes.add(8);
    }

    @Override // androidx.compose.runtime.Applier
    public final void remove(int i, int i2) {
        MutableIntList intBuffer = this.opcodes;
        intBuffer.add(2);
        intBuffer.add(i);
        intBuffer.add(i2);
    }

    @Override // androidx.compose.runtime.Applier
    public final void move(int i, int i2, int i3) {
        MutableIntList intBuffer = this.opcodes;
        intBuffer.add(3);
        intBuffer.add(i);
        intBuffer.add(i2);
        intBuffer.add(i3);
    }
}
