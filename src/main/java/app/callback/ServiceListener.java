/*
 * Connects to a server found by NSD resolution: connect builds the address from host and port,
 * then runs connectToServer on the UI thread whatever thread calls it.
 */
package app.callback;

import com.brivinor.mobile.ConnectActivity;

/**
 * NSD解析到服务器后连接
 */
public final class ServiceListener {
    public final ConnectActivity activity;

    public ServiceListener(ConnectActivity connectActivity) {
        this.activity = connectActivity;
    }

    public final void connect(String host, int port) {
        activity.runOnUiThread(() -> activity.connectToServer(ConnectActivity.serverAddress(host, port)));
    }
}
