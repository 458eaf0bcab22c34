package com.drarano.twentyonegameads;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_launcherb = 2131165294;

        private drawable() {
        }
    }

    public static final class layout {
        public static int activity_submit_score = 2131427356;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131558428;
        public static int title_activity_submit_score = 2131558470;

        private string() {
        }
    }

    public static final class style {
        public static int AppBaseTheme = 2131623941;
        public static int AppTheme = 2131623942;

        private style() {
        }
    }

    public static final class raw {
        public static int map1 = 2131492864;
        public static int strings = 2131492865;

        private raw() {
        }
    }

    public static final class id {
        public static int ServerStuff = 2131230726;
        public static int quoteIsText = 2131230845;
        public static int quoteTitle = 2131230846;
        public static int submitButton = 2131230877;

        private id() {
        }
    }
}
