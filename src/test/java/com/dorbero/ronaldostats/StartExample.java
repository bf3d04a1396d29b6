/*
 * Prints a walkthrough of the start path instead of asserting. The splash is awaited until it
 * finishes, and the intent it started opens MainActivity. Once the stats load dialog exists and is
 * hidden, the looper is idled so the bound views hold the loaded values. Each stat is printed
 * beside its label, then the championships and trophies rows.
 */
package com.dorbero.ronaldostats;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.stats.StatsLoadTask;

import databinding.FragmentStatsFRGBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start example (run with -Dtest=StartExample): the splash, then MainActivity, then what the stats
 * tab shows from the sample database (or the file named by -Dronaldostats.database).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        app.stats.StatsLoadTaskTest.await(splash::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // A null dialog means the load has not begun, so both checks are needed to tell a finished
        // load from one not started.
        app.stats.StatsLoadTaskTest.await(() -> StatsLoadTask.progressDialog != null && !StatsLoadTask.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        FragmentStatsFRGBinding b = main.homeFragment.binding;
        System.out.println("Opened " + main.getClass().getSimpleName() + " after the splash. Stats tab:");
        // texts and labels are parallel arrays; keep their order and length in step when adding a
        // stat.
        TextView[] texts = {b.playedText, b.goalsText, b.assistsText, b.yellowText, b.redText, b.manOfMatchText, b.goalsPerMatchText,
                b.freeKickText, b.headerText, b.penaltyText, b.otherGoalsText, b.hatTrickText, b.superHatTrickText};
        String[] labels = {"played", "goals", "assists", "yellow cards", "red cards", "man of the match", "goals per match",
                "free kicks", "headers", "penalties", "other goals", "hat-tricks", "super hat-tricks"};
        for (int i = 0; i < texts.length; i++) System.out.println("  " + labels[i] + ": " + texts[i].getText());
        print("championships", b.championshipsList);
        print("trophies", b.trophiesList);
    }

    static void print(String title, ViewGroup list) {
        System.out.println("  " + title + ":");
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must hold the name in child 1 and the count in child 2, printed as name
            // xcount.
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            System.out.println("    " + ((TextView) row.getChildAt(1)).getText() + " x" + ((TextView) row.getChildAt(2)).getText());
        }
    }
}
