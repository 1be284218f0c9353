/*
 * A rule backed by a regular expression that is compiled once per validator and matched against
 * the whole text.
 */
package app.ui.validators;

import java.util.regex.Pattern;

/**
 * Accepts a text only when the whole of it matches a pattern; an empty text never does.
 */
public class RegexValidator extends Validator {
    private final Pattern pattern;

    public RegexValidator(String regex, String errorKey) {
        super(errorKey);
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public boolean validate(String text) {
        // matches() needs the full text to fit, so with [0-9]+ the text "12a" fails even though
        // "12" matches part of it.
        return text != null && pattern.matcher(text).matches();
    }
}
