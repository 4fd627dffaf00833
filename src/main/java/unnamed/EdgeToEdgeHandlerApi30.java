/*
 * Keeps the API 29 setUp and overrides only adjustWindow, with a wider cutout mode.
 */
package unnamed;

import android.view.Window;

/** API 30: the window lays out into the display cutout on every edge. */
public class EdgeToEdgeHandlerApi30 extends EdgeToEdgeHandlerApi29 {
    @Override
    public void adjustWindow(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = 3;
    }
}
