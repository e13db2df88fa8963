// Stand-in for the live-chat provider's view (im.crisp.sdk), written here because no registry here serves it.
package im.crisp.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The chat screen's view. The chat service is not reachable here, so it only says that it is offline. */
public class CrispView extends FrameLayout {
    public CrispView(Context context) {
        this(context, null);
    }

    public CrispView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView offline = new TextView(context);
        offline.setText("Live chat is offline: the chat service cannot be reached.");
        offline.setGravity(Gravity.CENTER);
        addView(offline, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
