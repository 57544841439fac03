/*
 * Shows the user's cargo documents for the date range saved by the history search screen, with
 * pull-to-refresh, and opens a document's detail screen on tap. onCreateView binds a
 * SwipeListAdapter to documentList and schedules the first fetch. Each fetch, whether initial or
 * from a swipe, disables back navigation, shows the refresh spinner and runs a HistoryTask. The
 * task fetches and parses a JSON array off the UI thread, then on the UI thread swaps the results
 * into documentList, redraws the list, shows a count-and-total dialog and re-enables back
 * navigation. Failure or cancellation only stops the spinner and re-enables back navigation,
 * leaving the old rows in place.
 */
package kr.co.alreren.cargo;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import kr.co.alreren.cargo.common.Network.Http;
import kr.co.alreren.cargo.common.Util;
import kr.co.alreren.cargo.common.domain.Document;
import kr.co.alreren.cargo.common.view.SwipeListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	
	private String mParam1;
	private String mParam2;
	private OnFragmentInteractionListener mListener;
	
	private ListView listView;
	private SwipeListAdapter adapter;
	/**
	 * The same list instance is handed to the adapter, so it is changed in place and never
	 * replaced. Row positions therefore index straight into it.
	 */
	private List<Document> documentList;
	private SwipeRefreshLayout swipeRefreshLayout;
	
	public HistoryListFragment() { }
	
	public static HistoryListFragment newInstance(String param1, String param2) {
        HistoryListFragment fragment = new HistoryListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    
    /**
     * Saves the tapped row's documentId in the document preferences before switching to
     * "history_detail", so the detail screen reads which document to show from there.
     */
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() 
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
		{
			((MainActivity)getActivity()).getDocumentPreferences().edit().putInt("documentId", documentList.get(position).getDocumentId()).commit();
			((MainActivity)getActivity()).restructureActivity("history_detail");
		}
	};
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_list, container, false);
        
    	try
        {
        	getActivity().setTitle("화물운송 이력조회");
        	
        	listView = (ListView) view.findViewById(R.id.historyListView);

    		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_history_layout);
    		
    		
            documentList = new ArrayList<Document>();
            adapter = new SwipeListAdapter(getActivity(), documentList);
            listView.setAdapter(adapter);
            
    		listView.setOnItemClickListener(mItemClickListener);

    		swipeRefreshLayout.setOnRefreshListener(this);
    		// Posting runs the first fetch on the UI thread after the view has been attached,
    		// rather than during onCreateView itself.
    		swipeRefreshLayout.post(new Runnable() 
    		{
    			@Override
    			public void run() 
    			{
    				fetchDocuments();
    			}
    		});
        }
		catch (Exception e){
			e.printStackTrace();
		}
        
        return view;
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
        	mListener = (OnFragmentInteractionListener) context;
        } else {
        	throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onRefresh() { fetchDocuments(); }
    
	/**
	 * Back navigation is disabled here and re-enabled by the task when it finishes, fails or is
	 * cancelled.
	 */
	private void fetchDocuments() {	
		try
		{
			((MainActivity)getActivity()).setBackpressAble(false);
			swipeRefreshLayout.setRefreshing(true);
			// The task gets no view. It reads the user Id and both dates from the activity's
			// preferences.
			new HistoryTask("historyDocumentList", (MainActivity)getActivity(), null).execute((Void) null);			    
		}
		catch (Exception e){
			e.printStackTrace();
		}
    }
	
	private int offSet = 0;

	/**
	 * mTaskDiv picks the work, and only "historyDocumentList" loads anything. With any other
	 * value, onPostExecute takes its else branch and just stops the spinner.
	 */
	public class HistoryTask extends AsyncTask<Void, Void, Boolean> {

		/**
		 * Row count and sum of "amt" for this run. doInBackground fills them and onPostExecute
		 * shows them in the dialog.
		 */
		private int resultCnt;
		private int resultAmt;
		private String mTaskDiv;
		private MainActivity mMainActivity;
		private View mView;
		// Filled off the UI thread; the adapter's list takes it over in onPostExecute.
		private ArrayList<Document> mDocumentList = new ArrayList<Document>();

    	HistoryTask(String _taskDiv, MainActivity _mainActivity, View _view) { 
    		mTaskDiv = _taskDiv;
    		mMainActivity = _mainActivity;
    		mView = _view;
    	}

		@Override
		protected Boolean doInBackground(Void... params) 
		{
			try 
			{
				((MainActivity)getActivity()).setBackpressAble(false);
				
				Http http = new Http();
				JSONObject jsonObject;

				// The request path carries the user Id and the stored start and end dates, each
				// followed by a slash. A missing preference leaves an empty segment.
				if(mTaskDiv.equals("historyDocumentList")) 
				{
					//단순 Document 리스트 만들기
					JSONArray jsonArray = http.getJsonArrayUsingRestApi("http://cargo.example/cargocontent/document/cond_dt/OnlyArrive/OnlySkk/" + mMainActivity.getUserPreferences().getString("Id", "") + "/" + mMainActivity.getStatePreferences().getString("CondStartDate", "") + "/" + mMainActivity.getStatePreferences().getString("CondEndDate", "") + "/", "GET");

		            resultCnt = 0;
		            resultAmt = 0;

		            
					for(int i = 0 ; i < jsonArray.length() ; i++) 
		            {
		            	// If any required field ("documentId", "startTime", "startPoint",
		            	// "endPoint", "amt", "state") is missing, a JSONException is thrown and
		            	// the whole run returns false. Rows parsed so far are never shown.
		            	jsonObject = jsonArray.getJSONObject(i);
		            	Document doc = new Document();
		            	
	            		doc.setDocumentId(jsonObject.getInt("documentId"));
	            		doc.setStartTime(jsonObject.getString("startTime"));
	            		doc.setStartPointName(jsonObject.getJSONObject("startPoint").getString("name"));
	            		doc.setEndPointName(jsonObject.getJSONObject("endPoint").getString("name"));
	            		// isNull is true both for a JSON null and for an absent key, so each of
	            		// the ten mid points becomes "" instead of failing the row.
	            		doc.setMidPoint0Name((jsonObject.isNull("midPoint0"))? "" : jsonObject.getJSONObject("midPoint0").getString("name"));
	            		doc.setMidPoint1Name((jsonObject.isNull("midPoint1"))? "" : jsonObject.getJSONObject("midPoint1").getString("name"));
	            		doc.setMidPoint2Name((jsonObject.isNull("midPoint2"))? "" : jsonObject.getJSONObject("midPoint2").getString("name"));
	            		doc.setMidPoint3Name((jsonObject.isNull("midPoint3"))? "" : jsonObject.getJSONObject("midPoint3").getString("name"));
	            		doc.setMidPoint4Name((jsonObject.isNull("midPoint4"))? "" : jsonObject.getJSONObject("midPoint4").getString("name"));
	            		doc.setMidPoint5Name((jsonObject.isNull("midPoint5"))? "" : jsonObject.getJSONObject("midPoint5").getString("name"));
	            		doc.setMidPoint6Name((jsonObject.isNull("midPoint6"))? "" : jsonObject.getJSONObject("midPoint6").getString("name"));
	            		doc.setMidPoint7Name((jsonObject.isNull("midPoint7"))? "" : jsonObject.getJSONObject("midPoint7").getString("name"));
	            		doc.setMidPoint8Name((jsonObject.isNull("midPoint8"))? "" : jsonObject.getJSONObject("midPoint8").getString("name"));
	            		doc.setMidPoint9Name((jsonObject.isNull("midPoint9"))? "" : jsonObject.getJSONObject("midPoint9").getString("name"));
	            		// The int "amt" becomes a long by way of its decimal text, so 15000
	            		// becomes "15000" and then 15000L.
	            		doc.setAmt(Long.parseLong(Integer.toString(jsonObject.getInt("amt"))));
	            		doc.setState(jsonObject.getString("state"));

	            		// Inserting at index 0 reverses the server's order, so the last element of
	            		// the array becomes the first row.
	            		mDocumentList.add(0, doc);
	            		resultCnt++;
	            		// "amt" is read again here, so the total adds the same values that were
	            		// stored in the documents.
	            		resultAmt += jsonObject.getInt("amt");
		            }

				}
			} 
	    	catch (JSONException e) 
			{  
            	e.printStackTrace(); 
	            return false;
	        } 
	    	catch (Exception e) 
	    	{  
	    		e.printStackTrace(); 
	            return false;
	        }

			return true;
		}

		@Override
		protected void onPostExecute(final Boolean success) 
		{
    		// Only a successful list task replaces the rows. Otherwise the old rows stay and only
    		// the spinner and the back lock are undone.
    		if(success && mTaskDiv.equals("historyDocumentList")) 
    		{
    			try 
        		{
    				//Adapt 의 데이터를 변경하겠다.
    				//리스트를 초기화 시켜줌
    				documentList.clear();
    				// addAll copies the task's Document references into the adapter's own list,
    				// and notifyDataSetChanged then redraws the rows.
    				documentList.addAll(mDocumentList);
    				adapter.notifyDataSetChanged();
    				swipeRefreshLayout.setRefreshing(false);
    				
    				// If the dialog cannot be shown, back navigation is re-enabled in the catch
    				// and again just below. Either way the rows are already updated.
    				try 
        	    	{
        				((MainActivity)getActivity()).showAlertDialog("건수 및 총금액", "■ 건수 : "+resultCnt+" 건\n"+"■ 총금액 : "+Util.Comma_won(Integer.toString(resultAmt))+" 원");
        	    	} 
        	    	catch (Exception e) 
        			{
        				e.printStackTrace();
        		        ((MainActivity)getActivity()).setBackpressAble(true);
        	    	}

    				((MainActivity)getActivity()).setBackpressAble(true);
    			}
        		catch (Exception e) 
    		    { 
    		        e.printStackTrace(); 
    		    }
    		}
    		else
    		{
    			swipeRefreshLayout.setRefreshing(false);
    			((MainActivity)getActivity()).setBackpressAble(true);
    		}
		}

		/**
		 * Runs instead of onPostExecute when the task is cancelled, undoing the spinner and back
		 * lock that fetchDocuments set.
		 */
		@Override
		protected void onCancelled() 
		{
			try
			{
				swipeRefreshLayout.setRefreshing(false);
				((MainActivity)getActivity()).setBackpressAble(true);
			}
			catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	public interface OnFragmentInteractionListener { void onFragmentInteraction(Uri uri); }
}
