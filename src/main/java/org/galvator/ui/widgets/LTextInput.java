/*
 * Builds a labelled text field from its own inflated layout and keeps three things in step: the
 * text, the validity flag and the error line under the field. The constructor inflates the layout
 * into this view, gives the binding a lifecycle owner and this view as its variable, then sends
 * every text change to validate. Each setter stores a field and then either hands this view to the
 * binding again (input type, live string) or reruns validate (validity, validator). The setters
 * may therefore come in any order and the display still matches the latest state.
 */
package org.galvator.ui.widgets;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import org.galvator.R;

import app.databinding.TextInputBinding;
import app.main.texts.Strings;
import app.ui.validators.Validator;

/**
 * A titled text field (widget_text_input). Its text follows and feeds its live string both ways
 * (through its binding); each text is checked by its validator, which writes the live validity and
 * shows or hides the error under the field.
 */
public class LTextInput extends LinearLayout {
    private final TextInputBinding binding;
    private Integer inputType = InputType.TYPE_CLASS_TEXT;
    private MutableLiveData<String> liveString;
    private MutableLiveData<Boolean> liveValidity;
    private Validator validator;

    public LTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_text_input, this, true);
        binding.setLifecycleOwner(lifecycleOwnerOf(context));
        binding.setInput(this);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for every change, whether typed or set in code, so the validity and the
                // error line follow the current text.
                validate();
            }
        });
    }

    /** The activity (or other owner) the context belongs to, so the binding can observe the live string. */
    private static LifecycleOwner lifecycleOwnerOf(Context context) {
        // Unwraps one wrapper at a time, such as a theme wrapper, until it meets an owner; if it
        // reaches a context that wraps nothing further, null comes back.
        while (!(context instanceof LifecycleOwner) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
    }

    public Integer getInputType() {
        return inputType;
    }

    /** android.text.InputType bits of the field. */
    public void setInputType(int inputType) {
        this.inputType = inputType;
        // Handing this view to the binding again makes it re-evaluate the expressions that read
        // the new value.
        binding.setInput(this);
    }

    public MutableLiveData<String> getLiveString() {
        return liveString;
    }

    /** The text the field shows and writes back to. */
    public void setLiveString(MutableLiveData<String> liveString) {
        this.liveString = liveString;
        binding.setInput(this);
    }

    /** Receives whether the text passes the validator. */
    public void setLiveValidity(MutableLiveData<Boolean> liveValidity) {
        this.liveValidity = liveValidity;
        // Run at once so the new receiver gets the current state, not just the result of the next
        // edit.
        validate();
    }

    /** The rule the text must pass; null accepts any text. */
    public void setValidator(Validator validator) {
        this.validator = validator;
        validate();
    }

    public void setTitleKey(String key) {
        binding.titleText.setText(Strings.get(key));
    }

    public void setHintKey(String key) {
        binding.editText.setHint(Strings.get(key));
    }

    /** The text shown in the field. */
    public String getText() {
        return binding.editText.getText().toString();
    }

    /** Runs the validator on the text: writes the validity when it changes and shows or hides the error. */
    private void validate() {
        // With no validator, every text counts as valid, even an empty one.
        boolean valid = validator == null || validator.validate(getText());
        // Writes only on a change, so observers are not woken on every keystroke. With true
        // already stored and valid text, nothing is set. With no value yet,
        // Boolean.valueOf(valid).equals(null) is false, so the first result is always written.
        if (liveValidity != null && !Boolean.valueOf(valid).equals(liveValidity.getValue())) {
            liveValidity.setValue(valid);
        }
        // validator.errorKey is read only when valid is false, and that needs a non-null
        // validator.
        binding.errorText.setText(valid ? null : Strings.get(validator.errorKey));
        binding.errorText.setVisibility(valid ? View.GONE : View.VISIBLE);
        binding.editText.setInError(!valid);
    }
}
