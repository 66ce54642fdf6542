package app.lan;

import androidx.activity.x_2;

import com.brivinor.mobile.ConnectActivity;

public final class ApplyResult extends l1.e_2 implements q1.p_2 {
    public final boolean connectDirectly;
    public final ConnectActivity activity;
    public final String address;

    public ApplyResult(boolean connectDirectly, ConnectActivity connectActivity, String address, j1.d_2 continuation) {
        super(continuation);
        this.connectDirectly = connectDirectly;
        this.activity = connectActivity;
        this.address = address;
    }

    @Override
    public final j1.d_2 a(Object value, j1.d_2 continuation) {
        boolean connectDirectly = this.connectDirectly;
        ConnectActivity connectActivity = this.activity;
        String address = this.address;
        ApplyResult applyResult = new ApplyResult(connectDirectly, connectActivity, address, continuation);
        return applyResult;
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        ((ApplyResult) a((y1.r_2) scope, (j1.d_2) continuation)).f(h1.e_2.c);
        return h1.e_2.c;
    }

    @Override
    public final Object f(Object result) {
        x_2.K(result);
        if (this.connectDirectly) {
            int i = ConnectActivity.DEFAULT_FLAG;
            this.activity.connectToServer(this.address);
        } else {
            int i2 = ConnectActivity.DEFAULT_FLAG;
            this.activity.startDiscovery();
        }
        return h1.e_2.c;
    }
}
