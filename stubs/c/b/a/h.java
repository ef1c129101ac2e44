package c.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's request builder under its shrunk name (stubs/), handing on to the real Glide. G is the
 * model and J tells that one was set; the callers may set both directly. h(int) sets the
 * placeholder, w(int) and x(String) the model, v(ImageView) and t(target) start the load.
 */
public class h {

    public final i requestManager;
    public final Class<?> resourceClass;
    public Object G;
    public boolean J;
    public int placeholder;

    public h(Object glide, i requestManager, Class<?> resourceClass, Context context) {
        this.requestManager = requestManager;
        this.resourceClass = resourceClass;
    }

    public h h(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public h w(int resourceId) {
        G = resourceId;
        J = true;
        return this;
    }

    public h x(String path) {
        G = path;
        J = true;
        return this;
    }

    public void v(ImageView view) {
        request().into(view);
    }

    public void t(final c.b.a.q.h.g target) {
        request().into(new CustomTarget<Object>() {
            @Override
            public void onResourceReady(Object resource, Transition<? super Object> transition) {
                target.b(resource, new c.b.a.q.i.b_2());
            }

            @Override
            public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
            }
        });
    }

    @SuppressWarnings("unchecked")
    public RequestBuilder<Object> request() {
        RequestBuilder<Object> builder = (RequestBuilder<Object>) requestManager.manager.as(resourceClass);
        if (J) {
            builder = builder.load(G);
        }
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder);
        }
        return builder;
    }
}
