/*
 * Records Applier calls against a fixed root so a batch of tree changes can be replayed later into
 * a real Applier. Each recording method appends an opcode and its int operands to opcodes and its
 * object operands to objects; playTo walks both lists with two cursors, dispatches each opcode to
 * the target and wraps any failure in ApplyException with the buffers and the failing position.
 * getCurrent always returns root, so recording does not follow down and up.
 */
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
 * and object operands kept in objects. playTo replays them in recording order.
 */
public final class RecordingApplier implements Applier {
    /**
     * Object operands in recording order: one each for down, insertBottomUp and insertTopDown, and
     * two for apply, the function and then its value.
     */
    public final MutableObjectList objects = new MutableObjectList();
    /**
     * Opcodes and int operands share this list; remove(2, 3) followed by up() is stored as [2, 2,
     * 3, 0].
     */
    public final MutableIntList opcodes = new MutableIntList();
    public final Object root;

    public RecordingApplier(Object composeNode) {
        // root is the only node getCurrent ever reports while recording.
        this.root = composeNode;
    }

    @Override // androidx.compose.runtime.Applier
    public final Object getCurrent() {
        return this.root;
    }

    public final void playTo(Applier applier, RememberEventDispatcher applyContext) {
        MutableIntList intBuffer = this.opcodes;
        // The size is read once, so opcodes added during the replay are not played in this pass.
        int opcodeCount = intBuffer.getSize();
        // A new list per replay, so a failure report lists only the nodes ended in this pass.
        MutableObjectList reused = new MutableObjectList();
        // opcodeIndex is the read position in the opcodes, objectIndex the read position in the objects
        int opcodeIndex = 0;
        int objectIndex = 0;
        try {
            while (true) {
                MutableObjectList instances = this.objects;
                try {
                    // A replay must use up every object. A mismatch is reported, but the buffers
                    // are still cleared.
                    if (opcodeIndex >= opcodeCount) {
                        if (objectIndex != instances.getSize()) {
                            ComposerKt.composeImmediateRuntimeError("Applier operation size mismatch");
                        }
                        // Both buffers are cleared only after a full replay, so each recorded
                        // batch is applied once. A thrown exception leaves them unchanged.
                        instances.clear();
                        intBuffer.clear();
                        return;
                    }
                    // every opcode and operand is read with opcodeIndex++, so on failure opcodeIndex - 1 is the last position read
                    switch (intBuffer.get(opcodeIndex++)) {
                        case 0:
                            applier.up();
                            break;
                        case 1:
                            // down has no int operand; it takes the next object, so only
                            // objectIndex moves.
                            applier.down(instances.get(objectIndex));
                            objectIndex++;
                            break;
                        case 2:
                            // Java evaluates arguments left to right, so the operands come back in
                            // the order recordPair and recordTriple wrote them.
                            applier.remove(intBuffer.get(opcodeIndex++), intBuffer.get(opcodeIndex++));
                            break;
                        case 3:
                            // For move(1, 4, 2) the list holds [3, 1, 4, 2]; after the opcode read
                            // the cursor sits on 1, these three reads take 1, 4, 2 and leave it on
                            // the next opcode.
                            applier.move(intBuffer.get(opcodeIndex++), intBuffer.get(opcodeIndex++), intBuffer.get(opcodeIndex++));
                            break;
                        case 4:
                            applier.clear();
                            break;
                        case 5:
                            // The index comes from opcodes and the instance from objects, in the
                            // same split insertBottomUp wrote them.
                            applier.insertBottomUp(intBuffer.get(opcodeIndex++), instances.get(objectIndex));
                            objectIndex++;
                            break;
                        case 6:
                            // The int operand and the object are read and not passed on. Both
                            // cursors still have to advance, or every later opcode would read the
                            // wrong operands.
                            intBuffer.get(opcodeIndex++);
                            Object auxEntry = instances.get(objectIndex);
                            objectIndex++;
                            break;
                        case 7:
                            // Two objects are consumed here, the function first and then its
                            // argument. The arity check runs before the cast.
                            int argumentIndex = objectIndex + 1;
                            Object f = instances.get(objectIndex);
                            // getClass() acts as a null check: a null function throws
                            // NullPointerException here, which the catch below wraps in
                            // ApplyException.
                            f.getClass();
                            TypeIntrinsics.beforeCheckcastToFunctionOfArity(f, 2);
                            Function2 binaryFunction = (Function2) f;
                            objectIndex += 2;
                            // argumentIndex was fixed before objectIndex moved, so this is the
                            // value stored right after the function.
                            applier.apply(binaryFunction, instances.get(argumentIndex));
                            break;
                        case 8:
                            // The current node is read before endGroup moves away from it. It is
                            // released only if it was still in applyContext.nodes, so a node
                            // already removed is not released twice.
                            Object currentNode = applier.getCurrent();
                            // Only nodes implementing ComposeNodeLifecycleCallback can get the
                            // deactivation dispatch; any other node is still collected and reused.
                            if (currentNode instanceof ComposeNodeLifecycleCallback) {
                                ComposeNodeLifecycleCallback trackedNode = (ComposeNodeLifecycleCallback) currentNode;
                                applyContext.dispatchOnDeactivateIfNecessary(trackedNode);
                            }
                            // Ended nodes are collected only for the ApplyException report.
                            reused.add(currentNode);
                            applier.reuse();
                            break;
                        // Any other opcode is skipped without reading operands; the recorders here
                        // write only 0 to 8.
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // The recorder's own buffers are passed, and the failing position is the last
                    // int read, either the opcode or one of its operands.
                    throw new ApplyException(instances, reused, intBuffer, opcodeIndex - 1, e);
                }
            }
        } finally {
            // finish runs whether the replay completes or throws.
            applier.onEndChanges();
        }
    }

    @Override // androidx.compose.runtime.Applier
    public final void apply(Function2 binaryFunction, Object value) {
        // Each recorder method has to write exactly the operands its case in playTo reads
        // back.
        this.opcodes.add(7);
        MutableObjectList objectBuffer = this.objects;
        // Function first, then value: case 7 reads the function at objectIndex and the value one
        // after it.
        objectBuffer.add(binaryFunction);
        objectBuffer.add(value);
    }

    @Override // androidx.compose.runtime.Applier
    public final void insertBottomUp(int index, Object instance) {
        MutableIntList intBuffer = this.opcodes;
        intBuffer.add(5);
        intBuffer.add(index);
        this.objects.add(instance);
    }

    @Override // androidx.compose.runtime.Applier
    public final void down(Object node) {
        this.opcodes.add(1);
        this.objects.add(node);
    }

    @Override // androidx.compose.runtime.Applier
    public final void insertTopDown(int index, Object instance) {
        MutableIntList intBuffer = this.opcodes;
        // Recorded like insertBottomUp but under opcode 6, which playTo consumes without calling
        // the target.
        intBuffer.add(6);
        intBuffer.add(index);
        this.objects.add(instance);
    }

    @Override // androidx.compose.runtime.Applier
    public final void clear() {
        // clear, up and reuse write a single int and nothing to objects.
        this.opcodes.add(4);
    }

    @Override // androidx.compose.runtime.Applier
    public final void up() {
        this.opcodes.add(0);
    }

    @Override // androidx.compose.runtime.Applier
    public final void reuse() {
        // At replay, opcode 8 also offers the current node to applyContext for deactivation before
        // reuse is called on the target.
        this.opcodes.add(8);
    }

    @Override // androidx.compose.runtime.Applier
    public final void remove(int index, int count) {
        MutableIntList intBuffer = this.opcodes;
        intBuffer.add(2);
        // Index then count, the order case 2 reads them back.
        intBuffer.add(index);
        intBuffer.add(count);
    }

    @Override // androidx.compose.runtime.Applier
    public final void move(int from, int to, int count) {
        MutableIntList intBuffer = this.opcodes;
        intBuffer.add(3);
        intBuffer.add(from);
        intBuffer.add(to);
        intBuffer.add(count);
    }
}
