package c.b.a.q.i;

/**
 * Glide's transition under its shrunk name (stubs/); the callers only receive it.
 */
public class b_2 {
}
