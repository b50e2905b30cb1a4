package com.torradex.apps.psychiatry.dictionary;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int colorAccent = 2131034161;
        public static int colorPrimary = 2131034162;
        public static int colorPrimaryDark = 2131034163;
    }

    public static final class drawable {
        private drawable() {}

        public static int actionbar_background = 2131165277;
        public static int actionbar_shadow = 2131165278;
        public static int chapter_bg = 2131165291;
        public static int div = 2131165317;
        public static int divider = 2131165318;
        public static int ic_back = 2131165323;
        public static int ic_launcher_background = 2131165326;
        public static int ic_launcher_foreground = 2131165327;
        public static int ic_next = 2131165331;
        public static int ic_next_new = 2131165332;
        public static int ic_previous = 2131165333;
        public static int ic_previous_new = 2131165334;
        public static int ic_random = 2131165335;
        public static int ic_share = 2131165336;
        public static int ic_share_new = 2131165337;
        public static int iconbg = 2131165338;
        public static int rightarrow = 2131165359;
        public static int roundrect = 2131165360;
        public static int whiterightarrow = 2131165363;
    }

    public static final class id {
        private id() {}

        public static int ImageView01 = 2131230723;
        public static int RelativeLayout1 = 2131230726;
        public static int adholder = 2131230799;
        public static int adpanel = 2131230802;
        public static int adpanel_wrapper = 2131230803;
        public static int articletext = 2131230812;
        public static int awesomepager = 2131230819;
        public static int chapter = 2131230841;
        public static int fab = 2131230892;
        public static int imageView1 = 2131230918;
        public static int label = 2131230925;
        public static int list_holder = 2131230936;
        public static int mainparent = 2131230938;
        public static int nexticon = 2131230953;
        public static int page = 2131230964;
        public static int pagecontainer = 2131230965;
        public static int previcon = 2131230977;
        public static int quotetext = 2131230985;
        public static int scrollView1 = 2131231004;
        public static int search = 2131231006;
        public static int shareicon = 2131231020;
        public static int skip = 2131231026;
        public static int textView1 = 2131231070;
        public static int title = 2131231076;
        public static int topicslist = 2131231082;
        public static int white_box = 2131231099;
    }

    public static final class layout {
        private layout() {}

        public static int articledisplaylayout = 2131427357;
        public static int articledisplaypagelayout = 2131427358;
        public static int articlepageitem = 2131427359;
        public static int confirmcheck = 2131427362;
        public static int toclistpage = 2131427399;
        public static int topicitem = 2131427400;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131492864;
        public static int ic_launcher_background = 2131492865;
        public static int ic_launcher_foreground = 2131492866;
        public static int ic_launcher_round = 2131492867;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131558429;
        public static int neverask = 2131558458;
    }

    public static final class style {
        private style() {}

        public static int AppBaseTheme = 2131623942;
        public static int AppTheme = 2131623943;
    }
}
