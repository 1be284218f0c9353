/*
 * A required-field rule that trims the text, so null, "" and "   " all fail while " a " passes.
 */
package app.ui.validators;

/**
 * Refuses a text that is empty or only blanks.
 */
public class NonEmptyValidator extends Validator {

    public NonEmptyValidator(String errorKey) {
        super(errorKey);
    }

    @Override
    public boolean validate(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
