/*
 * A single static helper with no API level check, so callers must ensure API 30 or later.
 */
package app.lan;

import android.view.Window;

/**
 * setDecorFitsSystemWindows(false)（需 API 30+）
 * → 让内容区延伸到状态栏/导航栏之下
 */
public abstract class WindowUtils {
    public static void disableDecorFit(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
