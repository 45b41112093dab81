/*
 * Drives MainActivity under Robolectric through its screen. A fresh activity is built before each
 * test. The tests then read the summary and result TextViews, step each result's unit spinner,
 * fill in and submit the input dialog, and inspect the first data set of each chart and the ad
 * calls logged under the "InterstitialAd" tag. All helpers share the activity field. calculate
 * writes its values in FIELDS order, so its arguments must follow that order, while SUMMARY shows
 * the same engine in a different order.
 */
package com.lornerex.engine.calculation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * SUMMARY lists stroke, rod, angle, bore, cylinders, ratio and speed, unlike FIELDS, so an
     * engine entered in FIELDS order reads back rearranged, as the expected arrays of the launch
     * and calculate tests show.
     */
    private static final int[] SUMMARY = {R.id.pistonstrokeinput, R.id.conrodlegthinput, R.id.crankangleinput,
            R.id.pistonboreinput, R.id.numberofclyinput, R.id.compressionratioinput, R.id.enginespeedinput};
    /**
     * RESULTS, SPINNERS and the rows of DEFAULT_RESULTS share one index: RESULTS[i] is written in
     * the unit chosen in SPINNERS[i], and row i holds one string per unit position.
     */
    private static final int[] RESULTS = {R.id.txtpistonposresult, R.id.txtpistonarearesult, R.id.cylindersweptresult,
            R.id.enginesweptresult, R.id.cylheadresult, R.id.pistonaccelerationresult, R.id.pistonspeedresult};
    private static final int[] SPINNERS = {R.id.pistonpositionspinner, R.id.pistonareaspinner, R.id.cylindersweptspinner,
            R.id.enginesweptspinner, R.id.cylheadvolumespinner, R.id.pistonaccelerationspinner, R.id.pistonspeedspinner};
    /**
     * Each chart is expected to hold a single data set, which curve reads.
     */
    private static final int[] CHARTS = {R.id.pistonposview, R.id.enginesweptvolume, R.id.pistonaccelchart, R.id.pistonspeedchart};
    /** The dialog's fields in the order in which Calculate checks them. */
    private static final int[] FIELDS = {R.id.pistonstrokeedt, R.id.compressionratioedt, R.id.connectionrodedt,
            R.id.crankangleedt, R.id.pistonboreedt, R.id.enginespeededt, R.id.numberofcylinderedt};
    /** The toast shown for an empty field and for an unparsable one, in FIELDS order. */
    private static final int[][] TOASTS = {
            {R.string.enterbsconstantvalue, R.string.entervalidbsconstantvalue},
            {R.string.enterbsconstantvalue, R.string.entervalidbsconstantvalue},
            {R.string.enterasconstantvalue, R.string.entervalidasconstantvalue},
            {R.string.entersunshinevalue, R.string.entervalidsunshinevalue},
            {R.string.entersunshinevalue, R.string.entervalidsunshinevalue},
            {R.string.entersunshinevalue, R.string.entervalidsunshinevalue},
            {R.string.entersunshinevalue, R.string.entervalidsunshinevalue}};

    /**
     * The default engine (stroke 88, rod 135, angle 95°, bore 80, 4 cylinders, ratio 10, 2000 rpm) by hand,
     * with r = 44, ω = 2000·6.28/60 and volumes in mm³: position r·cosθ + √(l² − r²·sin²θ) − (l − r);
     * area 80²·3.14/4 mm²; cylinder 80²·0.785·88, engine 4 times that, head that over 9;
     * acceleration r·ω²·(cosθ + r/l·cos2θ); velocity r·ω·(sinθ + r/2l·sin2θ). Each row in its spinner's units,
     * as DecimalFormat(".###") writes them: no leading zero, and ".0" for a whole number's fraction.
     */
    private static final String[][] DEFAULT_RESULTS = {
            {"32.851", "1.293"},
            {".005", "50.24", "5024.0", "7.787", ".054"},
            {".0", "442.112", "442112.0", "26.979", ".016"},
            {".002", "1768.448", "1768448.0", "107.917", ".062"},
            {".0", "49.124", "49123.556", "2.998", ".002"},
            {"-786.916", "-2581.744"},
            {"8.915", "29.249"}};

    /** Another engine in FIELDS order: stroke 100, ratio 9, rod 150, angle 60°, bore 90, 3000 rpm, 6 cylinders. */
    private static final String[] OTHER_ENGINE = {"100", "9", "150", "60", "90", "3000", "6"};
    /**
     * These are the results for OTHER_ENGINE in each spinner's first unit. For the position, with
     * r = 50, l = 150 and θ = 60°, the result is 50·0.5 + √(22500 − 2500·0.75) − 100 = 25 +
     * 143.614 − 100 = 68.614.
     */
    private static final String[] OTHER_RESULTS = {"68.614", ".006", ".001", ".004", ".0", "1643.267", "15.863"};

    /**
     * launch replaces this before every test, so spinner positions and dialogs never carry over
     * from one test to the next.
     */
    private MainActivity activity;

    @Before
    public void launch() {
        // setup() takes the activity through creation to a resumed, visible state, so its views
        // and charts are filled before any test reads them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launchShowsTheDefaultEngineAndItsResults() {
        assertArrayEquals(new String[]{"88.0", "135.0", "95.0", "80.0", "4.0", "10.0", "2000.0"}, texts(SUMMARY));
        String[] firstUnits = new String[RESULTS.length];
        for (int i = 0; i < RESULTS.length; i++) {
            // Spinners start at position 0 after launch, so each result is expected in its row's
            // first unit.
            firstUnits[i] = DEFAULT_RESULTS[i][0];
        }
        assertArrayEquals(firstUnits, texts(RESULTS));
        for (int chart : CHARTS) {
            assertEquals(1, ((LineChart) activity.findViewById(chart)).getData().getDataSets().size());
        }
    }

    @Test
    public void spinnersShowEachUnitOfTheirResult() {
        for (int i = 0; i < SPINNERS.length; i++) {
            // Counting down makes the first selection move away from position 0, since a Spinner
            // reports no selection when its position does not change. It also leaves each spinner
            // back at position 0 afterwards.
            for (int unit = DEFAULT_RESULTS[i].length - 1; unit >= 0; unit--) {
                select(SPINNERS[i], unit);
                assertEquals(DEFAULT_RESULTS[i][unit], text(RESULTS[i]));
            }
        }
        // Recalculating and then switching units shows that the conversion uses the new result:
        // OTHER_RESULTS gives 15.863 in the first unit, and 15.863 × (29.249 / 8.915) ≈ 52.04 in
        // the second.
        calculate(openDialog(), OTHER_ENGINE);
        select(R.id.pistonspeedspinner, 1);
        assertEquals("52.043", text(R.id.pistonspeedresult));
    }

    @Test
    public void calculateShowsTheEnteredEngineAndClosesTheDialog() {
        AlertDialog dialog = openDialog();
        assertTrue(dialog.isShowing());
        calculate(dialog, OTHER_ENGINE);
        assertFalse(dialog.isShowing());
        assertArrayEquals(new String[]{"100.0", "150.0", "60.0", "90.0", "6.0", "9.0", "3000.0"}, texts(SUMMARY));
        assertArrayEquals(OTHER_RESULTS, texts(RESULTS));
        // Point 179 is at 180°, where the piston has moved the full 100 stroke of the entered
        // engine.
        assertEquals(100f, curve(R.id.pistonposview).getValues().get(179).getY(), 1e-3f);
    }

    @Test
    public void chartsHoldTheCurvesOfTheEngine() {
        // Point i is at angle i + 1: the piston has moved the whole stroke at 180°, sweeping the cylinder
        // volume in cm³; at 360° the acceleration is r·ω²·(1 + r/l) and at 90° the velocity r·ω, in m units.
        String[] labels = {"Piston Position mm", "Engine Swept Volume cm3", "Piston Acceleration m/s2", "Piston Velocity m/s"};
        int[] sizes = {359, 359, 719, 719};
        int[] index = {179, 179, 359, 89};
        // With ω = 2000·6.28/60 ≈ 209.333 and r = 0.044, r·ω² ≈ 1928.1, and multiplying by 1 +
        // 44/135 gives 2556.517; r·ω ≈ 9.211.
        float[] values = {88f, 442.112f, 2556.517f, 9.211f};
        for (int c = 0; c < CHARTS.length; c++) {
            ILineDataSet set = curve(CHARTS[c]);
            assertEquals(labels[c], set.getLabel());
            assertEquals(sizes[c], set.getValues().size());
            assertEquals(1f, set.getValues().get(0).getX(), 0f);
            assertEquals(index[c] + 1, set.getValues().get(index[c]).getX(), 0f);
            assertEquals(values[c], set.getValues().get(index[c]).getY(), 1e-3f);
        }
    }

    @Test
    public void inputButtonShowsTheLoadedAdAndRequestsTheNext() {
        // The ad logs each call under its tag, so the list gives the call order: launch requests
        // one ad and shows none.
        assertEquals(List.of("loadAd"), adCalls());
        AlertDialog dialog = openDialog();
        // Clicking the input button shows the ad loaded at launch and then loads the next one, and
        // the dialog is still open afterwards.
        assertEquals(List.of("loadAd", "show", "loadAd"), adCalls());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void calculateStopsAtTheFirstMissingOrInvalidFieldAndKeepsTheEngine() {
        // These snapshots are taken before any failed attempt, so the loop can confirm that none
        // of the attempts changes the screen.
        String[] summary = texts(SUMMARY);
        String[] results = texts(RESULTS);
        // One dialog serves all fourteen attempts, since a rejected calculation must leave it
        // open.
        AlertDialog dialog = openDialog();
        for (int field = 0; field < FIELDS.length; field++) {
            // invalid 0 leaves the field empty and invalid 1 puts "abc" in it, matching the two
            // columns of TOASTS.
            for (int invalid = 0; invalid < 2; invalid++) {
                // Fields after this one hold the other fault, which must not be the one reported.
                String[] values = new String[FIELDS.length];
                for (int i = 0; i < FIELDS.length; i++) {
                    // For field 2 and invalid 0 this gives "100", "9", "", "abc", "abc", "abc",
                    // "abc": earlier fields are valid and later ones hold the other fault.
                    values[i] = i < field ? OTHER_ENGINE[i] : (i == field) == (invalid == 1) ? "abc" : "";
                }
                calculate(dialog, values);
                assertEquals(activity.getString(TOASTS[field][invalid]), ShadowToast.getTextOfLatestToast());
                assertTrue(dialog.isShowing());
                assertArrayEquals(summary, texts(SUMMARY));
                assertArrayEquals(results, texts(RESULTS));
            }
        }
    }

    private AlertDialog openDialog() {
        activity.findViewById(R.id.inputbutton).performClick();
        // This relies on the click having opened its dialog at once, so that the latest dialog is
        // the input one.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void calculate(AlertDialog dialog, String... values) {
        // values is read in FIELDS order and needs at least FIELDS.length entries.
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) dialog.findViewById(FIELDS[i])).setText(values[i]);
        }
        dialog.findViewById(R.id.calculatebutton).performClick();
    }

    private void select(int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // Idling the main looper runs any work the selection queued on the main thread, such as
        // the selection callback, before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ILineDataSet curve(int chart) {
        // Only the first data set is read; the launch test checks that each chart has exactly one.
        return ((LineChart) activity.findViewById(chart)).getData().getDataSets().get(0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String[] texts(int[] ids) {
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = text(ids[i]);
        }
        return texts;
    }

    private static List<String> adCalls() {
        List<String> calls = new ArrayList<>();
        // Messages come back in logging order, so the list records the order of the ad calls.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            calls.add(item.msg);
        }
        return calls;
    }
}
