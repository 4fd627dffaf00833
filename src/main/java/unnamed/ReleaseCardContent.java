/*
 * Composes one release as a padded column: a row with the title and an optional badge, then the
 * date, the asset rows and an optional release-page button. Each optional part sits in its own
 * replace group, with an empty group on the other branch, so the slot layout keeps the same shape
 * whichever branch runs. When the composer reports no change, the body is skipped.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.Iterator;

/**
 * id 0: the card content of ModuleUi.tabContent, one release: its name with a "Pre-release" badge
 * when it is one, its date, one row per asset (ModuleUi.moduleHeader, whose button hands the asset
 * to onCheckVersion) and a link to the release page (onOpenDirectory).
 */
public final class ReleaseCardContent implements Function3 {
    public final VersionEntry release;
    public final Function0 onOpenDirectory;
    public final Function1 onCheckVersion;
    public final int id;

    public ReleaseCardContent(VersionEntry release, Function0 onOpenDirectory, Function1 onCheckVersion, int id) {
        this.release = release;
        this.onOpenDirectory = onOpenDirectory;
        this.onCheckVersion = onCheckVersion;
        this.id = id;
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = ((Integer) changed).intValue();
        // 17 masks bit 4 and the force bit 0: a $changed of 16 makes the first argument false so
        // the body may be skipped, while 0 or 17 make it true, and the low bit passed alongside
        // forces a run.
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            VersionEntry release = this.release;
            Typography typography = (Typography) $composer.consume(TypographyKt.getLocalTypography());
            ColorScheme colors = (ColorScheme) $composer.consume(ColorSchemeKt.getLocalColorScheme());
            // This column is closed by the last endNode and the row opened next by the first, so
            // the two starts and ends must stay paired in this order.
            CardKit.startNode(ColumnKt.columnMeasurePolicy(SpacedArrangement.spacedBy(6.0f), Alignment.Companion.getStart(), $composer, 6),
                    Modifiers.padding(Modifier.Companion, 16.0f), $composer);
            CardKit.startNode(RowKt.rowMeasurePolicy(SpacedArrangement.spacedBy(8.0f), Alignment.Companion.getCenterVertically(), $composer, 54), Modifier.Companion, $composer);
            // A null name falls back to tagName, and both null give an empty title.
            String title = release.name != null ? release.name : release.tagName;
            // A weight of 1 with fill true gives the title the row's spare width, pushing the
            // badge to the row's end.
            Texts.text(title == null ? "" : title, new LayoutWeightElement(1.0f, true), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.getTitleMedium(), $composer, 0, 0, 131068);
            // A pre-release is marked with a badge in the default badge colours.
            if (release.prerelease) {
                $composer.startReplaceGroup(-1249570115);
                UiComponents.styledText("Pre-release", 0L, 0L, $composer, 6, 6);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1249480404);
                $composer.endReplaceGroup();
            }
            $composer.endNode();
            String date = release.releaseDate;
            // A date shorter than ten characters is left out, not cut.
            if (date != null && date.length() >= 10) {
                $composer.startReplaceGroup(-1249288981);
                // Only the day of the ISO date is shown: "2024-05-01T10:00:00Z" gives "2024-05-01".
                Texts.text(date.substring(0, 10), null, ColorSchemes.onSurfaceVariant(colors), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        typography.getBodySmall(), $composer, 0, 0, 131066);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1249086302);
                $composer.endReplaceGroup();
            }
            $composer.startReplaceGroup(-1248992215);
            // The asset loop runs inside one replace group, so a change in the number of assets
            // stays within it.
            Iterator assets = release.assets.iterator();
            while (assets.hasNext()) {
                ReleaseAsset asset = (ReleaseAsset) assets.next();
                // Each row gets its own click action built with its asset, so a button hands
                // onCheckVersion exactly the asset of that row.
                ModuleUi.moduleHeader(asset, new ValueClickAction(3, this.onCheckVersion, asset), $composer, 0);
            }
            $composer.endReplaceGroup();
            // The button is shown only when the release has a URL, and onOpenDirectory is its
            // onClick.
            if (release.url != null) {
                $composer.startReplaceGroup(-1248815672);
                // 805306368 marks the content static; all but onClick and content are defaulted.
                ButtonKt.TextButton(this.onOpenDirectory, null, false, null, null, null, null, null, null, (Function3) ModuleUiSingletons.releasePageLabel, $composer, 805306368, 510);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1248649577);
                $composer.endReplaceGroup();
            }
            $composer.endNode();
        } else {
            // Skipping keeps the previous output until an input changes.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
