/*
 * Stand-in for the customer-service chat screen (com.android.yz.ui.chat), which belongs to a chat
 * service outside this project that no registry here serves. It shows the service account it was
 * handed (user_name, user_id) with a back button; it sends and answers nothing.
 */
package com.android.yz.ui.chat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        TextView account = new TextView(this);
        account.setText(getIntent().getStringExtra("user_name") + "  ID：" + getIntent().getIntExtra("user_id", -1));
        root.addView(back);
        root.addView(account);
        setContentView(root);
    }
}
