/*
 * Shows admission-profile charts for a university: a pie chart built locally when the view is
 * created, and combined bar-plus-line charts filled once a network call returns. onCreateView
 * binds the chart views, configures and fills the pie through setPieChart, then starts
 * loadChartData, whose asynchronous callback hands each score list from the response to setChart.
 * setChart styles one CombinedChart and merges the results of generateLineData and
 * generateBarData. Those two plot the same numbers, so each point shows as both a bar and a line
 * vertex at the same x index. A static SessionManagement supplies the token for the request and is
 * shared by every instance.
 */
package com.galnevo.converge.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.UniversitySelectionActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.GraphData;
import com.galnevo.converge.dataset.GraphDataGre;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.CustomMarkerView;
import com.galnevo.converge.util.SessionManagement;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UniversityAdmitProfileChartFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Static, so it is shared by all instances and outlives any one fragment; newInstance
     * overwrites it, and onCreateView only fills it when it is still null.
     */
    static SessionManagement session;
    PieChart pie_map;
    CombinedChart gre_map, gpa_map, toefl_map, ielts_map;
    ArrayList<String> msg = new ArrayList<>();


    /**
     * The session goes into the static field rather than the Bundle, so it is not restored with
     * the arguments; only the section number is stored there.
     */
    public static UniversityAdmitProfileChartFragment newInstance(int sectionNumber, SessionManagement management) {
        UniversityAdmitProfileChartFragment fragment = new UniversityAdmitProfileChartFragment();
        Bundle args = new Bundle();
        UniversityAdmitProfileChartFragment.session = management;
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = inflater.inflate(R.layout.university_admit_profile_chart, container, false);
        gre_map = (CombinedChart) view.findViewById(R.id.gre_map);
        gpa_map = (CombinedChart) view.findViewById(R.id.gpa_map);
        toefl_map = (CombinedChart) view.findViewById(R.id.toefl_map);
        ielts_map = (CombinedChart) view.findViewById(R.id.ielts_map);
        pie_map = (PieChart) view.findViewById(R.id.pie_map);
        // Covers a fragment the system recreated without newInstance, where the static field was
        // never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        setPieChart(pie_map);
        loadChartData();
        BottomNavigationView navigation = (BottomNavigationView) view.findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Selecting the chart item fires the listener, which returns true for it without other
        // action, so the tab simply shows as selected.
        navigation.setSelectedItemId(R.id.navigation_chart);
        return view;
    }

    /**
     * Returns true for item ids it handles so the tab shows as selected; connect and chart need no
     * action here, while feedback asks the host to switch fragments, which requires the host to be
     * a UniversitySelectionActivity or the cast throws ClassCastException.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_connect:
                case R.id.navigation_chart:
                    return true;
                case R.id.navigation_feedback:
                    ((UniversitySelectionActivity) getActivity()).exStudentFeedbackFragment();
                    return true;
            }
            return false;
        }
    };

    /**
     * Styles one chart and fills it from data_chart, where list position becomes the x value;
     * mColor and mBackgroundThemeTintColor are the start and end of the bar gradient and
     * mBorderColor colours the line. Each colour goes through Color.parseColor, which throws
     * IllegalArgumentException on a string it cannot parse.
     */
    private void setChart(CombinedChart cm_chart, final List<GraphDataGre> data_chart, String mColor, String mBackgroundThemeTintColor, String mBorderColor) {

        CustomMarkerView mv = new CustomMarkerView(getActivity(), R.layout.custom_marker_view_layout);
        cm_chart.setMarkerView(mv);

        cm_chart.getDescription().setEnabled(false);
        cm_chart.setBackgroundColor(Color.WHITE);
        cm_chart.setDrawGridBackground(false);
        cm_chart.setDrawBarShadow(false);
        cm_chart.setHighlightFullBarEnabled(false);
        cm_chart.setDrawMarkers(true);


        // draw bars behind lines
        cm_chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        Legend l = cm_chart.getLegend();
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        // The legend stays hidden, so the layout settings above only show if it is enabled again.
        l.setEnabled(false);

        YAxis rightAxis = cm_chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);

        YAxis leftAxis = cm_chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);


        XAxis xAxis = cm_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        // Labels each whole x step with the text of the item at that index; granularity 1 keeps
        // ticks on integers, and any value outside 0..size-1, such as the padded end of the axis,
        // gets an empty label. With three items, a tick at 2.0 shows item 2's getValue() and a
        // tick at 3.0 shows nothing.
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value;
                if (data_chart.size() > i && i >= 0)
                    return data_chart.get(i).getValue();
                else
                    return "";
            }


        });


        CombinedData data = new CombinedData();

        data.setData(generateLineData(data_chart, mBorderColor));

        data.setData(generateBarData(data_chart, mColor, mBackgroundThemeTintColor));

        // Pads the axis past the last index so the last bar, 0.45 wide and centred on its x value,
        // is not cut off: with four items xMax is 3 and the axis ends at 4.25.
        xAxis.setAxisMaximum(data.getXMax() + 1.25f);

        cm_chart.setData(data);
        cm_chart.invalidate();

    }


    /**
     * Configures the pie and fills it from generatePieData, so its content does not depend on the
     * server response. Hole and transparent-circle radii of zero draw a full disc even though the
     * hole is enabled, and usePercentValues shows each slice as its share of the total.
     */
    private void setPieChart(PieChart pie_map) {
        pie_map.setUsePercentValues(true);
        pie_map.getDescription().setEnabled(false);
        pie_map.setExtraOffsets(5, 10, 5, 5);
        pie_map.setDragDecelerationFrictionCoef(0.95f);
        pie_map.setDrawHoleEnabled(true);
        pie_map.setHoleColor(Color.WHITE);
        pie_map.setTransparentCircleColor(Color.WHITE);
        pie_map.setTransparentCircleAlpha(0);
        pie_map.setHoleRadius(0f);
        pie_map.setTransparentCircleRadius(0f);
        pie_map.setDrawCenterText(true);
        pie_map.setRotationAngle(0);
        pie_map.setRotationEnabled(true);
        pie_map.setHighlightPerTapEnabled(true);
        pie_map.animateY(1400, Easing.EaseInOutQuad);
        Legend l = pie_map.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        pie_map.setEntryLabelColor(Color.WHITE);
        pie_map.setEntryLabelTextSize(12f);
        pie_map.setData(generatePieData());
        pie_map.invalidate();

    }

    /**
     * Builds one smooth cubic line over the same truncated numbers the bars use, so vertices sit
     * on bar tops; getNumber() goes through intValue(), so 3.7 plots as 3. Values are drawn
     * without text labels, leaving the marker view to show a point's value.
     */
    private LineData generateLineData(final List<GraphDataGre> data_chart, String mColor) {
        LineData d_chart = new LineData();
        ArrayList<Entry> entries = new ArrayList<Entry>();
        for (int index = 0; index < data_chart.size(); index++)
            entries.add(new BarEntry(index, data_chart.get(index).getNumber().intValue()));
        LineDataSet set = new LineDataSet(entries, "Line DataSet");
        set.setColor(Color.parseColor(mColor));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.parseColor(mColor));
        set.setCircleRadius(8f);
        set.setCircleHoleRadius(5f);
        set.setFillColor(Color.rgb(240, 238, 70));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(false);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.rgb(240, 238, 70));
        set.setHighlightEnabled(true);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        d_chart.addDataSet(set);
        return d_chart;
    }

    /**
     * Ignores both arguments and returns a whole number from 1 to 50: Math.random() in [0,1) times
     * 50 plus 1 lies in [1,51), and the int cast drops the fraction, so 0.37 gives 19.5 and then
     * 19.
     */
    private float getRandom(int i, int i1) {
        return (int) ((Math.random() * 50) + 1);
    }

    /**
     * Bars use the left axis like the line, so both are scaled against the same range starting at
     * zero; the gradient runs from mColorStart to mColorEnd.
     */
    private BarData generateBarData(List<GraphDataGre> data_chart, String mColorStart,
                                    String mColorEnd) {
        ArrayList<BarEntry> entries1 = new ArrayList<BarEntry>();
        for (int index = 0; index < data_chart.size(); index++)
            entries1.add(
                    new BarEntry(index, data_chart.get(index).getNumber().intValue()));

        BarDataSet set1 = new BarDataSet(entries1, "Bar 1");
        set1.setGradientColor(Color.parseColor(mColorStart),
                Color.parseColor(mColorEnd));
        set1.setValueTextColor(Color.rgb(60, 220, 78));
        set1.setValueTextSize(10f);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        BarData d = new BarData(set1);
        // A width of 0.45 in x units leaves a gap between bars that sit one unit apart.
        d.setBarWidth(0.45f);
        return d;
    }

    /**
     * Builds a two-slice data set whose entries come from the loop index plus 0.5 and a getRandom
     * value, coloured in order by the two-colour palette.
     */
    private PieData generatePieData() {
        PieData d = new PieData();
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        ArrayList<Integer> palette = new ArrayList<Integer>();
        palette.add(Color.rgb(237, 90, 96));
        palette.add(Color.rgb(72, 128, 255));
        PieDataSet set = new PieDataSet(entries, "Line DataSet");
        for (int index = 0; index < 2; index++)
            entries.add(new PieEntry(index + 0.5f, getRandom(15, 5)));
        set.setColors(palette);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.rgb(240, 238, 70));

        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.addDataSet(set);
        return d;
    }

    /**
     * Requests the graph data with the session token and the university and linkcourse strings
     * from the fragment arguments, then fills the charts in Retrofit's callback; the outer catch
     * covers failures while building the call, such as the arguments being null.
     */
    void loadChartData() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<GraphData> call = apiInterface.loadGraphData(session.getTokenId(), getArguments().getString("university"), getArguments().getString("linkcourse"));
            call.enqueue(new Callback<GraphData>() {
                @Override
                public void onResponse(Call<GraphData> call, Response<GraphData> response) {
                    int statusCode = response.code();
                    // On 401 the error body is parsed and its error is passed with the session to
                    // Constant.getToken; no chart is filled for that response, and codes other
                    // than 401 and 200 are ignored.
                    if (statusCode == 401) {
                        ErrorResponse mError = ErrorUtils.parseError(response);
                        Constant.getToken(session, mError.getError());

                    }
                    if (statusCode == 200) {
                        // The three charts share one try, so an exception in one, such as a null
                        // list or an unparsable colour, leaves the charts after it unfilled.
                        try {

                            // Every call passes white as the gradient end, so bars fade from the
                            // series colour to white.
                            setChart(gre_map, response.body().getGre(), "#236EC9", "#FFFFFFFF", "#4A90E2");
                            setChart(gpa_map, response.body().getAcads(), "#F5A623", "#FFFFFFFF", "#F5A623");
                            setChart(toefl_map, response.body().getToefl(), "#00A983", "#FFFFFFFF", "#00A983");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }

                @Override
                public void onFailure(Call<GraphData> call, Throwable t) {
                    // Network or conversion failures are only logged, leaving the charts empty.
                    Constant.log("API Error", t.toString());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
