package com.github.florent37.rxgps;

public final class R {

    public final static class attr {

        public final static int buttonSize = 2130968656;
        public final static int circleCrop = 2130968676;
        public final static int colorScheme = 2130968692;
        public final static int imageAspectRatio = 2130968838;
        public final static int imageAspectRatioAdjust = 2130968839;
        public final static int scopeUris = 2130969018;
    }

    public final static class bool {

        public final static int abc_action_bar_embed_tabs = 2131034112;
    }

    public final static class color {

        public final static int common_google_signin_btn_text_dark = 2131099736;
        public final static int common_google_signin_btn_text_dark_default = 2131099737;
        public final static int common_google_signin_btn_text_dark_disabled = 2131099738;
        public final static int common_google_signin_btn_text_dark_focused = 2131099739;
        public final static int common_google_signin_btn_text_dark_pressed = 2131099740;
        public final static int common_google_signin_btn_text_light = 2131099741;
        public final static int common_google_signin_btn_text_light_default = 2131099742;
        public final static int common_google_signin_btn_text_light_disabled = 2131099743;
        public final static int common_google_signin_btn_text_light_focused = 2131099744;
        public final static int common_google_signin_btn_text_light_pressed = 2131099745;
        public final static int common_google_signin_btn_tint = 2131099746;
        public final static int notification_action_color_filter = 2131099847;
        public final static int notification_icon_bg_color = 2131099848;
        public final static int notification_material_background_media_default_color = 2131099849;
        public final static int primary_text_default_material_dark = 2131099855;
        public final static int ripple_material_light = 2131099876;
        public final static int secondary_text_default_material_dark = 2131099877;
        public final static int secondary_text_default_material_light = 2131099878;
    }

    public final static class dimen {

        public final static int notification_action_icon_size = 2131165456;
        public final static int notification_action_text_size = 2131165457;
        public final static int notification_big_circle_margin = 2131165458;
        public final static int notification_content_margin_start = 2131165459;
        public final static int notification_large_icon_height = 2131165460;
        public final static int notification_large_icon_width = 2131165461;
        public final static int notification_main_column_padding_top = 2131165462;
        public final static int notification_media_narrow_margin = 2131165463;
        public final static int notification_right_icon_size = 2131165464;
        public final static int notification_right_side_padding_top = 2131165465;
        public final static int notification_small_icon_background_padding = 2131165466;
        public final static int notification_small_icon_size_as_large = 2131165467;
        public final static int notification_subtext_size = 2131165468;
        public final static int notification_top_pad = 2131165469;
        public final static int notification_top_pad_large_text = 2131165470;
    }

    public final static class integer {

        public final static int cancel_button_image_alpha = 2131361796;
        public final static int google_play_services_version = 2131361798;
        public final static int status_bar_notification_info_maxnum = 2131361801;
    }

    public final static class drawable {

        public final static int common_full_open_on_phone = 2131230829;
        public final static int common_google_signin_btn_icon_dark = 2131230830;
        public final static int common_google_signin_btn_icon_dark_focused = 2131230831;
        public final static int common_google_signin_btn_icon_dark_normal = 2131230832;
        public final static int common_google_signin_btn_icon_dark_normal_background = 2131230833;
        public final static int common_google_signin_btn_icon_disabled = 2131230834;
        public final static int common_google_signin_btn_icon_light = 2131230835;
        public final static int common_google_signin_btn_icon_light_focused = 2131230836;
        public final static int common_google_signin_btn_icon_light_normal = 2131230837;
        public final static int common_google_signin_btn_icon_light_normal_background = 2131230838;
        public final static int common_google_signin_btn_text_dark = 2131230839;
        public final static int common_google_signin_btn_text_dark_focused = 2131230840;
        public final static int common_google_signin_btn_text_dark_normal = 2131230841;
        public final static int common_google_signin_btn_text_dark_normal_background = 2131230842;
        public final static int common_google_signin_btn_text_disabled = 2131230843;
        public final static int common_google_signin_btn_text_light = 2131230844;
        public final static int common_google_signin_btn_text_light_focused = 2131230845;
        public final static int common_google_signin_btn_text_light_normal = 2131230846;
        public final static int common_google_signin_btn_text_light_normal_background = 2131230847;
        public final static int googleg_disabled_color_18 = 2131230861;
        public final static int googleg_standard_color_18 = 2131230862;
        public final static int notification_action_background = 2131230902;
        public final static int notification_bg = 2131230903;
        public final static int notification_bg_low = 2131230904;
        public final static int notification_bg_low_normal = 2131230905;
        public final static int notification_bg_low_pressed = 2131230906;
        public final static int notification_bg_normal = 2131230907;
        public final static int notification_bg_normal_pressed = 2131230908;
        public final static int notification_icon_background = 2131230909;
        public final static int notification_template_icon_bg = 2131230910;
        public final static int notification_template_icon_low_bg = 2131230911;
        public final static int notification_tile_bg = 2131230912;
        public final static int notify_panel_notification_icon_bg = 2131230913;
    }

    public final static class id {

        public final static int action0 = 2131296271;
        public final static int action_container = 2131296279;
        public final static int action_divider = 2131296282;
        public final static int action_image = 2131296283;
        public final static int action_text = 2131296291;
        public final static int actions = 2131296292;
        public final static int adjust_height = 2131296295;
        public final static int adjust_width = 2131296296;
        public final static int auto = 2131296305;
        public final static int cancel_action = 2131296331;
        public final static int chronometer = 2131296348;
        public final static int dark = 2131296399;
        public final static int end_padder = 2131296441;
        public final static int icon = 2131296491;
        public final static int icon_group = 2131296492;
        public final static int icon_only = 2131296493;
        public final static int info = 2131296535;
        public final static int light = 2131296557;
        public final static int line1 = 2131296558;
        public final static int line3 = 2131296559;
        public final static int media_actions = 2131296618;
        public final static int none = 2131296633;
        public final static int normal = 2131296634;
        public final static int notification_background = 2131296635;
        public final static int notification_main_column = 2131296636;
        public final static int notification_main_column_container = 2131296637;
        public final static int right_icon = 2131296750;
        public final static int right_side = 2131296751;
        public final static int standard = 2131296809;
        public final static int status_bar_latest_event_content = 2131296811;
        public final static int text = 2131296816;
        public final static int text2 = 2131296818;
        public final static int time = 2131296842;
        public final static int title = 2131296849;
        public final static int wide = 2131296953;
    }

    public final static class layout {

        public final static int notification_action = 2131427493;
        public final static int notification_action_tombstone = 2131427494;
        public final static int notification_media_action = 2131427495;
        public final static int notification_media_cancel_action = 2131427496;
        public final static int notification_template_big_media = 2131427497;
        public final static int notification_template_big_media_custom = 2131427498;
        public final static int notification_template_big_media_narrow = 2131427499;
        public final static int notification_template_big_media_narrow_custom = 2131427500;
        public final static int notification_template_custom_big = 2131427501;
        public final static int notification_template_icon_group = 2131427502;
        public final static int notification_template_lines_media = 2131427503;
        public final static int notification_template_media = 2131427504;
        public final static int notification_template_media_custom = 2131427505;
        public final static int notification_template_part_chronometer = 2131427506;
        public final static int notification_template_part_time = 2131427507;
    }

    public final static class string {

        public final static int common_google_play_services_enable_button = 2131689596;
        public final static int common_google_play_services_enable_text = 2131689597;
        public final static int common_google_play_services_enable_title = 2131689598;
        public final static int common_google_play_services_install_button = 2131689599;
        public final static int common_google_play_services_install_text = 2131689600;
        public final static int common_google_play_services_install_title = 2131689601;
        public final static int common_google_play_services_notification_channel_name = 2131689602;
        public final static int common_google_play_services_notification_ticker = 2131689603;
        public final static int common_google_play_services_unknown_issue = 2131689604;
        public final static int common_google_play_services_unsupported_text = 2131689605;
        public final static int common_google_play_services_update_button = 2131689606;
        public final static int common_google_play_services_update_text = 2131689607;
        public final static int common_google_play_services_update_title = 2131689608;
        public final static int common_google_play_services_updating_text = 2131689609;
        public final static int common_google_play_services_wear_update_text = 2131689610;
        public final static int common_open_on_phone = 2131689611;
        public final static int common_signin_button_text = 2131689612;
        public final static int common_signin_button_text_long = 2131689613;
        public final static int status_bar_notification_info_overflow = 2131692333;
    }

    public final static class styleable {

        public final static int [] LoadingImageView = new int [] {R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public final static int [] SignInButton = new int [] {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};

        public final static int LoadingImageView_circleCrop = 0;
        public final static int LoadingImageView_imageAspectRatio = 1;
        public final static int LoadingImageView_imageAspectRatioAdjust = 2;
        public final static int SignInButton_buttonSize = 0;
        public final static int SignInButton_colorScheme = 1;
        public final static int SignInButton_scopeUris = 2;
    }

}
