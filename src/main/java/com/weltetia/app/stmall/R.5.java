package com.weltetia.app.stmall;

/** 此类由Android根据资源自动生成, 请不要修改本文件. */
public final class R {
    
    public static final class string {
        public static final int upomp_bypay_utils_enterquit = 0x7f0700c7;
        public static final int upomp_bypay_utils_inputemail = 0x7f0700dc;
        public static final int upomp_bypay_utils_inputemailfail = 0x7f0700dd;
        public static final int upomp_bypay_utils_inputenternewpsw = 0x7f0700d3;
        public static final int upomp_bypay_utils_inputenternewpsw_hint = 0x7f0700f4;
        public static final int upomp_bypay_utils_inputenterpsw = 0x7f0700ce;
        public static final int upomp_bypay_utils_inputenterpsw_hint = 0x7f0700f7;
        public static final int upomp_bypay_utils_inputloginpsw = 0x7f0700cb;
        public static final int upomp_bypay_utils_inputloginpswinfo = 0x7f0700cc;
        public static final int upomp_bypay_utils_inputloginusername = 0x7f0700c8;
        public static final int upomp_bypay_utils_inputloginusernamefail = 0x7f0700c9;
        public static final int upomp_bypay_utils_inputmac = 0x7f0700d8;
        public static final int upomp_bypay_utils_inputmacfail = 0x7f0700d9;
        public static final int upomp_bypay_utils_inputnewpsw = 0x7f0700d1;
        public static final int upomp_bypay_utils_inputnewpsw_hint = 0x7f0700f3;
        public static final int upomp_bypay_utils_inputnewpswfail = 0x7f0700d2;
        public static final int upomp_bypay_utils_inputnewtel = 0x7f0700d6;
        public static final int upomp_bypay_utils_inputnewtelfail = 0x7f0700d7;
        public static final int upomp_bypay_utils_inputpsw = 0x7f0700c5;
        public static final int upomp_bypay_utils_inputpsw_hint = 0x7f0700f5;
        public static final int upomp_bypay_utils_inputpswfail = 0x7f0700cd;
        public static final int upomp_bypay_utils_inputpswinfo = 0x7f0700c6;
        public static final int upomp_bypay_utils_inputtel = 0x7f0700d4;
        public static final int upomp_bypay_utils_inputtelfail = 0x7f0700d5;
        public static final int upomp_bypay_utils_inputusername = 0x7f0700c3;
        public static final int upomp_bypay_utils_inputusernamefail = 0x7f0700c4;
        public static final int upomp_bypay_utils_inputusernameinfo = 0x7f0700ca;
        public static final int upomp_bypay_utils_inputwebvalidcode = 0x7f0700da;
        public static final int upomp_bypay_utils_inputwebvalidcodefail = 0x7f0700db;
        public static final int upomp_bypay_utils_myquestion = 0x7f0700e2;
        public static final int upomp_bypay_utils_myquestionfail = 0x7f0700e3;
        public static final int upomp_bypay_utils_question = 0x7f0700e0;
        public static final int upomp_bypay_utils_questionfail = 0x7f0700e1;
        public static final int upomp_bypay_utils_questionresult = 0x7f0700e4;
        public static final int upomp_bypay_utils_questionresultfail = 0x7f0700e5;
        public static final int upomp_bypay_utils_twonewpswfail = 0x7f0700d0;
        public static final int upomp_bypay_utils_twopswfail = 0x7f0700cf;
        public static final int upomp_bypay_utils_valuecardid = 0x7f0700ea;
        public static final int upomp_bypay_utils_valuecardidfail = 0x7f0700eb;
        public static final int upomp_bypay_utils_valuecardpsw = 0x7f0700ec;
        public static final int upomp_bypay_utils_valuecardpsw_hint = 0x7f0700f6;
        public static final int upomp_bypay_utils_valuecardpswfail = 0x7f0700ed;
        public static final int upomp_bypay_utils_welcome = 0x7f0700de;
        public static final int upomp_bypay_utils_welcomefail = 0x7f0700df;
        public static final int upomp_bypay_welcome = 0x7f07001a;
        public static final int upomp_bypay_yuan = 0x7f07003f;
        public static final int use_balance = 0x7f070290;
        public static final int use_balance2 = 0x7f070291;
        public static final int user_name = 0x7f070173;
        public static final int user_name_hint = 0x7f07017b;
        public static final int user_password = 0x7f070174;
        public static final int user_password_hint = 0x7f07017c;
        public static final int user_photo_upload_failed = 0x7f07040a;
        public static final int user_photo_upload_status_failed = 0x7f07040b;
        public static final int user_photo_upload_status_sucess = 0x7f07040c;
        public static final int validity_to = 0x7f070452;
        public static final int voice_search_message_hint = 0x7f070128;
        public static final int voice_search_please_choose = 0x7f070127;
        public static final int voice_search_title = 0x7f070126;
        public static final int w_use_balance = 0x7f070292;
        public static final int warn_no_wifi = 0x7f07010e;
        public static final int widget_group_shopping_text = 0x7f070476;
        public static final int widget_lottery_text = 0x7f070475;
        public static final int widget_recharge_text = 0x7f070474;
        public static final int widget_service_stoped = 0x7f070347;
        public static final int wifi_changing_network = 0x7f070549;
        public static final int wifi_ssid_label = 0x7f07054a;
        public static final int wifi_type_label = 0x7f07054b;
        public static final int xlistview_footer_hint_normal = 0x7f0704c5;
        public static final int xlistview_footer_hint_ready = 0x7f0704c6;
        public static final int xlistview_header_hint_loading = 0x7f0704c3;
        public static final int xlistview_header_hint_normal = 0x7f0704c1;
        public static final int xlistview_header_hint_ready = 0x7f0704c2;
        public static final int xlistview_header_last_time = 0x7f0704c4;
        public static final int xml_parser_failed = 0x7f070479;
        public static final int yan_bao_ok = 0x7f070423;
        public static final int yan_bao_selected = 0x7f070422;
        public static final int yan_bao_tip = 0x7f070427;
        public static final int yan_bao_title = 0x7f070426;
        public static final int yan_bao_year = 0x7f070428;
        public static final int yes = 0x7f070113;
        public static final int you_bian = 0x7f07028a;
        public static final int you_hui_quan = 0x7f0702a7;
        public static final int you_hui_quan2 = 0x7f0702a8;
        public static final int you_hui_quan_li_pin_ka = 0x7f0702ba;
        public static final int yun_fei = 0x7f0702a6;
        public static final int zitidian_addr = 0x7f070306;
        public static final int zitidian_position = 0x7f07030b;
    }
    
    public static final class style {
        public static final int ActionBar = 0x7f080038;
        public static final int ActionBarHomeItem = 0x7f08003a;
        public static final int ActionBarHomeLogo = 0x7f08003b;
        public static final int ActionBarItem = 0x7f080039;
        public static final int ActionBarProgressBar = 0x7f08003c;
        public static final int AppBaseTheme = 0x7f080025;
        public static final int AppTheme = 0x7f08002a;
        public static final int DefaultAvatar = 0x7f08003f;
        public static final int DefaultBottomMenu = 0x7f08002b;
        public static final int DefaultButton = 0x7f08003d;
        public static final int DefaultButton_White = 0x7f08003e;
        public static final int DefaultText = 0x7f08002d;
        public static final int DefaultText_Black = 0x7f08002e;
        public static final int DefaultText_Black_Large = 0x7f080031;
        public static final int DefaultText_Black_Little = 0x7f08002f;
        public static final int DefaultText_Black_Small = 0x7f080030;
        public static final int DefaultText_Drak = 0x7f080040;
        public static final int DefaultText_Drak_Little = 0x7f080041;
        public static final int DefaultText_Drak_Small = 0x7f080042;
        public static final int DefaultText_White = 0x7f080032;
        public static final int DefaultText_White_Little = 0x7f080033;
        public static final int DefaultText_White_Small = 0x7f080034;
        public static final int Dialog_Fullscreen = 0x7f08001e;
        public static final int GroupImageItemStyle = 0x7f08004c;
        public static final int GroupLinearStyle = 0x7f080048;
        public static final int GroupLinearStyle2 = 0x7f080049;
        public static final int GroupTextItemStyle = 0x7f08004a;
        public static final int GroupTextItemStyle2 = 0x7f08004b;
        public static final int JDDialog = 0x7f080045;
        public static final int ListViewAppTheme = 0x7f080035;
        public static final int MyAppTheme = 0x7f080037;
        public static final int MyGridView = 0x7f08002c;
        public static final int MyListView = 0x7f080036;
        public static final int NoTitle = 0x7f080044;
        public static final int RuleTextItemStyle = 0x7f080047;
        public static final int RuleTextStyle = 0x7f080046;
        public static final int SplitLine = 0x7f080043;
        public static final int applicationTheme = 0x7f080009;
        public static final int cart_button = 0x7f08000d;
        public static final int checkbox = 0x7f080029;
        public static final int common_button = 0x7f08000c;
        public static final int dialog = 0x7f080008;
        public static final int dialog_no_stroke = 0x7f080021;
        public static final int divider_line_lightgray = 0x7f080017;
        public static final int edit_text = 0x7f080014;
        public static final int general_padding = 0x7f08001c;
        public static final int home_button = 0x7f08000e;
        public static final int home_color_shopping_button = 0x7f08000f;
        public static final int layout_title = 0x7f08000b;
        public static final int line1 = 0x7f080015;
        public static final int line_split_horizontal_black = 0x7f080026;
        public static final int line_split_horizontal_blue = 0x7f080027;
        public static final int line_split_vertical_blue = 0x7f080028;
        public static final int line_vertical = 0x7f080018;
        public static final int line_yellow = 0x7f080016;
        public static final int loading_dialog = 0x7f08004e;
        public static final int login_activity_text_shadow_style = 0x7f080023;
        public static final int popup_anim_alpha_style = 0x7f080020;
        public static final int popup_anim_style = 0x7f08001f;
        public static final int product_detail_loading = 0x7f08001a;
        public static final int product_detail_navigation = 0x7f080019;
        public static final int product_list_sort_button = 0x7f08001b;
        public static final int ptr_arrow = 0x7f080003;
        public static final int ptr_header = 0x7f080002;
        public static final int ptr_headerContainer = 0x7f080001;
        public static final int ptr_last_updated = 0x7f080007;
        public static final int ptr_spinner = 0x7f080004;
        public static final int ptr_text = 0x7f080006;
        public static final int ptr_textwrapper = 0x7f080005;
        public static final int ratingBar = 0x7f080022;
        public static final int spinner_left = 0x7f080010;
        public static final int stuan_setting_list_item_img_style = 0x7f08004f;
        public static final int stuan_setting_list_item_text_style = 0x7f080050;
        public static final int stuan_shadow_4_black = 0x7f080052;
        public static final int stuan_shadow_4_white = 0x7f080051;
        public static final int stuan_spinner_left = 0x7f080011;
        public static final int text_color_black = 0x7f080013;
        public static final int text_white_translucence_shadow = 0x7f08004d;
        public static final int tip_checkbox_style = 0x7f08000a;
        public static final int title_right_button = 0x7f080012;
        public static final int translucent = 0x7f080024;
        public static final int upomp_bypay_MyDialog = 0x7f080000;
        public static final int yellowStarRatingBar = 0x7f08001d;
    }
    
    public static final class styleable {
        public static final int ActionBar_title = 0;
        public static final int Drawable_android_drawableBottom = 1;
        public static final int Drawable_android_drawableLeft = 2;
        public static final int Drawable_android_drawableRight = 3;
        public static final int Drawable_android_drawableTop = 0;
        public static final int Drawable_drawableHeight = 6;
        public static final int Drawable_drawableWidth = 5;
        public static final int Drawable_scale = 4;
        public static final int Gallery_android_galleryItemBackground = 0;
        public static final int ListView_dividerHeight = 0;
        public static final int ListView_footerDividersEnabled = 2;
        public static final int ListView_headerDividersEnabled = 1;
        public static final int ListView_overScrollFooter = 4;
        public static final int ListView_overScrollHeader = 3;
        public static final int PinterestLikeAdapterView_plaColumnNumber = 0;
        public static final int PinterestLikeAdapterView_plaColumnPaddingLeft = 2;
        public static final int PinterestLikeAdapterView_plaColumnPaddingRight = 3;
        public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber = 1;
        public static final int STAbsListView_cacheColorHint = 6;
        public static final int STAbsListView_choiceMode = 9;
        public static final int STAbsListView_drawSelectorOnTop = 1;
        public static final int STAbsListView_fastScrollAlwaysVisible = 10;
        public static final int STAbsListView_fastScrollEnabled = 7;
        public static final int STAbsListView_listSelector = 0;
        public static final int STAbsListView_scrollingCache = 3;
        public static final int STAbsListView_smoothScrollbar = 8;
        public static final int STAbsListView_stackFromBottom = 2;
        public static final int STAbsListView_textFilterEnabled = 4;
        public static final int STAbsListView_transcriptMode = 5;
        public static final int ViewGroup_addStatesFromChildren = 7;
        public static final int ViewGroup_alwaysDrawnWithCache = 6;
        public static final int ViewGroup_animateLayoutChanges = 0;
        public static final int ViewGroup_animationCache = 4;
        public static final int ViewGroup_clipChildren = 1;
        public static final int ViewGroup_clipToPadding = 2;
        public static final int ViewGroup_descendantFocusability = 8;
        public static final int ViewGroup_layoutAnimation = 3;
        public static final int ViewGroup_persistentDrawingCache = 5;
        public static final int ViewGroup_splitMotionEvents = 9;
        public static final int View_accessibilityFocusable = 66;
        public static final int View_alpha = 50;
        public static final int View_clickable = 36;
        public static final int View_contentDescription = 47;
        public static final int View_drawingCacheQuality = 40;
        public static final int View_duplicateParentState = 42;
        public static final int View_fadeScrollbars = 18;
        public static final int View_fadingEdge = 28;
        public static final int View_fadingEdgeLength = 30;
        public static final int View_filterTouchesWhenObscured = 39;
        public static final int View_fitsSystemWindows = 14;
        public static final int View_focusable = 11;
        public static final int View_focusableInTouchMode = 12;
        public static final int View_hapticFeedbackEnabled = 46;
        public static final int View_id = 0;
        public static final int View_importantForAccessibility = 65;
        public static final int View_isScrollContainer = 17;
        public static final int View_keepScreenOn = 41;
        public static final int View_layerType = 61;
        public static final int View_layoutDirection = 62;
        public static final int View_longClickable = 37;
        public static final int View_minHeight = 43;
        public static final int View_minWidth = 44;
        public static final int View_nextFocusDown = 34;
        public static final int View_nextFocusForward = 35;
        public static final int View_nextFocusLeft = 31;
        public static final int View_nextFocusRight = 32;
        public static final int View_nextFocusUp = 33;
        public static final int View_onClick = 48;
        public static final int View_overScrollMode = 49;
        public static final int View_padding = 4;
        public static final int View_paddingBottom = 8;
        public static final int View_paddingEnd = 10;
        public static final int View_paddingLeft = 5;
        public static final int View_paddingRight = 7;
        public static final int View_paddingStart = 9;
        public static final int View_paddingTop = 6;
        public static final int View_requiresFadingEdge = 29;
        public static final int View_rotation = 55;
        public static final int View_rotationX = 56;
        public static final int View_rotationY = 57;
        public static final int View_saveEnabled = 38;
        public static final int View_scaleX = 58;
        public static final int View_scaleY = 59;
        public static final int View_scrollX = 2;
        public static final int View_scrollY = 3;
        public static final int View_scrollbarAlwaysDrawHorizontalTrack = 26;
        public static final int View_scrollbarAlwaysDrawVerticalTrack = 27;
        public static final int View_scrollbarDefaultDelayBeforeFade = 20;
        public static final int View_scrollbarFadeDuration = 19;
        public static final int View_scrollbarSize = 21;
        public static final int View_scrollbarStyle = 16;
        public static final int View_scrollbarThumbHorizontal = 22;
        public static final int View_scrollbarThumbVertical = 23;
        public static final int View_scrollbarTrackHorizontal = 24;
        public static final int View_scrollbarTrackVertical = 25;
        public static final int View_scrollbars = 15;
        public static final int View_soundEffectsEnabled = 45;
        public static final int View_tag = 1;
        public static final int View_textAlignment = 64;
        public static final int View_textDirection = 63;
        public static final int View_transformPivotX = 53;
        public static final int View_transformPivotY = 54;
        public static final int View_translationX = 51;
        public static final int View_translationY = 52;
        public static final int View_verticalScrollbarPosition = 60;
        public static final int View_visibility = 13;
        public static final int gallery_bg_android_galleryItemBackground = 0;
        public static final int image_ratio = 0;
        public static final int letterview_array_array = 0;
        public static final int pullrefresh_actionViewId = 0;
        public static final int pullrefresh_toolViewId = 1;
        public static final int stuan_title_drawableLeft = 0;
        public static final int stuan_title_drawableRight = 1;
        public static final int stuan_title_drawableTitle = 3;
        public static final int stuan_title_textRight = 4;
        public static final int stuan_title_textTitle = 2;
        public static final int[] ActionBar = {
            0x7f010009
        };
        public static final int[] Drawable = {
            0x0101016d, 0x0101016e, 0x0101016f, 0x01010170,
            0x7f01000a, 0x7f01000b, 0x7f01000c
        };
        public static final int[] Gallery = {
            0x0101004c
        };
        public static final int[] ListView = {
            0x7f01006b, 0x7f01006c, 0x7f01006d, 0x7f01006e,
            0x7f01006f
        };
        public static final int[] PinterestLikeAdapterView = {
            0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012
        };
        public static final int[] STAbsListView = {
            0x7f010060, 0x7f010061, 0x7f010062, 0x7f010063,
            0x7f010064, 0x7f010065, 0x7f010066, 0x7f010067,
            0x7f010068, 0x7f010069, 0x7f01006a
        };
        public static final int[] View = {
            0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
            0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a,
            0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e,
            0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022,
            0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026,
            0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a,
            0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e,
            0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032,
            0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036,
            0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a,
            0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e,
            0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042,
            0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046,
            0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a,
            0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e,
            0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052,
            0x7f010053, 0x7f010054, 0x7f010055
        };
        public static final int[] ViewGroup = {
            0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059,
            0x7f01005a, 0x7f01005b, 0x7f01005c, 0x7f01005d,
            0x7f01005e, 0x7f01005f
        };
        public static final int[] ViewfinderView = {};
        public static final int[] gallery_bg = {
            0x0101004c
        };
        public static final int[] image = {
            0x7f010000
        };
        public static final int[] letterview_array = {
            0x7f010008
        };
        public static final int[] pullrefresh = {
            0x7f010001, 0x7f010002
        };
        public static final int[] stuan_title = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007
        };
    }
    
    public static final class xml {
        public static final int appwidget_provider = 0x7f050000;
        public static final int drop_down_list_selector = 0x7f050001;
        public static final int home_gallery_item_selector = 0x7f050002;
        public static final int persional_body_collects = 0x7f050003;
        public static final int persional_body_discuss = 0x7f050004;
        public static final int persional_body_messages = 0x7f050005;
        public static final int persional_body_orders = 0x7f050006;
        public static final int persional_order_btn_one_month = 0x7f050007;
        public static final int preference = 0x7f050008;
        public static final int preferences = 0x7f050009;
        public static final int push_message_category_filter_preference = 0x7f05000a;
        public static final int qwerty = 0x7f05000b;
        public static final int searchable = 0x7f05000c;
        public static final int symbols = 0x7f05000d;
        public static final int symbols_shift = 0x7f05000e;
    }
}
