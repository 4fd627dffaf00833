/*
 * Wraps a compiled java.util.regex.Pattern and offers match tests, lookups and replacement.
 * Lookups build a kotlin.text.Regex around the same Pattern on each call and search from index 0.
 * replace walks the chain of matches from find2 through MatchResult.next, copying the text between
 * matches and the transform's output for each match.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.RegexOption;

public final class Regex implements Serializable {

    /**
     * Compiled once in the constructor and shared by every method.
     */
    public final Pattern pattern;
    public Regex(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public Regex(String pattern, RegexOption options) {
        // options.getValue() is used directly as java.util.regex flags. Bit 2 is Pattern.CASE_INSENSITIVE.
        int flags = options.getValue();
        // Case-insensitive matching also folds Unicode letters
        if ((flags & 2) != 0) {
            flags |= Pattern.UNICODE_CASE;
        }
        this.pattern = Pattern.compile(pattern, flags);
    }

    @Override
    public final String toString() {
        return this.pattern.toString();
    }

    /**
     * For example, with pattern \d, input a1b2 and a transform that returns #, the matches 1..1
     * and 3..3 give a#b#. Nothing is appended after them because nextStart reaches 4.
     */
    public final String replace(String input, Function1 transform) {
        int nextStart = 0;
        MatchResult match = find2(this, input);
        if (match == null) {
            // With no match, the input comes back unchanged and transform is never called.
            return input.toString();
        }
        int lengthAtPattern = input.length();
        StringBuilder stringBuilder = new StringBuilder(lengthAtPattern);
        do {
            int matchStart = match.getRange().getFirst();
            stringBuilder.append(input, nextStart, matchStart);
            stringBuilder.append((CharSequence)(transform.invoke(match)));
            // getRange().getLast() is treated as the inclusive end of a match, so copying resumes one past it. A
            // match over 3..5 resumes at 6.
            nextStart = match.getRange().getLast() + 1;
            match = match.next();
            // Once copying has reached the end of input, later matches are not used.
            if (nextStart >= lengthAtPattern) {
                break;
            }
        } while (match != null);
        if (nextStart < lengthAtPattern) {
            stringBuilder.append(input,nextStart , lengthAtPattern);
        }
        return stringBuilder.toString();
    }

    /**
     * True only when the whole input matches, unlike containsMatchIn, which accepts a match
     * anywhere.
     */
    public final boolean matches2(CharSequence input) {
        return this.pattern.matcher(input).matches();
    }

    public final boolean containsMatchIn(CharSequence input) {
        return this.pattern.matcher(input).find();
    }

    public final MatchResult matchEntire(String input) {
        return new kotlin.text.Regex(this.pattern).matchEntire(input);
    }

    public static MatchResult find2(Regex regex, String s) {
        return new kotlin.text.Regex(regex.pattern).find(s, 0);
    }

    public static Sequence findAll(Regex regex, String s) {
        if (s.length() >= 0) {
            // The sequence is lazy: each step calls next on the previous match and stops at the
            // first null.
            return SequencesKt.generateSequence((kotlin.jvm.functions.Function0<MatchResult>) () -> find2(regex, s), (Function1<MatchResult, MatchResult>) MatchResult::next);
        }
        throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + s.length());
    }


}
