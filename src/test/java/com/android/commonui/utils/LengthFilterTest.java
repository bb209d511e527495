/*
 * Checks that LengthFilter(2) caps the digits after the decimal point at two while leaving
 * deletion and digits before the point alone.
 */
package com.android.commonui.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import com.android.commonui.ui.WebFontAct;
import com.rensano.msh.AppTest;

import org.junit.Test;

public class LengthFilterTest extends AppTest {

    @Test
    public void keepsAtMostTheGivenDecimals() {
        EditText amount = new EditText(start(WebFontAct.class));
        amount.setFilters(new InputFilter[]{new LengthFilter(2)});
        amount.append("12.3");
        // 12.3 plus 4 gives two decimals, 12.34; the 5 after it would make three and is dropped.
        amount.append("4");
        amount.append("5");
        assertEquals("12.34", amount.getText().toString());

        amount.setText("7.");
        for (String typed : new String[]{"8", "9", "1"}) {
            amount.append(typed);
        }
        assertEquals("7.89", amount.getText().toString());

        // Deleting index 3, the 9, is not blocked by the cap.
        amount.getText().delete(3, 4);
        assertEquals("7.8", amount.getText().toString());
    }

    @Test
    public void takesDigitsBeforeThePointWhenTheDecimalsAreFull() {
        EditText amount = new EditText(start(WebFontAct.class));
        amount.setFilters(new InputFilter[]{new LengthFilter(2)});
        amount.setText("7.89");
        // With 7.89 already at two decimals, a digit inserted at the front still goes in, giving
        // 17.89.
        amount.getText().insert(0, "1");
        assertEquals("17.89", amount.getText().toString());
    }
}
