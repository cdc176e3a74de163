package com.bellelor.zhuawawa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bellelor.common.data.UserDataManager;
import com.bellelor.standin.State;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Test steps shared by the job tests of the screens: the screen an activity starts among others,
 * the wait for a toast or a text,
 * the user's drag past the end of a list, the text of the latest dialog, the signed-in user on
 * the server.
 */
public class JobSteps {

    /** Waits until the activity starts a screen of the given class; the others it starts are skipped. */
    public static Intent started(final Activity activity, final Class<?> screen) throws Exception {
        final Intent[] found = new Intent[1];
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next;
                while (found[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null) {
                    if (next.getComponent().getClassName().equals(screen.getName())) {
                        found[0] = next;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Waits until the latest toast says this. */
    public static void waitToast(final String text) throws Exception {
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Waits until the view's text matches the regular expression. */
    public static void waitForText(final TextView view, final String regex) throws Exception {
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getText().toString().matches(regex);
            }
        });
    }

    /** The user's finger drags the list up, past its end. */
    public static void dragPastEnd(ScrollView scrollView) {
        long now = SystemClock.uptimeMillis();
        scrollView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 2000, 0));
        scrollView.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 0, 0));
        scrollView.onTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 100, 0, 0));
    }

    /** The text of the latest ShowTools dialog. */
    public static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content1)).getText().toString();
    }

    /** Adds another user to the backend stand-in, whose lock the caller holds, and gives its id. */
    public static int otherUser(State state, String nickname) {
        State.User other = new State.User();
        other.userId = state.nextId();
        other.nickname = nickname;
        other.passport = "QQ_" + other.userId;
        state.users.add(other);
        return other.userId;
    }

    /** The signed-in user as the backend stand-in keeps it. */
    public static State.User user() throws Exception {
        return Backend.server().state.user(UserDataManager.Instance().getUserInfoEntity().getUser().getUserId());
    }
}
