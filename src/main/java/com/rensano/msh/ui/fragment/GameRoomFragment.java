/*
 * Shows a two-column grid of game rooms for one category and opens a game screen when a usable
 * room is tapped. The grid reloads from GameRoomPresenter whenever the fragment resumes, a filter
 * is saved or the sort toggle changes. getInstance puts the category in the arguments, initView
 * reads it into type, and refresh maps it to the list category sent to the presenter together with
 * the current filter strings. Tapping a room first checks its status locally and then asks the
 * presenter for room info. toGame checks that info's status again before starting TBJGameAct or
 * ArcadeGameAct.
 */
package com.rensano.msh.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.commonui.baseui.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensano.msh.R;
import com.rensano.msh.presenter.GameRoomPresenter;
import com.rensano.msh.ui.fragment.adapter.HomeGameRoomAdapter;
import com.rensano.msh.ui.tbjgame.TBJGameAct;
import com.rensano.msh.weight.TipDialog;
import com.jaldador.netword.bean.GameRoomBean;
import com.jaldador.netword.bean.TbjGameRoomInfo;
import com.yp.arcadegame.ArcadeGameAct;

import java.util.HashMap;
import java.util.Map;

public class GameRoomFragment extends BaseFragment<GameRoomPresenter> {

    @BindView(R.id.ry_data)
    RecyclerView ryData;
    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Category index from the arguments; refresh sends 0, 1 and 2 to the presenter as 1, 2 and 3.
     */
    private int type;
    /**
     * Sort toggle: starts at 0, then changeIdleFirst alternates between 1 and 2 and never returns
     * to 0.
     */
    private int idleFirst = 0;
    /**
     * Filter values kept in the form refresh sends; these defaults match what filterSave produces
     * for index 0 of every selector.
     */
    private String multiple = "";
    private String level_code = "-1";
    private String model = "";
    private String isreward = "-1";
    private String status = "";
    /**
     * Keeps the raw selector indexes that filterSave received, keyed by filter name, apart from
     * the converted strings.
     */
    private Map<String, Integer> filterMap = new HashMap<>();

    HomeGameRoomAdapter adapter;

    public static GameRoomFragment getInstance(int type) {
        GameRoomFragment gameRoomFragment = new GameRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        gameRoomFragment.setArguments(bundle);
        return gameRoomFragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GameRoomPresenter(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Read from the arguments rather than a field set by getInstance, so the value is still
        // present when the fragment is recreated from its arguments.
        type = getArguments().getInt("Type");

        ryData.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ryData.setAdapter(adapter = new HomeGameRoomAdapter());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener's adapter parameter shadows the field; its items are cast to
                // GameRoomBean.DataDTO, the type setGameRoomData loads.
                GameRoomBean.DataDTO dataDTO = (GameRoomBean.DataDTO) adapter.getData().get(position);
                // Status -1 and status 0 block entry with fixed messages. A room that passes both
                // but has can_in 0 shows the server's can_in_msg instead. Only a room passing all
                // three checks requests room info, with type passed along.
                if (dataDTO.getStatus() == -1) {
                    TipDialog tipDialog = new TipDialog(requireActivity());
                    tipDialog.show();
                    tipDialog.setString("机器故障，暂时无法进入房间");
                    tipDialog.setTvCancel("我知道了");
                    tipDialog.setTitle("提示");
                } else if (dataDTO.getStatus() == 0) {
                    TipDialog tipDialog = new TipDialog(requireActivity());
                    tipDialog.show();
                    tipDialog.setString("机器离线，暂时无法进入房间");
                    tipDialog.setTvCancel("我知道了");
                    tipDialog.setTitle("提示");
                } else if (dataDTO.getCan_in() == 0) {
                    TipDialog tipDialog = new TipDialog(requireActivity());
                    tipDialog.show();
                    tipDialog.setString(dataDTO.getCan_in_msg());
                    tipDialog.setTvCancel("我知道了");
                    tipDialog.setTitle("提示");
                } else {
                    mPresenter.getRoomInfo(dataDTO.getId(), dataDTO, type);
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
        });
        // Pull-to-refresh and load-more are switched off here, so the list reloads through
        // onResume, filterSave and changeIdleFirst.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_game_room;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after a game screen is closed.
        refresh();
    }

    /**
     * Each argument is a selector index. For example, multiple 3 becomes "30", level_code 3
     * becomes "2" (shifted down one, with 0 meaning "-1"), isreward 2 becomes "0", and status_type
     * 3 becomes "0" while 4 becomes "-1". Unhandled multiple, isreward and status_type indexes
     * fall back to the unfiltered value.
     */
    public void filterSave(int multiple, int level_code, int model, int isreward, int status_type) {
        filterMap.put("multiple", multiple);
        filterMap.put("vip_level", level_code);
        filterMap.put("device_type", model);
        filterMap.put("room_award", isreward);
        filterMap.put("device_status", status_type);
        if (multiple == 0) {
            this.multiple = "";
        } else if (multiple == 1) {
            this.multiple = "10";
        } else if (multiple == 2) {
            this.multiple = "20";
        } else if (multiple == 3) {
            this.multiple = "30";
        } else if (multiple == 4) {
            this.multiple = "50";
        } else if (multiple == 5) {
            this.multiple = "100";
        } else if (multiple == 6) {
            this.multiple = "200";
        } else {
            this.multiple = "";
        }

        this.level_code = level_code == 0 ? "-1" : String.valueOf(level_code - 1);
        this.model = model == 0 ? "" : String.valueOf(model);

        this.isreward = isreward == 1 ? "1" : isreward == 2 ? "0" : "-1";

        if (status_type == 1) {
            status = "1";
        } else if (status_type == 2) {
            status = "2";
        } else if (status_type == 3) {
            status = "0";
        } else if (status_type == 4) {
            status = "-1";
        } else {
            status = "";
        }


        refresh();
    }

    public void refresh() {
        // A type other than 0, 1 or 2 sends no request.
        if (type == 0) {
            mPresenter.getGameRoomList(1, idleFirst, multiple, level_code, model, isreward, status);
        } else if (type == 1) {
            mPresenter.getGameRoomList(2, idleFirst, multiple, level_code, model, isreward, status);
        } else if (type == 2) {
            mPresenter.getGameRoomList(3, idleFirst, multiple, level_code, model, isreward, status);
        }
    }

    public void getData() {
        refresh();
        // finishRefresh runs right after the request is made, without waiting for its result;
        // setGameRoomData calls it again when data arrives.
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Every call reloads the list; successive calls move idleFirst from 0 to 1, then 2, then back
     * to 1.
     */
    public void changeIdleFirst() {
        if (idleFirst == 0) {
            idleFirst = 1;
        } else if (idleFirst == 1) {
            idleFirst = 2;
        } else if (idleFirst == 2) {
            idleFirst = 1;
        } else {
            idleFirst = 0;
        }
        refresh();
    }

    public void setGameRoomData(GameRoomBean gameRoomBean) {
        smartRefreshLayout.finishRefresh();
        // Replaces the whole adapter list with the new data rather than appending to it.
        adapter.setNewInstance(gameRoomBean.getData());
    }

    /**
     * Type 0 opens TBJGameAct and type 1 opens ArcadeGameAct; either one receives the tapped
     * room's DataDTO under the "data" extra.
     */
    public void toGame(TbjGameRoomInfo tbjGameRoomInfo, GameRoomBean.DataDTO dataDTO, int type) {
        if (tbjGameRoomInfo.getStatus() == -1) {
            gameNotInShow("机器故障，暂时无法进入房间");
        } else if (tbjGameRoomInfo.getStatus() == 0) {
            gameNotInShow("机器离线，暂时无法进入房间");
        } else {
            if (type == 0) {
                Intent intent = new Intent(getContext(), TBJGameAct.class);
                intent.putExtra("data", dataDTO);
                startActivity(intent);
            } else if (type == 1) {
                Intent intent = new Intent(getContext(), ArcadeGameAct.class);
                intent.putExtra("data", dataDTO);
                startActivity(intent);
            }
        }
    }

    /**
     * Builds the same dialog the item click builds inline; the message is the only part that
     * varies.
     */
    private void gameNotInShow(String message) {
        TipDialog tipDialog = new TipDialog(requireActivity());
        tipDialog.show();
        tipDialog.setString(message);
        tipDialog.setTvCancel("我知道了");
        tipDialog.setTitle("提示");
    }

}
