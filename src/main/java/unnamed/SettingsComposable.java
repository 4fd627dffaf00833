package unnamed;

import android.content.Context;

/**
 * Renders one module row: an icon column, then a text column holding the title and menu, labels,
 * summary and a footer.
 */
public final class SettingsComposable implements ij0 {
    public final ModuleItem item;
    public final int depth;
    public final si0 onClick;
    public final eb1 expandedState;
    public final Context context;
    public final dj0 onSelect;
    public final dj0 onToggle;
    public final boolean showBadge;
    public final UpdateStatus updateInfo;
    public final eb1 checkedState;
    public final boolean showUpdate;
    public final si0 onUpdate;
    public final si0 onInstall;
    public final UpdateChannel locale;
    public final PackageRequest fromVersion;
    public final ModuleSnapshot installed;
    public final AvailableRelease available;

    public SettingsComposable(ModuleItem item, int depth, si0 onClick, eb1 expandedState,
                              Context context, dj0 onSelect,
                              dj0 onToggle, boolean showBadge,
                              UpdateStatus updateInfo, eb1 checkedState, boolean showUpdate,
                              si0 onUpdate, si0 onInstall,
                              UpdateChannel locale,
                              PackageRequest fromVersion, ModuleSnapshot installed, AvailableRelease available) {
        this.item = item;
        this.depth = depth;
        this.onClick = onClick;
        this.expandedState = expandedState;
        this.context = context;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.showBadge = showBadge;
        this.updateInfo = updateInfo;
        this.checkedState = checkedState;
        this.showUpdate = showUpdate;
        this.onUpdate = onUpdate;
        this.onInstall = onInstall;
        this.locale = locale;
        this.fromVersion = fromVersion;
        this.installed = installed;
        this.available = available;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        cs crs = (cs) scopeArg;
        zj0 composer = (zj0) composerArg;
        int changed = (Integer) changedArg;
        // When composer.O returns false, the whole body is skipped and R() runs instead.
        if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            x71 base = x71.a;
            a81 padded = bl.W(base, 14.0F);
            cg start = q00.e;
            ux1 outerRow = tx1.a(start, f3.o, composer, 0);
            int outerHash = Long.hashCode(composer.T);
            yl1 outerLocals = composer.l();
            a81 outerModifier = r61.K(composer, padded);
            bw factory = hv.b;
            // Every layout node follows the same sequence. It opens with b0, then creates through
            // factory while inserting (S) or reuses with l0. It then sets policy, locals, hash and
            // modifier in that order, and needs a matching p(true) later.
            composer.b0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            ra setPolicy = hv.f;
            bg.F(setPolicy, composer, outerRow);
            ra setLocals = hv.e;
            bg.F(setLocals, composer, outerLocals);
            Integer outerHashValue = outerHash;
            ra setHash = hv.g;
            bg.F(setHash, composer, outerHashValue);
            p4 updateHash = hv.h;
            bg.D(composer, updateHash);
            ra setModifier = hv.d;
            bg.F(setModifier, composer, outerModifier);

            // Icon column with star and fork counts
            yj centered = f3.s;
            dg top = q00.g;
            bs iconColumn = zr.a(top, centered, composer, 48);
            int iconHash = Long.hashCode(composer.T);
            yl1 iconLocals = composer.l();
            a81 iconModifier = r61.K(composer, base);
            composer.b0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            bg.F(setPolicy, composer, iconColumn);
            bg.F(setLocals, composer, iconLocals);
            // jd0.r performs the same hash steps that are written inline for the outer row.
            jd0.r(iconHash, composer, setHash, composer, updateHash);
            bg.F(setModifier, composer, iconModifier);
            ModuleItem item = this.item;
            UiComponents.ModuleIcon(item, 54.0F, composer, 48);
            zf0.k(composer, g62.c(base, 6.0F));
            UiComponents.StarCount(item.stargazerCount, 0, composer, null);
            zf0.k(composer, g62.c(base, 4.0F));
            UiComponents.ForkCount(item.forkCount, 0, composer, null);
            // Closes the icon column.
            composer.p(true);
            zf0.k(composer, g62.g(base, 14.0F));

            // Text column taking the remaining width
            az0 weight = new az0(1.0F, true);
            bs textColumn = zr.a(top, f3.r, composer, 0);
            int textHash = Long.hashCode(composer.T);
            yl1 textLocals = composer.l();
            a81 textModifier = r61.K(composer, weight);
            composer.b0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            bg.F(setPolicy, composer, textColumn);
            bg.F(setLocals, composer, textLocals);
            jd0.r(textHash, composer, setHash, composer, updateHash);
            bg.F(setModifier, composer, textModifier);

            // Title row
            zj centerVertically = f3.p;
            ux1 titleRow = tx1.a(start, centerVertically, composer, 48);
            int titleHash = Long.hashCode(composer.T);
            yl1 titleLocals = composer.l();
            a81 titleModifier = r61.K(composer, base);
            composer.b0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            bg.F(setPolicy, composer, titleRow);
            bg.F(setLocals, composer, titleLocals);
            jd0.r(titleHash, composer, setHash, composer, updateHash);
            bg.F(setModifier, composer, titleModifier);
            String title = item.displayName;
            u92 typography = ll2.a;
            nh2 titleStyle = ((jl2) composer.j(typography)).h;
            tg2.b(title, new az0(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 24960,
                    110588);
            // A depth above 1 adds a count badge. Each branch opens its own X key and closes it
            // with p(false), so both branches must stay balanced.
            int count = this.depth;
            if (count > 1) {
                composer.X(91197488);
                mx1 shape = nx1.a();
                u92 colors = sr.a;
                ib2.a(null, shape, ((qr) composer.j(colors)).h, ((qr) composer.j(colors)).i, 0.0F, 0.0F, null,
                        k5.C(-1898636593, new CountLambda(count, 1), composer), composer, 12582912, 113);
                zf0.k(composer, g62.k(base, 2.0F));
                composer.p(false);
            } else {
                composer.X(91867305);
                composer.p(false);
            }

            // Menu box
            y61 boxPolicy = ll.d(f3.f, false);
            int boxHash = Long.hashCode(composer.T);
            yl1 boxLocals = composer.l();
            a81 boxModifier = r61.K(composer, base);
            composer.b0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            bg.F(setPolicy, composer, boxPolicy);
            bg.F(setLocals, composer, boxLocals);
            jd0.r(boxHash, composer, setHash, composer, updateHash);
            bg.F(setModifier, composer, boxModifier);
            // L() returns the remembered slot value, and ov.a means nothing is stored yet. The
            // lambda is therefore built once and kept with i0.
            Object toggleExpanded = composer.L();
            eb1 expandedState = this.expandedState;
            oh empty = ov.a;
            if (toggleExpanded == empty) {
                toggleExpanded = new StateLambda(expandedState, 22);
                composer.i0(toggleExpanded);
            }
            bl.j((si0) toggleExpanded, g62.g(base, 32.0F), false, null, null, bl.o, composer, 1572918, 60);
            boolean expanded = (Boolean) expandedState.getValue();
            Object dismiss = composer.L();
            if (dismiss == empty) {
                dismiss = new StateLambda(expandedState, 23);
                composer.i0(dismiss);
            }
            n7.a(expanded, (si0) dismiss, null, 0L, null, null, null, 0L, 0.0F,
                    k5.C(528091588, new ItemContentLambda(item, context, onSelect, expandedState, onToggle, 2), composer),
                    composer, 48);
            // Closes the menu box.
            composer.p(true);
            a81 buttonSize = g62.g(base, 32.0F);
            yt buttonContent = k5.C(-587522377, new FlagLambda(1, showBadge), composer);
            bl.j(this.onClick, buttonSize, false, null, null, buttonContent, composer, 1572912, 60);
            // Closes the title row.
            composer.p(true);
            zf0.k(composer, g62.c(base, 2.0F));
            UiComponents.Labels(item.labels, null, composer, 0);

            // Summary, shown only when it is not blank
            String summary = item.summary;
            // A null or blank summary counts as absent, and no summary section is emitted.
            if (summary == null || ca2.u0(summary)) {
                summary = null;
            }
            UpdateStatus updateInfo = this.updateInfo;
            if (summary == null) {
                composer.X(-102336091);
                composer.p(false);
            } else {
                composer.X(-102336090);
                eb1 checkedState = this.checkedState;
                boolean checked = (Boolean) checkedState.getValue();
                // The toggle is rebuilt whenever checkedState changes, not only on the first run.
                boolean stateChanged = composer.f(checkedState);
                Object toggleChecked = composer.L();
                if (stateChanged || toggleChecked == empty) {
                    toggleChecked = new StateLambda(checkedState, 24);
                    composer.i0(toggleChecked);
                }
                ov0.c(summary, updateInfo, checked, (si0) toggleChecked, composer, 0);
                composer.p(false);
            }
            zf0.k(composer, g62.c(base, 10.0F));

            // Footer row with version chips and actions
            xd0 fillWidth = g62.a;
            ux1 footerRow = tx1.a(start, centerVertically, composer, 48);
            int footerHash = Long.hashCode(composer.T);
            yl1 footerLocals = composer.l();
            a81 footerModifier = r61.K(composer, fillWidth);
            composer.b0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            bg.F(setPolicy, composer, footerRow);
            bg.F(setLocals, composer, footerLocals);
            jd0.r(footerHash, composer, setHash, composer, updateHash);
            bg.F(setModifier, composer, footerModifier);
            az0 footerWeight = new az0(1.0F, true);
            // The version chips are spaced 6 apart inside a row that takes the remaining footer
            // width.
            ux1 chipRow = tx1.a(new fg(6.0F, new c(5)), centerVertically, composer, 54);
            int chipHash = Long.hashCode(composer.T);
            yl1 chipLocals = composer.l();
            a81 chipModifier = r61.K(composer, footerWeight);
            composer.b0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            bg.F(setPolicy, composer, chipRow);
            bg.F(setLocals, composer, chipLocals);
            jd0.r(chipHash, composer, setHash, composer, updateHash);
            bg.F(setModifier, composer, chipModifier);
            PackageRequest fromVersion = this.fromVersion;
            // Only one version chip is shown. An upgrade shows as "vA → vB", otherwise the
            // installed version, otherwise the available one, and nothing when all three are null.
            if (fromVersion != null) {
                composer.X(-1074505916);
                UiComponents.versionRegex("v" + UiComponents.extractVersion(fromVersion.current.version) + " \u2192 v"
                        + UiComponents.extractVersion(fromVersion.target.version), composer, 0);
                composer.p(false);
            } else {
                ModuleSnapshot installed = this.installed;
                if (installed != null) {
                    composer.X(-1074498720);
                    UiComponents.versionRegex(ca2.J0("Installed ".concat(UiComponents.extractVersion(installed.version))).toString(),
                            composer, 0);
                    composer.p(false);
                } else {
                    AvailableRelease available = this.available;
                    if (available != null) {
                        composer.X(-1074492825);
                        UiComponents.versionRegex("v".concat(UiComponents.extractVersion(available.version)), composer, 0);
                        composer.p(false);
                    } else {
                        composer.X(1050535598);
                        composer.p(false);
                    }
                }
            }
            composer.p(true);
            // True only when updateInfo is non-null and has a non-null pendingUpdate.
            boolean hasUpdate = (updateInfo != null ? updateInfo.pendingUpdate : null) != null;
            // The update action appears when showUpdate is set or a pending update exists.
            if (!this.showUpdate && !hasUpdate) {
                composer.X(1775223570);
                composer.p(false);
            } else {
                composer.X(1774858390);
                zf0.k(composer, g62.k(base, 8.0F));
                ov0.k(hasUpdate, updateInfo != null && updateInfo.inProgress, this.onUpdate, onInstall, composer, 0);
                composer.p(false);
            }

            // Release date, falling back to the last update time
            String releaseTime = item.getLatestReleaseTime(locale);
            // Uses updatedAt when there is no release time, and omits the date when vc0.w returns
            // null.
            String dateText = vc0.w(releaseTime == null ? item.updatedAt : releaseTime);
            if (dateText != null) {
                composer.X(1775361644);
                zf0.k(composer, g62.k(base, 8.0F));
                nh2 dateStyle = ((jl2) composer.j(typography)).o;
                tg2.b(dateText, null, ((qr) composer.j(sr.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, dateStyle,
                        composer, 0, 0, 131066);
                composer.p(false);
            } else {
                composer.X(1775674930);
                composer.p(false);
            }
            // These three calls close, in order, the footer row, the text column and the outer
            // row.
            composer.p(true);
            composer.p(true);
            composer.p(true);
        } else {
            composer.R();
        }
        return tl2.a;
    }
}
