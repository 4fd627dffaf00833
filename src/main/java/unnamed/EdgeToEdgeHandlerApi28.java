/*
 * Keeps the base setUp unchanged and adds a display cutout mode in adjustWindow.
 */
package unnamed;

import android.view.Window;

/** API 28: the window may also lay out into the display cutout on the short edges. */
public class EdgeToEdgeHandlerApi28 extends EdgeToEdgeHandler {
    @Override
    public void adjustWindow(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = 1;
    }
}
