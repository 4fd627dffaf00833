/*
 * Builds the replacement text for one img-src match: group 1 as it is, then rawBase, then group 2
 * with a leading "./" and then a leading "/" each stripped at most once.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

/**
 * id 3: the replacement of ModuleUi.imgSrcPattern. Keeps the opening "<img … src=\"" (group 1)
 * and puts the raw-content base before the relative path (group 2), without its leading "./" or
 * "/", so "docs/shot.png" and "./docs/shot.png" both become rawBase + "docs/shot.png".
 */
public final class ImgSrcReplacement implements Function1 {
    public final String rawBase;
    public final int id;

    public ImgSrcReplacement(String rawBase, int id) {
        this.rawBase = rawBase;
        this.id = id;
    }

    @Override
    public final Object invoke(Object match) {
        List groups = ((MatchResult) match).getGroupValues();
        // "/img/a.png" becomes "img/a.png". "/./a.png" loses only its "/" and keeps "./a.png",
        // because "./" is tried first.
        String path = StringsKt.removePrefix(StringsKt.removePrefix((String) groups.get(2), "./"), "/");
        return groups.get(1) + this.rawBase + path;
    }
}
