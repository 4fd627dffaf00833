package unnamed;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Regex implements Serializable {

    public final Pattern pattern;
    public Regex(String pattern) {
        Pattern compile = Pattern.compile(pattern);
        this.pattern = compile;
    }

    public Regex(String pattern, bu1 options) {
        // options.e is used directly as java.util.regex flags. Bit 2 is Pattern.CASE_INSENSITIVE.
        int flags = options.e;
        // Case-insensitive matching also folds Unicode letters
        if ((flags & 2) != 0) {
            flags |= Pattern.UNICODE_CASE;
        }
        Pattern compile = Pattern.compile(pattern, flags);
        this.pattern = compile;
    }

    @Override
    public final String toString() {
        String regex = this.pattern.toString();
        return regex;
    }

    /**
     * Each match is replaced by transform's output, and the text between matches is copied
     * unchanged.
     */
    public final String replace(String input, dj0 transform) {
        Matcher matcher = this.pattern.matcher(input);
        int i = 0;
        p61 p = vc0.g(matcher, 0, input);
        // With no match at all, the input comes back as its own string.
        if (p == null) {
            return input.toString();
        }
        int lengthAtPattern = input.length();
        StringBuilder stringBuilder = new StringBuilder(lengthAtPattern);
        do {
            int i2 = ((p61)p).b().e;
            stringBuilder.append(input, i, i2);
            stringBuilder.append((CharSequence)(transform.i(p)));
            // b().f is treated as the inclusive end of a match, so copying resumes one past it. A
            // match over 3..5 resumes at 6.
            i = ((p61)p).b().f + 1;
            p = p.c();
            if (i >= lengthAtPattern) {
                break;
            }
        } while (p != null);
        // Any text after the last match is appended unchanged.
        if (i < lengthAtPattern) {
            stringBuilder.append(input,i , lengthAtPattern);
        }
        return stringBuilder.toString();
    }

    public final boolean matches2(CharSequence input) {
        // The whole input must match, unlike containsMatchIn, which accepts any substring match.
        return this.pattern.matcher(input).matches();
    }

    public final boolean containsMatchIn(CharSequence input) {
        return this.pattern.matcher(input).find();
    }

    public final p61 matchEntire(String input) {
        Matcher matcher = this.pattern.matcher(input);
        // Returns null when the whole input does not match.
        return !matcher.matches() ? null : new p61(matcher, input);
    }

    public static p61 find2(Regex regex, String s) {
        Matcher matcher = regex.pattern.matcher(s);
        return vc0.g(matcher, 0, s);
    }

    public static sd0 findAll(Regex regex, String s) {
        if (s.length() >= 0) {
            k9 initial = new k9(24, regex, s);
            return new sd0(1, initial, zt1.l);
        }
        e71.k(jd0.o(0, "Start index out of bounds: ", ", input length: "), s.length());
        return null;
    }


}
