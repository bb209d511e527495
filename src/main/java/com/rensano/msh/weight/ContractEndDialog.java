/*
 * Shows a summary when a contract ends: the signed-in user's avatar and nickname from
 * UserInfoUtil, the room title from info, and the title, coin, integral and content carried by
 * bus. The single button closes it.
 */
package com.rensano.msh.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common_utils.socket.bean.TbjLockEvent.ContractEndBus;
import com.android.commonui.weight.GlideUtils;
import com.rensano.msh.R;
import com.jaldador.netword.bean.TbjGameRoomInfo;
import com.jaldador.netword.utils.UserInfoUtil;

public class ContractEndDialog  extends Dialog {
    /**
     * bus and info must be non-null, and UserInfoUtil must hold a user bean, since all are read
     * without checks.
     */
    public ContractEndDialog(Context context, ContractEndBus bus, TbjGameRoomInfo info) {
        super(context);
        Window window = getWindow();
        if(window!=null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.5f);
        }
        setContentView(R.layout.dialog_contract_end);
        ImageView iv_avatar=findViewById(R.id.iv_avatar);
        TextView tv_name=findViewById(R.id.tv_name);
        TextView tvRoomName=findViewById(R.id.tv_room_name);
        TextView tvTc=findViewById(R.id.tv_tc);
        TextView tvGold=findViewById(R.id.tv_gold);
        TextView tvJifen =findViewById(R.id.tv_jf);
        TextView tvContent=findViewById(R.id.tv_content);
        // The avatar is loaded as a circular image.
        GlideUtils.getInstance().showImageCir(context,iv_avatar, UserInfoUtil.getUserInfoBean().getAvatar());
        tv_name.setText(UserInfoUtil.getUserInfoBean().getNickname());
        tvRoomName.setText(info.getTitle());
        tvTc.setText(bus.getTitle());
        // Concatenating with "" turns the number into text, since setText with an int would be
        // read as a resource id.
        tvGold.setText(""+bus.getCoin());
        tvJifen.setText(""+bus.getIntegral());
        tvContent.setText(bus.getContent());
        findViewById(R.id.tv_next).setOnClickListener(v->{

            dismiss();
        });


    }
}
