/*
 * Wraps a context and a text payload as a no-argument Kotlin function that either shares the text
 * or copies it, depending on kind. Kind 0 opens a system chooser for a plain-text send with a
 * fixed subject. Any other kind puts the text on the clipboard and shows a short toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipboardShareAction implements Function0 {
    public final int kind;
    public final Context context;
    public final String text;

    public ClipboardShareAction(Context context, String payload, int kind) {
        this.kind = kind;
        this.context = context;
        this.text = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String payload = this.text;
        Context context = this.context;
        switch (kind) {
            case 0:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", payload);
                intent.putExtra("android.intent.extra.SUBJECT", "Modules Manager diagnostics");
                context.startActivity(Intent.createChooser(intent, "Share diagnostics"));
                return unit;
            default:
                // If the clipboard service is missing or is not a ClipboardManager, nothing is
                // copied and no toast appears, but the call still returns Unit.
                Object systemService = context.getSystemService("clipboard");
                ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("package name", payload));
                    Toast.makeText(context, "Package name copied", Toast.LENGTH_SHORT).show();
                }
                return unit;
        }
    }
}
