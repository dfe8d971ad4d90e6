/*
 * Navigates between fragment destinations by hiding and showing fragments instead of replacing
 * them, so a fragment reused by tag keeps its view. navigate resolves the class name to a tag,
 * then finds or creates the fragment. It hides every visible fragment, shows the target, and
 * records the destination id in the superclass's private mBackStack deque, which it reads through
 * reflection. FragmentManager back stack entries are named by formatBackStackName, so a single-top
 * replacement can pop the matching entry by name.
 */
package com.huawei.hms.videoeditor.ui.material;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import app.log.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;

@Navigator.Name("fixfragment")
public class FixFragmentNavigator extends FragmentNavigator {
    // 上下文
    public final Context context;
    // FragmentManager
    public final FragmentManager fragmentManager;
    // id container
    public final int containerId;

    public FixFragmentNavigator(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        super(context, manager, containerId);
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
    }

    // 设置backStack名字，方便根据backStack找到目标Fragment
    public final String formatBackStackName(int index, int id) {
        // The index is the 1-based position on mBackStack, so index 3 and id 42 give "3-42".
        return index + "-" + id;
    }

    @Nullable
    @Override
    public final NavDestination navigate(
            @NonNull Destination destination, @Nullable Bundle args,
            @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
        final Destination dest = (Destination) destination;

        // Committing a transaction after state is saved would throw, so navigation is skipped and
        // null reports that nothing was pushed.
        if (fragmentManager.isStateSaved()) {
            LogUtil.logDebug("Ignoring navigate() call: " + "FragmentManager has already saved its state");
            return null;
        }
        String className = dest.getClassName();
        // A leading dot marks a name relative to the app package, so ".ui.FooFragment" becomes the
        // package name followed by ".ui.FooFragment".
        if (className.charAt(0) == '.') {
            className = context.getPackageName() + className;
        }
        // The tag is the simple class name, e.g. "FooFragment". Each fragment class therefore has
        // at most one instance found by tag, and it is reused on later navigation.
        String mTag = className.substring(className.lastIndexOf(".") + 1);

        Fragment frag = fragmentManager.findFragmentByTag(mTag);
        if (frag == null) {
            frag = instantiateFragment(context, fragmentManager, className, args);
        }
        // A reused fragment also gets the new arguments, replacing those from its earlier
        // navigation.
        frag.setArguments(args);

        final FragmentTransaction ft = fragmentManager.beginTransaction();

        // -1 marks an animation not set in navOptions. If any one is set, the unset ones become 0
        // (no animation), so an enter animation alone gives (enter, 0, 0, 0). When none is set, no
        // custom animations are applied.
        int enterAnim = navOptions != null ? navOptions.getEnterAnim() : -1;
        int exitAnim = navOptions != null ? navOptions.getExitAnim() : -1;
        int popEnterAnim = navOptions != null ? navOptions.getPopEnterAnim() : -1;
        int popExitAnim = navOptions != null ? navOptions.getPopExitAnim() : -1;
        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            enterAnim = enterAnim != -1 ? enterAnim : 0;
            exitAnim = exitAnim != -1 ? exitAnim : 0;
            popEnterAnim = popEnterAnim != -1 ? popEnterAnim : 0;
            popExitAnim = popExitAnim != -1 ? popExitAnim : 0;
            ft.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        }

        final List<Fragment> fragments = fragmentManager.getFragments();
        // Hides what is shown, the target included; the show below makes the target visible again. Hidden ones are left
        // alone, so popping this entry shows again only what it hid.
        for (Fragment f : fragments) {
            if (!f.isHidden()) {
                ft.hide(f);
            }
        }
        ft.show(frag);
        ft.setPrimaryNavigationFragment(frag);

        @IdRes final int destId = dest.getId();
        boolean initialNavigation;

        final ArrayDeque<Integer> mBackStack;
        try {
            // If the private field cannot be found or read, the error is logged and null is
            // returned before either transaction is committed.
            final Field mBackStackField = FragmentNavigator.class.getDeclaredField("mBackStack");
            mBackStackField.setAccessible(true);
            mBackStack = (ArrayDeque<Integer>) mBackStackField.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            LogUtil.logInfo(e.getMessage());
            return null;
        }

        // The first destination is recorded on the deque but gets no FragmentManager back stack
        // entry.
        initialNavigation = mBackStack.isEmpty();


        // Single top applies only when the option is set and the id on top of the deque equals the
        // target id.
        boolean isSingleTopReplacement = navOptions != null && !initialNavigation &&
                navOptions.shouldLaunchSingleTop() &&
                mBackStack.peekLast() == destId;

        boolean isAdded;

        if (initialNavigation) {
            isAdded = true;
        } else if (isSingleTopReplacement) {
            // With size 3 and id 7 on top, entry "3-7" is popped inclusively and a new "3-7" is
            // added in its place. With a single entry there is nothing to swap, so neither stack
            // changes.
            if (mBackStack.size() > 1) {
                // If the Fragment to be replaced is on the FragmentManager's
                // back stack, a simple replace() isn't enough so we
                // remove it from the back stack and put our replacement
                // on the back stack in its place
                fragmentManager.popBackStack(formatBackStackName(mBackStack.size(), mBackStack.peekLast()), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                ft.addToBackStack(formatBackStackName(mBackStack.size(), destId));
            }
            // The deque is left alone because its top already equals destId. The null return tells
            // the caller that no entry was pushed.
            isAdded = false;
        } else {
            // The entry is named for the position it will take: with two ids on the deque,
            // navigating to id 9 adds "3-9", matching the deque once 9 is appended below.
            ft.addToBackStack(formatBackStackName(mBackStack.size() + 1, destId));
            isAdded = true;
        }
        // Shared elements are read only from FragmentNavigator.Extras; other Extras types are
        // ignored.
        if (navigatorExtras instanceof FragmentNavigator.Extras) {
            Extras extras = (Extras) navigatorExtras;
            for (Map.Entry<View, String> sharedElement : extras.getSharedElements().entrySet()) {
                ft.addSharedElement(sharedElement.getKey(), sharedElement.getValue());
            }
        }
        // Added by a transaction of its own, ahead of this one: popping this entry hides the fragment and keeps it.
        if (!frag.isAdded()) {
            fragmentManager.beginTransaction().add(containerId, frag, mTag).commit();
        }
        ft.setReorderingAllowed(true);
        ft.commit();

        // The id is appended only after commit, so every name computed above used the size from
        // before this navigation.
        if (isAdded) {
            mBackStack.add(destId);
            return dest;
        } else {
            return null;
        }
    }

}
