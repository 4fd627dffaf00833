package unnamed;

import android.content.Context;
import android.content.Intent;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Clicks of the module row's overflow menu (ItemContentLambda). Every click first closes the
 * menu. Variant 3 "Open in browser" hands the module's link to onSelect, 4 "Share" sends the name
 * and link through the system share sheet, 5 "Switch pre-release updates" hands the package name
 * to onToggle.
 */
public final class ModuleMenuAction implements Function0 {
    public final RepoModule item;
    public final Context context;
    public final Function1 onSelect;
    public final MutableState expandedState;
    public final Function1 onToggle;
    public final int variant;

    public ModuleMenuAction(RepoModule item, Context context, Function1 onSelect, MutableState expandedState, Function1 onToggle, int variant) {
        this.item = item;
        this.context = context;
        this.onSelect = onSelect;
        this.expandedState = expandedState;
        this.onToggle = onToggle;
        this.variant = variant;
    }

    /** The link of the module: its source, else its homepage, else its repository url. */
    public final String link() {
        RepoModule item = this.item;
        return item.sourceUrl != null ? item.sourceUrl : item.homepageUrl != null ? item.homepageUrl : item.url;
    }

    @Override
    public final Object invoke() {
        this.expandedState.setValue(Boolean.FALSE);
        switch (this.variant) {
            case 3:
                this.onSelect.invoke(link());
                break;
            case 4: {
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, this.item.displayName + " " + link());
                this.context.startActivity(Intent.createChooser(send, null));
                break;
            }
            default:
                this.onToggle.invoke(this.item.packageName);
                break;
        }
        return Unit.INSTANCE;
    }
}
