/*
 * One click handler for three buttons on the connect screen, chosen by the mode given at
 * construction. Mode 0 reads the typed IP, trims it and connects to it. Mode 1 starts discovery.
 * Any other mode opens the QR scanner and expects its result under request code 200.
 */
package app.lan;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brivinor.mobile.ConnectActivity;
import com.brivinor.mobile.QRScanActivity;

public final class ClickListener implements View.OnClickListener {
    public final int mode;
    public final ConnectActivity activity;

    public ClickListener(ConnectActivity connectActivity, int mode) {
        this.mode = mode;
        this.activity = connectActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EditText editText = this.activity.ipInput == null ? null : this.activity.ipInput;
                if (editText == null) {
                    r1.f.g("ipInput");
                    throw null;
                }
                String strValueOf = editText.getText().toString();
                Object objValueOf = strValueOf;
                if (strValueOf != null) {
                    // Trim leading and trailing whitespace
                    int length = strValueOf.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    while (start <= length) {
                        char cCharAt = strValueOf.charAt(!startFound ? start : length);
                        boolean isBlank = Character.isWhitespace(cCharAt) || Character.isSpaceChar(cCharAt);
                        if (startFound) {
                            if (!isBlank) {
                                break;
                            } else {
                                length--;
                            }
                        } else if (isBlank) {
                            start++;
                        } else {
                            startFound = true;
                        }
                    }
                    objValueOf = strValueOf.subSequence(start, length + 1).toString();
                }
                String str = (String) objValueOf;
                // If nothing is left after trimming, a toast asks for the server IP and no
                // connection is tried.
                if (str.length() == 0) {
                    Toast.makeText(this.activity, "请输入服务器IP", 0).show();
                    return;
                } else {
                    this.activity.connectToServer(str);
                    return;
                }
            case 1:
                this.activity.startDiscovery();
                return;
            default:
                // The activity's result handling must match request code 200 to receive the
                // scanned value.
                this.activity.startActivityForResult(new Intent(this.activity, (Class<?>) QRScanActivity.class), 200);
                return;
        }
    }
}
