/*
 * Checks the form validators on their own and LTextInput, which ties an edit text to a text
 * LiveData, a validity LiveData and a validator. Validator tests call validate directly. The input
 * tests build LTextInput against a real MainActivity, reach its generated binding through its
 * first child, and watch both LiveData values as the edit text changes.
 */
package org.galvator.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import org.galvator.ui.MainActivity;
import org.galvator.ui.widgets.LTextInput;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.TextInputBinding;
import app.main.texts.Strings;
import app.ui.validators.FormValidators;
import app.ui.validators.PasswordMatchValidator;

/** The form rules and the text input that runs them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void nonEmptyRefusesBlankText() {
        // Text of only spaces and null both count as empty.
        assertTrue(FormValidators.nonEmpty.validate("Front door"));
        assertFalse(FormValidators.nonEmpty.validate(""));
        assertFalse(FormValidators.nonEmpty.validate("   "));
        assertFalse(FormValidators.nonEmpty.validate(null));
    }

    @Test
    public void uriTakesSipAddressesAndUrlWebAddressesOnly() {
        // uri takes sip: and sips: URIs with parameters and refuses web URLs, a missing scheme, a
        // space inside and empty text; url takes web addresses and refuses a sip address.
        assertTrue(FormValidators.uri.validate("sip:door@example.org"));
        assertTrue(FormValidators.uri.validate("sips:proxy.example.org;transport=tls"));
        assertFalse(FormValidators.uri.validate("https://door.example.org"));
        assertTrue(FormValidators.url.validate("https://example.org/provisioning.xml"));
        assertFalse(FormValidators.url.validate("sip:door@example.org"));
        assertFalse(FormValidators.uri.validate("door@example.org"));
        assertFalse(FormValidators.uri.validate("sip:door @example.org"));
        assertFalse(FormValidators.uri.validate(""));
    }

    @Test
    public void numericTakesDigitsOnly() {
        assertTrue(FormValidators.numeric.validate("3600"));
        // A minus sign is not a digit, so negative numbers fail, as do units and empty text.
        assertFalse(FormValidators.numeric.validate("-1"));
        assertFalse(FormValidators.numeric.validate("36s"));
        assertFalse(FormValidators.numeric.validate(""));
    }

    @Test
    public void passwordConfirmationMustMatch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LTextInput password = new LTextInput(activity, null);
        LTextInput confirmation = new LTextInput(activity, null);
        // Validity is read right after each setText without draining the looper, so the
        // validator's result is expected in the LiveData at once.
        MutableLiveData<Boolean> validity = new MutableLiveData<>();
        confirmation.setLiveValidity(validity);
        confirmation.setValidator(new PasswordMatchValidator(password, "input_password_do_not_match"));
        bindingOf(password).editText.setText("secret");
        // Only the case differs, so the comparison must be case-sensitive for this to fail.
        bindingOf(confirmation).editText.setText("Secret");
        assertEquals(false, validity.getValue());
        bindingOf(confirmation).editText.setText("secret");
        assertEquals(true, validity.getValue());
    }

    @Test
    public void textInputTextGoesBothWaysAndIsValidated() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LTextInput input = new LTextInput(activity, null);
        TextInputBinding binding = bindingOf(input);
        MutableLiveData<String> text = new MutableLiveData<>("Front door");
        MutableLiveData<Boolean> validity = new MutableLiveData<>();
        input.setLiveString(text);
        input.setLiveValidity(validity);
        input.setValidator(FormValidators.nonEmpty);
        // Drains so the text LiveData's value reaches the edit text before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Front door", binding.editText.getText().toString());
        assertEquals(true, validity.getValue());
        assertEquals(View.GONE, binding.errorText.getVisibility());

        // Later LiveData writes also need a drain to reach the view.
        text.setValue("Gate");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gate", binding.editText.getText().toString());

        // Editing the view writes back to the text LiveData at once; empty text fails nonEmpty,
        // sets validity false and shows the input_mandatory message.
        binding.editText.setText("");
        assertEquals("", text.getValue());
        assertEquals(false, validity.getValue());
        assertEquals(View.VISIBLE, binding.errorText.getVisibility());
        assertEquals(Strings.get("input_mandatory"), binding.errorText.getText().toString());

        // A form without its validator holder clears the rule.
        input.setValidator(null);
        assertEquals(true, validity.getValue());
        assertEquals(View.GONE, binding.errorText.getVisibility());
    }

    /**
     * The input's first child is the root of its inflated layout, which carries the binding in its
     * data-binding tag.
     */
    private static TextInputBinding bindingOf(LTextInput input) {
        return DataBindingUtil.getBinding(input.getChildAt(0));
    }
}
