/*
 * Two static icon slots, null until assigned and then shared by every reader in the process.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Icons ClickHandler builds itself (Outlined.Edit, AutoMirrored.Outlined.Sort), kept after their
 * first use.
 */
public final class IconCache {
    public static ImageVector edit;
    public static ImageVector sort;
}
