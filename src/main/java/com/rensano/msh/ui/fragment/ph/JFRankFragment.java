/*
 * Shows a ranking screen. The fragment reads its "type" argument, themes itself in initTheme, then
 * asks RandFragmentPresenter for one page of the list, with the query chosen by type and the
 * day/week toggle. The presenter returns results through setRankData and setMyRankInfo.
 * setRankData fills the three podium slots from the first page and passes the rest to Rankadapter;
 * setMyRankInfo fills the current user's row and prize button. Pull-to-refresh resets to page 1
 * and load-more advances the page; both go through loadData and share the page, dateType and type
 * fields. The header's name, avatar and level come from UserInfoUtil and are redrawn whenever a
 * GetNewUserInfoBus event arrives.
 */
package com.rensano.msh.ui.fragment.ph;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.commonui.baseui.BaseFragment;
import com.android.commonui.utils.LevelUtils;
import com.android.commonui.weight.GlideUtils;
import com.android.commonui.weight.ScrollAlwaysTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.tools.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensano.msh.R;
import com.rensano.msh.presenter.RandFragmentPresenter;
import com.rensano.msh.ui.fragment.ph.adapter.Rankadapter;
import com.jaldador.netword.bean.MyRankInfo;
import com.jaldador.netword.bean.RankBean;
import com.jaldador.netword.bean.UserInfoBean;
import com.jaldador.netword.eventbus.GetNewUserInfoBus;
import com.jaldador.netword.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Ranking screen whose theme and server query depend on the "type" argument: 1 and 2 use the coin
 * theme (green and blue), 3 the challenge theme, and any other value falls back to the type 2
 * look. A separate day/week toggle (dateType) picks the period.
 */
public class JFRankFragment extends BaseFragment<RandFragmentPresenter> {
    /**
     * Selected-tab background and colour for the day/week buttons, chosen by initTheme and read by
     * setDateType; the unselected button uses the colour for its text.
     */
    private int dateTypeSelRes;
    private String dateTypeSelColor;

    /**
     * Stores the screen type in the arguments, where initView reads it back once.
     */
    public static JFRankFragment getInstance(int type) {
        JFRankFragment fragment = new JFRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sent to the presenter as the second query argument after loadData maps it; onClick changes
     * it through setDateType.
     */
    private int dateType = 2;//1：周榜  2：日榜
    /**
     * Current page, starting at 1; refresh sets it to 1 and loadMore increments it before each
     * request.
     */
    private int page = 1;
    /**
     * Page size sent with every request; setRankData also compares the result count with it to
     * decide whether more pages exist.
     */
    private int limit = 50;

    @Override
    protected void initPresenter() {
        mPresenter = new RandFragmentPresenter(this);
    }

    @BindView(R.id.root)
    View root;
    @BindView(R.id.iv_jiangtai)
    ImageView ivJiangtai;
    @BindView(R.id.view_week_award)
    View view_week_award;
    @BindView(R.id.lin_userinfo)
    View lin_userinfo;
    @BindView(R.id.ph_ri_bang_btn)
    TextView ph_ri_bang_btn;

    @BindView(R.id.ph_zhou_bang_btn)
    TextView ph_zhou_bang_btn;

    @BindView(R.id.ry_data)
    RecyclerView ryData;
    @BindView(R.id.lin_rank_top)
    LinearLayout linRankTop;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_dz)
    TextView tvDz;
    @BindView(R.id.tv_user_rank)
    TextView tvUserRank;
    @BindView(R.id.tv_prize)
    TextView tvPrize;
    @BindView(R.id.iv_unit_week)
    ImageView ivUnitWeek;
    @BindView(R.id.iv_unit_icon1)
    ImageView ivUnitIcon1;
    @BindView(R.id.iv_unit_icon2)
    ImageView ivUnitIcon2;
    @BindView(R.id.iv_unit_icon3)
    ImageView ivUnitIcon3;
    @BindView(R.id.iv_level_1)
    ImageView ivLevel1;
    @BindView(R.id.iv_level_2)
    ImageView ivLevel2;
    @BindView(R.id.iv_level_3)
    ImageView ivLevel3;
    @BindView(R.id.tv_get)
    TextView tvGetPrize;
    @BindView(R.id.tv_award_title)
    TextView tvAwardTitle;

    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Holds the rows from fourth place on; the first three entries of page 1 go to the podium
     * views instead.
     */
    Rankadapter rankadapter;


    @Override
    protected int setContentView() {
        return R.layout.fragment_ph_jfrank;
    }

    /**
     * Screen type from the arguments, set once in initView and read by theming, loading and the
     * podium and user-row formatters.
     */
    private int type;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        type = getArguments().getInt("type");

        ryData.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the same type, so its rows can follow the same per-type display as
        // the podium.
        ryData.setAdapter(rankadapter = new Rankadapter(type));

        // Fills the user header once from cached user info; the event argument is never read, so
        // null is passed.
        getNewUserInfo(null);

        // Shown whenever the adapter list is empty, for example when page 1 returns three or fewer
        // entries.
        rankadapter.setEmptyView(com.android.commonui.R.layout.un_emptyview);
        // Both gestures reuse loadData with a different page value.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        smartRefreshLayout.setEnableRefresh(true);


        // Must run before setDateType, which reads the selected colour and drawable that initTheme
        // chooses.
        initTheme();

        // Starts on the daily board; this only styles the tabs, and the first request comes from
        // initData.
        setDateType(2);
    }

    /**
     * Only type 3 changes which views are shown: it hides the three coin icons and makes the
     * weekly award view INVISIBLE, so its space is kept. Type 1 and every other value show them
     * with the same price icon and differ only in colours and backgrounds.
     */
    private void initTheme() {
        if (type == 3) {
            dateTypeSelColor = "#FC9A55";
            dateTypeSelRes = R.drawable.bg_rank_user_challenge;

            tvGetPrize.setBackgroundResource(R.drawable.bg_rank_user_challenge);
            root.setBackgroundResource(R.mipmap.rank_challenge_bg);
            ivJiangtai.setImageResource(R.mipmap.rank_challenge_tai);
            lin_userinfo.setBackgroundResource(R.drawable.bg_rank_user_challenge);
            view_week_award.setVisibility(View.INVISIBLE);
            ivUnitIcon1.setVisibility(View.GONE);
            ivUnitIcon2.setVisibility(View.GONE);
            ivUnitIcon3.setVisibility(View.GONE);
        } else if (type == 1) {
            dateTypeSelColor = "#6CCD8A";
            dateTypeSelRes = R.drawable.bg_rank_tab_integral_sel;

            tvGetPrize.setBackgroundResource(R.drawable.bg_rank_tab_integral_sel);
            root.setBackgroundResource(R.mipmap.rank_integral_bg);
            ivJiangtai.setImageResource(R.mipmap.rank_integral_tai);
            lin_userinfo.setBackgroundResource(R.drawable.bg_rank_user_integral);
            view_week_award.setVisibility(View.VISIBLE);
            ivUnitWeek.setImageResource(R.mipmap.icon_game_price);
            ivUnitIcon1.setImageResource(R.mipmap.icon_game_price);
            ivUnitIcon2.setImageResource(R.mipmap.icon_game_price);
            ivUnitIcon3.setImageResource(R.mipmap.icon_game_price);
            ivUnitIcon1.setVisibility(View.VISIBLE);
            ivUnitIcon2.setVisibility(View.VISIBLE);
            ivUnitIcon3.setVisibility(View.VISIBLE);
        } else {
            dateTypeSelColor = "#3C65F1";
            dateTypeSelRes = R.drawable.bg_rank_user_charge;

            tvGetPrize.setBackgroundResource(R.drawable.bg_rank_user_charge);
            root.setBackgroundResource(R.mipmap.rank_charge_bg);
            ivJiangtai.setImageResource(R.mipmap.rank_charge_tai);
            lin_userinfo.setBackgroundResource(R.drawable.bg_rank_user_charge);
            view_week_award.setVisibility(View.VISIBLE);
            ivUnitWeek.setImageResource(R.mipmap.icon_game_price);
            ivUnitIcon1.setImageResource(R.mipmap.icon_game_price);
            ivUnitIcon2.setImageResource(R.mipmap.icon_game_price);
            ivUnitIcon3.setImageResource(R.mipmap.icon_game_price);
            ivUnitIcon1.setVisibility(View.VISIBLE);
            ivUnitIcon2.setVisibility(View.VISIBLE);
            ivUnitIcon3.setVisibility(View.VISIBLE);
        }
    }

    private int selectResId;


    /**
     * Switching tabs restyles the buttons and reloads from page 1 through initData; the claim
     * button needs the rank id received in setMyRankInfo.
     */
    @OnClick({R.id.ph_ri_bang_btn, R.id.ph_zhou_bang_btn, R.id.tv_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ph_ri_bang_btn://日榜
                setDateType(2);
                initData();
                break;
            case R.id.ph_zhou_bang_btn://周榜
                setDateType(1);
                initData();
                break;
            case R.id.tv_get:
                // myRankId stays 0 until setMyRankInfo runs, so before the user's rank has loaded
                // a toast says there is no ranking data to claim yet.
                if (myRankId == 0) {
                    ToastUtils.s(getContext(), "您还没有排行榜数据,暂无法领取");
                    return;
                }
                mPresenter.getMyRankPrize(myRankId);
                break;
        }
    }

    /**
     * Only 1 selects the weekly look; any other value, including 2, gives the daily look.
     * Background 0 removes the unselected button's drawable, and the award title switches between
     * this week's and today's reward.
     */
    private void setDateType(int dateType) {
        this.dateType = dateType;
        if (dateType == 1) {
            ph_zhou_bang_btn.setBackgroundResource(dateTypeSelRes);

            ph_zhou_bang_btn.setTextColor(Color.WHITE);
            ph_ri_bang_btn.setBackgroundResource(0);
            ph_ri_bang_btn.setTextColor(Color.parseColor(dateTypeSelColor));

            tvAwardTitle.setText("本周奖励");
        } else {
            ph_zhou_bang_btn.setBackgroundResource(0);
            ph_zhou_bang_btn.setTextColor(Color.parseColor(dateTypeSelColor));
            ph_ri_bang_btn.setBackgroundResource(dateTypeSelRes);
            ph_ri_bang_btn.setTextColor(Color.WHITE);

            tvAwardTitle.setText("本日奖励");
        }
    }

    @Override
    public void initData() {
        super.initData();

        // The presenter is created in initPresenter. Until then no request can be made.
        if (null == mPresenter) return;

        // Every load started from here begins again at page 1.
        refresh();
    }

    private void refresh() {
        page = 1;
        loadData();
    }

    /**
     * Increments before loading, so the first load-more after a refresh asks for page 2.
     */
    private void loadMore() {
        page++;
        loadData();
    }

    /**
     * Maps the screen type to the first argument (1 to 2, 2 to 1, anything else to 3) and dateType
     * to the second (weekly 1 to 2, daily to 1). For example, type 1 weekly on page 3 calls
     * getRankList(2, 2, 3, 50).
     */
    private void loadData() {
        if (type == 1) {
            if (dateType == 1) {
                mPresenter.getRankList(2, 2, page, limit);
            } else {
                mPresenter.getRankList(2, 1, page, limit);
            }
        } else if (type == 2) {
            if (dateType == 1) {
                mPresenter.getRankList(1, 2, page, limit);
            } else {
                mPresenter.getRankList(1, 1, page, limit);
            }
        } else {
            if (dateType == 1) {
                mPresenter.getRankList(3, 2, page, limit);
            } else {
                mPresenter.getRankList(3, 1, page, limit);
            }
        }
    }

    /**
     * Resets every child of the podium row, so winners from a previous board or tab do not remain
     * when the new list has fewer than three entries.
     */
    private void clearTopData() {
        for (int i = 0; i < linRankTop.getChildCount(); i++) {
            clearTopViewData((LinearLayout) linRankTop.getChildAt(i));
        }
    }

    /**
     * Resets a podium slot to placeholders. It depends on the slot's child order: an avatar frame,
     * the name, a number row with texts at 1 and 3, and the like row.
     */
    private void clearTopViewData(LinearLayout linearLayout) {
        // Clearing the tag and the listeners drops the RankBean and like action that
        // setTopViewData attached.
        linearLayout.setTag(null);
        linearLayout.setOnClickListener(null);
        RoundedImageView ivAvatar = (RoundedImageView) ((FrameLayout) linearLayout.getChildAt(0)).getChildAt(0);
        TextView tvUserName = (TextView) linearLayout.getChildAt(1);
        LinearLayout linDznum = (LinearLayout) linearLayout.getChildAt(2);

        ivAvatar.setImageResource(R.mipmap.icon_test_head);
        ((ImageView) ((FrameLayout) linearLayout.getChildAt(0)).getChildAt(2)).setImageResource(0);
        tvUserName.setText("暂无");
        ScrollAlwaysTextView tvNum1 = (ScrollAlwaysTextView) linDznum.getChildAt(1);
        tvNum1.setText("0");
        ScrollAlwaysTextView tvNum2 = (ScrollAlwaysTextView) linDznum.getChildAt(3);
        tvNum2.setText("0");

        LinearLayout linLikeNum = (LinearLayout) linearLayout.getChildAt(3);
        ImageView ivIsLike = (ImageView) linLikeNum.getChildAt(0);
        TextView tvLikeNum = (TextView) linLikeNum.getChildAt(1);
        tvLikeNum.setText("0");
        ivIsLike.setImageResource(R.mipmap.icon_dz);
        linLikeNum.setOnClickListener(null);
    }

    /**
     * Takes one page of results. On page 1 the entries are in rank order: the first goes to the
     * middle podium slot, the second to the left and the third to the right, and the rest go to
     * the adapter. For example, 10 results give three podium entries and 7 rows, while 2 results
     * leave the right slot cleared and the adapter empty. Later pages are appended to the adapter
     * whole.
     */
    public void setRankData(List<RankBean> data) {
        // Ends the refresh animation on every result, including load-more pages.
        smartRefreshLayout.finishRefresh();
        if (page == 1) {
            clearTopData();
            if (data.size() >= 1) setTopViewData((LinearLayout) linRankTop.getChildAt(1), data.get(0), 1);
            if (data.size() >= 2) setTopViewData((LinearLayout) linRankTop.getChildAt(0), data.get(1), 2);
            if (data.size() >= 3) setTopViewData((LinearLayout) linRankTop.getChildAt(2), data.get(2), 3);
            if (data.size() > 3) {
                rankadapter.setNewInstance(data.subList(3, data.size()));
            } else {
                rankadapter.setNewInstance(new ArrayList<>());
            }
        } else {
            // Only later pages end the load-more animation, since page 1 comes from a refresh.
            smartRefreshLayout.finishLoadMore();
            rankadapter.addData(data);
        }
        // A short page marks the end: with limit 50, a page of 30 stops further load-more, while a
        // full page of 50 leaves it enabled even if nothing follows.
        if (data.size() < limit) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Tapping a row likes that entry only when it is not liked yet; the listener is set again
        // with each result.
        rankadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // getData returns the adapter's whole current list, so the position still matches
                // after pages have been appended.
                RankBean rankBean = (RankBean) baseQuickAdapter.getData().get(position);
                if (rankBean.getIs_like() == 0) {
                    mPresenter.rankDz(rankBean.getId());
                }

            }
        });
    }

    /**
     * Fills one podium slot using the same child layout that clearTopViewData expects. The first
     * number shows challenge points with a suffix for type 3 and coins for other types; the second
     * always shows integral, and the level badge appears only for type 3.
     */
    private void setTopViewData(LinearLayout linearLayout, RankBean rankBean, int rankNum) {
        FrameLayout flTopIcon = (FrameLayout) linearLayout.getChildAt(0);
        RoundedImageView ivAvatar = (RoundedImageView) flTopIcon.getChildAt(0);
        ImageView ivUserLevel = (ImageView) flTopIcon.getChildAt(2);
        // The user can be null; then the avatar and name keep the placeholders that clearTopData
        // set.
        if (null != rankBean.getUser())
            GlideUtils.getInstance().showImageCir(getContext(), ivAvatar, rankBean.getUser().getAvatar());
        // The slot keeps its entry as a tag until the next clearTopData.
        linearLayout.setTag(rankBean);

        TextView tvUserName = (TextView) linearLayout.getChildAt(1);
        if (null != rankBean.getUser())
            tvUserName.setText(rankBean.getUser().getNickname());
        LinearLayout linDznum = (LinearLayout) linearLayout.getChildAt(2);
        ScrollAlwaysTextView tvNum1 = (ScrollAlwaysTextView) linDznum.getChildAt(1);
        if (type == 3) {
            tvNum1.setText(rankBean.getChallenge() + "点");
        } else {
            tvNum1.setText("" + rankBean.getCoins());
        }
        tvNum1.setVisibility(View.VISIBLE);
        ScrollAlwaysTextView tvNum2 = (ScrollAlwaysTextView) linDznum.getChildAt(3);
        tvNum2.setText("" + rankBean.getIntegral());
        LinearLayout linLikeNum = (LinearLayout) linearLayout.getChildAt(3);
        ImageView ivIsLike = (ImageView) linLikeNum.getChildAt(0);
        TextView tvLikeNum = (TextView) linLikeNum.getChildAt(1);
        tvLikeNum.setText("" + rankBean.getLikes());
        if (type == 3 && null != rankBean.getUser()) {
            ivUserLevel.setImageResource(LevelUtils.INSTANCE.getLevelBigIcon(rankBean.getUser().getLevel()));
        } else {
            ivUserLevel.setImageResource(0);
        }
        // Only an unliked entry gets a click handler. A liked entry shows the filled icon and
        // keeps the listener that clearTopData cleared.
        if (rankBean.getIs_like() == 0) {
            linLikeNum.setOnClickListener(v -> {
                mPresenter.rankDz(rankBean.getId());
            });
            ivIsLike.setImageResource(R.mipmap.icon_dz);
        } else {
            ivIsLike.setImageResource(R.mipmap.icon_dzed);
        }

    }

    /**
     * Delivered on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewUserInfo(GetNewUserInfoBus bus) {
        UserInfoBean userInfoBean = UserInfoUtil.getUserInfoBean();
        // With no cached user the header keeps its current contents.
        if (null != userInfoBean) {
            tvNickName.setText(userInfoBean.getNickname());
            GlideUtils.getInstance().showImageCir(getContext(), ivAvatar, userInfoBean.getAvatar());
            ivLevel.setImageResource(LevelUtils.INSTANCE.getLevelIcon(userInfoBean.getLevel()));
        }
    }

    /**
     * Rank record id, 0 until setMyRankInfo stores one; the claim button sends it to
     * getMyRankPrize.
     */
    private int myRankId;

    /**
     * Fills the user's own row. Type 3 shows experience as challenge points and other types show
     * integral from the user info, each with the like count. The prize shows challenge for type 3
     * and "x" plus coins otherwise.
     */
    public void setMyRankInfo(MyRankInfo myRankInfo) {
        myRankId = myRankInfo.getId();
        UserInfoBean userInfoBean = UserInfoUtil.getUserInfoBean();
        if (type == 3) {
            tvDz.setText(userInfoBean.getExp() + "竞技点  " + myRankInfo.getLikes() + "次获赞");
            tvPrize.setText(myRankInfo.getChallenge());
        } else {
            tvDz.setText(userInfoBean.getInfo().getIntegral() + "积分  " + myRankInfo.getLikes() + "次获赞");
            tvPrize.setText("x" + myRankInfo.getCoins());
        }
        tvUserRank.setText(myRankInfo.getRanking() + "");

        // A coin reward of 0 hides the claim button for every type. Otherwise the button reads
        // "pending" and stays clickable while is_receive is 0; once the reward is claimed it reads
        // "received" and is disabled.
        if (myRankInfo.getCoins() == 0) {
            tvGetPrize.setVisibility(View.GONE);
        } else {
            tvGetPrize.setVisibility(View.VISIBLE);
            tvGetPrize.setText(myRankInfo.getIs_receive() == 0 ? "待领取" : "已领取");
            tvGetPrize.setEnabled(myRankInfo.getIs_receive() == 0);
            // Replaces the background that initTheme gave the button: green for type 1, blue for
            // type 2, orange for anything else.
            if (type == 1)
                tvGetPrize.setBackgroundResource(R.drawable.btn_green_8_t);
            else if (type == 2)
                tvGetPrize.setBackgroundResource(R.drawable.btn_blue_8_t);
            else
                tvGetPrize.setBackgroundResource(R.drawable.btn_orange_8_t);
        }
    }
}
