package com.dorrobex.alipush;

public final class R {
    public static final class attr {
        public static final int font = 2130771975;
        public static final int fontProviderAuthority = 2130771968;
        public static final int fontProviderCerts = 2130771971;
        public static final int fontProviderFetchStrategy = 2130771972;
        public static final int fontProviderFetchTimeout = 2130771973;
        public static final int fontProviderPackage = 2130771969;
        public static final int fontProviderQuery = 2130771970;
        public static final int fontStyle = 2130771974;
        public static final int fontWeight = 2130771976;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131099648;

        public bool() {
        }
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131230721;
        public static final int emui_color_gray_10 = 2131230722;
        public static final int emui_color_gray_7 = 2131230723;
        public static final int notification_action_color_filter = 2131230720;
        public static final int notification_icon_bg_color = 2131230724;
        public static final int notification_material_background_media_default_color = 2131230725;
        public static final int primary_text_default_material_dark = 2131230726;
        public static final int ripple_material_light = 2131230727;
        public static final int secondary_text_default_material_dark = 2131230728;
        public static final int secondary_text_default_material_light = 2131230729;
        public static final int upsdk_blue_text_007dff = 2131230730;
        public static final int upsdk_category_button_select_pressed = 2131230731;
        public static final int upsdk_white = 2131230732;

        public color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165188;
        public static final int compat_button_inset_vertical_material = 2131165189;
        public static final int compat_button_padding_horizontal_material = 2131165190;
        public static final int compat_button_padding_vertical_material = 2131165191;
        public static final int compat_control_corner_material = 2131165192;
        public static final int emui_master_body_2 = 2131165193;
        public static final int emui_master_subtitle = 2131165194;
        public static final int margin_l = 2131165195;
        public static final int margin_m = 2131165196;
        public static final int margin_xs = 2131165197;
        public static final int notification_action_icon_size = 2131165198;
        public static final int notification_action_text_size = 2131165199;
        public static final int notification_big_circle_margin = 2131165200;
        public static final int notification_content_margin_start = 2131165185;
        public static final int notification_large_icon_height = 2131165201;
        public static final int notification_large_icon_width = 2131165202;
        public static final int notification_main_column_padding_top = 2131165186;
        public static final int notification_media_narrow_margin = 2131165187;
        public static final int notification_right_icon_size = 2131165203;
        public static final int notification_right_side_padding_top = 2131165184;
        public static final int notification_small_icon_background_padding = 2131165204;
        public static final int notification_small_icon_size_as_large = 2131165205;
        public static final int notification_subtext_size = 2131165206;
        public static final int notification_top_pad = 2131165207;
        public static final int notification_top_pad_large_text = 2131165208;

        public dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2130837522;
        public static final int notification_bg = 2130837523;
        public static final int notification_bg_low = 2130837524;
        public static final int notification_bg_low_normal = 2130837525;
        public static final int notification_bg_low_pressed = 2130837526;
        public static final int notification_bg_normal = 2130837527;
        public static final int notification_bg_normal_pressed = 2130837528;
        public static final int notification_icon_background = 2130837529;
        public static final int notification_template_icon_bg = 2130837545;
        public static final int notification_template_icon_low_bg = 2130837546;
        public static final int notification_tile_bg = 2130837530;
        public static final int notify_panel_notification_icon_bg = 2130837531;
        public static final int stat_sys_third_app_notify = 2130837532;
        public static final int upsdk_btn_emphasis_normal_layer = 2130837533;
        public static final int upsdk_cancel_bg = 2130837534;
        public static final int upsdk_cancel_normal = 2130837535;
        public static final int upsdk_cancel_pressed_bg = 2130837536;
        public static final int upsdk_third_download_bg = 2130837537;
        public static final int upsdk_update_all_button = 2130837538;

        public drawable() {
        }
    }

    public static final class id {
        public static final int action = 2131361851;
        public static final int action0 = 2131361820;
        public static final int action_container = 2131361817;
        public static final int action_divider = 2131361823;
        public static final int action_image = 2131361818;
        public static final int action_text = 2131361819;
        public static final int actions = 2131361831;
        public static final int allsize_textview = 2131361865;
        public static final int appsize_textview = 2131361864;
        public static final int async = 2131361797;
        public static final int big_pic = 2131361816;
        public static final int blocking = 2131361798;
        public static final int cancel_action = 2131361821;
        public static final int cancel_bg = 2131361854;
        public static final int cancel_imageview = 2131361855;
        public static final int chronometer = 2131361828;
        public static final int content_layout = 2131361866;
        public static final int content_textview = 2131361867;
        public static final int divider = 2131361858;
        public static final int download_info_progress = 2131361808;
        public static final int end_padder = 2131361834;
        public static final int forever = 2131361799;
        public static final int hms_message_text = 2131361805;
        public static final int hms_progress_bar = 2131361807;
        public static final int hms_progress_text = 2131361806;
        public static final int icon = 2131361812;
        public static final int icon_group = 2131361832;
        public static final int info = 2131361829;
        public static final int italic = 2131361800;
        public static final int line1 = 2131361792;
        public static final int line3 = 2131361793;
        public static final int linear_buttons = 2131361815;
        public static final int linear_icons = 2131361814;
        public static final int media_actions = 2131361822;
        public static final int name_layout = 2131361859;
        public static final int name_textview = 2131361860;
        public static final int normal = 2131361801;
        public static final int notification_background = 2131361830;
        public static final int notification_main_column = 2131361825;
        public static final int notification_main_column_container = 2131361824;
        public static final int push_big_bigtext_defaultView = 2131361844;
        public static final int push_big_bigview_defaultView = 2131361845;
        public static final int push_big_defaultView = 2131361836;
        public static final int push_big_notification = 2131361839;
        public static final int push_big_notification_content = 2131361842;
        public static final int push_big_notification_date = 2131361840;
        public static final int push_big_notification_icon = 2131361837;
        public static final int push_big_notification_icon2 = 2131361838;
        public static final int push_big_notification_title = 2131361841;
        public static final int push_big_pic_default_Content = 2131361835;
        public static final int push_big_text_notification_area = 2131361843;
        public static final int push_pure_bigview_banner = 2131361847;
        public static final int push_pure_bigview_expanded = 2131361846;
        public static final int right_btn = 2131361813;
        public static final int right_icon = 2131361833;
        public static final int right_side = 2131361826;
        public static final int scroll_layout = 2131361857;
        public static final int size_layout = 2131361863;
        public static final int small_btn = 2131361809;
        public static final int smallicon = 2131361810;
        public static final int status_bar_latest_event_content = 2131361811;
        public static final int text = 2131361794;
        public static final int text2 = 2131361795;
        public static final int third_app_dl_progress_text = 2131361852;
        public static final int third_app_dl_progressbar = 2131361856;
        public static final int third_app_warn_text = 2131361853;
        public static final int time = 2131361827;
        public static final int title = 2131361796;
        public static final int version_layout = 2131361861;
        public static final int version_textview = 2131361862;

        public id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131427328;
        public static final int status_bar_notification_info_maxnum = 2131427329;

        public integer() {
        }
    }

    public static final class layout {
        public static final int hms_download_progress = 2130903042;
        public static final int hwpush_buttons_layout = 2130903043;
        public static final int hwpush_icons_layout = 2130903044;
        public static final int hwpush_layout2 = 2130903045;
        public static final int hwpush_layout4 = 2130903046;
        public static final int hwpush_layout7 = 2130903047;
        public static final int hwpush_layout8 = 2130903048;
        public static final int notification_action = 2130903049;
        public static final int notification_action_tombstone = 2130903050;
        public static final int notification_media_action = 2130903051;
        public static final int notification_media_cancel_action = 2130903052;
        public static final int notification_template_big_media = 2130903053;
        public static final int notification_template_big_media_custom = 2130903054;
        public static final int notification_template_big_media_narrow = 2130903055;
        public static final int notification_template_big_media_narrow_custom = 2130903056;
        public static final int notification_template_custom_big = 2130903057;
        public static final int notification_template_icon_group = 2130903058;
        public static final int notification_template_lines_media = 2130903059;
        public static final int notification_template_media = 2130903060;
        public static final int notification_template_media_custom = 2130903061;
        public static final int notification_template_part_chronometer = 2130903062;
        public static final int notification_template_part_time = 2130903063;
        public static final int push_expandable_big_image_notification = 2130903064;
        public static final int push_expandable_big_text_notification = 2130903065;
        public static final int push_pure_pic_notification = 2130903066;
        public static final int upsdk_app_dl_progress_dialog = 2130903069;
        public static final int upsdk_ota_update_view = 2130903070;

        public layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131034159;
        public static final int hms_abort = 2131034113;
        public static final int hms_abort_message = 2131034114;
        public static final int hms_bindfaildlg_message = 2131034115;
        public static final int hms_bindfaildlg_title = 2131034163;
        public static final int hms_cancel = 2131034116;
        public static final int hms_check_failure = 2131034117;
        public static final int hms_check_no_update = 2131034118;
        public static final int hms_checking = 2131034119;
        public static final int hms_confirm = 2131034120;
        public static final int hms_download_failure = 2131034121;
        public static final int hms_download_no_space = 2131034122;
        public static final int hms_download_retry = 2131034123;
        public static final int hms_downloading = 2131034124;
        public static final int hms_downloading_loading = 2131034125;
        public static final int hms_downloading_new = 2131034126;
        public static final int hms_gamebox_name = 2131034127;
        public static final int hms_install = 2131034128;
        public static final int hms_install_message = 2131034129;
        public static final int hms_push_channel = 2131034130;
        public static final int hms_retry = 2131034131;
        public static final int hms_update = 2131034132;
        public static final int hms_update_message = 2131034133;
        public static final int hms_update_message_new = 2131034134;
        public static final int hms_update_title = 2131034135;
        public static final int status_bar_notification_info_overflow = 2131034112;
        public static final int upsdk_app_dl_installing = 2131034136;
        public static final int upsdk_app_download_info_new = 2131034137;
        public static final int upsdk_app_size = 2131034138;
        public static final int upsdk_app_version = 2131034139;
        public static final int upsdk_cancel = 2131034140;
        public static final int upsdk_checking_update_prompt = 2131034141;
        public static final int upsdk_choice_update = 2131034142;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131034143;
        public static final int upsdk_detail = 2131034144;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131034145;
        public static final int upsdk_install = 2131034146;
        public static final int upsdk_no_available_network_prompt_toast = 2131034147;
        public static final int upsdk_ota_app_name = 2131034148;
        public static final int upsdk_ota_cancel = 2131034149;
        public static final int upsdk_ota_force_cancel_new = 2131034150;
        public static final int upsdk_ota_notify_updatebtn = 2131034151;
        public static final int upsdk_ota_title = 2131034152;
        public static final int upsdk_storage_utils = 2131034153;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131034154;
        public static final int upsdk_third_app_dl_install_failed = 2131034155;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131034156;
        public static final int upsdk_update_check_no_new_version = 2131034157;
        public static final int upsdk_updating = 2131034158;

        public string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131296256;
        public static final int TextAppearance_Compat_Notification_Info = 2131296257;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131296258;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131296271;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131296272;
        public static final int TextAppearance_Compat_Notification_Media = 2131296259;
        public static final int TextAppearance_Compat_Notification_Time = 2131296260;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131296261;
        public static final int TextAppearance_Compat_Notification_Title = 2131296262;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131296263;
        public static final int Widget_Compat_NotificationActionContainer = 2131296264;
        public static final int Widget_Compat_NotificationActionText = 2131296265;
        public static final int upsdkDlDialog = 2131296273;

        public style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973};
        public static final int[] FontFamilyFont = new int[]{2130771974, 2130771975, 2130771976};
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;

        public styleable() {
        }
    }
}
