/*
 * A confirmation rule that compares this input's text with the other input's current text at the
 * moment of validation.
 */
package app.ui.validators;

import org.galvator.ui.widgets.LTextInput;

/**
 * Accepts a confirmation only when it equals the text of the other (password) input.
 */
public class PasswordMatchValidator extends Validator {
    private final LTextInput other;

    public PasswordMatchValidator(LTextInput other, String errorKey) {
        super(errorKey);
        this.other = other;
    }

    @Override
    public boolean validate(String text) {
        // Compares with equals, so case and surrounding blanks must match exactly.
        return (text == null ? "" : text).equals(other.getText());
    }
}
