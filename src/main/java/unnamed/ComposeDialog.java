/*
 * A ComponentDialog whose entire content is one ComposeView, created and set as content in the
 * constructor. The properties and dismiss callback are only stored here, for the code that
 * composes into the view. disposeComposition releases that composition without dismissing the
 * dialog.
 */
package unnamed;

import android.content.Context;
import androidx.activity.ComponentDialog;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;

/**
 * A dialog showing composable content (compose-ui's DialogWrapper, private to compose-ui): its
 * properties, the dismiss request and the view holding its composition.
 */
public final class ComposeDialog extends ComponentDialog {
    public final DialogProperties properties;
    public final Function0 onDismissRequest;
    public final ComposeView composeView;

    public ComposeDialog(Context context, DialogProperties properties, Function0 onDismissRequest) {
        super(context);
        this.properties = properties;
        this.onDismissRequest = onDismissRequest;
        this.composeView = new ComposeView(context);
        setContentView(this.composeView);
    }

    public final void disposeComposition() {
        this.composeView.disposeComposition();
    }
}
