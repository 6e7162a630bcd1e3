/*
 * Shows the full details of one vehicle chosen in the engine/transmission list. It reads year,
 * maker, model and the et label from its arguments, then scans the shared global list for the
 * record where all four match. It fills the detail text views from that record and adds a link to
 * a web page keyed by the record's id.
 */
package com.pelbevo.smjs2000.epavehicledata.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelbevo.smjs2000.epavehicledata.CarItem;
import com.pelbevo.smjs2000.epavehicledata.Global;
import com.pelbevo.smjs2000.epavehicledata.R;

import java.util.ArrayList;

public class DetailFragment extends Fragment {

	private String year;
	private String maker;
	private String model;
	private String et;
	private CarItem carDetail;
	/**
	 * Suffix appended to the three mileage values, so a combined value of "25" shows as "25 MPG".
	 */
	private String mpg = " MPG";
	/**
	 * Captured when the fragment object is created, so Global.GLOBAL_LIST must already be loaded
	 * by then.
	 */
	private ArrayList<CarItem> list = Global.GLOBAL_LIST;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.car_detail, container, false);

		// get data from last fragment
		Bundle bundle = getArguments();
		year = bundle.getString("year");
		maker = bundle.getString("maker");
		model = bundle.getString("model");
		et = bundle.getString("et");
		
		getActivity().setTitle(year + " " + maker + " " + model);
		
		
		// find the detail item to display
		for (int i=0; i<list.size(); i++) {
			if (year.equals(list.get(i).getYear()) && 
					maker.equals(list.get(i).getMaker()) &&
					model.equals(list.get(i).getModel()) &&
					et.equals(list.get(i).getEt())) {
				carDetail = list.get(i);
			}
		}
		
		TextView tv_et = view.findViewById(R.id.detail_et);
		tv_et.setText(carDetail.getEt());
		
		TextView tv_clas = view.findViewById(R.id.detail_clas);
		tv_clas.setText(carDetail.getClas());
		
		TextView tv_drive = view.findViewById(R.id.detail_drive);
		tv_drive.setText(carDetail.getDrive());
		
		TextView tv_fuel = view.findViewById(R.id.detail_fuel);
		tv_fuel.setText(carDetail.getFuel());

		TextView tv_guzzler = view.findViewById(R.id.detail_guzzler);
		tv_guzzler.setText(carDetail.getGuzzler());
		
		TextView tv_t_charger = view.findViewById(R.id.detail_tCharger);
		tv_t_charger.setText(carDetail.gettCharger());
		
		TextView tv_s_charger = view.findViewById(R.id.detail_sCharger);
		tv_s_charger.setText(carDetail.getsCharger());
		
		TextView tv_combined = view.findViewById(R.id.detail_combined);
		tv_combined.setText(carDetail.getCombined() + mpg);
		
		TextView tv_city = view.findViewById(R.id.detail_city);
		tv_city.setText(carDetail.getCity() + mpg);
		
		TextView tv_hwy = view.findViewById(R.id.detail_hwy);
		tv_hwy.setText(carDetail.getHwy() + mpg);
		
		
		// Enable more car information and make it open in browser
		TextView tv_link = view.findViewById(R.id.detail_web_link);
		// Html.fromHtml turns the anchor markup into a clickable span whose URL ends with the
		// record's id; the visible text is just "more information".
		tv_link.setText(Html.fromHtml("<a href=\"" +
				"http://fueleconomy.gov/m/m.do?action=vehicles&id="+carDetail.getId() +
				"\">more information</a>"));
		// setting for HTML link work
		tv_link.setMovementMethod(LinkMovementMethod.getInstance());
		
		return view;
	}
	
}
