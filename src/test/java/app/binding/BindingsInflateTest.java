/*
 * Finds every view binding class compiled into app.binding, inflates each with the login screen as
 * context, and checks that its root and each public instance field are non-null. A helper picks
 * the binding's own inflate method, or else bind on a layout named after the class. Failures are
 * recorded with their causes instead of stopping the loop, and all are reported together.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.ui.login.LoginActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/** Every view binding in the build inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        // inflated in the login screen, so that a FragmentContainerView's (Hilt) fragment has an entry-point
        // activity and a manager to join
        AppCompatActivity activity = Robolectric.buildActivity(LoginActivity.class).create().get();
        Context context = activity;
        LayoutInflater inflater = activity.getLayoutInflater();
        // Sorted, and without duplicates when several classpath roots hold the package.
        Set<String> names = new TreeSet<>();
        for (URL url : Collections.list(getClass().getClassLoader().getResources("app/binding"))) {
            // Each URL is read as a directory; File can't list a package that sits inside a jar.
            names.addAll(Arrays.asList(new File(url.toURI()).list()));
        }
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String name : names) {
            if (!name.endsWith(".class") || name.contains("$")) {
                continue;
            }
            Class<?> type = Class.forName("app.binding." + name.replace(".class", ""));
            if (!ViewBinding.class.isAssignableFrom(type)) {
                continue;
            }
            // Throwable is caught so that a failed assertNotNull, an AssertionError, is recorded
            // like an inflate error instead of ending the loop.
            try {
                ViewBinding binding = inflate(type, inflater, context);
                assertNotNull(binding.getRoot());
                for (Field field : type.getFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                    }
                }
                bound++;
            } catch (Throwable e) {
                // Reflection wraps what inflate or bind throws in InvocationTargetException, so
                // its cause is the real error; the deepest cause is appended after an arrow when
                // it differs.
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                Throwable root = cause;
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                failures.add(type.getSimpleName() + ": " + cause + (root != cause ? " <- " + root : ""));
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // Checks the scan itself: had no binding class been found, the loop would record no
        // failures and the test would pass on nothing.
        assertTrue("bound " + bound, bound > 100);
    }

    /** inflate(inflater, parent, false) where the binding has it; else bind() on its layout, named after the class. */
    private static ViewBinding inflate(Class<?> type, LayoutInflater inflater, Context context) throws Exception {
        // The parent only supplies layout params for the root; with attachToRoot false the root is
        // not added to it.
        ViewGroup parent = new FrameLayout(context);
        try {
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (ViewBinding) inflate.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException e) {
            // The layout name comes from the class name: TabPager5Binding drops Binding but keeps
            // the digits, giving TabPager5; an underscore then goes before each capital that
            // follows a lowercase letter or digit, and lowercasing gives tab_pager5.
            String layout = type.getSimpleName().replaceAll("Binding(\\d*)$", "$1")
                    .replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
            // getIdentifier returns 0 for an unknown name, and inflating 0 throws, which the
            // caller records as a failure.
            int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
            View root = inflater.inflate(id, parent, false);
            return (ViewBinding) type.getMethod("bind", View.class).invoke(null, root);
        }
    }
}
