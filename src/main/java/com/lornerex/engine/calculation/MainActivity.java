/*
 * Computes slider-crank geometry and kinematics for a piston engine from seven inputs and shows
 * each result in a unit the user picks. onCreate binds the views and gives each unit spinner its
 * adapter. It then runs start_degerleri, which loads default inputs into the shared Double fields
 * and calls hesapla. hesapla turns those fields into results, formats every result once per unit
 * into cached String fields, and redraws four line charts. The spinner listeners only copy a
 * cached string into their result view. The input button opens a dialog whose calculate button
 * parses new values into the same fields and calls hesapla again.
 */
package com.lornerex.engine.calculation;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * All inputs, results and cached strings live in instance fields shared by hesapla and the
 * listeners. onCreate calls start_degerleri every time it runs, so a recreated activity starts
 * again from the default inputs.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The input* views show the parameters last used by hesapla. The txt*sonuc views show a result
     * in whichever unit hesapla or a spinner listener last wrote.
     */
    private TextView inputcrankangle,inputpistonstroke,inputconnrod,inputpistonbore,inputnumberofcly,inputcompratio,inputenginespeed,txtpistonpossonuc,txtpistonareasonuc,txtcylindersweptsonuc,txtenginesweptsonuc,txtclyheadresult,txtpistonaccelsonuc,txtpistonspeedsonuc;
    /**
     * Inputs are held in mm, degrees, rpm, a cylinder count and a ratio. Results stay in base
     * units until formatting: position in mm, area in m², volumes in mm³, acceleration in mm/s²
     * and velocity in mm/s.
     */
    private Double dbpistonstroke, dbcrankangle, dbconnectionrod, dbpistonbore, dbnumberofcly, dbcompratio, dbenginespeed, dbpistonarearesult,dbcltswept,dbengineswept,dbclyheadvolume, dbpistonaccel,dbpistonposresult,dbpistonspeed;
    private Double pisayisi=3.1416;
    private Spinner spinnerpistonpos,spinnerpistonarea,spinnercylinderswept,spinnerengineswept,spinnercylhead,spinnerpistonaccel,spinnerpistonspeed;
    private ArrayAdapter<String> datauzunlukolculeri,dataalanolculeri,datahacimolculeri,dataaccelolculeri,dataspeedolculeri;
    /**
     * The order of each unit array is the index contract with the switch cases in the listeners.
     * Reordering an array without changing the matching cases shows a value under the wrong unit
     * label.
     */
    private String[] uzunlukolculeri={"mm","in"};
    private String[] alanolculeri={"m2","cm2","mm2","in2","ft2"};
    private String[] hacimolculeri={"m3","cm3","mm3","cu.in","cu.ft"};
    private String[] accelolculeri={"m/s2","ft/s2"};
    private String[] speedolculeri={"m/s","ft/s"};
    /**
     * hesapla fills these strings: posdb* with the position, aldb* with the piston area, csdb*
     * with one cylinder's swept volume, esdb* with the total swept volume, chdb* with the head
     * volume, pa* with the acceleration and pv* with the velocity.
     */
    private String posdbmm, posdbin,aldbm2,aldbcm2,aldbmm2,aldbin2,aldbft2,chdbm3,chdbcm3,chdbmm3,chdbin3,chdbft3,esdbm3,esdbcm3,esdbmm3,esdbin3,esdbft3,csdbm3,csdbcm3,csdbmm3,csdbin3,csdbft3,pafts2,pams2,pvft,pvms;
    private LineChart pistonposchart,enginesweptchart,pistonaccelchart,pistonspeedchart;
    /**
     * Default inputs used by start_degerleri: an 88 mm stroke, a 135 mm rod, 95 degrees of crank,
     * an 80 mm bore, 4 cylinders, a ratio of 10 and 2000 rpm.
     */
    private Double pistonstrokedef=88.0;
    private Double connroddef =135.0;
    private Double crankangledef =95.0;
    private Double pistonboredef =80.0;
    private Double numberofclydef =4.0;
    private Double compratiodef =10.0;
    private Double enginespeeddef =2000.0;
    InterstitialAd mInterstitialAd;
    private Button inputbuton;
    /**
     * This is a Boolean object, so it is null until something assigns it. hesapla unboxes it, so
     * start_degerleri or a successful dialog must set it before hesapla runs.
     */
    private Boolean hesaplamamodu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // setContentView has to come first, or these findViewById lookups find no views.
        inputbuton=findViewById(R.id.inputbutton);
        inputpistonstroke=findViewById(R.id.pistonstrokeinput);
        inputconnrod=findViewById(R.id.conrodlegthinput);
        inputcrankangle=findViewById(R.id.crankangleinput);
        inputpistonbore=findViewById(R.id.pistonboreinput);
        inputnumberofcly=findViewById(R.id.numberofclyinput);
        inputcompratio=findViewById(R.id.compressionratioinput);
        inputenginespeed=findViewById(R.id.enginespeedinput);
        txtpistonpossonuc=findViewById(R.id.txtpistonposresult);
        spinnerpistonpos=findViewById(R.id.pistonpositionspinner);
        txtpistonareasonuc=findViewById(R.id.txtpistonarearesult);
        spinnerpistonarea=findViewById(R.id.pistonareaspinner);
        spinnercylinderswept=findViewById(R.id.cylindersweptspinner);
        txtcylindersweptsonuc=findViewById(R.id.cylindersweptresult);
        spinnerengineswept=findViewById(R.id.enginesweptspinner);
        txtenginesweptsonuc=findViewById(R.id.enginesweptresult);
        spinnercylhead=findViewById(R.id.cylheadvolumespinner);
        txtclyheadresult=findViewById(R.id.cylheadresult);
        spinnerpistonaccel=findViewById(R.id.pistonaccelerationspinner);
        txtpistonaccelsonuc=findViewById(R.id.pistonaccelerationresult);
        txtpistonspeedsonuc=findViewById(R.id.pistonspeedresult);
        spinnerpistonspeed=findViewById(R.id.pistonspeedspinner);
        pistonposchart=findViewById(R.id.pistonposview);
        enginesweptchart=findViewById(R.id.enginesweptvolume);
        pistonaccelchart=findViewById(R.id.pistonaccelchart);
        pistonspeedchart=findViewById(R.id.pistonspeedchart);

        datauzunlukolculeri=new ArrayAdapter<String>(getApplication(),R.layout.activityspinner_item,uzunlukolculeri);
        spinnerpistonpos.setAdapter(datauzunlukolculeri);
        dataalanolculeri=new ArrayAdapter<String>(getApplication(),R.layout.activityspinner_item,alanolculeri);
        spinnerpistonarea.setAdapter(dataalanolculeri);
        // The three volume spinners share this one adapter and the same five-entry list, so their
        // switch cases use the same index order.
        datahacimolculeri=new ArrayAdapter<String>(getApplication(),R.layout.activityspinner_item,hacimolculeri);
        spinnercylinderswept.setAdapter(datahacimolculeri);
        spinnerengineswept.setAdapter(datahacimolculeri);
        spinnercylhead.setAdapter(datahacimolculeri);
        dataaccelolculeri=new ArrayAdapter<String>(getApplication(),R.layout.activityspinner_item,accelolculeri);
        spinnerpistonaccel.setAdapter(dataaccelolculeri);
        dataspeedolculeri=new ArrayAdapter<String>(getApplication(),R.layout.activityspinner_item,speedolculeri);
        spinnerpistonspeed.setAdapter(dataspeedolculeri);
        // This runs before the listeners are attached. When a spinner later reports its selection,
        // the cached strings it reads are already filled.
        start_degerleri();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // After an ad closes, another one is requested so that a later button press has one ready
        // to show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                requestNewInterstitial();
            }
        });

        // Starts the first ad load as the screen opens.
        requestNewInterstitial();



        // Picking a unit never recomputes anything; it only swaps in a string that hesapla
        // formatted earlier.
        spinnercylhead.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the cached chdb strings, filled in hesapla. Positions match the order of
                // hacimolculeri: m3, cm3, mm3, cu.in, cu.ft.
                switch (i){
                    case 0:
                        txtclyheadresult.setText(chdbm3);
                        break;
                    case 1:
                        txtclyheadresult.setText(chdbcm3);
                        break;
                    case 2:
                        txtclyheadresult.setText(chdbmm3);
                        break;
                    case 3:
                        txtclyheadresult.setText(chdbin3);
                        break;
                    case 4:
                        txtclyheadresult.setText(chdbft3);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The esdb strings include the cylinder count, unlike the csdb strings used by the
        // cylinder-swept spinner.
        spinnerengineswept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:
                        txtenginesweptsonuc.setText(esdbm3);
                        break;
                    case 1:
                        txtenginesweptsonuc.setText(esdbcm3);
                        break;
                    case 2:
                        txtenginesweptsonuc.setText(esdbmm3);
                        break;
                    case 3:
                        txtenginesweptsonuc.setText(esdbin3);
                        break;
                    case 4:
                        txtenginesweptsonuc.setText(esdbft3);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Reads the csdb strings, which hold the one-cylinder swept volume.
        spinnercylinderswept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:
                        txtcylindersweptsonuc.setText(csdbm3);
                        break;
                    case 1:
                        txtcylindersweptsonuc.setText(csdbcm3);
                        break;
                    case 2:
                        txtcylindersweptsonuc.setText(csdbmm3);
                        break;
                    case 3:
                        txtcylindersweptsonuc.setText(csdbin3);
                        break;
                    case 4:
                        txtcylindersweptsonuc.setText(csdbft3);
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Index 0 of accelolculeri is m/s² and index 1 is ft/s².
        spinnerpistonaccel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:
                        txtpistonaccelsonuc.setText(pams2);
                        break;
                    case 1:
                        txtpistonaccelsonuc.setText(pafts2);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Index 0 of speedolculeri is m/s and index 1 is ft/s.
        spinnerpistonspeed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:
                        txtpistonspeedsonuc.setText(pvms);
                        break;
                    case 1:
                        txtpistonspeedsonuc.setText(pvft);
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The five cases follow alanolculeri: m², cm², mm², in² and ft².
        spinnerpistonarea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:
                        txtpistonareasonuc.setText(aldbm2);
                        break;
                    case 1:
                        txtpistonareasonuc.setText(aldbcm2);
                        break;
                    case 2:
                        txtpistonareasonuc.setText(aldbmm2);
                        break;
                    case 3:
                        txtpistonareasonuc.setText(aldbin2);
                        break;
                    case 4:
                        txtpistonareasonuc.setText(aldbft2);
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Index 0 is mm and index 1 is in.
        spinnerpistonpos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:
                        txtpistonpossonuc.setText(posdbmm);
                        break;
                    case 1:
                        // This is the last case, so there is nothing after it to fall through to.
                        txtpistonpossonuc.setText(posdbin);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        inputbuton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The layout is inflated fresh on every press, so the dialog fields start as the
                // layout defines them and not with the current values.
                View getvalueview=LayoutInflater.from(MainActivity.this).inflate(R.layout.calculationlayout,null);
                Button calculatebtn=getvalueview.findViewById(R.id.calculatebutton);
                final EditText edtpistonstroke=getvalueview.findViewById(R.id.pistonstrokeedt);
                final EditText edtconnectionrod=getvalueview.findViewById(R.id.connectionrodedt);
                final EditText edtcrankangle=getvalueview.findViewById(R.id.crankangleedt);
                final EditText edtpistonbore=getvalueview.findViewById(R.id.pistonboreedt);
                final EditText edtnumberofcly=getvalueview.findViewById(R.id.numberofcylinderedt);
                final EditText edtcompratio=getvalueview.findViewById(R.id.compressionratioedt);
                final EditText edtenginespeed=getvalueview.findViewById(R.id.enginespeededt);
                // The ad is shown if one is ready. The dialog is built and shown either way.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {

                    requestNewInterstitial();
                }

                AlertDialog.Builder dialogbuilder= new AlertDialog.Builder(MainActivity.this);
                dialogbuilder.setView(getvalueview);
                // This is final so the calculate listener below can dismiss the dialog once the
                // values are accepted.
                final AlertDialog inputdialog=dialogbuilder.create();
                inputdialog.show();

                // Fields are checked in a fixed order: stroke, compression ratio, rod, crank
                // angle, bore, speed, cylinders. The first empty or unparsable field shows a toast
                // and returns, so the dialog stays open and hesapla is not run.
                calculatebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String pistonstrokestring=edtpistonstroke.getText().toString();
                        // matches("") is a regex that matches only the empty string. Input made
                        // only of spaces passes this check, fails in parseDouble and takes the
                        // catch branch.
                        if (pistonstrokestring.matches("")){
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.enterbsconstantvalue),Toast.LENGTH_LONG).show();
                            hesaplamamodu=false;
                            return;
                        }else {
                            try {
                                // Each parse writes straight into the shared field. If a later
                                // field fails, the fields parsed before it keep their new values,
                                // but the input* views and the results are not updated.
                                dbpistonstroke=Double.parseDouble(pistonstrokestring);
                                hesaplamamodu=true;
                            }catch (Exception e){
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.entervalidbsconstantvalue),Toast.LENGTH_LONG).show();
                                hesaplamamodu=false;
                                return;
                            }
                        }

                        String compratiostring=edtcompratio.getText().toString();
                        if (compratiostring.matches("")){
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.enterbsconstantvalue),Toast.LENGTH_LONG).show();
                            hesaplamamodu=false;
                            return;
                        }else {
                            try {
                                // No range check is made. A ratio of 1 makes hesapla divide by
                                // zero for the head volume, and the result is infinite rather than
                                // an exception.
                                dbcompratio=Double.parseDouble(compratiostring);
                                hesaplamamodu=true;
                            }catch (Exception e){
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.entervalidbsconstantvalue),Toast.LENGTH_LONG).show();
                                hesaplamamodu=false;
                                return;
                            }
                        }

                        String conrodlengthstring=edtconnectionrod.getText().toString();
                        if (conrodlengthstring.matches("")){
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.enterasconstantvalue),Toast.LENGTH_LONG).show();
                            hesaplamamodu=false;
                            return;
                        }else {
                            try {
                                // A rod shorter than half the stroke can make the square root in
                                // hesapla negative, which gives NaN. For example, stroke 88 with
                                // rod 40 at 90 degrees gives 1600 − 1936 under the root.
                                dbconnectionrod=Double.parseDouble(conrodlengthstring);
                                hesaplamamodu=true;
                            }catch (Exception e){
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.entervalidasconstantvalue),Toast.LENGTH_LONG).show();
                                hesaplamamodu=false;
                                return;
                            }
                        }

                        String crankanglestring=edtcrankangle.getText().toString();
                        if (crankanglestring.matches("")){
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.entersunshinevalue),Toast.LENGTH_LONG).show();
                            hesaplamamodu=false;
                            return;
                        }else {
                            try {
                                // The angle is in degrees and is not limited to 0 to 360. Because
                                // the results only use its sine and cosine, 455 gives the same
                                // result as 95.
                                dbcrankangle=Double.parseDouble(crankanglestring);
                                hesaplamamodu=true;
                            }catch (Exception e){
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.entervalidsunshinevalue),Toast.LENGTH_LONG).show();
                                hesaplamamodu=false;
                                return;
                            }
                        }

                        String pistonborestring=edtpistonbore.getText().toString();
                        if (pistonborestring.matches("")){
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.entersunshinevalue),Toast.LENGTH_LONG).show();
                            hesaplamamodu=false;
                            return;
                        }else {
                            try {
                                dbpistonbore=Double.parseDouble(pistonborestring);
                                hesaplamamodu=true;
                            }catch (Exception e){
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.entervalidsunshinevalue),Toast.LENGTH_LONG).show();
                                hesaplamamodu=false;
                                return;
                            }
                        }
                        String enginespeed=edtenginespeed.getText().toString();
                        if (enginespeed.matches("")){
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.entersunshinevalue),Toast.LENGTH_LONG).show();
                            hesaplamamodu=false;
                            return;
                        }else {
                            try {
                                dbenginespeed=Double.parseDouble(enginespeed);
                                hesaplamamodu=true;
                            }catch (Exception e){
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.entervalidsunshinevalue),Toast.LENGTH_LONG).show();
                                hesaplamamodu=false;
                                return;
                            }
                        }
                        String numbercly=edtnumberofcly.getText().toString();
                        if (numbercly.matches("")){
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.entersunshinevalue),Toast.LENGTH_LONG).show();
                            hesaplamamodu=false;
                            return;
                        }else {
                            try {
                                // The cylinder count is parsed as a double, so fractional values
                                // are accepted. It only scales the engine swept volume.
                                dbnumberofcly=Double.parseDouble(numbercly);
                                hesaplamamodu=true;
                            }catch (Exception e){
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.entervalidsunshinevalue),Toast.LENGTH_LONG).show();
                                hesaplamamodu=false;
                                return;
                            }
                        }
                        // The input views are updated only after all seven values have parsed.
                        // String.valueOf on a Double shows a whole number with ".0", for example
                        // "88.0".
                        inputpistonstroke.setText(String.valueOf(dbpistonstroke));
                        inputconnrod.setText(String.valueOf(dbconnectionrod));
                        inputcrankangle.setText(String.valueOf(dbcrankangle));
                        inputpistonbore.setText(String.valueOf(dbpistonbore));
                        inputnumberofcly.setText(String.valueOf(dbnumberofcly));
                        inputcompratio.setText(String.valueOf(dbcompratio));
                        inputenginespeed.setText(String.valueOf(dbenginespeed));
                        // hesaplamamodu is true here, because every path that sets it false has
                        // already returned.
                        hesapla();
                        inputdialog.dismiss();
                    }
                });

            }
        });

    }

    /**
     * Works through one block per result. Each block computes the value in base units, writes the
     * index-0 unit string into its text view, and caches every unit's string for the spinners.
     * Position, swept volume, acceleration and velocity also get a chart. Nothing happens when
     * hesaplamamodu is false.
     */
    private void hesapla() {
       if (hesaplamamodu){
           // The pattern has no required integer digit and rounds to three decimals. For example,
           // 0.005024 prints as ".005" and 32.8507 prints as "32.851".
           DecimalFormat resultformat=new DecimalFormat(".###");
           //position
           dbpistonposresult=dbpistonstroke/2*Math.cos(Math.toRadians(dbcrankangle))+Math.sqrt(Math.pow(dbconnectionrod,2)-Math.pow(dbpistonstroke/2,2)*(Math.pow(Math.sin(Math.toRadians(dbcrankangle)),2)))-(dbconnectionrod-dbpistonstroke/2);
           txtpistonpossonuc.setText(String.valueOf(resultformat.format(dbpistonposresult)));
           ArrayList<Entry> pistonposdegerleri=new ArrayList<>();
           // Plots one revolution from 1 to 359 degrees as the distance from the top point, stroke
           // − x. That distance is 0 at the top and reaches the full 88 mm at 180 degrees, the
           // reverse of the number shown in text.
           for (int a=1; a<360; a++){
               Double dbpistonydegeri=dbpistonstroke/2*Math.cos(Math.toRadians(a))+Math.sqrt(Math.pow(dbconnectionrod,2)-Math.pow(dbpistonstroke/2,2)*(Math.pow(Math.sin(Math.toRadians(a)),2)))-(dbconnectionrod-dbpistonstroke/2);
               Double distancefromtdc=dbpistonstroke-dbpistonydegeri;
               // The chart takes floats, so each double is turned into a float through its string
               // form.
               pistonposdegerleri.add(new Entry(Float.valueOf(a),Float.valueOf(String.valueOf(distancefromtdc))));
           }

           LineDataSet pistonpos = new LineDataSet(pistonposdegerleri,"Piston Position mm");
           ArrayList<ILineDataSet> pistonpositionveri = new ArrayList<>();
           pistonpositionveri.add(pistonpos);
           LineData pistonposlinedata = new LineData(pistonpositionveri);
           // invalidate makes the chart redraw with the new data set.
           pistonposchart.setData(pistonposlinedata);
           pistonposchart.invalidate();

           posdbmm= String.valueOf(resultformat.format(dbpistonposresult));
           // 0.0393700787 is inches per millimetre, so 32.851 mm becomes "1.293".
           posdbin= String.valueOf(resultformat.format(dbpistonposresult*0.0393700787));
           //alan
           dbpistonarearesult=Math.pow(dbpistonbore,2)*3.14/4/1000000;
           txtpistonareasonuc.setText(String.valueOf(resultformat.format(dbpistonarearesult)));
           aldbm2=String.valueOf(resultformat.format(dbpistonarearesult));//m2
           // From 0.005024 m², these give 50.24 cm² and 5024 mm², then about 7.787 in² and 0.054
           // ft².
           aldbcm2=String.valueOf(resultformat.format(dbpistonarearesult*10000));//cm2
           aldbmm2=String.valueOf(resultformat.format(dbpistonarearesult*1000000));//mm2
           aldbin2=String.valueOf(resultformat.format(dbpistonarearesult*1550.0031));//in2
           aldbft2=String.valueOf(resultformat.format(dbpistonarearesult*10.7639104));//ft2

           //cylinder swept volume
           dbcltswept=Math.pow(dbpistonbore,2)*0.785*dbpistonstroke;
           // Dividing by 10^9 converts mm³ to m³, and dividing by 10^3 gives cm³. The in³ and ft³
           // factors below are per mm³.
           txtcylindersweptsonuc.setText(String.valueOf(resultformat.format(dbcltswept/1000000000)));
           // 0.785 equals the 3.14 / 4 used for the area, so swept volume is the area in mm² times
           // the stroke. Defaults: 5024 × 88 = 442112 mm³, which is 442.112 cm³ and about 26.979
           // in³.
           csdbm3=String.valueOf(resultformat.format(dbcltswept/1000000000));
           csdbcm3=String.valueOf(resultformat.format(dbcltswept/1000));
           csdbmm3=String.valueOf(resultformat.format(dbcltswept));
           csdbin3=String.valueOf(resultformat.format(dbcltswept*0.000061023744));
           csdbft3=String.valueOf(resultformat.format(dbcltswept*0.000000035314600));

           //engine swept volume
           dbengineswept=dbnumberofcly*(Math.pow(dbpistonbore,2)*0.785)*dbpistonstroke;
           // This is the one-cylinder volume times the cylinder count. With 4 cylinders: 1768448
           // mm³, or 1768.448 cm³.
           txtenginesweptsonuc.setText(String.valueOf(resultformat.format(dbengineswept/1000000000)));
           esdbm3=String.valueOf(resultformat.format(dbengineswept/1000000000));
           esdbcm3=String.valueOf(resultformat.format(dbengineswept/1000));
           esdbmm3=String.valueOf(resultformat.format(dbengineswept));
           esdbin3=String.valueOf(resultformat.format(dbengineswept*0.000061023744));
           esdbft3=String.valueOf(resultformat.format(dbengineswept*0.000000035314600));

           ArrayList<Entry> enginesweptdegerleri=new ArrayList<>();
           // The curve is the volume a single cylinder has swept since the top point, in cm³. The
           // cylinder count is not used here, so at 180 degrees the curve reaches 442.112 and not
           // the engine total.
           for (int a=1; a<360; a++){
               Double dbpistonydegeri=dbpistonstroke/2*Math.cos(Math.toRadians(a))+Math.sqrt(Math.pow(dbconnectionrod,2)-Math.pow(dbpistonstroke/2,2)*(Math.pow(Math.sin(Math.toRadians(a)),2)))-(dbconnectionrod-dbpistonstroke/2);
               Double distancefromtdc=dbpistonstroke-dbpistonydegeri;
               Double enginesweptvolumecm3=Math.pow(dbpistonbore,2)*0.785*distancefromtdc/1000;
               enginesweptdegerleri.add(new Entry(Float.valueOf(a),Float.valueOf(String.valueOf(enginesweptvolumecm3))));
           }

           LineDataSet enginesweptvolume = new LineDataSet(enginesweptdegerleri,"Engine Swept Volume cm3");
           // One data set is passed directly to the LineData constructor, with no list around it.
           LineData enginesweptlinedata = new LineData(enginesweptvolume);
           enginesweptchart.setData(enginesweptlinedata);
           enginesweptchart.invalidate();

           //cylinder head volume
           dbclyheadvolume=Math.pow(dbpistonbore,2)*0.785*dbpistonstroke/(dbcompratio-1);
           // The compression ratio is (Vs + Vc) / Vc, so the clearance is Vc = Vs / (ratio − 1).
           // Defaults: 442112 / 9 ≈ 49123.6 mm³, or 49.124 cm³.
           txtclyheadresult.setText(String.valueOf(resultformat.format(dbclyheadvolume/1000000000)));
           // These chdb strings are the ones the cylinder-head spinner reads. The cylinder-swept
           // spinner reads the csdb strings.
           chdbm3=String.valueOf(resultformat.format(dbclyheadvolume/1000000000));
           chdbcm3=String.valueOf(resultformat.format(dbclyheadvolume/1000));
           chdbmm3=String.valueOf(resultformat.format(dbclyheadvolume));
           chdbin3=String.valueOf(resultformat.format(dbclyheadvolume*0.000061023744));
           chdbft3=String.valueOf(resultformat.format(dbclyheadvolume*0.000000035314600));

           //piston acceleration
           dbpistonaccel=dbpistonstroke/2*Math.pow((dbenginespeed*6.28/60),2)*(Math.cos(Math.toRadians(dbcrankangle))+(dbpistonstroke/2/dbconnectionrod)*Math.cos(Math.toRadians(dbcrankangle)*2));
           // This is a = r·ω²·(cosθ + (r/L)·cos2θ) with ω = rpm × 6.28 / 60 rad/s. Defaults: ω ≈
           // 209.33, r·ω² ≈ 1928098 mm/s², and the bracket ≈ −0.4081. That gives about −786.9 m/s²
           // after dividing by 1000.
           txtpistonaccelsonuc.setText(String.valueOf(resultformat.format(dbpistonaccel/1000)));
           pams2= String.valueOf(resultformat.format(dbpistonaccel/1000));//m/s2
           // 3.28084 is feet per metre, so the m/s² value becomes ft/s².
           pafts2=String.valueOf(resultformat.format(dbpistonaccel/1000*3.28084));//ft/s2

           ArrayList<Entry> pistonaccelerationdegerleri=new ArrayList<>();
           // Covers two revolutions, 1 to 719 degrees. The curve therefore repeats once across the
           // chart.
           for (int a=1; a<720; a++){
               Double dbpistonaccelveri=dbpistonstroke/2*Math.pow((dbenginespeed*6.28/60),2)*(Math.cos(Math.toRadians(a))+(dbpistonstroke/2/dbconnectionrod)*Math.cos(Math.toRadians(a)*2));
               pistonaccelerationdegerleri.add(new Entry(Float.valueOf(a),Float.valueOf(String.valueOf(dbpistonaccelveri/1000))));
           }

           LineDataSet pistonaccelercurve = new LineDataSet(pistonaccelerationdegerleri,"Piston Acceleration m/s2");
           LineData pistonaccellinedata = new LineData(pistonaccelercurve);
           pistonaccelchart.setData(pistonaccellinedata);
           pistonaccelchart.invalidate();

           // Velocity uses the same ω as the acceleration, with sine in place of cosine and half
           // its ratio term. The result is in mm/s and is divided by 1000 for m/s.
           dbpistonspeed=dbpistonstroke/2*(dbenginespeed*6.28/60)*(Math.sin(Math.toRadians(dbcrankangle))+(dbpistonstroke/2/dbconnectionrod/2)*Math.sin(Math.toRadians(dbcrankangle)*2));
           // Defaults: r·ω ≈ 9210.7 mm/s, and the bracket is 0.99619 − 0.16296 × 0.17365 ≈ 0.9679.
           // That gives about 8914.9 mm/s, shown as "8.915" m/s and about 29.249 ft/s.
           txtpistonspeedsonuc.setText(String.valueOf(resultformat.format(dbpistonspeed/1000)));
           pvms=String.valueOf(resultformat.format(dbpistonspeed/1000));//m_s
           // 3.28084 converts m/s to ft/s.
           pvft=String.valueOf(resultformat.format(dbpistonspeed/1000*3.28084));//ft_s

           ArrayList<Entry> pistonspeeddegerleri=new ArrayList<>();
           // Uses the same two-revolution range as the acceleration chart, so the two curves line
           // up by angle.
           for (int a=1; a<720; a++){
               Double pistonhizdegerleri=dbpistonstroke/2*(dbenginespeed*6.28/60)*(Math.sin(Math.toRadians(a))+(dbpistonstroke/2/dbconnectionrod/2)*Math.sin(Math.toRadians(a)*2));
               pistonspeeddegerleri.add(new Entry(Float.valueOf(a),Float.valueOf(String.valueOf(pistonhizdegerleri/1000))));
           }

           LineDataSet pistonspeedcurve = new LineDataSet(pistonspeeddegerleri,"Piston Velocity m/s");
           LineData pistonspeedlinedata = new LineData(pistonspeedcurve);
           pistonspeedchart.setData(pistonspeedlinedata);
           pistonspeedchart.invalidate();

       }
    }

    /**
     * Shows the defaults in the input views and copies them into the fields used by hesapla. It
     * then sets hesaplamamodu, which unboxing in hesapla needs to be non-null, and computes the
     * first set of results.
     */
    private void start_degerleri(){
        inputpistonstroke.setText(String.valueOf(pistonstrokedef));
        inputconnrod.setText(String.valueOf(connroddef));
        inputcrankangle.setText(String.valueOf(crankangledef));
        inputpistonbore.setText(String.valueOf(pistonboredef));
        inputnumberofcly.setText(String.valueOf(numberofclydef));
        inputcompratio.setText(String.valueOf(compratiodef));
        inputenginespeed.setText(String.valueOf(enginespeeddef));
        dbpistonstroke=pistonstrokedef;
        dbconnectionrod=connroddef;
        dbcrankangle=crankangledef;
        dbpistonbore=pistonboredef;
        dbnumberofcly=numberofclydef;
        dbcompratio=compratiodef;
        dbenginespeed=enginespeeddef;
        hesaplamamodu=true;
        hesapla();
    }
    /**
     * Called as the screen opens, after an ad closes, and on a button press when no ad has loaded
     * yet.
     */
    private void requestNewInterstitial() {
        // Load a new ad unless one is already loading or loaded.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

}
