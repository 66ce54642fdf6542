// Stand-in for androidx.lifecycle.ViewModelProvider, built on an activity: one instance of each class per activity.
package androidx.lifecycle;

import android.app.Activity;

import java.util.HashMap;
import java.util.WeakHashMap;

public final class ViewModelProvider {
    static final WeakHashMap<Activity, HashMap<Class<?>, Object>> stores = new WeakHashMap<>();
    final Activity owner;

    public ViewModelProvider(Activity owner) {
        this.owner = owner;
    }

    public <T> T get(Class<T> type) {
        HashMap<Class<?>, Object> store = stores.computeIfAbsent(owner, a -> new HashMap<>());
        Object instance = store.get(type);
        if (instance == null) {
            try {
                // Only no-argument constructors work here; the real default factory also builds
                // AndroidViewModel subclasses with the Application.
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            store.put(type, instance);
        }
        return type.cast(instance);
    }
}
