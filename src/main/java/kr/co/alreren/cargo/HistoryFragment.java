/*
 * Lets the user choose a start and end date for a cargo history search and keeps both in the
 * activity's state preferences under "CondStartDate" and "CondEndDate" as zero-padded
 * year-month-day text. When the view is built, missing values are seeded with a date four months
 * back and today, and both dates are shown in text views. Tapping either date opens a picker
 * primed from the stored value, and the shared sDatePickerDiv field tells the one date listener
 * which key and view to update. The search button asks MainActivity to switch to "history_list",
 * whose fragment reads the same two keys.
 */
package kr.co.alreren.cargo;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class HistoryFragment extends Fragment {
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
    
	private String mParam1;
	private String mParam2;
	
	private OnFragmentInteractionListener mListener;
	
	
	private int year;
	private int month;
	private int day;
	
	/**
	 * Holds "CondStartDate" or "CondEndDate". A date view's click handler sets it before opening
	 * its dialog, so onDateSet writes only to the key and view of the date that was tapped.
	 */
	private String sDatePickerDiv;  
	private Button btnSearch;
	
	
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() 
	{   
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) 
		{
			try
			{
				// The picker's month is zero-based, hence the +1. Each number is space-padded and
				// the spaces are then turned into zeros, so month 3 formats as " 3" and becomes
				// "03", and every stored date splits into three numeric parts.
				String strDate = String.format("%4s-%2s-%2s", year, monthOfYear + 1, dayOfMonth).replace(" ", "0");
				
				if(sDatePickerDiv.equals("CondStartDate")) {
	                ((MainActivity)getActivity()).getStatePreferences().edit().putString("CondStartDate", strDate).commit();
	                ((TextView) getActivity().findViewById(R.id.CondStartDate)).setText(strDate);
		        }
		        else if(sDatePickerDiv.equals("CondEndDate")) {
		                ((MainActivity)getActivity()).getStatePreferences().edit().putString("CondEndDate", strDate).commit();
		                ((TextView) getActivity().findViewById(R.id.CondEndDate)).setText(strDate);
		        }
			}
			catch (Exception ex){
				ex.printStackTrace();
			}   
		}
	};
	
	/**
	 * Stores the two strings in the argument bundle, and onCreate reads them back into mParam1 and
	 * mParam2.
	 */
	public static HistoryFragment newInstance(String param1, String param2) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
	
	public HistoryFragment() {}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_history, container, false);
		
		try
		{
			getActivity().setTitle("화물운송 이력조회");
			
	        // The one calendar is used twice: first it is moved back four months for the default
	        // start date, then it is reset to now for the default end date. If the current day
	        // does not exist in the earlier month, GregorianCalendar clamps it to that month's
	        // last day.
	        final Calendar cal = new GregorianCalendar();

	        cal.add(Calendar.MONTH, -4);
	        year = cal.get(Calendar.YEAR);
	        month = cal.get(Calendar.MONTH);
	        day = cal.get(Calendar.DAY_OF_MONTH);
	        
	        
	        // "x" is the fallback that means nothing is stored, so the default is written only on
	        // the first visit. A date chosen earlier is kept and shown instead.
	        if(((MainActivity)getActivity()).getStatePreferences().getString("CondStartDate", "x").equals("x"))
	            ((MainActivity)getActivity()).getStatePreferences().edit().putString("CondStartDate", String.format("%4s-%2s-%2s", year, (month + 1), day).replace(" ", "0")).commit();     
	        ((TextView)view.findViewById(R.id.CondStartDate)).setText(((MainActivity)getActivity()).getStatePreferences().getString("CondStartDate", ""));
	        
	        
	        // Undoes the four-month shift so the end date defaults to today.
	        cal.setTimeInMillis(System.currentTimeMillis());
	        year = cal.get(Calendar.YEAR);
	        month = cal.get(Calendar.MONTH);
	        day = cal.get(Calendar.DAY_OF_MONTH);
	        

	        // Same first-visit rule as the start date, with today as the default.
	        if(((MainActivity)getActivity()).getStatePreferences().getString("CondEndDate", "x").equals("x"))
	            ((MainActivity)getActivity()).getStatePreferences().edit().putString("CondEndDate", String.format("%4s-%2s-%2s", year, (month + 1), day).replace(" ", "0")).commit();

	        ((TextView)view.findViewById(R.id.CondEndDate)).setText(((MainActivity)getActivity()).getStatePreferences().getString("CondEndDate", ""));

	        view.findViewById(R.id.CondStartDate).setOnClickListener(new View.OnClickListener() 
			{
	        	public void onClick(View v) 
	        	{
	        		sDatePickerDiv = "CondStartDate";
	        		// Splitting the stored text gives the year, month and day strings, and the
	        		// month is decremented because DatePickerDialog takes a zero-based month. This
	        		// relies on the key having been seeded when the view was built.
	        		String[] date = ((MainActivity)getActivity()).getStatePreferences().getString(sDatePickerDiv, "").split("-"); //저장된 날짜로 연다
	        		new DatePickerDialog(getActivity(), dateSetListener, Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2])).show();
	        	}
	        });
	        
	        view.findViewById(R.id.CondEndDate).setOnClickListener(new View.OnClickListener() 
			{
	        	public void onClick(View v) 
	        	{
	        		sDatePickerDiv = "CondEndDate";
	        		String[] date = ((MainActivity)getActivity()).getStatePreferences().getString(sDatePickerDiv, "").split("-"); //저장된 날짜로 연다
	        		new DatePickerDialog(getActivity(), dateSetListener, Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2])).show();
	        	}
	        });
	        
	        // No dates are passed here, so the list screen loads with whatever dates the
	        // preferences hold at that moment.
	        view.findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					((MainActivity) getActivity()).restructureActivity("history_list");
				}
			});
	        
	        ((MainActivity)getActivity()).getStatePreferences().edit().putBoolean("bBackpressAble", true).commit();
		}
		catch (Exception e){
			e.printStackTrace();
		}
        
        return view;
    }
	
	/**
	 * Forwards the Uri to the attached listener and does nothing while mListener is null, before
	 * onAttach or after onDetach.
	 */
	public void onButtonPressed(Uri uri) {
		try
		{
			if (mListener != null) {
				mListener.onFragmentInteraction(uri);
	        }
		}
		catch (Exception e){
			e.printStackTrace();
		}
    }
	
	@Override
    public void onAttach(Context context) {
		try
		{
			super.onAttach(context);
	        if (context instanceof OnFragmentInteractionListener) {
	        	mListener = (OnFragmentInteractionListener) context;
	        } else {
	        	throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
	        }
		}
		catch (Exception e){
			e.printStackTrace();
		}
    }

	@Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that onButtonPressed stops calling into the activity once the fragment is
        // detached.
        mListener = null;
    }
	
	public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
