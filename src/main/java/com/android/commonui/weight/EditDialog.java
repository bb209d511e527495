/*
 * Dialog with a title, a text field and a confirm button that passes the trimmed input to a
 * DialogOnClick callback and then closes; a separate control only dismisses it.
 */
package com.android.commonui.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.android.commonui.R;

public class EditDialog extends Dialog {

    private Context context;
    private DialogOnClick dialogOnClick;
    private String title;

    public EditDialog(Context context, String title, DialogOnClick dialogOnClick) {
        super(context, R.style.app_dialog);
        this.title = title;
        this.dialogOnClick = dialogOnClick;
    }

    /**
     * Applies when content is set as a View: after the view is attached, the window and decor
     * backgrounds are made transparent.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setBackgroundResource(android.R.color.transparent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        // Closing this way skips the callback entirely.
        findViewById(R.id.iv_dissmiss).setOnClickListener(v -> {
            dismiss();
        });
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(title);
        EditText edNav = findViewById(R.id.ed_nav);

        TextView tvNext = findViewById(R.id.tv_next);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss and gets the text without leading or trailing
                // whitespace, so "  ab " arrives as "ab" and an empty field gives an empty string.
                dialogOnClick.onClick(edNav.getText().toString().trim());
                EditDialog.this.dismiss();
            }
        });
    }

    public interface DialogOnClick {
        void onClick(String desc);
    }
}
