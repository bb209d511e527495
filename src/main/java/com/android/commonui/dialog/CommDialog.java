package com.android.commonui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.commonui.R;
import com.android.commonui.baseui.BaseDialogFragment;

/**
 * Confirm dialog with a title, message and two buttons; both actions go to the callback.
 */
public class CommDialog extends BaseDialogFragment {

    private DialogOnClick dialogOnClick ;

    private String title;
    private String msg;
    private String cancelStr;
    private String sureStr;

    private Context context ;

    private TextView tvNav;

    /**
     * The no-argument constructor is needed so the system can recreate the fragment. After
     * recreation the texts and the callback are lost, because they are not saved in the arguments.
     */
    public CommDialog() {

    }

    public CommDialog(Context mContext , DialogOnClick dialogOnClick ,String title , String msg , String cancelStr , String sureStr){
        context = mContext ;
        this.dialogOnClick = dialogOnClick ;
        this.title = title ;
        this.msg = msg ;
        this.cancelStr = cancelStr ;
        this.sureStr = sureStr ;
    }

    public interface DialogOnClick{
        void onClick() ;
        void onCancelBtn() ;
    }

    /**
     * Set when the view is built and cleared only in onDestroy, not when the dialog is dismissed.
     */
    private boolean isShow ;

    public boolean isShowing() {
        return this.isShow;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected View createView() {
        isShow = true ;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_comm,null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvNav = view.findViewById(R.id.tv_nav);
        TextView tvCancel = view.findViewById(R.id.tv_cannel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvTitle.setText(title);
        tvNav.setText(msg);
        tvSure.setText(sureStr);
        // Confirm does not dismiss; the callback decides whether to close the dialog. A recreated
        // dialog has no callback: only cancel acts, closing it.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogOnClick != null) {
                    dialogOnClick.onClick();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog first, then notifies the callback.
                dismiss();
                if (dialogOnClick != null) {
                    dialogOnClick.onCancelBtn();
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isShow = false ;
    }

    /**
     * Before the view exists this call is ignored, and the message given to the constructor is
     * shown.
     */
    public void setMsgStr(String str) {
        if (this.tvNav != null) {
            this.tvNav.setText(str);
        }
    }
}
