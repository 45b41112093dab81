/*
 * Launches MainActivity once under Robolectric and prints its title. It then walks the content
 * view depth-first, printing each TextView's text, each spinner's selected unit, and each chart's
 * data set labels with their point counts.
 */
package com.lornerex.engine.calculation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: starts MainActivity in Robolectric, its host here, and prints what its screen shows.
 * Run with: mvn test -Dtest=StartMainActivity
 */
@RunWith(RobolectricTestRunner.class)
public class StartMainActivity {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(activity.getTitle());
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // Spinner is checked ahead of ViewGroup because a Spinner is a ViewGroup; otherwise its
        // item views would be printed instead of the selected unit. Buttons and edit fields are
        // TextViews, so their text is printed too.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof Spinner) {
            System.out.println("  unit: " + ((Spinner) view).getSelectedItem());
        } else if (view instanceof LineChart) {
            for (ILineDataSet set : ((LineChart) view).getData().getDataSets()) {
                System.out.println("chart: " + set.getLabel() + ", " + set.getValues().size() + " points");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
