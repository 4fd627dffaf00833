package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ModuleUi {
    public static final List tabNames = er.Q(new String[]{"Overview", "Releases", "Information"});
    /**
     * Group 1 captures the opening "<img … src=\"" and group 2 captures the path. The lookahead
     * leaves absolute http, https and data: sources alone, so src="docs/shot.png" matches and
     * src="https:…" does not. Only double-quoted src values are matched.
     */
    public static final au1 imgSrcPattern = new au1("(<img\\b[^>]*\\bsrc=\")(?!https?:|data:)([^\"]+)", bu1.IGNORE_CASE);
    /**
     * Matches an opening or closing tag of the listed names in any case. The \b stops prefix
     * matches, so "<br/>" and "</LI>" match but "<preview>" does not.
     */
    public static final au1 htmlTagPattern = new au1("<\\s*/?\\s*(p|h[1-6]|ul|ol|li|div|br|img|a|strong|em|pre|code|table|tr|td|th|blockquote|span)\\b", bu1.IGNORE_CASE);

    public static final void moduleHeader(ReleaseAsset repo, si0 onBack, zj0 $composer, int $changed) {
        $composer.Z(-1573320866);
        int $dirty = $changed | ($composer.f(repo) ? 4 : 2) | ($composer.h(onBack) ? 32 : 16);
        // The mask 0x13 keeps bit 0 and the low bit of each slot. 2 | 16 = 18 means both arguments
        // reported unchanged, and only that value, with bit 0 clear, takes the else branch.
        if ($composer.O($dirty & 1, ($dirty & 0x13) != 18)) {
            a81 rowModifier = bl.Y(g62.a, 0.0f, 3.0f, 1);
            zj centerVertically = f3.p;
            ux1 rowPolicy = tx1.a(q00.e, centerVertically, $composer, 48);
            int keyHash = Long.hashCode($composer.T);
            yl1 localMap = $composer.l();
            a81 materialized = r61.K($composer, rowModifier);
            iv.c_2.getClass();
            bw nodeFactory = hv.b;
            $composer.b0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.l0();
            }
            ra setMeasurePolicy = hv.f;
            bg.F(setMeasurePolicy, $composer, rowPolicy);
            ra setLocals = hv.e;
            bg.F(setLocals, $composer, localMap);
            Integer keyHashValue = keyHash;
            ra setKeyHash = hv.g;
            bg.F(setKeyHash, $composer, keyHashValue);
            p4 applyKeyHash = hv.h;
            bg.D($composer, applyKeyHash);
            ra setModifier = hv.d;
            bg.F(setModifier, $composer, materialized);
            az0 weightModifier = new az0(1.0f, true);
            bs columnPolicy = zr.a(q00.g, f3.r, $composer, 0);
            int keyHash2 = Long.hashCode($composer.T);
            yl1 localMap2 = $composer.l();
            a81 materialized2 = r61.K($composer, weightModifier);
            $composer.b0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.l0();
            }
            bg.F(setMeasurePolicy, $composer, columnPolicy);
            bg.F(setLocals, $composer, localMap2);
            jd0.r(keyHash2, $composer, setKeyHash, $composer, applyKeyHash);
            bg.F(setModifier, $composer, materialized2);
            String str = repo.name;
            u92 typographyLocal = ll2.a;
            nh2 titleStyle = nh2.a(((jl2) $composer.j(typographyLocal)).n, 0L, 0L, null, ac2.c, 0L, 0L, null, 16777183);
            tg2.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, $composer, 0, 24960, 110590);
            p31 details = er.w();
            long size = repo.size;
            // Size and download count are listed only when positive. For example, size 0 with 340
            // downloads gives "340 downloads". If both are zero the text is empty and the second
            // line is not drawn.
            if (size > 0) {
                details.add(Formatters.formatSize(size));
            }
            int downloads = repo.downloadCount;
            if (downloads > 0) {
                details.add(downloads + " downloads");
            }
            String detailsText = dr.J0(er.r(details), " - ", null, null, null, 62);
            if (detailsText.length() > 0) {
                $composer.X(2103803482);
                nh2 detailsStyle = ((jl2) $composer.j(typographyLocal)).o;
                tg2.b(detailsText, null, ((qr) $composer.j(sr.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, detailsStyle, $composer, 0, 0, 131066);
                $composer.p(false);
            } else {
                $composer.X(2104005726);
                $composer.p(false);
            }
            $composer.p(true);
            zf0.k($composer, g62.k(x71.a, 8.0f));
            // ($dirty >> 3) & 0xe moves onBack's slot down to the first slot, so 32 becomes 4 and
            // 16 becomes 2.
            q00.b(onBack, null, false, null, null, null, null, k5.t, $composer, (($dirty >> 3) & 0xe) | 0x30000000, 510);
            $composer.p(true);
        } else {
            $composer.R();
        }
        bt1 scope = $composer.r();
        if (scope != null) {
            scope.d = new yd($changed, 23, repo, onBack);
        }
    }

    public static final void installCard(RepoModule module, String installedVersion, boolean canOpen, PackageRequest update, UpdateChannel channel, ReleaseAsset info, si0 onInstall, si0 onUpdate, si0 onOpen, si0 onUninstall, dj0 onOpenLink, zj0 $composer, int $changed) {
        $composer.Z(-1144229597);
        // Each parameter gets a two-bit code in its own three-bit slot. module is 4 if it differs
        // and 2 if not, installedVersion is 32 or 16, and so on up to onUninstall at 536870912 or
        // 268435456. The eleventh parameter does not fit and goes into $dirty1.
        int $dirty = $changed | ($composer.f(module) ? 4 : 2) | ($composer.f(installedVersion) ? 32 : 16)
                | ($composer.g(canOpen) ? 256 : 128) | ($composer.h(update) ? 2048 : 1024)
                | ($composer.d(channel.ordinal()) ? 16384 : 8192) | ($composer.f(info) ? 131072 : 65536)
                | ($composer.h(onInstall) ? 1048576 : 524288) | ($composer.h(onUpdate) ? 8388608 : 4194304)
                | ($composer.h(onOpen) ? 67108864 : 33554432) | ($composer.h(onUninstall) ? 536870912 : 268435456);
        int $dirty1;
        if ($composer.h(onOpenLink)) {
            $dirty1 = 4;
        } else {
            $dirty1 = 2;
        }
        // The second argument is false only when all ten parameter slots hold their "unchanged"
        // codes (2, 16, 128 … 268435456, which sum to 0x12492492 = 306783378) and onOpenLink's
        // code is 2. Any "changed" code clears one of the masked bits and makes it true.
        if ($composer.O($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty1 & 3) != 2)) {
            RemoteFile assets = update != null ? update.remoteFile : null;
            // hasUpdate follows remoteFile, not update. A request without a remote file counts as
            // no update, and the button falls through to Open, App info or Install.
            boolean hasUpdate = assets != null;
            boolean isInstalled = installedVersion != null;
            String versionName = Formatters.versionLabel(module.latestVersion(channel));
            xd0 cardModifier = g62.a;
            a81 columnModifier = bl.a0(bl.Y(cardModifier, 20.0f, 0.0f, 2), 0.0f, 4.0f, 0.0f, 12.0f, 5);
            dg rowCenter = q00.g;
            yj centerHorizontally = f3.r;
            bs columnPolicy = zr.a(rowCenter, centerHorizontally, $composer, 0);
            int keyHash = Long.hashCode($composer.T);
            yl1 localMap = $composer.l();
            a81 materialized = r61.K($composer, columnModifier);
            iv.c_2.getClass();
            bw nodeFactory = hv.b;
            $composer.b0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.l0();
            }
            ra setMeasurePolicy = hv.f;
            bg.F(setMeasurePolicy, $composer, columnPolicy);
            ra setLocals = hv.e;
            bg.F(setLocals, $composer, localMap);
            Integer keyHashValue = keyHash;
            ra setKeyHash = hv.g;
            bg.F(setKeyHash, $composer, keyHashValue);
            p4 applyKeyHash = hv.h;
            bg.D($composer, applyKeyHash);
            ra setModifier = hv.d;
            bg.F(setModifier, $composer, materialized);
            cg crossAxisAlignment = q00.e;
            zj topAlignment = f3.o;
            ux1 headerPolicy = tx1.a(crossAxisAlignment, topAlignment, $composer, 0);
            int keyHash2 = Long.hashCode($composer.T);
            yl1 localMap2 = $composer.l();
            x71 plain = x71.a;
            a81 materialized2 = r61.K($composer, plain);
            $composer.b0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.l0();
            }
            bg.F(setMeasurePolicy, $composer, headerPolicy);
            bg.F(setLocals, $composer, localMap2);
            jd0.r(keyHash2, $composer, setKeyHash, $composer, applyKeyHash);
            bg.F(setModifier, $composer, materialized2);
            // Passes module's own slot bits through and marks the fixed 64 size with 0x30.
            CommonUi.moduleIcon(module, 64.0f, $composer, ($dirty & 0xe) | 0x30);
            zf0.k($composer, g62.k(plain, 16.0f));
            float f = 1;
            az0 weightModifier = new az0(f, true);
            bs textColumnPolicy = zr.a(rowCenter, centerHorizontally, $composer, 0);
            int keyHash3 = Long.hashCode($composer.T);
            yl1 localMap3 = $composer.l();
            a81 materialized3 = r61.K($composer, weightModifier);
            $composer.b0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.l0();
            }
            bg.F(setMeasurePolicy, $composer, textColumnPolicy);
            bg.F(setLocals, $composer, localMap3);
            jd0.r(keyHash3, $composer, setKeyHash, $composer, applyKeyHash);
            bg.F(setModifier, $composer, materialized3);
            String moduleName = module.name;
            u92 typographyLocal = ll2.a;
            tg2.b(moduleName, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, ((jl2) $composer.j(typographyLocal)).f, $composer, 0, 24960, 110590);
            zf0.k($composer, g62.c(plain, 4.0f));
            CommonUi.packageNameLabel(module.packageName, null, $composer, 0);
            zf0.k($composer, g62.c(plain, 6.0f));
            ux1 badgeRowPolicy = tx1.a(new fg(6.0f, new c(5)), f3.p, $composer, 54);
            int keyHash4 = Long.hashCode($composer.T);
            yl1 localMap4 = $composer.l();
            a81 materialized4 = r61.K($composer, plain);
            $composer.b0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.l0();
            }
            bg.F(setMeasurePolicy, $composer, badgeRowPolicy);
            bg.F(setLocals, $composer, localMap4);
            jd0.r(keyHash4, $composer, setKeyHash, $composer, applyKeyHash);
            bg.F(setModifier, $composer, materialized4);
            CommonUi.starBadge(module.stars, 0, $composer, null);
            // The version badge appears only when latestVersion for the channel yields a label.
            if (versionName != null) {
                $composer.X(-611683052);
                CommonUi.versionBadge(versionName, 0L, 0L, $composer, 0, 6);
            } else {
                $composer.X(-1782277557);
            }
            $composer.p(false);
            $composer.p(true);
            String author = module.author();
            oh empty = ov.a;
            // The author line appears only when author() is non-null. Its click lambda is built
            // from onOpenLink and author and is rebuilt when either of them changes.
            if (author == null) {
                $composer.X(2129304670);
                $composer.p(false);
            } else {
                $composer.X(2129304671);
                String byline = "by ".concat(author);
                nh2 authorStyle = ((jl2) $composer.j(typographyLocal)).o;
                long authorColor = ((qr) $composer.j(sr.a)).a;
                a81 authorModifier = bl.a0(plain, 0.0f, 4.0f, 0.0f, 0.0f, 13);
                boolean authorKeysChanged = ($dirty1 & 0xe) == 4 | $composer.f(author);
                Object onAuthorClick = $composer.L();
                if (authorKeysChanged || onAuthorClick == empty) {
                    onAuthorClick = new h81(0, onOpenLink, author);
                    $composer.i0(onAuthorClick);
                }
                tg2.b(byline, bl.y(authorModifier, false, null, (si0) onAuthorClick, 15), authorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, authorStyle, $composer, 0, 0, 131064);
                $composer.p(false);
            }
            zf0.k($composer, g62.c(plain, 8.0f));
            ux1 statusRowPolicy = tx1.a(new fg(8.0f, new c(5)), topAlignment, $composer, 6);
            int keyHash5 = Long.hashCode($composer.T);
            yl1 localMap5 = $composer.l();
            a81 materialized5 = r61.K($composer, plain);
            $composer.b0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.l0();
            }
            bg.F(setMeasurePolicy, $composer, statusRowPolicy);
            bg.F(setLocals, $composer, localMap5);
            jd0.r(keyHash5, $composer, setKeyHash, $composer, applyKeyHash);
            bg.F(setModifier, $composer, materialized5);
            if (hasUpdate) {
                $composer.X(-182586843);
                // If there is an update but no installed version, the chip reads "v → v" followed
                // by the formatted remote version.
                CommonUi.infoChip("v" + (installedVersion == null ? "" : installedVersion) + " \u2192 v" + CommonUi.formatVersion(assets.versionName), $composer, 0);
                $composer.p(false);
            } else if (isInstalled) {
                $composer.X(-182580761);
                CommonUi.infoChip("Installed v".concat(CommonUi.formatVersion(installedVersion)), $composer, 0);
                $composer.p(false);
            } else {
                $composer.X(-1364898188);
                $composer.p(false);
            }
            $composer.p(true);
            $composer.p(true);
            $composer.p(true);
            zf0.k($composer, g62.c(plain, 14.0f));
            // Label priority is Update, then Open when installed and launchable, then App info
            // when installed only, then Install.
            String buttonLabel = hasUpdate ? "Update" : (isInstalled && canOpen) ? "Open" : isInstalled ? "App info" : "Install";
            // When there is an update, the button needs info. Otherwise it is enabled when
            // installed or when info exists, so "Install" with a null info is the only disabled
            // case without an update.
            boolean buttonEnabled = hasUpdate ? info != null : isInstalled || info != null;
            mx1 buttonShape = nx1.b(28.0f);
            // The click lambda is rebuilt when either flag changes, or when onInstall, canOpen,
            // onUpdate or onOpen report "changed" in their slots (1048576, 256, 8388608,
            // 67108864). onUninstall and info are not keys because the lambda does not capture
            // them.
            boolean callbacksChanged = $composer.g(hasUpdate) | $composer.g(isInstalled) | ($dirty & 0x380000) == 1048576
                    | ($dirty & 0x380) == 256 | (0x1c00000 & $dirty) == 8388608 | (0xe000000 & $dirty) == 67108864;
            Object onButtonClick = $composer.L();
            if (callbacksChanged || onButtonClick == empty) {
                onButtonClick = new i81(hasUpdate, isInstalled, onInstall, canOpen, onUpdate, onOpen);
                $composer.i0(onButtonClick);
            }
            q00.a((si0) onButtonClick, cardModifier, buttonEnabled, buttonShape, null, null, null, null, k5.C(963024521, new j81(isInstalled, hasUpdate, canOpen, buttonLabel), $composer), $composer, 805306416, 496);
            // The uninstall button appears only for an installed package.
            if (isInstalled) {
                $composer.X(1725959654);
                zf0.k($composer, g62.c(plain, 8.0f));
                mx1 uninstallShape = nx1.b(28.0f);
                rj1 defaultPadding = hn.a;
                u92 colorsLocal = sr.a;
                long errorColor = ((qr) $composer.j(colorsLocal)).w;
                long unspecified = lr.g;
                gn defaults = hn.a((qr) $composer.j(colorsLocal));
                // 16L is the unspecified colour value
                long containerColor = unspecified != 16L ? unspecified : defaults.a;
                long contentColor = errorColor == 16L ? defaults.b : errorColor;
                long disabledContainerColor = unspecified != 16L ? unspecified : defaults.c;
                long disabledContentColor = unspecified == 16L ? defaults.d : unspecified;
                // ($dirty >> 27) & 0xe moves onUninstall's slot down to the first slot. A changed
                // 536870912 becomes 4, and an unchanged 268435456 becomes 2.
                q00.d(onUninstall, cardModifier, false, uninstallShape, new gn(containerColor, contentColor, disabledContainerColor, disabledContentColor), xk2.e(f, lr.b(0.45f, ((qr) $composer.j(colorsLocal)).w)), null, k5.r, $composer, (($dirty >> 27) & 0xe) | 0x30000030, 420);
                $composer.p(false);
            } else {
                $composer.X(1726762089);
                $composer.p(false);
            }
            $composer.p(true);
        } else {
            $composer.R();
        }
        bt1 scope = $composer.r();
        if (scope != null) {
            scope.d = new k81(module, installedVersion, canOpen, update, channel, info, onInstall, onUpdate, onOpen, onUninstall, onOpenLink, $changed);
        }
    }

    public static final void infoRow(String label, String value, si0 onClick, lr icon, zj0 $composer, int $changed, int i) {
        $composer.Z(1124196073);
        // label is never compared here. Its slot comes only from $changed, and every caller in
        // this file passes 6.
        int $dirty = $changed | ($composer.f(value) ? 32 : 16);
        int clickDefault = i & 4;
        int $dirty2;
        si0 onClick2;
        // Bit 4 of i means onClick was left to its default. 0x180 sets bit 7, the same bit as the
        // unchanged code 128, so a defaulted argument never forces the body to run.
        if (clickDefault != 0) {
            $dirty2 = $dirty | 0x180;
            onClick2 = onClick;
        } else {
            onClick2 = onClick;
            $dirty2 = $dirty | ($composer.h(onClick) ? 256 : 128);
        }
        int colorDefault = i & 8;
        int $dirty3;
        lr icon2;
        // Bit 8 of i does the same for icon. 0xc00 carries bit 10, which matches the unchanged
        // code 1024.
        if (colorDefault != 0) {
            $dirty3 = $dirty2 | 0xc00;
            icon2 = icon;
        } else {
            icon2 = icon;
            $dirty3 = $dirty2 | ($composer.f(icon) ? 2048 : 1024);
        }
        if ($composer.O($dirty3 & 1, ($dirty3 & 0x493) != 1170)) {
            // Defaulted arguments become null only in this branch. The skipped branch keeps the
            // values that were passed in.
            if (clickDefault != 0) {
                onClick2 = null;
            }
            if (colorDefault != 0) {
                icon2 = null;
            }
            a81 fillModifier = g62.a;
            x71 plain = x71.a;
            // With a click handler the whole row becomes clickable and gets a trailing icon.
            // Without one the row is plain.
            a81 modifier = fillModifier.f(onClick2 != null ? bl.y(plain, false, null, onClick2, 15) : plain);
            bs columnPolicy = zr.a(q00.g, f3.r, $composer, 0);
            int keyHash = Long.hashCode($composer.T);
            yl1 localMap = $composer.l();
            a81 materialized = r61.K($composer, modifier);
            iv.c_2.getClass();
            bw nodeFactory = hv.b;
            $composer.b0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.l0();
            }
            ra setMeasurePolicy = hv.f;
            bg.F(setMeasurePolicy, $composer, columnPolicy);
            ra setLocals = hv.e;
            bg.F(setLocals, $composer, localMap);
            Integer keyHashValue = keyHash;
            ra setKeyHash = hv.g;
            bg.F(setKeyHash, $composer, keyHashValue);
            p4 applyKeyHash = hv.h;
            bg.D($composer, applyKeyHash);
            ra setModifier = hv.d;
            bg.F(setModifier, $composer, materialized);
            zj centerVertically = f3.p;
            ux1 rowPolicy = tx1.a(q00.e, centerVertically, $composer, 48);
            int keyHash2 = Long.hashCode($composer.T);
            yl1 localMap2 = $composer.l();
            a81 materialized2 = r61.K($composer, plain);
            $composer.b0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.l0();
            }
            bg.F(setMeasurePolicy, $composer, rowPolicy);
            bg.F(setLocals, $composer, localMap2);
            jd0.r(keyHash2, $composer, setKeyHash, $composer, applyKeyHash);
            bg.F(setModifier, $composer, materialized2);
            u92 typographyLocal = ll2.a;
            nh2 labelStyle = ((jl2) $composer.j(typographyLocal)).n;
            u92 colorsLocal = sr.a;
            long labelColor = ((qr) $composer.j(colorsLocal)).s;
            tg2.b(label, new az0(1.0f, true), labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, $composer, 6, 0, 131064);
            if (onClick2 != null) {
                $composer.X(547265076);
                op0.a(if0.x(), null, g62.g(plain, 14.0f), ((qr) $composer.j(colorsLocal)).s, $composer, 432, 0);
                $composer.p(false);
            } else {
                $composer.X(547552415);
                $composer.p(false);
            }
            $composer.p(true);
            nh2 valueStyle = ((jl2) $composer.j(typographyLocal)).k;
            long valueColor;
            // Value colour precedence is the explicit icon colour first, then one colour for
            // clickable rows, then another for plain rows. Only Stars passes an icon colour.
            if (icon2 != null) {
                valueColor = icon2.a;
            } else if (onClick2 != null) {
                $composer.X(1627236674);
                valueColor = ((qr) $composer.j(colorsLocal)).a;
                $composer.p(false);
            } else {
                $composer.X(1627307168);
                valueColor = ((qr) $composer.j(colorsLocal)).q;
                $composer.p(false);
            }
            tg2.b(value, null, valueColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, valueStyle, $composer, ($dirty3 >> 3) & 0xe, 0, 131066);
            $composer.p(true);
        } else {
            $composer.R();
        }
        bt1 scope = $composer.r();
        if (scope != null) {
            scope.d = new x2(label, value, onClick2, icon2, $changed, i);
        }
    }

    public static final void detailsContent(RepoModule module, dj0 onOpenLink, zj0 $composer, int $changed) {
        $composer.Z(-1073339712);
        int $dirty = $changed | ($composer.f(module) ? 4 : 2) | ($composer.h(onOpenLink) ? 32 : 16);
        if ($composer.O($dirty & 1, ($dirty & 0x13) != 18)) {
            a81 scrollModifier = bl.W(vr2.H(g62.c, vr2.C($composer)), 20.0f);
            bs columnPolicy = zr.a(new fg(14.0f, new c(5)), f3.r, $composer, 6);
            int keyHash = Long.hashCode($composer.T);
            yl1 localMap = $composer.l();
            a81 contentModifier = r61.K($composer, scrollModifier);
            iv.c_2.getClass();
            bw nodeFactory = hv.b;
            $composer.b0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.l0();
            }
            bg.F(hv.f, $composer, columnPolicy);
            bg.F(hv.e, $composer, localMap);
            Integer keyHashValue = keyHash;
            bg.F(hv.g, $composer, keyHashValue);
            bg.D($composer, hv.h);
            bg.F(hv.d, $composer, contentModifier);
            String releasesUrl = module.releasesUrl;
            oh empty = ov.a;
            if (releasesUrl == null) {
                $composer.X(-1621022418);
            } else {
                $composer.X(-1621022417);
                // The Releases click lambda is rebuilt when onOpenLink reports changed (32 in its
                // slot) or when the URL differs.
                boolean linkChanged = ($dirty & 0x70) == 32 | $composer.f(releasesUrl);
                Object onReleasesClick = $composer.L();
                if (linkChanged || onReleasesClick == empty) {
                    onReleasesClick = new h81(1, onOpenLink, releasesUrl);
                    $composer.i0(onReleasesClick);
                }
                // i = 8 defaults only icon. The value 12 used below defaults both icon and
                // onClick, and 4 defaults only onClick.
                infoRow("Releases", releasesUrl, (si0) onReleasesClick, null, $composer, 6, 8);
            }
            $composer.p(false);
            if (!module.maintainers.isEmpty()) {
                $composer.X(-1620910786);
                List maintainers = module.maintainers;
                Object maintainerLabel = $composer.L();
                if (maintainerLabel == empty) {
                    maintainerLabel = new m11(10);
                    $composer.i0(maintainerLabel);
                }
                // Maintainers are joined with ", ". The per-item label function has no keys, so it
                // is created once and reused.
                infoRow("Maintainers", dr.J0(maintainers, ", ", null, null, (dj0) maintainerLabel, 30), null, null, $composer, 6, 12);
                $composer.p(false);
            } else {
                $composer.X(-1620743572);
                $composer.p(false);
            }
            String stars = String.valueOf(module.stars);
            long starColor = CommonUi.starColor($composer);
            infoRow("Stars", stars, null, new lr(starColor), $composer, 6, 4);
            infoRow("Forks", String.valueOf(module.forks), null, null, $composer, 6, 12);
            if (!module.targetApps.isEmpty()) {
                $composer.X(-1620493154);
                // Target apps are listed one per line.
                infoRow("Target apps", dr.J0(module.targetApps, "\n", null, null, null, 62), null, null, $composer, 6, 12);
                $composer.p(false);
            } else {
                $composer.X(-1620356692);
                $composer.p(false);
            }
            bl.i(null, 0.0f, 0L, $composer, 0, 7);
            nh2 noteStyle = ((jl2) $composer.j(ll2.a)).l;
            tg2.b("Version strings in this repository look like versionCode-versionName. Updates are matched by package name and version code.", null, ((qr) $composer.j(sr.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, noteStyle, $composer, 6, 0, 131066);
            $composer.p(true);
        } else {
            $composer.R();
        }
        bt1 scope = $composer.r();
        if (scope != null) {
            scope.d = new yd($changed, 21, module, onOpenLink);
        }
    }

    public static final void moduleScreen(ModuleManagerViewModel vm, String packageName, si0 onBack, dj0 onOpenLink, zj0 $composer, int $changed) {
        // getClass() throws NullPointerException on a null argument, so these three fail before
        // any UI state is touched.
        vm.getClass();
        onBack.getClass();
        onOpenLink.getClass();
        $composer.Z(946573766);
        int $dirty = $changed | ($composer.h(vm) ? 4 : 2) | ($composer.f(packageName) ? 32 : 16) | ($composer.h(onBack) ? 256 : 128) | ($composer.h(onOpenLink) ? 2048 : 1024);
        if ($composer.O($dirty & 1, ($dirty & 0x493) != 1170)) {
            l92 repos = ff0.m(vm.selectedModule, $composer);
            eb1 googleFileConfig = ff0.m(vm.googleFileConfig, $composer);
            eb1 filePlanner = ff0.m(vm.filePlanner, $composer);
            l92 filePermissions = ff0.m(vm.installedApps, $composer);
            eb1 memory = ff0.m(vm.updateChannel, $composer);
            l92 memoryEntries = ff0.m(vm.updates, $composer);
            eb1 filePlanner2 = ff0.m(vm.filePlanner2, $composer);
            Object[] noKeys = new Object[0];
            Object tabFactory = $composer.L();
            oh empty = ov.a;
            if (tabFactory == empty) {
                tabFactory = new k41(5);
                $composer.i0(tabFactory);
            }
            // The tab selection is created with no keys. The query below uses packageName as its
            // only key.
            ik1 selectedTab = (ik1) vd0.D(noKeys, (si0) tabFactory, $composer);
            Object[] packageKeys = {packageName};
            Object queryFactory = $composer.L();
            if (queryFactory == empty) {
                queryFactory = new k41(6);
                $composer.i0(queryFactory);
            }
            eb1 query = (eb1) vd0.D(packageKeys, (si0) queryFactory, $composer);
            Object orConstruct = $composer.L();
            if (orConstruct == empty) {
                orConstruct = ff0.N(Boolean.FALSE);
                $composer.i0(orConstruct);
            }
            eb1 repoKey = (eb1) orConstruct;
            Object orConstruct2 = $composer.L();
            if (orConstruct2 == empty) {
                orConstruct2 = ff0.N("");
                $composer.i0(orConstruct2);
            }
            eb1 selectedKey = (eb1) orConstruct2;
            Context context = (Context) $composer.j(m5.b);
            RepoModule module = (RepoModule) repos.getValue();
            InstalledApp savedPermissions = (InstalledApp) ((Map) filePermissions.getValue()).get(packageName);
            String permissions;
            if (savedPermissions != null) {
                // permissions holds the installed app's versionName, or null when packageName is
                // not in the installed map.
                permissions = savedPermissions.versionName;
            } else {
                permissions = null;
            }
            int packageChanged = $dirty & 0x70;
            // The launcher check is redone when packageName changes or when the recorded installed
            // versionName changes, so installing or removing the app refreshes it. Otherwise the
            // remembered result is reused.
            boolean launchKeysChanged = packageChanged == 32 | $composer.f(permissions);
            Object canLaunch = $composer.L();
            if (launchKeysChanged || canLaunch == empty) {
                // getLaunchIntentForPackage returns null when the package has no launchable
                // activity. So false covers both "not installed" and "installed without a
                // launcher".
                canLaunch = context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
                $composer.i0(canLaunch);
            }
            boolean installed = (Boolean) canLaunch;
            // Pending update for this package, if any
            Iterator iterator = ((List) memoryEntries.getValue()).iterator();
            Object candidate;
            // Takes the first entry whose target package name equals packageName. An empty list or
            // no match leaves update null, and every entry is cast to PackageRequest.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((PackageRequest) candidate).target.packageName.equals(packageName));
            PackageRequest update = (PackageRequest) candidate;
            eb1 error = ff0.m(vm.error, $composer);
            eb1 refreshing = ff0.m(vm.refreshing, $composer);
            VersionEntry release;
            if (module != null) {
                release = module.latestRelease((UpdateChannel) memory.getValue());
            } else {
                release = null;
            }
            // channel is built from the latest release on the selected update channel. With no
            // module or no release it is null.
            ReleaseAsset channel = release != null ? k5.B(release) : null;
            int vmChanged = $dirty & 0xe;
            // The load effect is rebuilt when vm or packageName changes, and it is also keyed on
            // packageName below.
            int loadKeysChanged = (vmChanged != 4 && !$composer.h(vm) ? 0 : 1) | (packageChanged == 32 ? 1 : 0);
            Object loadEffect = $composer.L();
            if (loadKeysChanged != 0 || loadEffect == empty) {
                loadEffect = new ef(vm, packageName, null, 1);
                $composer.i0(loadEffect);
            }
            r61.k((hj0) loadEffect, $composer, packageName);
            int vmKeyChanged = vmChanged != 4 && !$composer.h(vm) ? 0 : 1;
            Object disposeEffect = $composer.L();
            if (vmKeyChanged != 0 || disposeEffect == empty) {
                disposeEffect = new of(vm, 1);
                $composer.i0(disposeEffect);
            }
            // This effect is keyed on packageName, and its callback is rebuilt only when vm
            // changes.
            r61.h(packageName, (dj0) disposeEffect, $composer);
            de0 hostState = new de0();
            ff0.c(null,
                    k5.C(-921987198, new q81(onBack, vm, packageName, module, query, context, error, selectedTab, filePlanner2, selectedKey, repoKey), $composer),
                    null, null, null, 0, 0L, 0L, hostState,
                    k5.C(956514199, new r81(module, permissions, installed, update, channel, release, vm, packageName, onOpenLink, googleFileConfig, filePlanner, memory, selectedTab, filePlanner2, query), $composer),
                    $composer, 805306416, 253);
            // The dialog needs both the flag set and a loaded module. A null module keeps it
            // hidden even when the flag is on.
            if ((Boolean) repoKey.getValue() && module != null) {
                $composer.X(-1365672114);
                Object onDismiss = $composer.L();
                if (onDismiss == empty) {
                    onDismiss = new s9(repoKey, 17);
                    $composer.i0(onDismiss);
                }
                er.a((si0) onDismiss, k5.C(541683475, new h42(vm, module, selectedKey, repoKey), $composer), null,
                        k5.C(1040240277, new s81(vm, packageName, repoKey, 11), $composer), k5.p,
                        k5.C(1788075480, new s81(module, refreshing, selectedKey, 0), $composer), null, 0L, 0L, 0L, 0L, null, $composer, 1772598,
                        16276);
                $composer.p(false);
            } else {
                $composer.X(-1360553828);
                $composer.p(false);
            }
        } else {
            $composer.R();
        }
        bt1 scope = $composer.r();
        if (scope != null) {
            scope.d = new h42(vm, packageName, onBack, onOpenLink, $changed, 6);
        }
    }

    public static final void readmeSection(RepoModule module, boolean installed, ReadmeOverride update, boolean verifyLabels, dj0 onOpenLink, zj0 $composer, int $changed) {
        $composer.Z(1774762355);
        int $dirty = $changed | ($composer.f(module) ? 4 : 2) | ($composer.f(update) ? 256 : 128) | ($composer.g(verifyLabels) ? 2048 : 1024)
                | ($composer.h(onOpenLink) ? 16384 : 8192);
        bt1 scope;
        m81 restart;
        if ($composer.O($dirty & 1, ($dirty & 0x2483) != 9346)) {
            String markdown = module.readme;
            String overrideMarkdown = null;
            // Falls back to summary or description only when the README is null or fails ca2.u0
            // and there is no override markdown. An override alone is enough to take the README
            // path.
            if ((markdown == null || ca2.u0(markdown)) && (update != null ? update.markdown : null) == null) {
                $composer.X(898190487);
                String summary = module.summary;
                // summary wins over description; description is used only when summary is null.
                String str2 = summary == null ? module.description : summary;
                if (str2 != null && !ca2.u0(str2)) {
                    $composer.X(898498007);
                    nh2 bodyStyle = ((jl2) $composer.j(ll2.a)).k;
                    tg2.b(str2, bl.W(vr2.H(g62.c, vr2.C($composer)), 20.0f), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, bodyStyle, $composer, 0, 0, 131068);
                    $composer.p(false);
                } else {
                    $composer.X(898271521);
                    CommonUi.emptyState(vr2.q(), "No description", "This module has not published a README.", null, null, $composer, 432, 24);
                    $composer.p(false);
                }
                $composer.p(false);
                scope = $composer.r();
                if (scope != null) {
                    restart = new m81(module, installed, update, verifyLabels, onOpenLink, $changed, 0);
                    scope.d = restart;
                    // The fallback path registers its restart with flag 0 and returns early. The
                    // normal path uses flag 1 below.
                    return;
                }
                return;
            }
            $composer.X(898797839);
            $composer.p(false);
            if (update != null) {
                String notes = update.markdown;
                if (notes != null) {
                    // Override markdown replaces the README only when verifyLabels is false. When
                    // verifyLabels is true the repository README is kept.
                    if (!verifyLabels) {
                        overrideMarkdown = notes;
                    }
                    if (overrideMarkdown != null) {
                        markdown = overrideMarkdown;
                    }
                }
            }
            // If the README is null and the override is not applied, nothing is drawn.
            if (markdown != null) {
                $composer.X(898898434);
                // ($dirty >> 6) & 0x380 moves onOpenLink's slot (16384 or 8192) into
                // githubReadme's third slot (256 or 128). 0xc00 marks the fixed modifier.
                githubReadme(markdown, module.repoFullName(), onOpenLink, g62.c, $composer, (($dirty >> 6) & 0x380) | 0xc00);
                $composer.p(false);
            } else {
                $composer.X(899095439);
                $composer.p(false);
            }
        } else {
            $composer.R();
        }
        scope = $composer.r();
        if (scope == null) {
            return;
        }
        restart = new m81(module, installed, update, verifyLabels, onOpenLink, $changed, 1);
        scope.d = restart;
    }

    public static final void githubReadme(String readmeMarkdown, String repoFullName, dj0 onOpenLink, a81 modifier, zj0 $composer, int $changed) {
        $composer.Z(471444313);
        int $dirty;
        // A slot the caller already filled is taken as given, and only empty slots are compared
        // here.
        if (($changed & 6) == 0) {
            $dirty = ($composer.f(readmeMarkdown) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.f(repoFullName) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.h(onOpenLink) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.f(modifier) ? 2048 : 1024;
        }
        if ($composer.O($dirty & 1, ($dirty & 0x493) != 1170)) {
            boolean dark = dh1.v($composer);
            String baseUrl;
            if (repoFullName != null) {
                // Links resolve against the repository page with a trailing slash. Without a
                // repository name the base is the bare host with no trailing slash.
                baseUrl = jd0.k("https://github.com/", repoFullName, "/");
            } else {
                baseUrl = "https://github.com";
            }
            // The rewritten text is recomputed only when readmeMarkdown or repoFullName report
            // changed (4 and 32 in their slots), not on theme or callback changes.
            int sourceChanged = (($dirty & 0xe) == 4 ? 1 : 0) | (($dirty & 0x70) == 32 ? 1 : 0);
            Object processed = $composer.L();
            oh empty = ov.a;
            if (sourceChanged != 0 || processed == empty) {
                // Image rewriting happens only when there is a non-empty repository name.
                // Otherwise the markdown is used unchanged.
                if (repoFullName != null && !ca2.u0(repoFullName)) {
                    // Point relative image sources at the repository's raw content
                    String rawBase = jd0.k("https://raw.githubusercontent.com/", repoFullName, "/HEAD/");
                    rf rewriteSrc = new rf(rawBase, 3);
                    processed = imgSrcPattern.f(readmeMarkdown, rewriteSrc);
                } else {
                    processed = readmeMarkdown;
                }
                $composer.i0(processed);
            }
            String str = (String) processed;
            Object errorState = $composer.L();
            if (errorState == empty) {
                errorState = ff0.N(null);
                $composer.i0(errorState);
            }
            // renderError starts as null and is created once for this call site.
            eb1 renderError = (eb1) errorState;
            Object resetEffect = $composer.L();
            if (resetEffect == empty) {
                resetEffect = new t9(renderError, 6);
                $composer.i0(resetEffect);
            }
            dj0 reset = (dj0) resetEffect;
            r61.h(tl2.a, reset, $composer);
            boolean linkHandlerChanged = ($dirty & 0x380) == 256;
            // The view factory is rebuilt on base URL, text or theme changes, and when onOpenLink
            // reports changed. The updater below leaves onOpenLink out because it does not capture
            // it.
            boolean factoryKeysChanged = $composer.f(baseUrl) | linkHandlerChanged | $composer.f(str) | $composer.g(dark);
            Object factory = $composer.L();
            if (factoryKeysChanged || factory == empty) {
                k71 viewFactory = new k71(baseUrl, str, dark, renderError, onOpenLink);
                $composer.i0(viewFactory);
                factory = viewFactory;
            }
            dj0 createView = (dj0) factory;
            boolean updateKeysChanged = $composer.f(baseUrl) | $composer.f(str) | $composer.g(dark);
            Object updater = $composer.L();
            if (updateKeysChanged || updater == empty) {
                updater = new f40(baseUrl, str, dark);
                $composer.i0(updater);
            }
            // ($dirty >> 6) & 0x70 moves modifier's slot (2048 or 1024) into the second slot (32
            // or 16).
            ov0.a(createView, modifier, (dj0) updater, $composer, ($dirty >> 6) & 0x70);
        } else {
            $composer.R();
        }
        bt1 scope = $composer.r();
        if (scope != null) {
            scope.d = new x2(readmeMarkdown, repoFullName, onOpenLink, modifier, $changed);
        }
    }

    public static final void tabContent(VersionEntry installedVersion, dj0 onCheckVersion, si0 onOpenDirectory, zj0 $composer, int $changed) {
        $composer.Z(982882323);
        int $dirty = $changed | ($composer.h(installedVersion) ? 4 : 2) | ($composer.h(onCheckVersion) ? 32 : 16) | ($composer.h(onOpenDirectory) ? 256 : 128);
        // The mask 0x93 covers bit 0 and the three parameter slots. 146 = 2 + 16 + 128 means all
        // three reported unchanged.
        if ($composer.O($dirty & 1, ($dirty & 0x93) != 146)) {
            mx1 cardShape = nx1.b(18.0f);
            wo cardColors = k5.o(uh2.c($composer), $composer);
            al cardElevation = uh2.b($composer);
            bl.b(g62.a, cardShape, cardColors, null, cardElevation, k5.C(1293932549, new p81(installedVersion, onOpenDirectory, onCheckVersion, 0), $composer), $composer, 196614);
        } else {
            $composer.R();
        }
        bt1 scope = $composer.r();
        if (scope != null) {
            scope.d = new s81(installedVersion, onCheckVersion, onOpenDirectory, $changed, 10);
        }
    }

    public static final void releaseList(RepoModule module, boolean isLoading, dj0 onRequestUpdate, dj0 onOpenRelease, zj0 $composer, int $changed) {
        $composer.Z(-1097512475);
        int $dirty = $changed | ($composer.f(module) ? 4 : 2) | ($composer.g(isLoading) ? 32 : 16) | ($composer.h(onRequestUpdate) ? 256 : 128) | ($composer.h(onOpenRelease) ? 2048 : 1024);
        bt1 scope;
        l81 restart;
        if ($composer.O($dirty & 1, ($dirty & 0x493) != 1170)) {
            List list = module.releases();
            // An empty list shows a loading indicator while isLoading is true and an empty state
            // otherwise. Both paths return early after registering the restart with flag 0.
            if (list.isEmpty()) {
                $composer.X(1592099004);
                if (isLoading) {
                    $composer.X(1592113698);
                    CommonUi.loadingState("Loading releases...", $composer, 6);
                    $composer.p(false);
                } else {
                    $composer.X(1592182921);
                    CommonUi.emptyState(zf0.q(), "No releases", "This module has not published any releases on GitHub.", null, null,
                            $composer, 432, 24);
                    $composer.p(false);
                }
                $composer.p(false);
                scope = $composer.r();
                if (scope != null) {
                    restart = new l81(module, isLoading, onRequestUpdate, onOpenRelease, $changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            $composer.X(1592407485);
            $composer.p(false);
            xd0 listModifier = g62.c;
            rj1 contentPadding = new rj1(16.0f, 16.0f, 16.0f, 16.0f);
            fg itemSpacing = new fg(10.0f, new c(5));
            // Item content is rebuilt when onRequestUpdate or onOpenRelease report changed (256
            // and 2048 in their slots) or when the list itself differs.
            boolean contentChanged = ($dirty & 0x380) == 256 | $composer.h(list) | ($dirty & 0x1c00) == 2048;
            Object content = $composer.L();
            if (contentChanged || content == ov.a) {
                content = new yi(list, onRequestUpdate, onOpenRelease, 9);
                $composer.i0(content);
            }
            if0.a(listModifier, null, contentPadding, itemSpacing, null, null, false, null, (dj0) content, $composer, 24966, 490);
        } else {
            $composer.R();
        }
        scope = $composer.r();
        if (scope == null) {
            return;
        }
        restart = new l81(module, isLoading, onRequestUpdate, onOpenRelease, $changed, 1);
        scope.d = restart;
    }

    /**
     * Wraps bodyHtml as-is in a full page. Only the colour block depends on dark; the layout rules
     * stay the same.
     */
    public static final String buildHtml(String bodyHtml, boolean dark) {
        // Both palettes keep the body background transparent, so the page shows the colour of
        // whatever hosts it.
        String str = dark ? "body{color:#DDE4E4;background:transparent}a{color:#80D4DA}code,pre{background:rgba(255,255,255,.08);color:#DDE4E4}hr{border-color:rgba(255,255,255,.15)}td,th{border-color:rgba(255,255,255,.2)}blockquote{color:#BEC8C9;border-left:3px solid rgba(255,255,255,.2)}" : "body{color:#161D1E;background:transparent}a{color:#00696E}code,pre{background:rgba(0,0,0,.05);color:#161D1E}hr{border-color:rgba(0,0,0,.12)}td,th{border-color:rgba(0,0,0,.15)}blockquote{color:#3F4849;border-left:3px solid rgba(0,0,0,.15)}";
        // max-width:100% on img keeps wide images inside the viewport width set by the meta tag,
        // while pre blocks scroll horizontally instead.
        return da2.a0("\n        <!doctype html>\n        <html><head>\n        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n        <style>\n        body{font-family:Roboto,sans-serif;font-size:15px;line-height:1.55;margin:16px;}\n        img{max-width:100%;height:auto;}\n        pre{overflow:auto;padding:10px;border-radius:8px;}\n        code{font-family:monospace;font-size:13px;padding:1px 4px;border-radius:4px;}\n        pre code{padding:0;}\n        table{border-collapse:collapse;}\n        td,th{border:1px solid;padding:5px 8px;}\n        blockquote{margin:8px 0;padding-left:10px;}\n        h1,h2,h3{line-height:1.25;}\n        " + str + "\n        </style></head>\n        <body>" + bodyHtml + "</body></html>\n    ");
    }
}
