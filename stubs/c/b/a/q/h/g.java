package c.b.a.q.h;

/**
 * Glide's target under its shrunk name (stubs/): b is told of the loaded resource.
 */
public abstract class g {
    public abstract void b(Object resource, c.b.a.q.i.b_2 transition);
}
