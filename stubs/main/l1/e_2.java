// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its R8 name: the base of the step classes.
package l1;

import j1.d_2;

public abstract class e_2 implements d_2 {
    public final d_2 completion;

    public e_2(d_2 completion) {
        this.completion = completion;
    }

    public abstract d_2 a(Object value, d_2 continuation);

    public abstract Object f(Object result);
}
