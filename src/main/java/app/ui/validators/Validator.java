/*
 * The base of the input rules: each subclass supplies validate and passes its error text key to
 * this constructor, which keeps the key for the input to show.
 */
package app.ui.validators;

/**
 * A rule on the text of an input: says whether the text passes and which text key tells the user
 * why it does not.
 */
public abstract class Validator {
    /** Key of the message shown under the input when the rule fails. */
    public final String errorKey;

    protected Validator(String errorKey) {
        this.errorKey = errorKey;
    }

    /** True when the text passes the rule; a null text counts as empty. */
    public abstract boolean validate(String text);
}
