/*
 * Finds every generated view binding by listing the compiled-class directory that holds
 * ToolbarBinding, then calls each binding's static inflate with a themed inflater. Failures are
 * collected rather than thrown, so one run reports every broken layout. At the end the list must
 * be empty and more than 250 bindings must have bound.
 */
package app.ui.binding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.youqi.miaomiao.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
  @Test
  public void everyViewBindingInflatesAndBindsItsLayout() throws Exception {
    // each view binding in the build inflates its own layout through inflate(inflater, parent,
    // false) and must find every view it binds, of the type it casts to
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), R.style.AppTheme));
    ViewGroup parent = new FrameLayout(inflater.getContext());
    // This only works while the classes sit on disk as files; a class that lives inside a jar has
    // no directory to list.
    File dir = new File(BindingLayoutsTest.class.getResource("ToolbarBinding.class").toURI()).getParentFile();
    List<String> failures = new ArrayList<>();
    int bound = 0;
    for (String name : dir.list()) {
      if (!name.endsWith("Binding.class")) {
        continue;
      }
      Class<?> type = Class.forName("app.ui.binding." + name.replace(".class", ""));
      Method inflate;
      try {
        // A binding without the three-argument inflate is skipped and not counted.
        inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
      } catch (NoSuchMethodException e) {
        continue;
      }
      try {
        inflate.invoke(null, inflater, parent, false);
        bound++;
      } catch (InvocationTargetException e) {
        // Only failures inside inflate are collected, through the wrapped cause; any other
        // reflection error ends the test at once.
        failures.add(type.getSimpleName() + ": " + e.getCause());
      }
    }
    assertTrue(String.join("\n", failures), failures.isEmpty());
    // The lower bound keeps the test from passing when the listing finds few or no bindings.
    assertTrue(bound > 250);
  }
}
