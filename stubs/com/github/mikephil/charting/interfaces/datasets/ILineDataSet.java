// Stand-in for the chart library's ILineDataSet (not served by any registry here): a labelled line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {

    String getLabel();

    List<Entry> getValues();
}
