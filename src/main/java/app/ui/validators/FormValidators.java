package app.ui.validators;

/**
 * The rules the forms share. A form's binding applies them while its validator variable (a
 * ValidatorHolder) is set and clears them when it is null.
 */
public class FormValidators {

    /** The layouts' validator variable: only its presence matters. */
    public static class ValidatorHolder {
    }

    /** Required fields. */
    public static final NonEmptyValidator nonEmpty = new NonEmptyValidator("input_mandatory");

    /** A SIP address (sip:/sips:), without blanks: a device's address, the SIP form's proxy. */
    public static final RegexValidator uri = new RegexValidator("sips?:\\S+", "input_invalid_uri");

    /** A web address (http(s)://), without blanks: the remote provisioning URL. */
    public static final RegexValidator url = new RegexValidator("https?://\\S+", "input_invalid_uri");

    /** Digits only (the registration expiration). */
    public static final RegexValidator numeric = new RegexValidator("[0-9]+", "input_invalid_number");
}
