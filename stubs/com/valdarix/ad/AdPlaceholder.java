package com.valdarix.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pdragon.common.UserAppHelper;
import com.pdragon.common.utils.DevicesUtils;

import java.util.function.Consumer;

/**
 * Stand-in for the Dbt ad SDK (stubs/, named in the README): what each ad shows, a solid block with the word AD and a Close button, laid over the
 * activity's content.
 */
class AdPlaceholder {
    private View view;

    /** An ad loads at once when the device has a network, and fails with a message when it has none. */
    static boolean load(Runnable loaded, Consumer<String> failed) {
        Context ctx = UserAppHelper.curApp();
        if (ctx != null && DevicesUtils.isNetworkAvailable(ctx)) {
            loaded.run();
            return true;
        }
        failed.accept("no network: ad not loaded");
        return false;
    }

    /** Position 1 is the top of the screen, any other the bottom. */
    static int gravity(int position) {
        return position == 1 ? Gravity.TOP : Gravity.BOTTOM;
    }

    boolean isShowing() {
        return view != null;
    }

    /** Shows the ad, then runs onShow; a tap on the block runs onClick (when given), one on Close runs onClose. */
    void show(final Activity act, final int gravity, final boolean fullScreen, final Runnable onShow,
              final Runnable onClick, final Runnable onClose) {
        act.runOnUiThread(() -> {
            remove();
            TextView block = new TextView(act);
            block.setText("AD");
            block.setTextSize(32);
            block.setTextColor(Color.WHITE);
            block.setBackgroundColor(0xFF1E5AA8);
            block.setGravity(Gravity.CENTER);
            if (onClick != null) {
                block.setOnClickListener(v -> onClick.run());
            }
            Button close = new Button(act);
            close.setText("Close");
            close.setOnClickListener(v -> onClose.run());
            FrameLayout frame = new FrameLayout(act);
            frame.addView(block);
            frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            int height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (60 * act.getResources().getDisplayMetrics().density);
            act.addContentView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, gravity));
            view = frame;
            onShow.run();
        });
    }

    void remove() {
        final View shown = view;
        view = null;
        if (shown != null) {
            ((Activity) shown.getContext()).runOnUiThread(() -> ((ViewGroup) shown.getParent()).removeView(shown));
        }
    }
}
