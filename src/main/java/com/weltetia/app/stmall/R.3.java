package com.weltetia.app.stmall;

public final class R {

	public static final class drawable {
		public static final int st_edit_text_bg = 0x7f0201cc;
		public static final int stuan_about_logo = 0x7f0201cd;
		public static final int stuan_actionbar_big_bg = 0x7f0201ce;
		public static final int stuan_actionbar_bnt_buy_disable = 0x7f0201cf;
		public static final int stuan_actionbar_bnt_buy_normal = 0x7f0201d0;
		public static final int stuan_actionbar_bnt_buy_pressed = 0x7f0201d1;
		public static final int stuan_actionbar_bnt_buy_selector = 0x7f0201d2;
		public static final int stuan_actionbar_selected_bg = 0x7f0201d3;
		public static final int stuan_actionbar_selector = 0x7f0201d4;
		public static final int stuan_arrow_left = 0x7f0201d5;
		public static final int stuan_arrow_right = 0x7f0201d6;
		public static final int stuan_arrow_selector = 0x7f0201d7;
		public static final int stuan_bg_image_01 = 0x7f0201d8;
		public static final int stuan_bg_list_board = 0x7f0201d9;
		public static final int stuan_bg_list_board_normal = 0x7f0201da;
		public static final int stuan_bg_list_board_pressed = 0x7f0201db;
		public static final int stuan_bg_list_board_selector = 0x7f0201dc;
		public static final int stuan_btn_back_top_normal = 0x7f0201dd;
		public static final int stuan_btn_back_top_pressed = 0x7f0201de;
		public static final int stuan_btn_dropdown = 0x7f0201df;
		public static final int stuan_btn_dropdown_normal = 0x7f0201e0;
		public static final int stuan_btn_dropdown_pressed = 0x7f0201e1;
		public static final int stuan_btn_light_login_normal = 0x7f0201e2;
		public static final int stuan_btn_light_login_pressed = 0x7f0201e3;
		public static final int stuan_btn_login_normal = 0x7f0201e4;
		public static final int stuan_btn_login_press = 0x7f0201e5;
		public static final int stuan_btn_registration_normal = 0x7f0201e6;
		public static final int stuan_btn_registration_pressed = 0x7f0201e7;
		public static final int stuan_btn_selected_active = 0x7f0201e8;
		public static final int stuan_btn_selected_normal = 0x7f0201e9;
		public static final int stuan_btn_submit_normal = 0x7f0201ea;
		public static final int stuan_btn_submit_pressed = 0x7f0201eb;
		public static final int stuan_clock_bg = 0x7f0201ec;
		public static final int stuan_clock_day = 0x7f0201ed;
		public static final int stuan_clock_point = 0x7f0201ee;
		public static final int stuan_detail_price = 0x7f0201ef;
		public static final int stuan_ic_about = 0x7f0201f0;
		public static final int stuan_ic_app_recommendation = 0x7f0201f1;
		public static final int stuan_ic_clear_cache = 0x7f0201f2;
		public static final int stuan_ic_feedback = 0x7f0201f3;
		public static final int stuan_ic_less_info = 0x7f0201f4;
		public static final int stuan_ic_more_info = 0x7f0201f5;
		public static final int stuan_ic_navigation_account_normal = 0x7f0201f6;
		public static final int stuan_ic_navigation_account_pressed = 0x7f0201f7;
		public static final int stuan_ic_navigation_home_normal = 0x7f0201f8;
		public static final int stuan_ic_navigation_home_pressed = 0x7f0201f9;
		public static final int stuan_ic_navigation_hot_normal = 0x7f0201fa;
		public static final int stuan_ic_navigation_hot_pressed = 0x7f0201fb;
		public static final int stuan_ic_navigation_more_normal = 0x7f0201fc;

		public static final int stuan_ic_navigation_more_pressed = 0x7f0201fd;
		public static final int stuan_ic_order_pay = 0x7f0201fe;
		public static final int stuan_ic_order_recent = 0x7f0201ff;
		public static final int stuan_ic_order_search = 0x7f020200;
		public static final int stuan_ic_setclock_active = 0x7f020201;
		public static final int stuan_ic_setclock_normal = 0x7f020202;
		public static final int stuan_ic_title_add_normal = 0x7f020203;
		public static final int stuan_ic_title_add_pressed = 0x7f020204;
		public static final int stuan_ic_title_delete_normal = 0x7f020205;
		public static final int stuan_ic_title_delete_pressed = 0x7f020206;
		public static final int stuan_ic_title_rule_normal = 0x7f020207;
		public static final int stuan_ic_title_rule_pressed = 0x7f020208;
		public static final int stuan_ic_title_rule_selector = 0x7f020209;
		public static final int stuan_ic_title_share_normal = 0x7f02020a;
		public static final int stuan_ic_title_share_pressed = 0x7f02020b;
		public static final int stuan_ic_title_share_selector = 0x7f02020c;
		public static final int stuan_ic_title_submit_normal = 0x7f02020d;
		public static final int stuan_ic_title_submit_pressed = 0x7f02020e;
		public static final int stuan_ic_update_check = 0x7f02020f;

		public static final int stuan_imageshow_arrow_pressed_bg = 0x7f020210;

		public static final int stuan_input_comments_active = 0x7f020211;
		public static final int stuan_input_comments_normal = 0x7f020212;
		public static final int stuan_input_login_bg = 0x7f020213;
		public static final int stuan_list_bg_normal = 0x7f020214;
		public static final int stuan_list_bg_pressed = 0x7f020308;

		public static final int sort_middle_button = 0x7f0201ca;
		public static final int sort_right_button = 0x7f0201cb;

		public static final int stuan_list_bg_selector = 0x7f020215;

		public static final int stuan_list_down_bg_selector = 0x7f020216;

		public static final int stuan_list_down_normal = 0x7f020217;
		public static final int stuan_list_down_pressed = 0x7f020218;
		public static final int stuan_list_middle_bg_selector = 0x7f020219;
		public static final int stuan_list_middle_normal = 0x7f02021a;
		public static final int stuan_list_middle_pressed = 0x7f02021b;
		public static final int stuan_list_title_bg = 0x7f02021c;
		public static final int stuan_list_title_ic_buying = 0x7f02021d;
		public static final int stuan_list_title_ic_warting = 0x7f02021e;
		public static final int stuan_list_up_bg_selector = 0x7f02021f;

		public static final int stuan_list_up_normal = 0x7f020220;
		public static final int stuan_list_up_pressed = 0x7f020221;
		public static final int stuan_login_btn_selector = 0x7f020222;
		public static final int stuan_login_image_bg = 0x7f020223;
		public static final int stuan_mark_goods = 0x7f020224;
		public static final int stuan_mark_no_goods = 0x7f020225;
		public static final int stuan_menu_text_color = 0x7f020226;
		public static final int stuan_navigation_arrow = 0x7f020227;
		public static final int stuan_navigation_bg = 0x7f020228;

		public static final int stuan_personal_login_btn_selector = 0x7f020229;
		public static final int stuan_portrait_bg = 0x7f02022a;
		public static final int stuan_portrait_image = 0x7f02022b;
		public static final int stuan_portrait_image_bg = 0x7f02022c;
		public static final int stuan_price_opacity_bg = 0x7f02022d;
		public static final int stuan_qr_code = 0x7f02022e;
		public static final int stuan_refresh_bg = 0x7f02022f;
		public static final int stuan_refresh_jdlogo = 0x7f020230;
		public static final int stuan_regist_btn_selector = 0x7f020231;

		public static final int stuan_rule_bg = 0x7f020232;
		public static final int stuan_rule_coming_normal = 0x7f020233;
		public static final int stuan_rule_coming_pressed = 0x7f020234;
		public static final int stuan_rule_coming_selector = 0x7f020235;
		public static final int stuan_rule_ic_buy = 0x7f020236;
		public static final int stuan_rule_ic_clock = 0x7f020237;
		public static final int stuan_rule_ic_payment = 0x7f020238;
		public static final int stuan_rule_ic_warning = 0x7f020239;
		public static final int stuan_split_line_big = 0x7f02023a;
		public static final int stuan_split_line_middle = 0x7f02023b;

		public static final int stuan_split_pointline_horizontal = 0x7f02023c;
		public static final int stuan_split_pointline_vertical = 0x7f02023d;
		public static final int stuan_tag_no1 = 0x7f02023e;
		public static final int stuan_tag_no2 = 0x7f02023f;
		public static final int stuan_tag_no3 = 0x7f020240;
		public static final int stuan_title_add_address_btn_selector = 0x7f020241;

		public static final int stuan_title_back_normal = 0x7f020242;
		public static final int stuan_title_bar = 0x7f020243;

		public static final int stuan_title_bar_pressed = 0x7f020244;
		public static final int stuan_title_left_bg_selector = 0x7f020245;
		public static final int stuan_title_splitline = 0x7f020246;
		public static final int stuan_totop_selector = 0x7f020247;
		public static final int sym_keyboard_shift = 0x7f020248;
		public static final int sym_keyboard_space = 0x7f020249;
		public static final int tip_checkbox = 0x7f02024a;
		public static final int tj_btn_light_login_normal = 0x7f02024b;
		public static final int tj_btn_light_login_pressed = 0x7f02024c;
		public static final int tj_btn_login_normal = 0x7f02024d;
		public static final int tj_btn_login_press = 0x7f02024e;
		public static final int tj_btn_registration_normal = 0x7f02024f;
		public static final int tj_btn_registration_pressed = 0x7f020250;
		public static final int tj_login_image_bg = 0x7f020251;
		public static final int tj_verify_submit_selector = 0x7f020252;
		public static final int umeng_common_gradient_orange = 0x7f020253;

		public static final int umeng_common_gradient_red = 0x7f020254;

		public static final int up_arrow = 0x7f020255;
		public static final int upomp_bypay_btn_big_bg = 0x7f020256;
		public static final int upomp_bypay_btn_big_bg_click = 0x7f020257;
		public static final int upomp_bypay_btn_button = 0x7f020258;
		public static final int upomp_bypay_btn_enter = 0x7f020259;
		public static final int upomp_bypay_btn_esc = 0x7f02025a;
		public static final int upomp_bypay_btn_esc_bg = 0x7f02025b;
		public static final int upomp_bypay_btn_esc_bg_click = 0x7f02025c;
		public static final int upomp_bypay_btn_letter = 0x7f02025d;
		public static final int upomp_bypay_btn_month = 0x7f02025e;
		public static final int upomp_bypay_btn_newweb = 0x7f02025f;
		public static final int upomp_bypay_btn_number = 0x7f020260;
		public static final int upomp_bypay_btn_small_bg = 0x7f020261;
		public static final int upomp_bypay_btn_small_bg_click = 0x7f020262;
		public static final int upomp_bypay_btn_sub1 = 0x7f020263;
		public static final int upomp_bypay_btn_sub2 = 0x7f020264;
		public static final int upomp_bypay_btn_sub3 = 0x7f020265;
		public static final int upomp_bypay_btn_symbol = 0x7f020266;
		public static final int upomp_bypay_btn_webv = 0x7f020267;
		public static final int upomp_bypay_btn_xzm = 0x7f020268;
		public static final int upomp_bypay_btn_xzm_click = 0x7f020269;
		public static final int upomp_bypay_btn_year = 0x7f02026a;
		public static final int upomp_bypay_card_btn1 = 0x7f02026b;
		public static final int upomp_bypay_card_btn2 = 0x7f02026c;
		public static final int upomp_bypay_card_btn3 = 0x7f02026d;
		public static final int upomp_bypay_card_btn4 = 0x7f02026e;
		public static final int upomp_bypay_card_btn_1 = 0x7f02026f;
		public static final int upomp_bypay_card_btn_1_on = 0x7f020270;
		public static final int upomp_bypay_card_btn_1a = 0x7f020271;
		public static final int upomp_bypay_card_btn_2 = 0x7f020272;
		public static final int upomp_bypay_card_btn_2_on = 0x7f020273;
		public static final int upomp_bypay_card_btn_3 = 0x7f020274;
		public static final int upomp_bypay_card_btn_3_on = 0x7f020275;
		public static final int upomp_bypay_card_btn_4 = 0x7f020276;
		public static final int upomp_bypay_card_btn_4_on = 0x7f020277;
		public static final int upomp_bypay_card_btn_bg = 0x7f020278;
		public static final int upomp_bypay_card_info_bg = 0x7f020279;
		public static final int upomp_bypay_card_info_bot = 0x7f02027a;
		public static final int upomp_bypay_card_info_title = 0x7f02027b;
		public static final int upomp_bypay_card_list = 0x7f02027c;
		public static final int upomp_bypay_card_list_bg = 0x7f02027d;
		public static final int upomp_bypay_card_list_bg_click = 0x7f02027e;
		public static final int upomp_bypay_icon = 0x7f02027f;
		public static final int upomp_bypay_icon_what = 0x7f020280;
		public static final int upomp_bypay_input_bg = 0x7f020281;
		public static final int upomp_bypay_input_bg_on = 0x7f020282;
		public static final int upomp_bypay_input_btn2 = 0x7f020283;
		public static final int upomp_bypay_input_btn4 = 0x7f020284;
		public static final int upomp_bypay_input_btn_2 = 0x7f020285;
		public static final int upomp_bypay_input_btn_2_click = 0x7f020286;
		public static final int upomp_bypay_input_btn_4 = 0x7f020287;
		public static final int upomp_bypay_input_btn_4_click = 0x7f020288;
		public static final int upomp_bypay_input_btn_hq = 0x7f020289;
		public static final int upomp_bypay_input_btn_hq_click = 0x7f02028a;
		public static final int upomp_bypay_keyboard_bg = 0x7f02028b;
		public static final int upomp_bypay_keyboard_btn1_default = 0x7f02028c;
		public static final int upomp_bypay_keyboard_btn1_on = 0x7f02028d;
		public static final int upomp_bypay_keyboard_btn_clear = 0x7f02028e;
		public static final int upomp_bypay_keyboard_btn_clear_default = 0x7f02028f;
		public static final int upomp_bypay_keyboard_btn_clear_on = 0x7f020290;
		public static final int upomp_bypay_keyboard_btn_enter = 0x7f020291;
		public static final int upomp_bypay_keyboard_btn_enter_default = 0x7f020292;
		public static final int upomp_bypay_keyboard_btn_enter_on = 0x7f020293;
		public static final int upomp_bypay_keyboard_btn_l_clear = 0x7f020294;
		public static final int upomp_bypay_keyboard_fh_bg = 0x7f020295;
		public static final int upomp_bypay_keyboard_fh_bg_on = 0x7f020296;
		public static final int upomp_bypay_keyboard_input_bg = 0x7f020297;
		public static final int upomp_bypay_keyboard_letter_a1 = 0x7f020298;
		public static final int upomp_bypay_keyboard_letter_a2 = 0x7f020299;
		public static final int upomp_bypay_keyboard_letter_bg = 0x7f02029a;
		public static final int upomp_bypay_keyboard_letter_bg_on = 0x7f02029b;
		public static final int upomp_bypay_keyboard_letter_clear_bg = 0x7f02029c;
		public static final int upomp_bypay_keyboard_letter_clear_bg_on = 0x7f02029d;
		public static final int upomp_bypay_keyboard_nav_bg = 0x7f02029e;
		public static final int upomp_bypay_keyboard_number_bg = 0x7f02029f;
		public static final int upomp_bypay_keyboard_number_bg_on = 0x7f0202a0;
		public static final int upomp_bypay_keyboard_pw_bg = 0x7f0202a1;
		public static final int upomp_bypay_loading = 0x7f0202a2;
		public static final int upomp_bypay_loading_bg = 0x7f0202a3;
		public static final int upomp_bypay_loading_bg2 = 0x7f0202a4;
		public static final int upomp_bypay_loading_dialog = 0x7f0202a5;
		public static final int upomp_bypay_main_bg = 0x7f0202a6;
		public static final int upomp_bypay_member_btn_bg = 0x7f0202a7;
		public static final int upomp_bypay_my_checkbox = 0x7f0202a8;
		public static final int upomp_bypay_my_radiobutton = 0x7f0202a9;
		public static final int upomp_bypay_nav1_click = 0x7f0202aa;
		public static final int upomp_bypay_nav1_default = 0x7f0202ab;
		public static final int upomp_bypay_nav1_on = 0x7f0202ac;
		public static final int upomp_bypay_nav2_click = 0x7f0202ad;
		public static final int upomp_bypay_nav2_default = 0x7f0202ae;
		public static final int upomp_bypay_nav2_on = 0x7f0202af;
		public static final int upomp_bypay_nav3_click = 0x7f0202b0;
		public static final int upomp_bypay_nav3_default = 0x7f0202b1;
		public static final int upomp_bypay_nav3_on = 0x7f0202b2;
		public static final int upomp_bypay_nav4_click = 0x7f0202b3;
		public static final int upomp_bypay_nav4_default = 0x7f0202b4;
		public static final int upomp_bypay_progress = 0x7f0202b5;
		public static final int upomp_bypay_progress_init = 0x7f0202b6;
		public static final int upomp_bypay_psw_bg = 0x7f0202b7;
		public static final int upomp_bypay_select_card_add = 0x7f0202b8;
		public static final int upomp_bypay_select_card_bg = 0x7f0202b9;
		public static final int upomp_bypay_select_card_default_bg = 0x7f0202ba;
		public static final int upomp_bypay_select_card_on_bg = 0x7f0202bb;
		public static final int upomp_bypay_select_dx = 0x7f0202bc;
		public static final int upomp_bypay_select_dx_on = 0x7f0202bd;
		public static final int upomp_bypay_select_month = 0x7f0202be;
		public static final int upomp_bypay_select_month_on = 0x7f0202bf;
		public static final int upomp_bypay_select_year = 0x7f0202c0;
		public static final int upomp_bypay_select_year_on = 0x7f0202c1;
		public static final int upomp_bypay_spinner = 0x7f0202c2;
		public static final int upomp_bypay_sub10_default = 0x7f0202c3;
		public static final int upomp_bypay_sub10_on = 0x7f0202c4;
		public static final int upomp_bypay_sub11_default = 0x7f0202c5;
		public static final int upomp_bypay_sub11_on = 0x7f0202c6;
		public static final int upomp_bypay_sub1_click = 0x7f0202c7;
		public static final int upomp_bypay_sub1_default = 0x7f0202c8;
		public static final int upomp_bypay_sub1_on = 0x7f0202c9;
		public static final int upomp_bypay_sub2_click = 0x7f0202ca;
		public static final int upomp_bypay_sub2_default = 0x7f0202cb;
		public static final int upomp_bypay_sub2_on = 0x7f0202cc;
		public static final int upomp_bypay_sub3_click = 0x7f0202cd;
		public static final int upomp_bypay_sub3_default = 0x7f0202ce;
		public static final int upomp_bypay_sub3_on = 0x7f0202cf;
		public static final int upomp_bypay_sub_bg = 0x7f0202d0;
		public static final int upomp_bypay_tips3_bg = 0x7f0202d1;
		public static final int upomp_bypay_tips3_bot = 0x7f0202d2;
		public static final int upomp_bypay_tips3_top1 = 0x7f0202d3;
		public static final int upomp_bypay_tips3_top2 = 0x7f0202d4;
		public static final int upomp_bypay_tips3_top3 = 0x7f0202d5;
		public static final int upomp_bypay_tips_bg = 0x7f0202d6;
		public static final int upomp_bypay_tips_bot = 0x7f0202d7;
		public static final int upomp_bypay_tips_title = 0x7f0202d8;
		public static final int upomp_bypay_title_bg = 0x7f0202d9;
		public static final int upomp_bypay_title_logo = 0x7f0202da;
		public static final int upomp_bypay_toast_bg = 0x7f0202db;
		public static final int upomp_bypay_user_title_bg1 = 0x7f0202dc;
		public static final int upomp_bypay_user_title_bg2 = 0x7f0202dd;
		public static final int upomp_bypay_user_title_icon = 0x7f0202de;
		public static final int upomp_bypay_view_xy = 0x7f0202df;
		public static final int upomp_bypay_xieyi_select_1 = 0x7f0202e0;
		public static final int upomp_bypay_xieyi_select_2 = 0x7f0202e1;
		public static final int viewpager_selector = 0x7f0202e2;
		public static final int web_view_progressbar = 0x7f0202e3;
		public static final int wheel_bg = 0x7f0202e4;
		public static final int wheel_val = 0x7f0202e5;
		public static final int widget_barcode = 0x7f0202e6;
		public static final int widget_button_down = 0x7f0202e7;
		public static final int widget_button_layout_bg = 0x7f0202e8;
		public static final int widget_button_selector = 0x7f0202e9;
		public static final int widget_gap_line = 0x7f0202ea;
		public static final int widget_item_next = 0x7f0202eb;
		public static final int widget_item_next_pressed = 0x7f0202ec;
		public static final int widget_item_pre = 0x7f0202ed;
		public static final int widget_item_pre_pressed = 0x7f0202ee;
		public static final int widget_joy = 0x7f0202ef;
		public static final int widget_log = 0x7f0202f0;
		public static final int widget_search = 0x7f0202f1;
		public static final int widget_search_icon = 0x7f0202f2;
		public static final int widget_search_pressed = 0x7f0202f3;
		public static final int widget_sprit_line = 0x7f0202f4;
		public static final int xlistview_arrow = 0x7f0202f5;
		public static final int yan_bao_content_btn_divicer = 0x7f0202f6;
		public static final int yan_bao_divider = 0x7f0202f7;
		public static final int yan_bao_item_bg = 0x7f0202f8;
		public static final int yan_bao_layout_bg = 0x7f0202f9;
		public static final int yan_bao_nav_bg_focus = 0x7f0202fa;
		public static final int yan_bao_nav_bg_normal = 0x7f0202fb;
		public static final int yan_bao_tab_focus = 0x7f0202fc;
		public static final int yan_bao_tab_normal = 0x7f0202fd;
		public static final int yellow_star_rating_bar_full = 0x7f0202fe;
	}
	
	
	public static final class id {
		public static final int FrameLayout01 = 0x7f0b00fb;

		public static final int RelativeLayout01 = 0x7f0b00fd;
		public static final int ImageView01 = 0x7f0b00fe;
		public static final int View_modify_order_address_list_item_top_gap = 0x7f0b02ec;

		public static final int about_money = 0x7f0b01e1;

		public static final int about_money_list = 0x7f0b095e;
		public static final int about_title = 0x7f0b0040;

		public static final int accept_agreement = 0x7f0b04c7;
		public static final int action_view = 0x7f0b0222;

		public static final int actionbar = 0x7f0b057b;
		public static final int actionbar_actions = 0x7f0b0049;
		public static final int actionbar_home = 0x7f0b0044;
		public static final int actionbar_home_bg = 0x7f0b0046;
		public static final int actionbar_home_btn = 0x7f0b0047;
		public static final int actionbar_home_is_back = 0x7f0b0048;

		public static final int actionbar_home_logo = 0x7f0b0045;
		public static final int actionbar_item_btn = 0x7f0b004f;
		public static final int actionbar_item_text = 0x7f0b0050;
		public static final int actionbar_menu = 0x7f0b0051;
		public static final int actionbar_menus = 0x7f0b004d;

		public static final int actionbar_menus_warpper = 0x7f0b004c;
		public static final int actionbar_progress = 0x7f0b004a;
		public static final int actionbar_title = 0x7f0b004b;

		public static final int actual_transportation_money_id = 0x7f0b038f;
		public static final int actual_transportation_money_content = 0x7f0b0390;

		public static final int address_layout = 0x7f0b054a;
		public static final int address_contents = 0x7f0b054b;

		public static final int afterDescendants = 0x7f0b0031;
		public static final int alarm_image = 0x7f0b0588;
		public static final int alarm_checkbox = 0x7f0b0054;

		public static final int alarm_switch = 0x7f0b0053;
		public static final int alarm_time = 0x7f0b0055;
		public static final int alarm_time_1 = 0x7f0b0056;

		public static final int alarm_time_10 = 0x7f0b0058;
		public static final int alarm_time_5 = 0x7f0b0057;
		public static final int all = 0x7f0b002f;
		public static final int always = 0x7f0b0017;
		public static final int alwaysScroll = 0x7f0b0035;
		public static final int animation = 0x7f0b002d;
		public static final int answer_block = 0x7f0b0344;
		public static final int answer_body = 0x7f0b0345;

		public static final int answer_image = 0x7f0b0109;
		public static final int anyRtl = 0x7f0b0024;

		public static final int app_imageView_item_icon = 0x7f0b00a5;

		public static final int app_limit_buy_list_layout = 0x7f0b00a7;

		public static final int app_limit_buy_list_title = 0x7f0b00a6;
		public static final int app_limit_buy_sale_discount = 0x7f0b00b0;

		public static final int app_limit_buy_sale_jdPrice = 0x7f0b00ae;
		public static final int app_limit_buy_sale_layou = 0x7f0b00ad;
		public static final int app_limit_buy_sale_text_discount = 0x7f0b00b1;

		public static final int app_limit_buy_sale_text_jdPrice = 0x7f0b00af;
		public static final int app_limit_countdown_layout = 0x7f0b00b2;
		public static final int app_my_jd_item_arrow = 0x7f0b00c8;
		public static final int app_my_jd_item_icon = 0x7f0b00c6;
		public static final int app_my_jd_item_line = 0x7f0b00c9;
		public static final int app_my_jd_item_text = 0x7f0b00c7;
		public static final int app_product_countdown = 0x7f0b00b3;

		public static final int app_product_countdown_hh = 0x7f0b00b4;
		public static final int app_product_countdown_mm = 0x7f0b00b5;

		public static final int app_product_countdown_ss = 0x7f0b00b6;
		public static final int app_product_body = 0x7f0b00d0;
		public static final int app_product_item_adword = 0x7f0b00d8;

		public static final int app_product_list_item = 0x7f0b00d4;
		public static final int app_product_item_image = 0x7f0b00d5;

		public static final int app_product_item_name = 0x7f0b00d6;
		public static final int app_product_item_jdPrice = 0x7f0b00d9;
		public static final int app_product_item_martPrice = 0x7f0b00da;

		public static final int app_webview_layout = 0x7f0b00e7;

		public static final int arrow = 0x7f0b00f9;
	}
}
