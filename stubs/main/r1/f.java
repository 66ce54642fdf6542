// Stand-in for kotlin.jvm.internal.Intrinsics under its R8 name; hands on to kotlin-stdlib.
package r1;

import kotlin.jvm.internal.Intrinsics;

public final class f {
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void g(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
