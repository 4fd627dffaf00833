/*
 * Fills a lazy list with one release card per entry, using one class in three roles picked by id.
 * The one-argument call on a content instance adds list.size() items, with an id-90 instance as
 * the content type and a composable id-91 instance as the item body. Id 91 fetches its release by
 * index and draws it. All three share the same list and callbacks.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.List;

/**
 * The LazyColumn of ModuleUi.releaseList. id 9 is the list content: one item per release; id 90
 * the items' content type (none); id 91 one item, the release card ModuleUi.tabContent whose
 * assets go to onRequestUpdate and whose page link opens the release URL through onOpenRelease.
 */
public final class ReleaseListLambda extends Lambda implements Function1, Function4 {
    public final List list;
    public final Function1 onRequestUpdate;
    public final Function1 onOpenRelease;
    public final int id;

    public ReleaseListLambda(List list, Function1 onRequestUpdate, Function1 onOpenRelease, int id) {
        // Only id 91 is called with four arguments (item scope, index, composer, flags); the
        // others take one.
        super(id == 91 ? 4 : 1);
        this.list = list;
        this.onRequestUpdate = onRequestUpdate;
        this.onOpenRelease = onOpenRelease;
        this.id = id;
    }

    @Override
    public final Object invoke(Object arg) {
        if (this.id == 90) {
            return null;
        }
        ((LazyListScope) arg).items(this.list.size(), null, new ReleaseListLambda(this.list, null, null, 90),
                (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ReleaseListLambda(this.list, this.onRequestUpdate, this.onOpenRelease, 91)));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = ((Integer) changed).intValue();
        int $dirty = $changed;
        // When the caller left both bits of 48 clear, the composer is asked, and 32 is added if
        // the index changed or 16 if it did not.
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(((Integer) index).intValue()) ? 32 : 16;
        }
        // The card is redrawn unless the flags masked by 145 come out exactly 144; otherwise the
        // group is skipped and the previous card stays.
        if ($composer.shouldExecute(($dirty & 145) != 144, $dirty & 1)) {
            VersionEntry release = (VersionEntry) this.list.get(((Integer) index).intValue());
            ModuleUi.tabContent(release, this.onRequestUpdate, new ValueClickAction(2, this.onOpenRelease, release.url), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
