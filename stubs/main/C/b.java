// Stand-in under its R8 name for androidx.biometric.BiometricManager (built on a c_2, handing on to the
// platform's BiometricManager) and androidx.lifecycle.ViewModelProvider (built on an activity).
package C;

import android.app.Activity;
import android.hardware.biometrics.BiometricManager;

import java.util.HashMap;
import java.util.WeakHashMap;

public final class b {
    static final WeakHashMap<Activity, HashMap<Class<?>, Object>> stores = new WeakHashMap<>();
    public final Object owner;

    public b(Object owner) {
        this.owner = owner;
    }

    public int c(int authenticators) {
        return ((c_2) owner).context.getSystemService(BiometricManager.class).canAuthenticate(authenticators);
    }

    // one instance of the class per activity
    public Object j(Class<?> type) {
        HashMap<Class<?>, Object> store = stores.computeIfAbsent((Activity) owner, a -> new HashMap<>());
        Object instance = store.get(type);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            store.put(type, instance);
        }
        return instance;
    }
}
