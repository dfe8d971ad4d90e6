package com.ralvenex.liandianqi.module.history;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.data.db.ClickRobotDataBase;
import com.ralvenex.liandianqi.module.history.list.AutoScriptListFragment;
import com.ralvenex.liandianqi.module.main.MainActivity;
import com.welsalia.base.arch.PageState;
import com.welsalia.base.arch.PageStateType;
import com.welsalia.base.arch.list.BaseListViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.autotask.AutoClickEvent;
import app.autotask.AutoMoveEvent;
import app.autotask.AutoScript;

/** Test support: saved scripts in a fresh database, and the History tab as MainActivity shows it. */
public class HistoryScreen {

    public final Application app = RuntimeEnvironment.getApplication();

    public final ClickRobotDataBase db;

    private ActivityController<MainActivity> controller;

    public MainActivity activity;

    public HistoryScreen() {
        db = Room.inMemoryDatabaseBuilder(app, ClickRobotDataBase.class).allowMainThreadQueries().build();
        ClickRobotDataBase.Companion.setInstance(db);
    }

    /** Saves a script with a move event (step 1) and a click event (step 2). */
    public AutoScript save(String name, long updateTime) {
        AutoScript script = new AutoScript();
        script.displayName = name;
        script.updateTime = updateTime;
        script.setKey(db.autoScriptDao().insert(script));
        AutoMoveEvent move = new AutoMoveEvent(1, 2, 3, 4);
        move.setGroupId(script.getKey());
        move.eventNum.set(1);
        db.swipeTaskDao().insert(move);
        AutoClickEvent click = new AutoClickEvent(5, 6, 0);
        click.setGroupId(script.getKey());
        click.eventNum.set(2);
        db.clickTaskDao().insert(click);
        return script;
    }

    /** Starts MainActivity, taps the History tab and waits for the list's first page. */
    public HistoryScreen open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        click(find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && "我的事件".contentEquals(((TextView) v).getText()) && v.isClickable()));
        awaitLoaded();
        return this;
    }

    public void close() {
        if (controller != null) controller.pause().stop().destroy();
        ClickRobotDataBase.Companion.setInstance(null);
        db.close();
    }

    public AutoScriptListFragment listFragment() {
        HistoryFragment history = (HistoryFragment) activity.getSupportFragmentManager().findFragmentByTag("1");
        for (Fragment f : history.getChildFragmentManager().getFragments()) {
            if (f instanceof AutoScriptListFragment) return (AutoScriptListFragment) f;
        }
        throw new AssertionError("no list page");
    }

    public RecyclerView recyclerView() {
        return listFragment().requireView().findViewById(R.id.recyclerView);
    }

    /** The state view (empty, error) over the list, or null. */
    public View stateView() {
        return find(listFragment().requireView(), v -> v.getId() == R.id.state_view);
    }

    /** Waits until the list is no longer loading page 0. */
    public void awaitLoaded() {
        await(() -> {
            try {
                PageState state = ((BaseListViewModel<?>) listFragment().getViewModel()).getPageState().getValue();
                return state != null && state.getType() != PageStateType.LOADING;
            } catch (RuntimeException e) {
                return false;
            }
        });
    }

    /** The names the laid-out rows show, top to bottom. */
    public List<String> shownNames() {
        RecyclerView list = recyclerView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) names.add(texts(list.getChildAt(i)).get(0));
        return names;
    }

    public View row(int position) {
        return recyclerView().findViewHolderForAdapterPosition(position).itemView;
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public static View find(View view, Predicate<View> test) {
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void click(View view) {
        view.performClick();
        idle();
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (loads and saves run off the main thread). */
    public void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }
}
