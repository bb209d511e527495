package com.yp.arcadegame;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int areaBackground = 2130968669;
        public static final int rockerBackground = 2130970295;
        public static final int rockerCallBackMode = 2130970296;
        public static final int rockerScale = 2130970297;
        public static final int rockerSpeedLevel = 2130970298;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int bg_black_50_2 = 2131230818;
        public static final int bg_black_6_2 = 2131230819;
        public static final int bg_black_8_3 = 2131230822;
        public static final int bg_black_room_38 = 2131230832;
        public static final int bg_purple_tip = 2131230871;
        public static final int bg_white_58 = 2131230907;
        public static final int btn_blue_8_t = 2131230932;
        public static final int button_bottom = 2131230946;
        public static final int button_jb = 2131230947;
        public static final int button_left = 2131230949;
        public static final int button_right = 2131230950;
        public static final int button_sd = 2131230951;
        public static final int button_tb = 2131230952;
        public static final int button_top = 2131230953;
        public static final int gen_black_10_right = 2131230975;
        public static final int gen_ffc53c_90 = 2131230988;
        public static final int gen_gray_15 = 2131230993;
        public static final int gen_orange_sto_orange_90 = 2131231000;
        public static final int gen_white_10 = 2131231005;
        public static final int switch_custom_thumb_off = 2131231398;
        public static final int switch_custom_thumb_on = 2131231399;
        public static final int switch_custom_thumb_selector = 2131231400;
        public static final int switch_custom_track_off = 2131231401;
        public static final int switch_custom_track_on = 2131231402;
        public static final int switch_custom_track_selector = 2131231403;
        public static final int top_menu_close = 2131231415;
        public static final int bg_green_left_8_t = 2131230863;
        public static final int bg_yellow_left_8_2 = 2131230910;
        public static final int button_kp = 2131230948;
        public static final int gen_blue_90_t = 2131230985;

        private drawable() {
        }
    }

    public static final class id {
        public static final int back = 2131296411;
        public static final int btn10 = 2131296445;
        public static final int btn100 = 2131296446;
        public static final int btn200 = 2131296447;
        public static final int check_wei_xin = 2131296517;
        public static final int check_zhi_fu_bao = 2131296518;
        public static final int dui_huan_ll = 2131296648;
        public static final int dui_huan_text = 2131296649;
        public static final int easy_indicator2 = 2131296656;
        public static final int ed_nav = 2131296663;
        public static final int fragment = 2131296728;
        public static final int iv_avatar = 2131296817;
        public static final int iv_back = 2131296819;
        public static final int iv_bottom = 2131296822;
        public static final int iv_bottom_true = 2131296823;
        public static final int iv_bs = 2131296825;
        public static final int iv_close = 2131296827;
        public static final int iv_danmu = 2131296834;
        public static final int iv_dissmiss = 2131296839;
        public static final int iv_fs = 2131296845;
        public static final int iv_gg = 2131296846;
        public static final int iv_left = 2131296863;
        public static final int iv_left_true = 2131296864;
        public static final int iv_right = 2131296883;
        public static final int iv_right_true = 2131296884;
        public static final int iv_sd = 2131296889;
        public static final int iv_show = 2131296893;
        public static final int iv_top = 2131296896;
        public static final int iv_top_true = 2131296897;
        public static final int joystick_view = 2131296909;
        public static final int lin_bj = 2131296931;
        public static final int lin_chat = 2131296932;
        public static final int lin_control = 2131296933;
        public static final int lin_data = 2131296935;
        public static final int lin_data_item = 2131296936;
        public static final int lin_dh = 2131296937;
        public static final int lin_diamond = 2131296938;
        public static final int lin_exit = 2131296943;
        public static final int lin_gold = 2131296949;
        public static final int lin_jl = 2131296954;
        public static final int lin_js = 2131296956;
        public static final int lin_recharge = 2131296967;
        public static final int lin_seat = 2131296968;
        public static final int lin_setting = 2131296969;
        public static final int lin_sh_chat = 2131296970;
        public static final int lin_sm = 2131296975;
        public static final int lin_sm1 = 2131296976;
        public static final int lin_users = 2131296982;
        public static final int lin_yy = 2131296995;
        public static final int radioGroup = 2131297286;
        public static final int rbtn_btn = 2131297299;
        public static final int rbtn_rocker = 2131297300;
        public static final int recharge_chong_zhi = 2131297305;
        public static final int rgp_direction = 2131297317;
        public static final int rl_back = 2131297337;
        public static final int rl_menu_close = 2131297338;
        public static final int rl_menu_open = 2131297339;
        public static final int rl_rocker = 2131297340;
        public static final int rocker = 2131297344;
        public static final int rv_list = 2131297358;
        public static final int ry_damu = 2131297363;
        public static final int ry_data = 2131297364;
        public static final int ry_data2 = 2131297365;
        public static final int sm_back = 2131297451;
        public static final int sw_changanfs = 2131297505;
        public static final int sw_danmu = 2131297506;
        public static final int sw_yx = 2131297508;
        public static final int sw_zj = 2131297509;
        public static final int tbj_recharge_text = 2131297532;
        public static final int tbj_recharge_text_01 = 2131297533;
        public static final int tbj_recharge_text_02 = 2131297534;
        public static final int tbj_recharge_text_03 = 2131297535;
        public static final int tbj_recharge_view_01 = 2131297536;
        public static final int tbj_recharge_view_02 = 2131297537;
        public static final int tbj_recharge_view_03 = 2131297538;
        public static final int top_view = 2131297591;
        public static final int tv_arc_title = 2131297624;
        public static final int tv_cannal = 2131297631;
        public static final int tv_chat = 2131297634;
        public static final int tv_coin = 2131297637;
        public static final int tv_content = 2131297640;
        public static final int tv_context = 2131297641;
        public static final int tv_cz = 2131297646;
        public static final int tv_desc = 2131297648;
        public static final int tv_dh = 2131297652;
        public static final int tv_duihuansetting = 2131297657;
        public static final int tv_gen = 2131297674;
        public static final int tv_gold = 2131297678;
        public static final int tv_jf = 2131297693;
        public static final int tv_money = 2131297712;
        public static final int tv_nav = 2131297721;
        public static final int tv_next = 2131297724;
        public static final int tv_nickname = 2131297725;
        public static final int tv_notice = 2131297728;
        public static final int tv_room_setting = 2131297757;
        public static final int tv_room_state = 2131297761;
        public static final int tv_tb = 2131297778;
        public static final int tv_time = 2131297786;
        public static final int tv_timer = 2131297793;
        public static final int tv_title = 2131297796;
        public static final int tv_title1 = 2131297797;
        public static final int tv_type = 2131297803;
        public static final int tv_user_jf = 2131297815;
        public static final int tv_users_nub = 2131297820;
        public static final int tv_vip = 2131297823;
        public static final int tv_yy_count = 2131297832;
        public static final int video_view = 2131297885;
        public static final int view_kf = 2131297894;
        public static final int view_pager22 = 2131297904;
        public static final int view_users = 2131297912;
        public static final int wv_sm = 2131297966;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_arcade_game = 2131492893;
        public static final int activity_arcade_game_start = 2131492894;
        public static final int dialog_arc_award = 2131492962;
        public static final int dialog_arc_recharge = 2131492963;
        public static final int dialog_arc_setting = 2131492964;
        public static final int dialog_arc_tb = 2131492965;
        public static final int dialog_arc_tb_tip = 2131492966;
        public static final int dialog_arc_tip = 2131492967;
        public static final int dialog_arcade_recharge = 2131492968;
        public static final int dialog_exit = 2131492976;
        public static final int dialog_settlement_waiting = 2131492983;
        public static final int fragment_arc_jfdh = 2131493011;
        public static final int fragment_arc_recharge = 2131493012;
        public static final int fragment_arc_recharge_info = 2131493013;
        public static final int fragment_arcade_jfdh = 2131493014;
        public static final int fragment_recharge_info = 2131493024;
        public static final int item_arc_award = 2131493032;
        public static final int item_arc_danmu = 2131493033;
        public static final int item_arc_jp_prize = 2131493034;
        public static final int itme_arc_recharge_info = 2131493067;
        public static final int itme_arcade_recharge_info = 2131493068;
        public static final int itme_tbj_recharge_info = 2131493070;
        public static final int pop_arc_danmu = 2131493246;
        public static final int pop_arc_manito = 2131493247;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int arc_stop = 2131623936;
        public static final int arcade_seat_empty_bg = 2131623937;
        public static final int arcade_seat_user_bg = 2131623938;
        public static final int cancel_game_bg = 2131623952;
        public static final int ic_arc_check = 2131624043;
        public static final int ic_arc_uncheck = 2131624044;
        public static final int ic_room_zi_jin = 2131624094;
        public static final int icon_arc_award = 2131624112;
        public static final int icon_arc_bj = 2131624115;
        public static final int icon_arc_bottom = 2131624116;
        public static final int icon_arc_bottomed = 2131624117;
        public static final int icon_arc_bs = 2131624118;
        public static final int icon_arc_danmu = 2131624119;
        public static final int icon_arc_fp = 2131624120;
        public static final int icon_arc_fsed = 2131624121;
        public static final int icon_arc_js = 2131624122;
        public static final int icon_arc_kf = 2131624123;
        public static final int icon_arc_left = 2131624124;
        public static final int icon_arc_lefted = 2131624125;
        public static final int icon_arc_notice = 2131624126;
        public static final int icon_arc_recharge = 2131624127;
        public static final int icon_arc_right = 2131624128;
        public static final int icon_arc_righted = 2131624129;
        public static final int icon_arc_setting = 2131624130;
        public static final int icon_arc_sme = 2131624131;
        public static final int icon_arc_tb = 2131624132;
        public static final int icon_arc_top = 2131624133;
        public static final int icon_arc_toped = 2131624134;
        public static final int icon_arcexit = 2131624136;
        public static final int icon_dissmiss_black = 2131624167;
        public static final int icon_down = 2131624168;
        public static final int icon_fire = 2131624181;
        public static final int icon_firing = 2131624182;
        public static final int icon_game_gg = 2131624186;
        public static final int icon_insert_coin = 2131624202;
        public static final int icon_jb = 2131624205;
        public static final int icon_jb_n = 2131624206;
        public static final int icon_jf = 2131624207;
        public static final int icon_kp = 2131624216;
        public static final int icon_kp_n = 2131624217;
        public static final int icon_left = 2131624218;
        public static final int icon_menu_close = 2131624238;
        public static final int icon_menu_open = 2131624239;
        public static final int icon_none_direction = 2131624242;
        public static final int icon_ratio = 2131624266;
        public static final int icon_recommend = 2131624267;
        public static final int icon_right = 2131624268;
        public static final int icon_sd = 2131624278;
        public static final int icon_sd_ed = 2131624279;
        public static final int icon_seat_null = 2131624281;
        public static final int icon_select_ed2 = 2131624283;
        public static final int icon_tb = 2131624301;
        public static final int icon_tb_n = 2131624302;
        public static final int icon_tbj_dialog_back = 2131624304;
        public static final int icon_up = 2131624309;
        public static final int img_spl = 2131624341;
        public static final int lock_game_bg = 2131624350;
        public static final int recharge_coin_charge_bg = 2131624399;
        public static final int recharge_item_bg_01 = 2131624414;
        public static final int recharge_item_bg_02 = 2131624415;
        public static final int recharge_wei_xin = 2131624417;
        public static final int recharge_zhi_fu_bao = 2131624418;
        public static final int icon_arc_award_get_award = 2131624113;
        public static final int icon_arc_award_not_award = 2131624114;
        public static final int icon_arc_zd = 2131624135;
        public static final int icon_check = 2131624150;
        public static final int icon_coin2 = 2131624154;
        public static final int icon_diamond = 2131624165;
        public static final int recharge_coin_price_bg_def = 2131624400;
        public static final int recharge_coin_price_bg_sel = 2131624401;
        public static final int recharge_diamond_price_bg_def = 2131624405;
        public static final int recharge_diamond_price_bg_sel = 2131624406;
        public static final int reserve_game_bg = 2131624419;
        public static final int start_game_bg = 2131624426;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820603;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] RockerView = {2130968669, 2130970295, 2130970296, 2130970297, 2130970298};
        public static final int RockerView_areaBackground = 0;
        public static final int RockerView_rockerBackground = 1;
        public static final int RockerView_rockerCallBackMode = 2;
        public static final int RockerView_rockerScale = 3;
        public static final int RockerView_rockerSpeedLevel = 4;

        private styleable() {
        }
    }
}
