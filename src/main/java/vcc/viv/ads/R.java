package vcc.viv.ads;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}

        public static final int anim_in_dialog = 0x7f01000c;

        public static final int anim_out_dialog = 0x7f01000d;

        public static final int transaction_empty = 0x7f010043;
    }
    public static final class color {
        private color() {}

        public static final int background_content = 0x7f05001d;

        public static final int black = 0x7f050025;

        public static final int gray = 0x7f05009e;

        public static final int white = 0x7f050154;
    }
    public static final class dimen {
        private dimen() {}

        public static final int icon_max_size = 0x7f0600d8;

        public static final int icon_min_size = 0x7f0600d9;

        public static final int icon_title_max_size = 0x7f0600da;

        public static final int image_close_catfish = 0x7f0600db;

        public static final int image_size_medium = 0x7f0600e2;

        public static final int margin_large = 0x7f060254;

        public static final int margin_medium_small = 0x7f060255;

        public static final int margin_small = 0x7f060256;

        public static final int margin_very_small = 0x7f06025b;

        public static final int native_margin_button = 0x7f060331;

        public static final int native_text_size = 0x7f060332;

        public static final int padding = 0x7f060342;

        public static final int padding_icon = 0x7f060345;

        public static final int padding_large = 0x7f060346;

        public static final int padding_small = 0x7f060348;

        public static final int text_size = 0x7f06036a;

        public static final int toolbar = 0x7f060380;
    }
    public static final class drawable {
        private drawable() {}

        public static final int comment = 0x7f0700ae;

        public static final int ic_ads_lock = 0x7f0700e8;

        public static final int ic_ads_menu = 0x7f0700e9;

        public static final int ic_ads_send = 0x7f0700ea;

        public static final int ic_ads_share = 0x7f0700eb;

        public static final int ic_banner = 0x7f0700f2;

        public static final int ic_catfish = 0x7f0700fb;

        public static final int ic_close_browser = 0x7f070101;

        public static final int ic_close_dark = 0x7f070102;

        public static final int ic_close_light = 0x7f070103;

        public static final int ic_close_popup = 0x7f070104;

        public static final int ic_popup = 0x7f070149;

        public static final int ic_vector_left = 0x7f070169;

        public static final int ic_vector_right = 0x7f07016a;

        public static final int ic_world = 0x7f07017d;

        public static final int img = 0x7f070181;

        public static final int logo_lotus = 0x7f0701b4;

        public static final int report = 0x7f0701e2;

        public static final int round_button_detail = 0x7f0701e4;

        public static final int round_edit_message = 0x7f0701e5;

        public static final int vector = 0x7f0701ff;
    }
    public static final class font {
        private font() {}

        public static final int poppins_semibold = 0x7f080000;

        public static final int san_francisco_display_regular = 0x7f080001;
    }
    public static final class id {
        private id() {}

        public static final int avatar = 0x7f0a0069;

        public static final int bottom_bar = 0x7f0a0079;

        public static final int button_card = 0x7f0a00ba;

        public static final int chrome = 0x7f0a00ce;

        public static final int close = 0x7f0a00d6;

        public static final int content = 0x7f0a00ea;

        public static final int content_home = 0x7f0a00ef;

        public static final int edit_message = 0x7f0a0138;

        public static final int end = 0x7f0a0146;

        public static final int form = 0x7f0a0163;

        public static final int guideline = 0x7f0a018c;

        public static final int icon_back = 0x7f0a019c;

        public static final int icon_browser = 0x7f0a019d;

        public static final int icon_button = 0x7f0a019e;

        public static final int icon_close = 0x7f0a019f;

        public static final int icon_comment = 0x7f0a01a0;

        public static final int icon_dot = 0x7f0a01a1;

        public static final int icon_like = 0x7f0a01a4;

        public static final int icon_loading = 0x7f0a01a5;

        public static final int icon_menu = 0x7f0a01a7;

        public static final int icon_more = 0x7f0a01a8;

        public static final int icon_next = 0x7f0a01a9;

        public static final int icon_send = 0x7f0a01ab;

        public static final int icon_share = 0x7f0a01ac;

        public static final int image_branch = 0x7f0a01b2;

        public static final int image_button = 0x7f0a01b3;

        public static final int image_thumb = 0x7f0a01b5;

        public static final int img_logo = 0x7f0a01bc;

        public static final int img_title = 0x7f0a01be;

        public static final int img_title_second = 0x7f0a01bf;

        public static final int layout_label = 0x7f0a0221;

        public static final int livesteam = 0x7f0a027d;

        public static final int logo = 0x7f0a0282;

        public static final int middle = 0x7f0a02aa;

        public static final int motion_layout = 0x7f0a02b4;

        public static final int motion_layout_second = 0x7f0a02b5;

        public static final int native_bar = 0x7f0a02cf;

        public static final int native_detail = 0x7f0a02d0;

        public static final int postLayout = 0x7f0a0306;

        public static final int reset = 0x7f0a0322;

        public static final int root = 0x7f0a034a;

        public static final int share = 0x7f0a0395;

        public static final int start = 0x7f0a03b8;

        public static final int stream = 0x7f0a03c0;

        public static final int text = 0x7f0a03e1;

        public static final int text_comment = 0x7f0a03ed;

        public static final int text_hours_label = 0x7f0a03ee;

        public static final int text_icon_comment = 0x7f0a03ef;

        public static final int text_icon_dot = 0x7f0a03f0;

        public static final int text_icon_like = 0x7f0a03f1;

        public static final int text_label = 0x7f0a03f5;

        public static final int thumb = 0x7f0a0406;

        public static final int title = 0x7f0a040a;

        public static final int title_button = 0x7f0a040d;

        public static final int title_home = 0x7f0a040e;

        public static final int title_text = 0x7f0a0411;

        public static final int toolbar = 0x7f0a0413;

        public static final int transition = 0x7f0a0419;

        public static final int transition_title = 0x7f0a0421;

        public static final int vcc_ads_type = 0x7f0a049b;

        public static final int view_close = 0x7f0a04b7;

        public static final int web = 0x7f0a04ca;
    }
    public static final class layout {
        private layout() {}

        public static final int activity_browser = 0x7f0d001c;

        public static final int activity_popup = 0x7f0d0023;

        public static final int activity_welcome = 0x7f0d0034;

        public static final int ads_browser = 0x7f0d0036;

        public static final int item_footer = 0x7f0d007a;

        public static final int item_footer_livestream = 0x7f0d007b;

        public static final int item_header = 0x7f0d007c;

        public static final int item_header_special = 0x7f0d007d;

        public static final int native_detail = 0x7f0d011e;

        public static final int native_home = 0x7f0d011f;
    }
    public static final class menu {
        private menu() {}

        public static final int menu_browser = 0x7f0e0000;
    }
    public static final class string {
        private string() {}

        public static final int app_name = 0x7f120022;

        public static final int chrome = 0x7f120032;

        public static final int reset = 0x7f12012f;

        public static final int share = 0x7f12013f;

        public static final int welcome_title_count_down = 0x7f120170;
    }
    public static final class style {
        private style() {}

        public static final int AvatarIcon = 0x7f13000d;

        public static final int CardIcon = 0x7f1300e8;

        public static final int ContentTitle = 0x7f1300ec;

        public static final int HeaderTitle = 0x7f1300fc;

        public static final int ImageIcon = 0x7f1300fd;

        public static final int LabelTitle = 0x7f1300fe;

        public static final int NodeTitle = 0x7f130117;

        public static final int TitleIcon = 0x7f130278;
    }
    public static final class xml {
        private xml() {}

        public static final int ads_welcome_scene = 0x7f160000;

        public static final int ads_welcome_scene_second = 0x7f160001;

        public static final int network_security_config = 0x7f160004;
    }
}
