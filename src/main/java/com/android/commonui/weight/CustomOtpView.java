/*
 * Builds a row of single-character EditText fields for entering a code, configured from XML
 * attributes when the view is constructed. Each field takes one letter or digit. A text watcher
 * moves focus forward when a field fills, and a key listener moves back and clears the previous
 * field when backspace is pressed in an empty field. The shared editTexts array is the only state
 * these helpers read, and getOtp joins the fields in order. Once every field holds one character,
 * the registered OnOtpCompletionListener receives the joined code.
 */
package com.android.commonui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.commonui.R;

import java.lang.reflect.Field;

public class CustomOtpView extends LinearLayout {

    /**
     * One EditText per position, where index i holds the i-th character of the code; the listeners
     * and getOtp rely on this order.
     */
    private EditText[] editTexts;
    private int numberOfFields;
    private int fieldWidth;
    private int fieldHeight;
    private int fieldSpacing;
    private Drawable fieldBackground;
    private int inputType;
    private int textColor;
    private int cursorColor;
    private float textSize;
    private Typeface typeface;
    private String otpValue;
    private boolean isReadOnly;
    private OnOtpCompletionListener onOtpCompletionListener;

    public  CustomOtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomOtpView, 0, 0);
        try {
            // Retrieve custom attributes
            numberOfFields = typedArray.getInt(R.styleable.CustomOtpView_numberOfFields, 4);
            textColor = typedArray.getColor(R.styleable.CustomOtpView_textColor, Color.BLACK);
            cursorColor = typedArray.getColor(R.styleable.CustomOtpView_cursorColor, Color.BLACK);
            fieldBackground = typedArray.getDrawable(R.styleable.CustomOtpView_fieldBackground);
            // Defaults are raw pixels: each field is 100 by 100, with an 8 px margin on every
            // side, so two neighbouring fields sit 16 px apart.
            fieldWidth = typedArray.getDimensionPixelSize(R.styleable.CustomOtpView_fieldWidth, 100);
            fieldHeight = typedArray.getDimensionPixelSize(R.styleable.CustomOtpView_fieldHeight, 100);
            fieldSpacing = typedArray.getDimensionPixelSize(R.styleable.CustomOtpView_fieldSpacing, 8);
            inputType = typedArray.getInt(R.styleable.CustomOtpView_android_inputType, InputType.TYPE_CLASS_NUMBER);
            int textStyle = typedArray.getInt(R.styleable.CustomOtpView_android_textStyle, Typeface.NORMAL);
            // The 16sp default is converted to pixels here and later applied with COMPLEX_UNIT_PX,
            // so it is not scaled twice; with a scaledDensity of 2 it becomes 32 px.
            textSize = typedArray.getDimension(R.styleable.CustomOtpView_textSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
            typeface = Typeface.defaultFromStyle(textStyle);
            otpValue = typedArray.getString(R.styleable.CustomOtpView_otpValue);
            isReadOnly = typedArray.getBoolean(R.styleable.CustomOtpView_isReadOnly, false);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }

        setOrientation(LinearLayout.HORIZONTAL);

        // numberOfFields fixes the array size for the life of the view; nothing later resizes it.
        editTexts = new EditText[numberOfFields];

        for (int i = 0; i < numberOfFields; i++) {
            EditText editText = new EditText(context);
            LayoutParams layoutParams = new LayoutParams(fieldWidth, fieldHeight);
            layoutParams.setMargins(fieldSpacing, fieldSpacing, fieldSpacing, fieldSpacing);
            editText.setLayoutParams(layoutParams);
            editText.setInputType(inputType);
            editText.setMaxLines(1);
            editText.setTextColor(textColor);
            editText.setTypeface(typeface);
            editText.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            editText.setPadding(16, 16, 16, 16);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // LengthFilter runs first and keeps at most one character, then typefilter rejects
            // anything that is not a letter or digit; both filters also apply to text set through
            // setText.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1), typefilter});

            // Use the provided background drawable if available
            if (fieldBackground != null) {
                editText.setBackground(fieldBackground);
            }

            // Set the cursor drawable using reflection
            try {
                // Writes TextView's private cursor resource field through reflection; any
                // exception is swallowed, which leaves the platform's default cursor in place.
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(editText, R.drawable.cursor_drawable);
            } catch (Exception e) {
            }


            if (isReadOnly) {
                editText.setFocusable(false);
                editText.setClickable(false);
            }

            editTexts[i] = editText;
            addView(editText);

            // Watchers and key listeners are attached only here, and only when the view starts out
            // editable.
            if (!isReadOnly) {
                editText.addTextChangedListener(new GenericTextWatcher(editText, i));
                editText.setOnKeyListener(new GenericKeyListener(editText, i));
            }
        }

        // Set default OTP value if provided
        if (otpValue != null) {
            // No completion listener can be registered yet during construction, so a full default
            // value filled in here fires no callback.
            setOtpValue(otpValue);
        }
    }

    /**
     * Declared as an instance field, so it is initialised before the constructor body calls init
     * and is non-null when the fields are built.
     */
    InputFilter typefilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A single character that is not a letter or digit rejects the whole insertion:
            // returning "" drops it, and null keeps the source unchanged. For example, typing "#"
            // leaves the field as it was.
            boolean allowEntry = true;
            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i))) {
                    allowEntry = false;

                    break;
                }
            }

            // Keep the source if allowed, otherwise return an empty string (disallow input)
            return allowEntry ? null : "";
        }
    };

    // Method to set OTP value
    public void setOtpValue(String value) {
        // Copies character i into field i while i is below both lengths. Extra characters are
        // ignored, and fields past the end of value keep their text, so with 4 fields "12" sets
        // only fields 0 and 1. value must be non-null. Each setText passes through the filters and
        // the text watcher, so focus can move and completion can fire.
        for (int i = 0; i < editTexts.length; i++) {
            if (i < value.length()) {
                editTexts[i].setText(String.valueOf(value.charAt(i)));
            }
        }
    }

    // Method to get OTP value
    public String getOtpValue() {
        return getOtp();
    }

    // Method to set read-only mode
    public void setReadOnly(boolean readOnly) {
        // Only toggles focusability and clickability; it neither attaches nor removes the watchers
        // and key listeners.
        isReadOnly = readOnly;
        for (int i = 0; i < editTexts.length; i++) {
            EditText editText = editTexts[i];
            if (isReadOnly) {
                editText.setFocusable(false);
                editText.setClickable(false);
            } else {
                editText.setFocusable(true);
                editText.setClickable(true);
            }
        }
    }

    // Callback interface for when OTP is complete
    public interface OnOtpCompletionListener {
        void onOtpComplete(String otp);
    }

    // Set a listener to be called when OTP is complete
    public void setOnOtpCompletionListener(OnOtpCompletionListener listener) {
        this.onOtpCompletionListener = listener;
    }

    /**
     * Complete means every field holds exactly one character; the listener then receives getOtp,
     * for example "1234" when four fields are filled.
     */
    private void checkIfComplete() {
        boolean isComplete = true;
        for (EditText editText : editTexts) {
            if (editText.getText().length() != 1) {
                isComplete = false;
                break;
            }
        }

        if (isComplete && onOtpCompletionListener != null) {
            onOtpCompletionListener.onOtpComplete(getOtp());
        }
    }
    private class GenericTextWatcher implements TextWatcher {
        private final EditText currentView;
        private final int index;

        GenericTextWatcher(EditText currentView, int index) {
            this.currentView = currentView;
            this.index = index;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing.
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Do nothing.
        }

        public void afterTextChanged(Editable s) {
            // Reacts only when the field becomes exactly one character long, so clearing a field
            // never moves focus or fires completion.
            if (s.length() == 1) {
                // Move to the next field
                if (index < numberOfFields - 1) {
                    editTexts[index + 1].requestFocus();
                }
                checkIfComplete();
            }
        }
    }

    private class GenericKeyListener implements OnKeyListener {
        private final EditText currentView;
        private final int index;

        GenericKeyListener(EditText currentView, int index) {
            this.currentView = currentView;
            this.index = index;
        }

        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Handles only a backspace press in a field that is already empty; backspace in a
            // filled field is left to normal deletion.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && currentView.getText().length() == 0) {
                // Handle backspace
                if (index > 0) {
                    // Clearing the previous field re-enters that field's watcher with length 0,
                    // which does nothing.
                    editTexts[index - 1].requestFocus();
                    editTexts[index - 1].setText("");
                }
                // Returning false lets the key event continue to the default handling.
                return false;
            }
            return false;
        }
    }
    /**
     * Empty fields add nothing, so a partly filled code comes out shorter and shifted: fields "1",
     * "", "3" give "13".
     */
    public String getOtp() {
        StringBuilder otp = new StringBuilder();
        for (EditText editText : editTexts) {
            otp.append(editText.getText().toString());
        }
        return otp.toString();
    }
}
