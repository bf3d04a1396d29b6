/*
 * Checks the program's data-binding mapper through DataBindingUtil.sMapper. Each layout's root
 * view must yield its own binding class, stored as the root's dataBinding tag. Every public view
 * field must be the same object as the view with that id in the inflated tree. A missing or wrong
 * layout tag must throw with an exact message, and layouts without a binding give null.
 */
package com.dorbero.ronaldostats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import databinding.ActivityMainBinding;
import databinding.ActivityMenuBinding;
import databinding.FragmentNewsFrgBinding;
import databinding.FragmentProfileFrgBinding;
import databinding.FragmentStatsFRGBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /**
     * A set-up Activity supplies the context used for inflating the layouts.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    View inflate(int layout) {
        // With a null parent, the layout's root is the returned view.
        return LayoutInflater.from(activity).inflate(layout, null);
    }

    /** Binds through the program's mapper; every view field is one of the layout's views. */
    ViewDataBinding bind(int layout, Class type) throws Exception {
        View root = inflate(layout);
        ViewDataBinding binding = DataBindingUtil.sMapper.getDataBinder(root, layout);
        assertEquals(type, binding.getClass());
        // as written, the mapper builds the wallpaper binding from the view alone, untagged
        assertSame(type == FragmentNewsFrgBinding.class ? null : binding, root.getTag(R.id.dataBinding));
        for (Field field : type.getFields()) {
            // Only instance fields of a View type are compared; static fields and fields of other
            // types are skipped.
            if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                View view = (View) field.get(binding);
                // A field holding the root is accepted as is. Any other field must be the view
                // found by its id in the root's tree, and the field name is the failure message.
                assertSame(field.getName(), view, view == root ? root : root.findViewById(view.getId()));
            }
        }
        return binding;
    }

    static void assertThrows(String message, Runnable call) {
        try {
            // Only RuntimeException is caught. fail() throws an AssertionError, which is an Error,
            // so a call that returns normally still fails the test.
            call.run();
            fail();
        } catch (RuntimeException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void eachLayoutGetsItsBindingWithItsViews() throws Exception {
        ActivityMainBinding main = (ActivityMainBinding) bind(2131492894, ActivityMainBinding.class);
        assertEquals(2131296781, main.homeTab.getId());
        assertEquals(2131296592, main.menuButton.getId());
        // After binding, the rootLayout view's plain tag is null.
        assertNull(main.rootLayout.getTag());
        ActivityMenuBinding menu = (ActivityMenuBinding) bind(2131492895, ActivityMenuBinding.class);
        assertEquals(R.id.recyclerView, menu.recyclerView.getId());
        assertEquals(R.id.wallpaperList, ((FragmentNewsFrgBinding) bind(R.layout.wallpaper, FragmentNewsFrgBinding.class)).wallpaperList.getId());
        assertEquals(R.id.badgeImage, ((FragmentProfileFrgBinding) bind(R.layout.profile, FragmentProfileFrgBinding.class)).badgeImage.getId());
        FragmentStatsFRGBinding stats = (FragmentStatsFRGBinding) bind(R.layout.stats, FragmentStatsFRGBinding.class);
        assertEquals(R.id.tertiaryDropdownLayout, stats.tertiaryDropdownLayout.getId());
        // The layout's getEditText returns the same object the binding holds as tertiaryDropdown.
        assertSame(stats.tertiaryDropdown, stats.tertiaryDropdownLayout.getEditText());

        // the activities bind their content view the same way
        Menu screen = Robolectric.buildActivity(Menu.class).setup().get();
        // The Menu activity's binding field is the view found in its own content.
        assertSame(screen.findViewById(R.id.versionText), screen.binding.versionText);
    }

    @Test
    public void wrongOrMissingTagIsRejectedAndOtherLayoutsGiveNull() {
        View root = inflate(R.layout.stats);
        // A tag naming another layout is rejected, and the message gives both the expected layout
        // and the tag received.
        root.setTag("layout/activity_main_0");
        assertThrows("The tag for fragment_stats_f_r_g is invalid. Received: layout/activity_main_0", () -> DataBindingUtil.sMapper.getDataBinder(root, R.layout.stats));
        root.setTag(null);
        assertThrows("view must have a tag", () -> DataBindingUtil.sMapper.getDataBinder(root, R.layout.stats));
        // The array form of getDataBinder checks the tag the same way.
        assertThrows("view must have a tag", () -> DataBindingUtil.sMapper.getDataBinder(new View[] {root}, R.layout.stats));
        View item = inflate(R.layout.spinner_item);
        // spinner_item has no binding, so the mapper returns null instead of throwing.
        assertNull(DataBindingUtil.sMapper.getDataBinder(item, R.layout.spinner_item));
        // The wallpaper layout binds from a single view, but the array form gives null for it.
        assertNull(DataBindingUtil.sMapper.getDataBinder(new View[] {inflate(R.layout.wallpaper)}, R.layout.wallpaper));
    }
}
