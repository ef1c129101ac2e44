package com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Helpers shared by the tests: waiting on the main looper, PNG bytes, a local server, the network. */
final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until done holds (background tasks post their results there), 10 s at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives a detached view a size, as a grid would, so that Glide's view targets start loading. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        view.getViewTreeObserver().dispatchOnPreDraw();
    }

    /** Opens Editor_Square_Act as the app does: the catalogue's first offline frame. */
    static ActivityController<Editor_Square_Act> openSquareEditor() {
        network(false);
        Select_Background catalogue = Robolectric.buildActivity(Select_Background.class).setup().get();
        GridView offline = catalogue.findViewById(R.id.gvOfflineSuit);
        offline.performItemClick(offline.getAdapter().getView(0, null, offline), 0, 0);
        Intent next = shadowOf(catalogue).getNextStartedActivity();
        return Robolectric.buildActivity(Editor_Square_Act.class, next).setup().windowFocusChanged(true);
    }

    /**
     * Answers the picker the editor started last with a PNG of that size and colour. Robolectric's
     * MediaStore.Images.Media.getBitmap gives a blank bitmap of the size hinted here.
     */
    static void pick(Activity editor, int width, int height, int argb) throws IOException {
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(editor.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png(width, height, argb)));
        ShadowBitmapFactory.provideWidthAndHeightHints(uri, width, height);
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Checks the message of the latest alert dialog, answers it with the button and lets it act. */
    static AlertDialog answer(String message, int button) {
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(question).getMessage().toString());
        question.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return question;
    }

    static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    static byte[] png(int width, int height, int argb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, argb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** An HTTP server on 127.0.0.1 serving the given bodies by path; 404 for any other path. */
    static HttpServer serve(Map<String, byte[]> bodies) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = bodies.get(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    static String address(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    static void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }
}
