package app.lan;

import androidx.activity.x_2;

import com.brivinor.mobile.ConnectActivity;

public final class PingHost extends l1.e_2 implements q1.p_2 {
    public final String host;
    public final int octet;
    public final ConnectActivity activity;

    public PingHost(String host, int octet, ConnectActivity connectActivity, j1.d_2 continuation) {
        super(continuation);
        this.host = host;
        this.octet = octet;
        this.activity = connectActivity;
    }

    @Override
    public final j1.d_2 a(Object value, j1.d_2 continuation) {
        return new PingHost(this.host, this.octet, this.activity, continuation);
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        PingHost pingHostA = (PingHost) a((y1.r_2) scope, (j1.d_2) continuation);
        return pingHostA.f(h1.e_2.c);
    }

    @Override
    public final Object f(Object result) {
        x_2.K(result);
        StringBuilder sb = new StringBuilder();
        sb.append(this.host);
        sb.append('.');
        sb.append(this.octet);
        String string = sb.toString();
        int i = ConnectActivity.DEFAULT_FLAG;
        return ConnectActivity.probeServer(string) ? string : null;
    }
}
