// Stand-in for the Toasty library (es.dmoral.toasty), written here because no registry here serves it.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A Toast with the message, white on a rounded background in the colour Config gave for its kind.
 */
public class Toasty {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    private static int errorColor = 0xFFD32F2F;
    private static int successColor = 0xFF388E3C;
    private static int infoColor = 0xFF1976D2;

    public static Toast error(Context context, CharSequence message) {
        return error(context, message, LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return make(context, message, duration, errorColor);
    }

    public static Toast success(Context context, CharSequence message) {
        return success(context, message, LENGTH_SHORT);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return make(context, message, duration, successColor);
    }

    public static Toast info(Context context, CharSequence message) {
        return info(context, message, LENGTH_SHORT);
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return make(context, message, duration, infoColor);
    }

    /**
     * Only a text view is built here, with no icon, while the Toasty library shows an icon on its
     * error, success and info toasts by default.
     */
    private static Toast make(Context context, CharSequence message, int duration, int color) {
        Toast toast = Toast.makeText(context, message, duration);
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(pad);
        view.setBackground(background);
        toast.setView(view);
        return toast;
    }

    /** Colours for the toasts that follow; getInstance() starts from the current ones, apply() sets them. */
    public static class Config {
        private int errorColor = Toasty.errorColor;
        private int successColor = Toasty.successColor;
        private int infoColor = Toasty.infoColor;

        public static Config getInstance() {
            return new Config();
        }

        public Config setErrorColor(int errorColor) {
            this.errorColor = errorColor;
            return this;
        }

        public Config setSuccessColor(int successColor) {
            this.successColor = successColor;
            return this;
        }

        public Config setInfoColor(int infoColor) {
            this.infoColor = infoColor;
            return this;
        }

        public void apply() {
            Toasty.errorColor = errorColor;
            Toasty.successColor = successColor;
            Toasty.infoColor = infoColor;
        }
    }
}
