package unnamed;

/**
 * A single class holds several two-argument lambdas, chosen by variant. Variants 0 to 27 take a
 * UiComposer and Integer flags, while 28 and the default combine execution contexts.
 */
public final class ClickHandler implements BinaryFunction {
    public final int variant;

    public ClickHandler(int i) {
        this.variant = i;
    }

    // each variant is the body of a different lambda
    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object obj3 = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                // Only the low bits of flags reach shouldCompose. For example, flags 2 passes 0
                // and false, and flags 3 passes 1 and true.
                int flags = (Integer) obj2;
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    // When shouldCompose returns false, the group is skipped and nothing is
                    // rendered. The lambda still returns Unit.
                    composer.skipGroup();
                } else {
                    TextElement.render("Set source repository", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return obj3;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                int flags2 = (Integer) obj2;
                if (!composer2.shouldCompose(flags2 & 1, (flags2 & 3) != 2)) {
                    composer2.skipGroup();
                } else {
                    TextElement.render("owner/repo or https://github.com/owner/repo", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 262142);
                }
                return obj3;
            case 2:
                UiComposer composer3 = (UiComposer) obj;
                int flags3 = (Integer) obj2;
                if (!composer3.shouldCompose(flags3 & 1, (flags3 & 3) != 2)) {
                    composer3.skipGroup();
                } else {
                    IconElement.render(IntUtils.openIcon(), "Open release page", null, 0L, composer3, 48, 12);
                }
                return obj3;
            case 3:
                UiComposer composer4 = (UiComposer) obj;
                int flags4 = (Integer) obj2;
                if (!composer4.shouldCompose(flags4 & 1, (flags4 & 3) != 2)) {
                    composer4.skipGroup();
                } else {
                    IconElement.render(ResultWrapper.backIcon(), "Back", null, 0L, composer4, 48, 12);
                }
                return obj3;
            case 4:
                UiComposer composer5 = (UiComposer) obj;
                int flags5 = (Integer) obj2;
                if (!composer5.shouldCompose(flags5 & 1, (flags5 & 3) != 2)) {
                    composer5.skipGroup();
                } else {
                    IconElement.render(IntUtils.openIcon(), "Open releases page", null, 0L, composer5, 48, 12);
                }
                return obj3;
            case 5:
                UiComposer composer6 = (UiComposer) obj;
                int flags6 = (Integer) obj2;
                if (!composer6.shouldCompose(flags6 & 1, (flags6 & 3) != 2)) {
                    composer6.skipGroup();
                } else {
                    IconElement.render(CollectionUtils.copyIcon(), "Copy package name", null, 0L, composer6, 48, 12);
                }
                return obj3;
            case 6:
                UiComposer composer7 = (UiComposer) obj;
                int flags7 = (Integer) obj2;
                if (!composer7.shouldCompose(flags7 & 1, (flags7 & 3) != 2)) {
                    composer7.skipGroup();
                } else {
                    // The icon is built on first use and then kept in IconCache.edit. Later calls
                    // reuse it without rebuilding.
                    VectorIcon vectorIcon = IconCache.edit;
                    if (vectorIcon == null) {
                        // Path coordinates below are in the 24 by 24 viewport set here.
                        VectorIconBuilder vectorIconBuilder = new VectorIconBuilder("Outlined.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i3 = PathDefaults.fillType;
                        SolidFill solidFill = new SolidFill(Palette.black);
                        PathCommands pathCommands = new PathCommands(1);
                        pathCommands.moveTo(14.06f, 9.02f);
                        pathCommands.lineToRelative(0.92f, 0.92f);
                        pathCommands.lineTo(5.92f, 19.0f);
                        pathCommands.lineTo(5.0f, 19.0f);
                        pathCommands.verticalLineToRelative(-0.92f);
                        pathCommands.lineToRelative(9.06f, -9.06f);
                        pathCommands.moveTo(17.66f, 3.0f);
                        pathCommands.curveToRelative(-0.25f, 0.0f, -0.51f, 0.1f, -0.7f, 0.29f);
                        pathCommands.lineToRelative(-1.83f, 1.83f);
                        pathCommands.lineToRelative(3.75f, 3.75f);
                        pathCommands.lineToRelative(1.83f, -1.83f);
                        pathCommands.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        pathCommands.lineToRelative(-2.34f, -2.34f);
                        pathCommands.curveToRelative(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f);
                        pathCommands.close();
                        pathCommands.moveTo(14.06f, 6.19f);
                        pathCommands.lineTo(3.0f, 17.25f);
                        pathCommands.lineTo(3.0f, 21.0f);
                        pathCommands.horizontalLineToRelative(3.75f);
                        pathCommands.lineTo(17.81f, 9.94f);
                        pathCommands.lineToRelative(-3.75f, -3.75f);
                        pathCommands.close();
                        // Only paths added before build() end up in the icon.
                        VectorIconBuilder.addPath(vectorIconBuilder, pathCommands.nodes, solidFill);
                        vectorIcon = vectorIconBuilder.build();
                        IconCache.edit = vectorIcon;
                    }
                    // Uses the same label as the text in variant 0.
                    IconElement.render(vectorIcon, "Set source repository", null, 0L, composer7, 48, 12);
                }
                return obj3;
            case 7:
                UiComposer composer8 = (UiComposer) obj;
                int flags8 = (Integer) obj2;
                // Nothing is drawn in this variant, even when shouldCompose returns true.
                if (!composer8.shouldCompose(flags8 & 1, (flags8 & 3) != 2)) {
                    composer8.skipGroup();
                }
                return obj3;
            case 8:
                UiComposer composer9 = (UiComposer) obj;
                int flags9 = (Integer) obj2;
                if (!composer9.shouldCompose(flags9 & 1, (flags9 & 3) != 2)) {
                    composer9.skipGroup();
                } else {
                    TextElement.render("Search modules", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 262142);
                }
                return obj3;
            case 9:
                UiComposer composer10 = (UiComposer) obj;
                int flags10 = (Integer) obj2;
                if (!composer10.shouldCompose(flags10 & 1, (flags10 & 3) != 2)) {
                    composer10.skipGroup();
                } else {
                    TextElement.render("Sort by name", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 262142);
                }
                return obj3;
            case 10:
                UiComposer composer11 = (UiComposer) obj;
                int flags11 = (Integer) obj2;
                if (!composer11.shouldCompose(flags11 & 1, (flags11 & 3) != 2)) {
                    composer11.skipGroup();
                } else {
                    TextElement.render("Sort by last update", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 262142);
                }
                return obj3;
            case 11:
                UiComposer composer12 = (UiComposer) obj;
                int flags12 = (Integer) obj2;
                if (!composer12.shouldCompose(flags12 & 1, (flags12 & 3) != 2)) {
                    composer12.skipGroup();
                } else {
                    TextElement.render("Sort by recently added", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 262142);
                }
                return obj3;
            case 12:
                UiComposer composer13 = (UiComposer) obj;
                int flags13 = (Integer) obj2;
                if (!composer13.shouldCompose(flags13 & 1, (flags13 & 3) != 2)) {
                    composer13.skipGroup();
                } else {
                    TextElement.render("Sort by stars", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 262142);
                }
                return obj3;
            case 13:
                UiComposer composer14 = (UiComposer) obj;
                int flags14 = (Integer) obj2;
                if (!composer14.shouldCompose(flags14 & 1, (flags14 & 3) != 2)) {
                    composer14.skipGroup();
                } else {
                    TextElement.render("Updates first", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 262142);
                }
                return obj3;
            case 14:
                UiComposer composer15 = (UiComposer) obj;
                int flags15 = (Integer) obj2;
                if (!composer15.shouldCompose(flags15 & 1, (flags15 & 3) != 2)) {
                    composer15.skipGroup();
                } else {
                    // Unlike the other icons, this one is sized to 18 through a modifier and
                    // passes 432 and 8 where the others pass 48 and 12.
                    IconElement.render(MapUtils.moreIcon(), "More actions", SizeModifiers.size(UiModifier.INSTANCE, 18.0f), 0L, composer15, 432, 8);
                }
                return obj3;
            case 15:
                UiComposer composer16 = (UiComposer) obj;
                int flags16 = (Integer) obj2;
                if (!composer16.shouldCompose(flags16 & 1, (flags16 & 3) != 2)) {
                    composer16.skipGroup();
                } else {
                    TextElement.render("Copy package name", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 262142);
                }
                return obj3;
            case 16:
                UiComposer composer17 = (UiComposer) obj;
                int flags17 = (Integer) obj2;
                if (!composer17.shouldCompose(flags17 & 1, (flags17 & 3) != 2)) {
                    composer17.skipGroup();
                } else {
                    TextElement.render("Open releases page", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer17, 6, 0, 262142);
                }
                return obj3;
            case 17:
                UiComposer composer18 = (UiComposer) obj;
                int flags18 = (Integer) obj2;
                if (!composer18.shouldCompose(flags18 & 1, (flags18 & 3) != 2)) {
                    composer18.skipGroup();
                } else {
                    // No content description is passed for this icon.
                    IconElement.render(IconProvider.getIcon(), null, null, 0L, composer18, 48, 12);
                }
                return obj3;
            case 18:
                UiComposer composer19 = (UiComposer) obj;
                int flags19 = (Integer) obj2;
                if (!composer19.shouldCompose(flags19 & 1, (flags19 & 3) != 2)) {
                    composer19.skipGroup();
                } else {
                    IconElement.render(IconLibrary.clearIcon(), "Clear search", null, 0L, composer19, 48, 12);
                }
                return obj3;
            case 19:
                UiComposer composer20 = (UiComposer) obj;
                int flags20 = (Integer) obj2;
                if (!composer20.shouldCompose(flags20 & 1, (flags20 & 3) != 2)) {
                    composer20.skipGroup();
                } else {
                    IconElement.render(IntUtils.scrollTopIcon(), "Scroll to top", null, 0L, composer20, 48, 12);
                }
                return obj3;
            case 20:
                UiComposer composer21 = (UiComposer) obj;
                int flags21 = (Integer) obj2;
                if (!composer21.shouldCompose(flags21 & 1, (flags21 & 3) != 2)) {
                    composer21.skipGroup();
                } else {
                    IconElement.render(ActionIcons.refreshIcon(), "Refresh", null, 0L, composer21, 48, 12);
                }
                return obj3;
            case 21:
                UiComposer composer22 = (UiComposer) obj;
                int flags22 = (Integer) obj2;
                if (!composer22.shouldCompose(flags22 & 1, (flags22 & 3) != 2)) {
                    composer22.skipGroup();
                } else {
                    // Cached in IntUtils.sortIcon with the same build-once pattern as the edit
                    // icon.
                    VectorIcon vectorIcon2 = IntUtils.sortIcon;
                    if (vectorIcon2 == null) {
                        // This builder gets true where the edit icon's builder gets false, in line
                        // with its AutoMirrored name.
                        VectorIconBuilder vectorIconBuilder2 = new VectorIconBuilder("AutoMirrored.Outlined.Sort", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int i5 = PathDefaults.fillType;
                        SolidFill solidFill2 = new SolidFill(Palette.black);
                        PathCommands pathCommands2 = new PathCommands(1);
                        // Three closed bars start at x 3: width 6 for y 16 to 18, width 18 for y 6
                        // to 8, and width 12 for y 11 to 13.
                        pathCommands2.moveTo(3.0f, 18.0f);
                        pathCommands2.horizontalLineToRelative(6.0f);
                        pathCommands2.verticalLineToRelative(-2.0f);
                        pathCommands2.lineTo(3.0f, 16.0f);
                        pathCommands2.verticalLineToRelative(2.0f);
                        pathCommands2.close();
                        pathCommands2.moveTo(3.0f, 6.0f);
                        pathCommands2.verticalLineToRelative(2.0f);
                        pathCommands2.horizontalLineToRelative(18.0f);
                        pathCommands2.lineTo(21.0f, 6.0f);
                        pathCommands2.lineTo(3.0f, 6.0f);
                        pathCommands2.close();
                        pathCommands2.moveTo(3.0f, 13.0f);
                        pathCommands2.horizontalLineToRelative(12.0f);
                        pathCommands2.verticalLineToRelative(-2.0f);
                        pathCommands2.lineTo(3.0f, 11.0f);
                        pathCommands2.verticalLineToRelative(2.0f);
                        pathCommands2.close();
                        VectorIconBuilder.addPath(vectorIconBuilder2, pathCommands2.nodes, solidFill2);
                        vectorIcon2 = vectorIconBuilder2.build();
                        IntUtils.sortIcon = vectorIcon2;
                    }
                    IconElement.render(vectorIcon2, "Sort", null, 0L, composer22, 48, 12);
                }
                return obj3;
            case 22:
                UiComposer composer23 = (UiComposer) obj;
                int flags23 = (Integer) obj2;
                if (!composer23.shouldCompose(flags23 & 1, (flags23 & 3) != 2)) {
                    composer23.skipGroup();
                } else {
                    // Identical to variant 19.
                    IconElement.render(IntUtils.scrollTopIcon(), "Scroll to top", null, 0L, composer23, 48, 12);
                }
                return obj3;
            case 23:
                UiComposer composer24 = (UiComposer) obj;
                int flags24 = (Integer) obj2;
                if (!composer24.shouldCompose(flags24 & 1, (flags24 & 3) != 2)) {
                    composer24.skipGroup();
                } else {
                    TextElement.render("Installer", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer24, 6, 0, 262142);
                }
                return obj3;
            case 24:
                UiComposer composer25 = (UiComposer) obj;
                int flags25 = (Integer) obj2;
                if (!composer25.shouldCompose(flags25 & 1, (flags25 & 3) != 2)) {
                    composer25.skipGroup();
                } else {
                    TextElement.render("Update channel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer25, 6, 0, 262142);
                }
                return obj3;
            case 25:
                UiComposer composer26 = (UiComposer) obj;
                int flags26 = (Integer) obj2;
                if (!composer26.shouldCompose(flags26 & 1, (flags26 & 3) != 2)) {
                    composer26.skipGroup();
                } else {
                    TextElement.render("Theme", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer26, 6, 0, 262142);
                }
                return obj3;
            case 26:
                UiComposer composer27 = (UiComposer) obj;
                int flags27 = (Integer) obj2;
                if (!composer27.shouldCompose(flags27 & 1, (flags27 & 3) != 2)) {
                    composer27.skipGroup();
                } else {
                    TextElement.render("Translation language", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer27, 6, 0, 262142);
                }
                return obj3;
            case 27:
                UiComposer composer28 = (UiComposer) obj;
                int flags28 = (Integer) obj2;
                if (!composer28.shouldCompose(flags28 & 1, (flags28 & 3) != 2)) {
                    composer28.skipGroup();
                } else {
                    TextElement.render("Concurrent downloads", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer28, 6, 0, 262142);
                }
                return obj3;
            case 28:
                // Adds one element to an accumulated context. Any existing element with the same
                // key is replaced, and the element stored under Key.ELEMENT stays outermost in the
                // joined chain.
                ExecutionContext coroutineContext = (ExecutionContext) obj;
                ContextElement element = (ContextElement) obj2;
                ExecutionContext coroutineContext2 = element;
                coroutineContext.getClass();
                coroutineContext2.getClass();
                // Removing the element's own key first means the same key is never held twice.
                ExecutionContext minusKey = coroutineContext.minusKey(element.getKey());
                EmptyContext emptyCoroutineContext = EmptyContext.INSTANCE;
                // If nothing else is left, the element itself is returned with no wrapper.
                if (minusKey != emptyCoroutineContext) {
                    Key key = Key.ELEMENT;
                    Element element2 = (Element) minusKey.get(key);
                    // With no Key.ELEMENT entry, the new element simply wraps what remains.
                    if (element2 == null) {
                        coroutineContext2 = new JoinedContext(element, minusKey);
                    } else {
                        ExecutionContext minusKey2 = minusKey.minusKey(key);
                        if (minusKey2 == emptyCoroutineContext) {
                            coroutineContext2 = new JoinedContext(element2, coroutineContext2);
                        } else {
                            coroutineContext2 = new JoinedContext(element2, new JoinedContext(element, minusKey2));
                        }
                    }
                }
                return coroutineContext2;
            default:
                // This variant delegates to plus instead of the manual fold above.
                ExecutionContext coroutineContext3 = (ExecutionContext) obj;
                ContextElement element3 = (ContextElement) obj2;
                return coroutineContext3.plus(element3);
        }
    }
}
