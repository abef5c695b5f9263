package com.obvivex.dlna;

public final class R {
    public static final class drawable {
        public static final int ic_launcher = 2130837629;
    }

    public static final class raw {
        public static final int androidpn = 2131034112;
        public static final int obvivex_server = 2131034113;
        public static final int pop_up = 2131034115;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131296256;
        public static final int activity_vertical_margin = 2131296257;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;

        public static final int AppTheme = 2131165185;
    }

    public static final class id {
        public static final int action_settings = 2131363084;
    }

    public static final class string {
        public static final int app_name = 2131099648;
        public static final int new_title_device_name = 2131099667; 
        public static final int action_settings = 2131099662;
        public static final int set_device_name = 2131099668;
        public static final int set_device_cancel = 2131099669;
        public static final int set_device_ok = 2131099670;
        public static final int summary_device_name = 2131099673;
        public static final int auto_run = 2131099672;
        public static final int startservice = 2131099663;
        public static final int stopservice = 2131099664;
        public static final int time_zero = 2131099665;
        public static final int seperater = 2131099666;
        public static final int settings_top = 2131099671;
        public static final int network_speed = 2131099674;
        public static final int player_loading = 2131099675;
        public static final int player_loading_fail = 2131099676;
    }

    public static final class menu {
        public static final int main = 2131492864;
    }


}
