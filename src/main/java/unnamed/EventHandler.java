package unnamed;

import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public final class EventHandler implements dj0 {
    public final int callback;
    public final Object first;
    public final Object second;

    public EventHandler(int callback, Object first, Object second) {
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object i(Object cause) {
        boolean shouldIntercept = false;

        switch (this.callback) {
            case 0: {

                // Any Throwable from d() is swallowed, and tl2.a is always returned.
                try {
                    ((gs1) this.first).d();
                } catch (Throwable ignored) {

                }
                return tl2.a;
            }
            case 1: {
                // Key code 4 is KEYCODE_BACK. It is consumed only in Selection mode when vd0.y
                // returns 1.
                KeyEvent keyEvent = ((cx0) cause).a;
                if (
                        ((n11) this.first).a() == pl0.Selection &&
                                keyEvent.getKeyCode() == 4 &&
                                vd0.y(keyEvent) == 1
                ) {
                    ((xf2) this.second).g(null);
                    shouldIntercept = true;
                }
                return shouldIntercept;
            }
            case 2: {
                // The index must lie within the list, or get throws IndexOutOfBoundsException.
                int index = ((Number) cause).intValue();
                return ((StatusAction) this.first).i(((List) this.second).get(index));
            }
            case 3: {
                o72 source = (o72) cause;
                long sortedValue;
                // The counter is read and advanced under the q72.c lock, so each db1 gets a
                // distinct value, namely the value before the increment.
                synchronized (q72.c) {
                    sortedValue = q72.e++;
                }
                dj0 transform = (dj0) this.first;
                dj0 layoutOrNull = (dj0) this.second;
                return new db1(sortedValue, source, transform, layoutOrNull);
            }
            case 4: {
                int sequenceIndex = ((Number) cause).intValue();
                return ((StatusAction) this.first).i(((List) this.second).get(sequenceIndex));
            }
            case 5: {
                t40 t40Holder = (t40) this.first;
                // The list is changed only while holding t40Holder.b.
                synchronized (t40Holder.b) {
                    ((ArrayList) t40Holder.c).remove((oo) this.second);
                }
                return tl2.a;
            }
            case 6: {
                int sequenceIndex = ((Number) cause).intValue();
                return ((m11) this.first).i(((ArrayList) this.second).get(sequenceIndex));
            }
            case 7: {
                int sequenceIndex = ((Number) cause).intValue();
                return ((m11) this.first).i(((List) this.second).get(sequenceIndex));
            }
            case 8: {
                int filterIndex = ((Number) cause).intValue();
                return ((ke1) this.first).i(((List) this.second).get(filterIndex));
            }
            case 9: {
                int index = ((Number) cause).intValue();
                return ((ke1) this.first).i(((List) this.second).get(index));
            }
            default: {
                InputDevice device;
                KeyEvent keyEvent = ((cx0) cause).a;

                sg0 node = (sg0) this.first;
                // 513 is InputDevice.SOURCE_DPAD and 257 is SOURCE_KEYBOARD. Key codes 19 to 23
                // are DPAD up, down, left, right and center.
                device = keyEvent.getDevice();
                // Directional keys only move focus for real, non-touch input devices
                if(device != null && device.supportsSource(513) && (!device.isVirtual() || keyEvent.getSource() == 33554433) && vd0.y(keyEvent) == 2 && keyEvent.getSource() != 257) {
                    // Up, down, left and right map to g directions 5, 6, 3 and 4. Center is always
                    // consumed, even when c is null.
                    if(jg0.i(19, keyEvent)) {
                        shouldIntercept = ((vg0)node).g(5, true);
                    } else if(jg0.i(20, keyEvent)) {
                        shouldIntercept = ((vg0)node).g(6, true);
                    } else if(jg0.i(21, keyEvent)) {
                        shouldIntercept = ((vg0)node).g(3, true);
                    } else if(jg0.i(22, keyEvent)) {
                        shouldIntercept = ((vg0)node).g(4, true);
                    } else if(jg0.i(23, keyEvent)) {
                        g82 handle = ((n11)this.second).c;
                        if(handle != null) {
                            ((q20)handle).b();
                        }

                        shouldIntercept = true;
                    }


                }
                return shouldIntercept;
            }
        }
    }
}
