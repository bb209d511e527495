/*
 * Bottom-anchored confirmation dialog fragment built on BaseDialogFragment. createView inflates
 * the layout and wires its two buttons, and setWindowAttributes places the window 343 dp wide, 22
 * dp above the bottom edge. The cancel button just dismisses, while the exit button only notifies
 * the listener registered through setOnExitListener.
 */
package com.jaldador.netword.weight;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.commonui.R;
import com.android.commonui.baseui.BaseDialogFragment;
import com.jaldador.netword.utils.DpUtil;

public class ExitDialog extends BaseDialogFragment {
    private OnExitLister  onExitListener;
    @Override
    protected void initViews() {

    }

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
      View view=  LayoutInflater.from(getActivity()).inflate(R.layout.layout_bottom_exit,null);
        view.findViewById(R.id.exit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
      view.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // With no listener set, an exit tap does nothing, and the dialog is not dismissed
              // here, so closing it is up to the callback.
              if (onExitListener!=null){
                  onExitListener.onExit();
              }
          }
      });
        return view;
    }
    public void setOnExitListener(OnExitLister listener){
        this.onExitListener=listener;
    }
    public interface OnExitLister{
        void onExit();
    }
}
