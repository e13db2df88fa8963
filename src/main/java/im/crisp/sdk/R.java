package im.crisp.sdk;

final public class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int slide_down_dialog = 0x7f010027;

        public static final int slide_up_dialog = 0x7f010028;
    }

    public static final class attr {
        private attr() {
        }

        public static final int primary_color = 0x7f040323;
    }

    public static final class color {
        private color() {
        }

        public static final int crisp_white = 0x7f060045;
    }

    public static final class id {
        private id() {
        }

        public static final int crisp_view_webview = 0x7f0a018b;
    }

    public static final class layout {
        private layout() {
        }

        public static final int crisp_view = 0x7f0d003b;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] Crisp = {0x7f040323};
        public static final int Crisp_primary_color = 0;
    }
}
