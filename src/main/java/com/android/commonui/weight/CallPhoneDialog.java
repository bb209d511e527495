/*
 * Dialog fragment that either shows a given phone number or lets the user tap the number text to
 * dial it, with a chat entry in that second mode. createView inflates the layout, keeps the phone
 * text and chat row, and wires the chat row and the dismiss button. initViews then picks the mode
 * from phone, so it depends on the views createView found.
 */
package com.android.commonui.weight;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common_utils.PreUtils;
import com.android.commonui.R;
import com.android.commonui.baseui.BaseDialogFragment;

public class CallPhoneDialog extends BaseDialogFragment {

    private String phone, userId;
    TextView tvPhone;
    private LinearLayout linChat;

    /**
     * The no-argument constructor lets the framework re-create the fragment; a re-created dialog
     * has a null phone and takes the dialer branch in initViews.
     */
    public CallPhoneDialog() {

    }
    public CallPhoneDialog(String phone) {
        this.phone = phone;
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ui_dialog_callphone, null);
        tvPhone = view.findViewById(R.id.tv_ui_phone);
        linChat = view.findViewById(R.id.lin_ol_kf);
        linChat.setOnClickListener((v -> {
            jump2ChatAct();
        }));
        view.findViewById(R.id.tv_dissmiss).setOnClickListener(v -> {
            dismiss();
        });
        return view;
    }
    private   void jump2ChatAct() {

        // PreUtils is initialised with this activity before the stored values are read, with -1
        // and empty strings passed as the fallback arguments.
        PreUtils.init(getActivity());
        // 打开聊天页面
        Intent intent = new Intent();
        // The chat screen is named by a class string, so it is resolved only at runtime and
        // startActivity throws if no such activity exists.
        intent.setClassName(getActivity(), "com.android.yz.ui.chat.ChatActivity");
        intent.putExtra("user_id", (int) PreUtils.get("KF_ID", -1));
        intent.putExtra("user_photo",  (String) PreUtils.get("KF_PHOTO", ""));
        intent.putExtra("user_name", (String) PreUtils.get("KF_NAME", ""));
        intent.putExtra("user_type", "u_");
        startActivity(intent);
    }

    @Override
    protected void initViews() {
        // With a phone, the number is shown, the chat row is hidden and no dial listener is set.
        if (!TextUtils.isEmpty(phone)){
            tvPhone.setText(phone);
            linChat.setVisibility(View.GONE);
        }else {
            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //打开拨号界面
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // Dials whatever the text view shows, which in this branch is the layout's own
                    // text because phone is empty.
                    Uri data = Uri.parse("tel:" + tvPhone.getText().toString().trim());
                    intent.setData(data);
                    startActivity(intent);
                }
            });
        }

    }


}
