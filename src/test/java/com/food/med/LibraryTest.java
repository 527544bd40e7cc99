/*
 * Tests single library pieces under Robolectric: joining localized messages, the shadow paints,
 * committing content through a wrapping input connection, the AppHost singleton and its
 * main-thread check, and ViewActionRunnable's enabling and reposting. Only the last test starts
 * the whole app through AppDriver; the others build their objects directly.
 */
package com.food.med;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipDescription;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.math3.exception.util.LocalizedFormats;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.exec.AppHost;
import app.input.ContentCommitter;
import app.input.ContentInputConnection;
import app.nutrition.ViewActionRunnable;
import messages.LocalizedMessages;
import shadow.ShadowPainter;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void localizedMessagesKeepTheirArgumentsAndUseTheBundleOfTheLanguage() {
        LocalizedMessages messages = new LocalizedMessages();
        Object[] arguments = {12, 10};
        messages.add(LocalizedFormats.NUMBER_TOO_LARGE, arguments);
        messages.add(LocalizedFormats.ZERO_NOT_ALLOWED);
        // The array is changed after add, yet the expected text still holds 12, so add must keep
        // its own copy of the arguments.
        arguments[0] = 99;
        // format renders every message from the locale's bundle and joins them with ": ". The
        // French line checks the second bundle.
        assertEquals("12 is larger than the maximum (10): zero not allowed here", messages.format(Locale.ENGLISH));
        assertEquals("12 est plus grand que le maximum (10): la valeur z\u00e9ro n'est pas autoris\u00e9e ici",
                messages.format(Locale.FRENCH));
    }

    @Test
    public void shadowPainterPaintsCarryItsAlphasAndStyles() {
        ShadowPainter painter = new ShadowPainter();
        // Color.alpha reads only the top eight bits, so these checks fix each paint's alpha and
        // say nothing of its colour channels.
        assertEquals(68, Color.alpha(painter.ambientPaint.getColor()));
        assertEquals(20, Color.alpha(painter.spotAlpha));
        assertEquals(0, Color.alpha(painter.keyAlpha));
        assertEquals(Paint.Style.FILL, painter.fillPaint.getStyle());
        assertTrue((painter.fillPaint.getFlags() & Paint.DITHER_FLAG) != 0);
        assertEquals(0, painter.clearPaint.getColor());
    }

    @Test
    public void committedContentReachesTheViewOrGoesOnToTheWrappedConnection() {
        EditText view = new EditText(RuntimeEnvironment.getApplication());
        ArrayList<ContentInfo> received = new ArrayList<>();
        boolean[] wrapped = {false};
        // Stands in for the wrapped connection: it records that it was reached and declines the
        // content.
        BaseInputConnection base = new BaseInputConnection(view, true) {
            @Override
            public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
                wrapped[0] = true;
                return false;
            }
        };
        // Commits go first to ContentCommitter, which passes them to the view's receive-content
        // listener. The wrapped connection is used only when the view hands the payload back.
        ContentInputConnection connection = new ContentInputConnection(base, new ContentCommitter(view));
        InputContentInfo info = new InputContentInfo(Uri.parse("content://com.food.med/organs.png"),
                new ClipDescription("picture", new String[]{"image/png"}), Uri.parse("https://example.org/organs"));

        // Returning null means the listener consumed the whole payload, so the commit counts as
        // handled.
        view.setOnReceiveContentListener(new String[]{"image/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        assertTrue(connection.commitContent(info, 0, null));
        assertEquals(1, received.size());
        assertEquals(Uri.parse("content://com.food.med/organs.png"), received.get(0).getClip().getItemAt(0).getUri());
        assertEquals(Uri.parse("https://example.org/organs"), received.get(0).getLinkUri());
        assertFalse(wrapped[0]);

        // This listener returns the payload untouched, so nothing is consumed. The commit then
        // falls through to the wrapped connection, and its false is returned.
        view.setOnReceiveContentListener(new String[]{"image/*"}, (v, payload) -> payload);
        assertFalse(connection.commitContent(info, 0, null));
        assertTrue(wrapped[0]);
    }

    @Test
    public void appHostIsOneInstanceAndTaskExecutorKnowsTheMainThread() throws Exception {
        AppHost host = AppHost.getInstance();
        assertSame(host, AppHost.getInstance());
        assertTrue(host.queryFetcher.isMainThread());
        boolean[] onOther = {true};
        // The result goes through an array because a lambda can capture only effectively final
        // locals. join makes the write visible before the check.
        Thread other = new Thread(() -> onOther[0] = host.queryFetcher.isMainThread());
        other.start();
        other.join();
        assertFalse(onOther[0]);
    }

    @Test
    public void viewActionSetsAViewTreeEnabledAndRepostsWhileASettleGoesOn() {
        Home home = AppDriver.start();
        ViewGroup step3 = home.findViewById(R.id.step3ui);
        View resolve = home.findViewById(R.id.resolve);
        // With false and mode 0, the runnable disables step3ui and every view under it, resolve
        // included; true enables them again.
        new ViewActionRunnable(home, step3, false, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(step3.isEnabled());
        assertFalse(resolve.isEnabled());
        new ViewActionRunnable(home, step3, true, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(resolve.isEnabled());

        int[] posts = {0};
        View settling = new View(home) {
            @Override
            public void postOnAnimation(Runnable action) {
                posts[0]++;
                super.postOnAnimation(action);
            }
        };
        step3.addView(settling);
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // This helper captures any child, so smoothSlideViewTo can start a settle on the added
        // view.
        behavior.viewDragHelper = ViewDragHelper.create(step3, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return true;
            }
        });
        // true means the settle has not reached its target yet and needs more frames.
        assertTrue(behavior.viewDragHelper.smoothSlideViewTo(settling, 1000, 0));
        // Mode 1 finds the helper still settling and posts itself on the view once.
        new ViewActionRunnable(behavior, settling, true, 1).run();
        assertEquals(1, posts[0]);
        // After abort the settle is over, so running the looper must not add another post.
        behavior.viewDragHelper.abort();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, posts[0]);
    }
}
