// Stand-in for androidx.fragment.app.FragmentManager under its R8 name: finds added fragments by tag
// and runs committed transactions.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.HashMap;

public final class G_2 {
    final androidx.appcompat.app.AppCompatActivity activity;
    final HashMap<String, Object> added = new HashMap<>();
    final ArrayList<Runnable> pending = new ArrayList<>();
    public boolean stateSaved;

    G_2(androidx.appcompat.app.AppCompatActivity activity) {
        this.activity = activity;
    }

    public boolean K() {
        return stateSaved;
    }

    public Object A(String tag) {
        return added.get(tag);
    }

    public void x(boolean allowStateLoss) {
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
    }

    public void B() {
        x(true);
    }
}
