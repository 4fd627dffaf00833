/*
 * Both fields are final, so a changed dialog needs a new instance, and onConfirm takes the entered
 * text as its only argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The app dialog the root composable shows while its state holds one (the screens hide their
 * scroll-to-top button meanwhile): a text input under title whose text goes to onConfirm.
 */
public final class PendingDialog {
    public final String title;
    public final Function1 onConfirm;

    public PendingDialog(String title, Function1 onConfirm) {
        this.title = title;
        this.onConfirm = onConfirm;
    }
}
