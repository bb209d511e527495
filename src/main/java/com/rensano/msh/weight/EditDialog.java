/*
 * Asks for one line of text under a given title and passes the trimmed input to a callback when
 * the confirm button is tapped.
 */
package com.rensano.msh.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.rensano.msh.R;

public class EditDialog  extends Dialog {
    DialogOnClick dialogOnClick;
    String title;
    public EditDialog(Context context, String title,DialogOnClick dialogOnClick) {
        super(context);
        this.title=title;
        this.dialogOnClick=dialogOnClick;
    }
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are built in onCreate, so the title saved by the constructor is applied when the
        // dialog is first shown.
        setContentView(com.android.commonui.R.layout.dialog_edit);

        // 在这里初始化对话框中的View和控件
        findViewById(R.id.iv_dissmiss).setOnClickListener(v -> {

            dismiss();
        });
        TextView titleTv=findViewById(R.id.title);
        titleTv.setText(title);
        EditText edNav=findViewById(R.id.ed_nav);
        findViewById(R.id.tv_next).setOnClickListener((v) -> {
            // Input is trimmed before the callback, e.g. "  abc " becomes "abc"; the callback runs
            // before the dialog closes.
            dialogOnClick.onClick(edNav.getText().toString().trim());
            dismiss();
        });
    }
    public  interface DialogOnClick{
        void onClick(String text);
    }
}
