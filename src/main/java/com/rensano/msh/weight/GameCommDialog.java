/*
 * Confirm dialog fragment shown near the bottom of the screen with a title, message and two
 * buttons. Confirm calls onClick and leaves the fragment open; cancel dismisses it and then calls
 * onCancelBtn. isShow is true from view creation until onDestroy, and setMsgStr changes the
 * message once the view exists.
 */
package com.rensano.msh.weight;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.commonui.baseui.BaseDialogFragment;
import com.rensano.msh.R;
import com.jaldador.netword.utils.DpUtil;

public class GameCommDialog extends BaseDialogFragment {
    private DialogOnClick dialogOnClick;
    private Context context;
    private String title;
    private   String msg;
    private   String cancelStr;
    private   String sureStr;
    private boolean isShow;

    public GameCommDialog(Context context, DialogOnClick dialogOnClick, String title, String msg, String cancelStr, String sureStr) {
        this.context=context;
        this.dialogOnClick=dialogOnClick;
        this.title=title;
        this.msg=msg;
        this.cancelStr=cancelStr;
        this.sureStr=sureStr;
    }

    /**
     * 343dp wide, anchored to the bottom and raised 22dp from it.
     */
    @Override
    public void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = DpUtil.dp2px(getContext(),343);
        params.y = DpUtil.dp2px(getContext(),22);
        window.setAttributes(params);
    }

    @Override
    protected View createView() {
        // Marks the fragment as showing once its view is being built.
        isShow=true;
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_comm, null);

        TextView tv_title=v.findViewById(R.id.tv_title);
        tvNav=v.findViewById(R.id.tv_nav);
        TextView tv_cannel=v.findViewById(R.id.tv_cannel);
        TextView tv_sure=v.findViewById(R.id.tv_sure);
        tv_title.setText(title);
        tvNav.setText(msg);
        tv_sure.setText(sureStr);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment stays open after confirm, so closing it is left to the callback.
                dialogOnClick.onClick();
            }
        });
        tv_cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Dismisses first, so onCancelBtn runs with the fragment already closing.
               dismiss();
                dialogOnClick.onCancelBtn();
            }
        });
        return v;
    }

    @Override
    protected void initViews() {


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isShow=false;
    }

    /**
     * Reports isShow, not the state of the underlying window.
     */
    public boolean  isShowing()
    {
       return isShow;
    }
    private  TextView tvNav;
    public  interface  DialogOnClick{
        void onClick();
        void  onCancelBtn();
        
    }

    /**
     * Has no effect before createView has assigned tvNav.
     */
    public void setMsgStr(String msgStr) {
        if (tvNav != null) {
            tvNav.setText(msgStr);
        }
    }
}
