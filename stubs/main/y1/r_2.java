// Stand-in for kotlinx.coroutines.CoroutineScope under its R8 name: the scope the step classes take and do not use.
package y1;

public interface r_2 extends kotlinx.coroutines.CoroutineScope {
}
