package app.lan;

import android.widget.TextView;

import androidx.activity.x_2;

import com.brivinor.mobile.ConnectActivity;

public final class ShowNoNetwork extends l1.e_2 implements q1.p_2 {
    public final ConnectActivity activity;

    public ShowNoNetwork(ConnectActivity connectActivity, j1.d_2 continuation) {
        super(continuation);
        this.activity = connectActivity;
    }

    @Override
    public final j1.d_2 a(Object value, j1.d_2 continuation) {
        return new ShowNoNetwork(this.activity, continuation);
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        ((ShowNoNetwork) a((y1.r_2) scope, (j1.d_2) continuation)).f(h1.e_2.c);
        return h1.e_2.c;
    }

    @Override
    public final Object f(Object result) {
        x_2.K(result);
        TextView textView = this.activity.statusText == null ? null : this.activity.statusText;
        if (textView == null) {
            r1.f.g("statusText");
            throw null;
        }
        textView.setText("无法获取本机IP，请检查WiFi连接");
        ConnectActivity.showManualInput(this.activity);
        return h1.e_2.c;
    }
}
