package app.lan;

import androidx.activity.x_2;

import com.brivinor.mobile.ConnectActivity;

public final class ReachabilityCheck extends l1.e_2 implements q1.p_2 {
    public final ConnectActivity activity;
    public final String ip;

    public ReachabilityCheck(ConnectActivity connectActivity, String ip, j1.d_2 continuation) {
        super(continuation);
        this.activity = connectActivity;
        this.ip = ip;
    }

    @Override
    public final j1.d_2 a(Object value, j1.d_2 continuation) {
        ConnectActivity connectActivity = this.activity;
        String ip = this.ip;
        ReachabilityCheck reachabilityCheck = new ReachabilityCheck(connectActivity, ip, continuation);
        return reachabilityCheck;
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        ReachabilityCheck reachabilityCheckA = (ReachabilityCheck) a((y1.r_2) scope, (j1.d_2) continuation);
        return reachabilityCheckA.f(h1.e_2.c);
    }

    @Override
    public final Object f(Object result) {
        x_2.K(result);
        int i = ConnectActivity.DEFAULT_FLAG;
        return ConnectActivity.probeServer(this.ip);
    }
}
