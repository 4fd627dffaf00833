/*
 * Runs one kind of callback, chosen by callback, and casts first, second and the argument to that
 * case's types on each call. Cases 2, 4, 6, 7, 8 and 9 read the argument as a list index, fetch
 * that element of second and pass it to the function in first. The other cases cancel an OkHttp
 * Call, clear a text selection on Back, create a MutableSnapshot with a fresh id, remove a frame
 * awaiter, or move focus for D-pad keys. The key cases return a Boolean telling whether the event
 * was consumed, and the rest return Unit or the function's result.
 */
package unnamed;

import android.view.InputDevice;
import android.view.KeyEvent;

import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;

public final class EventHandler implements Function1 {
    /**
     * Selects the case in invoke. Any value other than 0 to 9 takes the D-pad focus branch.
     */
    public final int callback;
    public final Object first;
    public final Object second;

    public EventHandler(int callback, Object first, Object second) {
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object cause) {
        // Stays false unless a key case consumes the event, so keys that are not handled report
        // false.
        boolean shouldIntercept = false;

        switch (this.callback) {
            case 0: {

                // Any Throwable from cancel() is swallowed, and Unit is always returned.
                try {
                    ((Call) this.first).cancel();
                } catch (Throwable ignored) {

                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Back is consumed only in Selection mode when the key goes up (KeyUp).
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) cause).getNativeKeyEvent();
                if (
                        ((LegacyTextFieldState) this.first).getHandleState() == HandleState.Selection &&
                                keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                                keyEvent.getAction() == KeyEvent.ACTION_UP
                ) {
                    ((TextFieldSelection) this.second).deselect(null);
                    shouldIntercept = true;
                }
                // Boxed to a Boolean as the return value. With any other handle state, for example
                // Cursor, a Back key-up returns false.
                return shouldIntercept;
            }
            case 2: {
                // An index outside the list makes List.get throw IndexOutOfBoundsException instead
                // of returning a value.
                int index = ((Number) cause).intValue();
                return ((Function1) this.first).invoke(((List) this.second).get(index));
            }
            case 3: {
                SnapshotIdSet source = (SnapshotIdSet) cause;
                long sortedValue;
                // The counter is read and advanced under the SnapshotGlobals.lock monitor, so each MutableSnapshot gets a
                // distinct value, namely the value before the increment.
                synchronized (SnapshotGlobals.lock) {
                    // For example, if the counter is 7, this snapshot gets id 7 and the counter
                    // moves to 8.
                    sortedValue = SnapshotGlobals.nextSnapshotId++;
                }
                Function1 transform = (Function1) this.first;
                Function1 layoutOrNull = (Function1) this.second;
                // first and second are passed as the snapshot's read and write observers, after
                // the id and the invalid-id set.
                return new MutableSnapshot(sortedValue, source, transform, layoutOrNull);
            }
            case 4: {
                int sequenceIndex = ((Number) cause).intValue();
                return ((Function1) this.first).invoke(((List) this.second).get(sequenceIndex));
            }
            case 5: {
                FrameClockState clock = (FrameClockState) this.first;
                // The list is changed only while holding clock.lock.
                synchronized (clock.lock) {
                    ((ArrayList) clock.awaiters).remove((FrameAwaiter) this.second);
                }
                // Removing an awaiter that is not in the list leaves the list unchanged, and Unit
                // is still returned.
                return Unit.INSTANCE;
            }
            case 6: {
                int sequenceIndex = ((Number) cause).intValue();
                return ((Function1) this.first).invoke(((ArrayList) this.second).get(sequenceIndex));
            }
            case 7: {
                int sequenceIndex = ((Number) cause).intValue();
                return ((Function1) this.first).invoke(((List) this.second).get(sequenceIndex));
            }
            case 8: {
                int filterIndex = ((Number) cause).intValue();
                return ((Function1) this.first).invoke(((List) this.second).get(filterIndex));
            }
            case 9: {
                int index = ((Number) cause).intValue();
                return ((Function1) this.first).invoke(((List) this.second).get(index));
            }
            default: {
                InputDevice device;
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) cause).getNativeKeyEvent();

                FocusManager node = (FocusManager) this.first;
                // getDevice returns null when the event has no associated device, and the check
                // below then yields false.
                device = keyEvent.getDevice();
                // Directional keys only move focus for real, non-touch input devices
                if(device != null && device.supportsSource(InputDevice.SOURCE_DPAD) && (!device.isVirtual() || keyEvent.getSource() == InputDevice.SOURCE_HDMI) && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getSource() != InputDevice.SOURCE_KEYBOARD) {
                    // Up, down, left and right map to focus directions 5, 6, 3 and 4. Center is always
                    // consumed, even without a keyboard controller.
                    if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                        // The Boolean from moveFocus becomes the return value, so each arrow key
                        // is consumed only when that call returns true.
                        shouldIntercept = ((FocusOwnerImpl)node).moveFocus(5, true);
                    } else if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        shouldIntercept = ((FocusOwnerImpl)node).moveFocus(6, true);
                    } else if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                        shouldIntercept = ((FocusOwnerImpl)node).moveFocus(3, true);
                    } else if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        shouldIntercept = ((FocusOwnerImpl)node).moveFocus(4, true);
                    } else if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                        // second is cast only in this branch, so its LegacyTextFieldState is read
                        // only when Center is pressed.
                        SoftwareKeyboardController handle = ((LegacyTextFieldState)this.second).getKeyboardController();
                        if(handle != null) {
                            ((DelegatingSoftwareKeyboardController)handle).show();
                        }

                        shouldIntercept = true;
                    }


                }
                // Key-up events, keyboard-sourced events and key codes other than the five D-pad
                // keys all reach here with false.
                return shouldIntercept;
            }
        }
    }
}
