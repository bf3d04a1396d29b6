/*
 * Maps inflated layouts to their generated binding classes. A static table turns a layout resource
 * id into an index from 1 to 5. getDataBinder then checks the root view's tag string for that
 * index, gathers the child views into a slot array, builds the matching binding, stores it on the
 * view under R.id.dataBinding and requests a full rebind. An unknown layout id yields null, a
 * missing tag throws RuntimeException and a mismatched tag throws IllegalArgumentException. The
 * array overload only checks the first view's tag, and collectDependencies names one further
 * mapper.
 */
package com.dorbero.ronaldostats;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;

import databinding.ActivityMainBinding;
import databinding.ActivityMenuBinding;
import databinding.FragmentNewsFrgBinding;
import databinding.FragmentProfileFrgBinding;
import databinding.FragmentStatsFRGBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Maps a layout id to an internal index from 1 to 5. SparseIntArray.get returns 0 for unknown
    * ids, which is why getDataBinder tests for greater than 0.
    */
   public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

   /**
    * Returns a fresh one-element list holding the base adapters mapper from the androidx data
    * binding library, so this mapper declares that one mapper as its dependency.
    */
   @Override
   public final List collectDependencies() {
      ArrayList dependencies = new ArrayList(1);
      dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return dependencies;
   }

   static {
      // Filled once when the class loads, before any getDataBinder call. Each index chosen here
      // must match a branch in getDataBinder, or that layout falls through to null.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu, 2);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper, 3);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile, 4);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stats, 5);
   }

   /**
    * Resolves the index first, so a layout outside the table never touches the view. For example,
    * an unregistered id gives 0, skips every branch and returns null. The tag check runs only
    * after the index is known to be valid.
    */
   @Override
   public final ViewDataBinding getDataBinder(View view, int layoutId) {
      int layoutIndex = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if (layoutIndex > 0) {
         // The root view's tag must be the exact marker string for the layout. The null check
         // comes first so that a view with no tag gets its own message.
         Object tag = view.getTag();
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         if (layoutIndex == 1) {
            if (!"layout/activity_main_0".equals(tag)) {
               String message = "The tag for activity_main is invalid. Received: " + tag;
               throw new IllegalArgumentException(message);
            }

            // The slot array must be one longer than the highest slot read below. activity_main
            // reads up to bindings[8], so it holds 9 entries.
            Object[] bindings = new Object[9];
            // Walks the view tree and fills the slots. The true flag marks this view as the root
            // of the binding.
            ViewDataBinding.mapBindings(view, bindings, ActivityMainBinding.viewsWithIds, true);
            AdView adView = (AdView)bindings[8];
            LinearLayout row7 = (LinearLayout)bindings[7];
            FrameLayout frame6 = (FrameLayout)bindings[6];
            ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
            TextView text5 = (TextView)bindings[5];
            LinearLayout row1 = (LinearLayout)bindings[1];
            TextView text4 = (TextView)bindings[4];
            TextView text3 = (TextView)bindings[3];
            TextView text2 = (TextView)bindings[2];
            // Only seven of the nine slots are passed to the constructor. The binding keeps the
            // views it needs as fields.
            ActivityMainBinding binding = new ActivityMainBinding(view, frame6, rootLayout, text5, text4, text3, text2);
            // The flags are first set to all bits (-1) and then narrowed to 1 inside the
            // synchronized block below. The last write is made while holding the binding's
            // monitor.
            binding.dirtyFlags = -1L;
            // Clears the root's tag once it has passed the marker check. The view's tag slot under
            // R.id.dataBinding is set separately on the next line.
            binding.rootLayout.setTag((Object)null);
            // Registers the binding on its root view under the dataBinding key, keeping it apart
            // from the plain tag that was just cleared.
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
               binding.dirtyFlags = 1L;
            }

            // Asks the binding to re-evaluate all of its expressions. This only happens after the
            // binding is stored on the view.
            binding.invalidateAll();
            return binding;
         }

         if (layoutIndex == 2) {
            if (!"layout/activity_menu_0".equals(tag)) {
               String message = "The tag for activity_menu is invalid. Received: " + tag;
               throw new IllegalArgumentException(message);
            }

            // Thirteen slots, because activity_menu reads up to bindings[12].
            Object[] bindings = new Object[13];
            ViewDataBinding.mapBindings(view, bindings, ActivityMenuBinding.viewsWithIds, true);
            TextView text2 = (TextView)bindings[2];
            Button button12 = (Button)bindings[12];
            TextView text11 = (TextView)bindings[11];
            TextView text7 = (TextView)bindings[7];
            TextView text3 = (TextView)bindings[3];
            TextView text4 = (TextView)bindings[4];
            LinearLayout rootLayout = (LinearLayout)bindings[0];
            RecyclerView list8 = (RecyclerView)bindings[8];
            TextView text9 = (TextView)bindings[9];
            TextView text10 = (TextView)bindings[10];
            TextView text1 = (TextView)bindings[1];
            TextView text5 = (TextView)bindings[5];
            TextView text6 = (TextView)bindings[6];
            // Slot 1 is read above but is not a constructor argument.
            ActivityMenuBinding binding = new ActivityMenuBinding(view, text2, button12, text11, text7, text3, text4, rootLayout, list8, text9, text10, text5, text6);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag((Object)null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
               binding.dirtyFlags = 1L;
            }

            binding.invalidateAll();
            return binding;
         }

         // Index 3 comes from R.layout.wallpaper in the table, yet the tag it expects is the
         // fragment_news_frg marker.
         if (layoutIndex == 3) {
            if (!"layout/fragment_news_frg_0".equals(tag)) {
               String message = "The tag for fragment_news_frg is invalid. Received: " + tag;
               throw new IllegalArgumentException(message);
            }

            // Unlike the other branches, this one does no slot mapping, flag setup, view
            // registration or invalidateAll call.
            return new FragmentNewsFrgBinding(view);
         }

         if (layoutIndex == 4) {
            if (!"layout/fragment_profile_frg_0".equals(tag)) {
               String message = "The tag for fragment_profile_frg is invalid. Received: " + tag;
               throw new IllegalArgumentException(message);
            }

            // Seventeen slots, because the profile layout reads up to bindings[16]. Here the root
            // in slot 0 is a ScrollView.
            Object[] bindings = new Object[17];
            ViewDataBinding.mapBindings(view, bindings, FragmentProfileFrgBinding.viewsWithIds, true);
            TextView text12 = (TextView)bindings[12];
            TextView text3 = (TextView)bindings[3];
            TextView text11 = (TextView)bindings[11];
            TextView text10 = (TextView)bindings[10];
            TextView text7 = (TextView)bindings[7];
            TextView text8 = (TextView)bindings[8];
            TextView text15 = (TextView)bindings[15];
            TextView text14 = (TextView)bindings[14];
            ImageView image4 = (ImageView)bindings[4];
            ImageView image6 = (ImageView)bindings[6];
            LinearLayout row2 = (LinearLayout)bindings[2];
            LinearLayout row5 = (LinearLayout)bindings[5];
            LinearLayout row9 = (LinearLayout)bindings[9];
            LinearLayout row13 = (LinearLayout)bindings[13];
            ImageView image16 = (ImageView)bindings[16];
            TextView text1 = (TextView)bindings[1];
            FragmentProfileFrgBinding binding = new FragmentProfileFrgBinding(view, text12, text3, text11, text10, text7, text8, text15, text14, image4, image6, image16);
            // Slot 0 is cast to ScrollView only to clear its tag. It is not passed to the binding.
            binding.dirtyFlags = -1L;
            ((ScrollView)bindings[0]).setTag((Object)null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
               binding.dirtyFlags = 1L;
            }

            binding.invalidateAll();
            return binding;
         }

         // Index 5 is registered for R.layout.stats and expects the fragment_stats_f_r_g marker.
         if (layoutIndex == 5) {
            if (!"layout/fragment_stats_f_r_g_0".equals(tag)) {
               String message = "The tag for fragment_stats_f_r_g is invalid. Received: " + tag;
               throw new IllegalArgumentException(message);
            }

            // Thirty-two slots, because bindings[31] is the highest slot read.
            Object[] bindings = new Object[32];
            ViewDataBinding.mapBindings(view, bindings, FragmentStatsFRGBinding.viewsWithIds, true);
            TextView text14 = (TextView)bindings[14];
            LinearLayout row26 = (LinearLayout)bindings[26];
            AppCompatButton button9 = (AppCompatButton)bindings[9];
            TextView text22 = (TextView)bindings[22];
            TextView text17 = (TextView)bindings[17];
            TextView text23 = (TextView)bindings[23];
            TextView text16 = (TextView)bindings[16];
            TextView text19 = (TextView)bindings[19];
            TextView text30 = (TextView)bindings[30];
            AutoCompleteTextView input3 = (AutoCompleteTextView)bindings[3];
            AutoCompleteTextView input5 = (AutoCompleteTextView)bindings[5];
            AutoCompleteTextView input7 = (AutoCompleteTextView)bindings[7];
            TextInputLayout field2 = (TextInputLayout)bindings[2];
            TextInputLayout field4 = (TextInputLayout)bindings[4];
            TextInputLayout field6 = (TextInputLayout)bindings[6];
            TextView text10 = (TextView)bindings[10];
            TextView text21 = (TextView)bindings[21];
            TextView text20 = (TextView)bindings[20];
            TextView text18 = (TextView)bindings[18];
            TextView text13 = (TextView)bindings[13];
            CardView card29 = (CardView)bindings[29];
            Button button31 = (Button)bindings[31];
            RecyclerView list27 = (RecyclerView)bindings[27];
            RecyclerView list28 = (RecyclerView)bindings[28];
            TextView text25 = (TextView)bindings[25];
            TextView text15 = (TextView)bindings[15];
            ScrollView scroll11 = (ScrollView)bindings[11];
            AppCompatButton button8 = (AppCompatButton)bindings[8];
            LinearLayout row12 = (LinearLayout)bindings[12];
            AutoCompleteTextView input1 = (AutoCompleteTextView)bindings[1];
            TextView text24 = (TextView)bindings[24];
            // Arguments follow the constructor's parameter order, not slot order. Reordering them
            // would put views in the wrong fields.
            FragmentStatsFRGBinding binding = new FragmentStatsFRGBinding(view, text14, row26, button9, text22, text17, text23, text16, text19, text30, input3, input5, input7, field2, field4, field6, text10, text21, text20, text18, text13, card29, button31, list27, list28, text25, text15, scroll11, button8, input1, text24);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout)bindings[0]).setTag((Object)null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
               binding.dirtyFlags = 1L;
            }

            binding.invalidateAll();
            return binding;
         }
      }

      // Reached both for layouts not in the table and for a table index with no matching branch.
      return null;
   }

   /**
    * Handles layouts made of several root views. For a known layout, a first view without a tag
    * throws, and every other case returns null.
    */
   @Override
   public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
      // The length test comes first so that an empty array never reads views[0].
      if (views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }

      return null;
   }
}
