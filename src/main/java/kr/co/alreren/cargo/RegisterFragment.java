/*
 * Runs the cargo registration screen, where the user picks a loading date, then a start point, an
 * end point and a route, in a cascade of spinners, and finally registers the run together with the
 * current map position. Each spinner selection is written to the activity's cargo preferences and,
 * unless it is the "-" placeholder, starts a RegisterTask that fetches the next list from the REST
 * server. The task fills the Hashtables shared with the fragment on the worker thread;
 * onPostExecute then pushes them into the adapters and enables only the spinner whose turn it is.
 * MyLocation reports a fix to drawMarker, which stores latitude and longitude; the register button
 * refuses to send anything while both are still 0.0.
 */
package kr.co.alreren.cargo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;

import kr.co.alreren.cargo.common.Network.Http;
import kr.co.alreren.cargo.common.Util;
import kr.co.alreren.cargo.common.map.MyLocation;
import kr.co.alreren.cargo.common.view.KeyValueAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link RegisterFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link RegisterFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RegisterFragment extends Fragment {
	// the fragment initialization parameters
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private String mParam1;
	private String mParam2;

	/**
	 * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
	 * attached.
	 */
	private OnFragmentInteractionListener mListener;

	/**
	 * Both views are looked up at the end of onCreateView; showProgress swaps between them while a
	 * RegisterTask is running.
	 */
	private View mProgressView;
	private View mFormView;

	/**
	 * 0.0/0.0 means "no fix yet": the register button tests for it, drawMarker replaces it, and
	 * the register request appends both values to its path.
	 */
	private Double latitude;
	private Double longitude;

	/**
	 * Spinners are filled and enabled in cascade order: the start time first, then the start
	 * point, the end point and the route (mid point).
	 */
	private Spinner spinnerStartTime;
	private Spinner spinnerStartPoint;
	private Spinner spinnerEndPoint;
	private Spinner spinnerMidPoint;

	private TextView tvRegisterAmt;
	private Button btnRegister;
	private Button btnReplay;
	private Button btnFavorites;

	/**
	 * Each adapter is built over the Hashtable below and is refreshed through updateSpinner once a
	 * task has rebuilt that table.
	 */
	private KeyValueAdapter spinnerStartTimeAdapter;
	private KeyValueAdapter spinnerStartPointAdapter;
	private KeyValueAdapter spinnerEndPointAdapter;
	private KeyValueAdapter spinnerMidPointAdapter;

	/**
	 * The key is the label shown in the spinner and the value is the id stored in preferences and
	 * sent to the server. The placeholder label maps to "-", and a repeated label replaces the
	 * earlier entry.
	 */
	private Hashtable<String, String> startTimeList;
	private Hashtable<String, String> startPointList;
	private Hashtable<String, String> endPointList;
	private Hashtable<String, String> midPointList;

	/**
	 * Stays null until the child SupportMapFragment returns a map; onDestroyView resets it, so the
	 * next view fetches a fresh one.
	 */
	private GoogleMap mMap;

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment RegisterFragment.
	 */
	public static RegisterFragment newInstance(String param1, String param2) {
		// The values are kept in the arguments bundle, so onCreate can read them back even after
		// the system recreates the fragment.
		RegisterFragment fragment = new RegisterFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	public RegisterFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are null when the fragment is made with the plain constructor instead of
		// newInstance.
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
		// Starts from the "no location yet" state that the register check relies on.
		latitude = 0.0;
		longitude = 0.0;
	}

	/**
	 * Builds the form, resets the cargo selections in preferences, wires every listener and starts
	 * the first "start" load. Any exception is printed, and the view is returned even if it is
	 * only partly set up.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View mView = inflater.inflate(R.layout.fragment_register, container, false);

		try {
			getActivity().setTitle("화물 등록");

			// Reset here as well, because a view can be recreated without onCreate running again.
			latitude = 0.0;
			longitude = 0.0;

			// If the map is not ready yet, onViewCreated tries again.
			setUpMapIfNeeded();

			((MainActivity) getActivity()).getCargoPreferences().edit().putString("START_TIME", "CURRENT").commit();
			((MainActivity) getActivity()).getCargoPreferences().edit().putString("START_POINT", "").commit();
			((MainActivity) getActivity()).getCargoPreferences().edit().putString("END_POINT", "").commit();
			((MainActivity) getActivity()).getCargoPreferences().edit().putString("ROUTE", "").commit();

			// Formats the day before today as yyyy-MM-dd. That string is both part of the label
			// and the value that goes into START_TIME.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			Calendar calendar = new GregorianCalendar();
			calendar.add(Calendar.DATE, -1);  //하루전
			String yesterday = simpleDateFormat.format(calendar.getTime());

			// Unlike the other spinners, the start-time list is fixed and local, so this spinner
			// is usable straight away.
			spinnerStartTime = (Spinner) mView.findViewById(R.id.spinner_start_time);
			startTimeList = new Hashtable<String, String>();
			spinnerStartTimeAdapter = new KeyValueAdapter(this.getActivity(), startTimeList);
			spinnerStartTime.setPrompt("상차일자 선택");
			spinnerStartTime.setAdapter(spinnerStartTimeAdapter);
			spinnerStartTime.setEnabled(true); //기본값 true. 시간 화면에적용

			// "CURRENT" is the same value written to START_TIME above and used as the default in
			// the register request.
			startTimeList.clear();
			startTimeList.put("어제 (" + yesterday + ")", yesterday);
			startTimeList.put("현재시간", "CURRENT");
			spinnerStartTimeAdapter.updateSpinner(startTimeList); //디폴트 적용
			spinnerStartTime.setSelection(1);  //1.현재시간 선택
			System.out.println("aaaaaaaaaaaaaaaaaa::" + spinnerStartTime.getSelectedItem().toString());

			spinnerStartPoint = (Spinner) mView.findViewById(R.id.spinner_start_point);
			startPointList = new Hashtable<String, String>();
			spinnerStartPointAdapter = new KeyValueAdapter(this.getActivity(), startPointList);
			spinnerStartPoint.setPrompt("상차업체 선택");
			spinnerStartPoint.setAdapter(spinnerStartPointAdapter);
			spinnerStartPoint.setEnabled(false); //기본값 false. 비활성화

			spinnerEndPoint = (Spinner) mView.findViewById(R.id.spinner_end_point);
			endPointList = new Hashtable<String, String>();
			spinnerEndPointAdapter = new KeyValueAdapter(this.getActivity(), endPointList);
			spinnerEndPoint.setPrompt("하차업체 선택");
			spinnerEndPoint.setAdapter(spinnerEndPointAdapter);
			spinnerEndPoint.setEnabled(false); //기본값 false. 비활성화

			spinnerMidPoint = (Spinner) mView.findViewById(R.id.spinner_mid_point);
			midPointList = new Hashtable<String, String>();
			spinnerMidPointAdapter = new KeyValueAdapter(this.getActivity(), midPointList);
			spinnerMidPoint.setPrompt("경유지 선택");
			spinnerMidPoint.setAdapter(spinnerMidPointAdapter);
			spinnerMidPoint.setEnabled(false); //기본값 false. 비활성화

			//상차시간 선택 1
			spinnerStartTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				// The adapter item for the position is written to START_TIME unchanged. No request
				// follows, because the start time is only read when registering.
				public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
					String returnSelectedItemKey = (String) spinnerStartTime.getAdapter().getItem(position);
					((MainActivity) getActivity()).getCargoPreferences().edit().putString("START_TIME", returnSelectedItemKey).commit();

					// This check runs after the commit, so a null has already been stored; the
					// substitution only affects the print below.
					if (returnSelectedItemKey == null) {
						returnSelectedItemKey = "";
					}

					System.out.println("bbbbbbbbbbbbb::::::" + returnSelectedItemKey);
				}

				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

			// Loads the start-point list. Unlike the other triggers it does not call
			// showProgress(true) first, but onPostExecute still calls showProgress(false).
			RegisterTask mRegisterTask = new RegisterTask("start", ((MainActivity) getActivity()));
			mRegisterTask.execute((Void) null);

			//상차업체 선택 2
			spinnerStartPoint.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				// Stores START_POINT and moves the cascade on to fetching end points. The "-" test
				// keeps the placeholder, which the start load selects by default, from starting a
				// request.
				public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
					String returnSelectedItemKey = (String) spinnerStartPoint.getAdapter().getItem(position);
					((MainActivity) getActivity()).getCargoPreferences().edit().putString("START_POINT", returnSelectedItemKey).commit();

					// Treating null as "-" means a missing item also skips the fetch.
					if (returnSelectedItemKey == null) {
						returnSelectedItemKey = "-";
					}

					if (!returnSelectedItemKey.equals("-")) {
						showProgress(true);
						// The cascade runs start → end → mid → amt; each task kind reads the
						// preferences committed by the earlier selections.
						RegisterTask mRegisterTask = new RegisterTask("end", ((MainActivity) getActivity()));
						mRegisterTask.execute((Void) null);
					}
				}

				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

			//하차업체 선택 3
			spinnerEndPoint.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				// Stores END_POINT and fetches the route list for the chosen start and end pair.
				public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
					String returnSelectedItemKey = (String) spinnerEndPoint.getAdapter().getItem(position);
					((MainActivity) getActivity()).getCargoPreferences().edit().putString("END_POINT", returnSelectedItemKey).commit();

					if (returnSelectedItemKey == null) {
						returnSelectedItemKey = "-";
					}

					if (!returnSelectedItemKey.equals("-")) {
						showProgress(true);
						RegisterTask mRegisterTask = new RegisterTask("mid", ((MainActivity) getActivity()));
						mRegisterTask.execute((Void) null);
					}
				}

				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

			//경유지 선택 4
			spinnerMidPoint.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				// Stores the chosen routeId as ROUTE and fetches that route's fare.
				public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
					String returnSelectedItemKey = (String) spinnerMidPoint.getAdapter().getItem(position);
					((MainActivity) getActivity()).getCargoPreferences().edit().putString("ROUTE", returnSelectedItemKey).commit();

					if (returnSelectedItemKey == null) {
						returnSelectedItemKey = "-";
					}

					if (!returnSelectedItemKey.equals("-")) {
						showProgress(true);
						RegisterTask mRegisterTask = new RegisterTask("amt", ((MainActivity) getActivity()));
						mRegisterTask.execute((Void) null);
					}

				}

				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

			// Filled by the "amt" task and cleared whenever the start list is reloaded.
			tvRegisterAmt = (TextView) mView.findViewById(R.id.tv_register_amt);

			btnRegister = (Button) mView.findViewById(R.id.btn_register);
			// Checks the start point, the end point, the route and then the location, in that
			// order, and shows an alert for the first one missing. A request is sent only when all
			// four pass.
			btnRegister.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					System.out.println("startTimeList:" + ((MainActivity) getActivity()).getCargoPreferences().getString("START_TIME", "") + ":" + startTimeList.toString());
					System.out.println("startPointList:" + ((MainActivity) getActivity()).getCargoPreferences().getString("START_POINT", "") + ":" + startPointList.toString());
					System.out.println("endPointList:" + ((MainActivity) getActivity()).getCargoPreferences().getString("END_POINT", "") + ":" + endPointList.toString());
					System.out.println("midPointList:" + ((MainActivity) getActivity()).getCargoPreferences().getString("ROUTE", "") + ":" + midPointList.toString());

					String sp_start_point = ((MainActivity) getActivity()).getCargoPreferences().getString("START_POINT", "");
					String sp_end_point = ((MainActivity) getActivity()).getCargoPreferences().getString("END_POINT", "");
					String sp_mid_point = ((MainActivity) getActivity()).getCargoPreferences().getString("ROUTE", "");

					// "" is the value reset in onCreateView and "-" is the placeholder value, so
					// both mean nothing has been chosen.
					if (sp_start_point.equals("") || sp_start_point.equals("-")) {
						((MainActivity) getActivity()).showAlertDialog("알림", "상차업체를 선택해 주십시오.");
					} else if (sp_end_point.equals("") || sp_end_point.equals("-")) {
						((MainActivity) getActivity()).showAlertDialog("알림", "하차업체를 선택해 주십시오.");
					} else if (sp_mid_point.equals("") || sp_mid_point.equals("-")) {
						((MainActivity) getActivity()).showAlertDialog("알림", "경유업체를 선택해 주십시오.");
					} else if (latitude == 0.0 && longitude == 0.0) { //첫 위치를 받기 전
						((MainActivity) getActivity()).showAlertDialog("알림", "현재 위치를 확인하고 있습니다. 잠시 후 다시 눌러 주십시오.");
					} else {
						// All three spinners are enabled before registering; the "register" branch
						// of onPostExecute refreshes their lists but does not change their enabled
						// state.
						spinnerStartPoint.setEnabled(true);
						spinnerEndPoint.setEnabled(true);
						spinnerMidPoint.setEnabled(true);

						// Hidden again by onPostExecute, after both success and failure.
						showProgress(true);
						RegisterTask mRegisterTask = new RegisterTask("register", ((MainActivity) getActivity()));
						mRegisterTask.execute((Void) null);
					}

				}
			});

			// Restarts the cascade: START_POINT becomes the placeholder "-", the later choices are
			// cleared, the dependent spinners are locked, and the start list is fetched again.
			btnReplay = (Button) mView.findViewById(R.id.btn_replay);
			btnReplay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((MainActivity) getActivity()).getCargoPreferences().edit().putString("START_POINT", "-").commit();
					((MainActivity) getActivity()).getCargoPreferences().edit().putString("END_POINT", "").commit();
					((MainActivity) getActivity()).getCargoPreferences().edit().putString("ROUTE", "").commit();

					spinnerStartPoint.setEnabled(false);
					spinnerEndPoint.setEnabled(false);
					spinnerMidPoint.setEnabled(false);

					RegisterTask mRegisterTask = new RegisterTask("start", ((MainActivity) getActivity()));
					mRegisterTask.execute((Void) null);
				}

			});

			// Hands over to the activity, which switches the screen using the given key.
			btnFavorites = (Button) mView.findViewById(R.id.btn_favorites);
			btnFavorites.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((MainActivity) getActivity()).restructureActivity("favorites_register_list");
				}
			});

			// These must be set before any task finishes, because showProgress uses them; an
			// exception from a null view is caught inside showProgress.
			mFormView = mView.findViewById(R.id.register_form);
			mProgressView = mView.findViewById(R.id.register_progress);
		} catch (Exception e) {
			// Any failure during setup is only printed, and the view built so far is still
			// returned.
			e.printStackTrace();
		}
		return mView;
	}

	/**
	 * Gets the map only once, from the child SupportMapFragment. If getMap returns null, setUpMap
	 * is skipped and onViewCreated retries; a missing fragment throws, and the catch below
	 * swallows it.
	 */
	public void setUpMapIfNeeded() {
		try {
			// Do a null check to confirm that we have not already instantiated the map.
			if (mMap == null) {

				SupportMapFragment mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.location_map_start));
				mMap = mapFragment.getMap();
				// Check if we were successful in obtaining the map.
				if (mMap != null) {
					setUpMap();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks MyLocation for a fix, which arrives through gotLocation and goes to drawMarker.
	 * Meanwhile it places a marker and centres the camera on the current fields, which are 0.0/0.0
	 * until a fix has been drawn.
	 */
	private void setUpMap() {
		try {
			MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
				@Override
				public void gotLocation(Location location) {
					//Got the location!
					drawMarker(location);
				}
			};
			MyLocation myLocation = new MyLocation();
			myLocation.getLocation(getActivity(), locationResult);

			mMap.addMarker(new MarkerOptions()
							.position(new LatLng(latitude, longitude))
							.title("My Home")
							.snippet("Home Address")
			);

			// Zoom 12 matches the level drawMarker settles on after its animation.
			mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 12f));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the fix in latitude and longitude, which lets the register button pass its location
	 * check. It then moves the camera to zoom 14 at once and animates out to 12 over 2000 ms.
	 */
	private void drawMarker(Location location) {
		try {
			LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
			latitude = location.getLatitude();
			longitude = location.getLongitude();

			// Removes every marker, including the one setUpMap placed, so only the
			// current-location marker remains.
			mMap.clear();

			mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 14f));
			mMap.animateCamera(CameraUpdateFactory.zoomTo(12f), 2000, null);
			mMap.addMarker(new MarkerOptions()
					.position(currentLatLng)
					.snippet("Lat:" + location.getLatitude() + "Lng:" + location.getLongitude())
					.icon(BitmapDescriptorFactory
							.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
					.title("현재위치"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * If onCreateView already got the map, setUpMap runs a second time here and calls
	 * MyLocation.getLocation again. Otherwise this repeats the lookup from setUpMapIfNeeded.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		System.out.println("onViewCreated");
		super.onViewCreated(view, savedInstanceState);
		try {
			if (mMap != null) {
				setUpMap();
			}

			if (mMap == null) {
				SupportMapFragment mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.location_map_start));
				mMap = mapFragment.getMap();
				// Check if we were successful in obtaining the map.
				if (mMap != null) {
					setUpMap();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the child map fragment with commitAllowingStateLoss, which does not throw when state
	 * has already been saved, and nulls mMap so the next view builds a new map.
	 */
	@Override
	public void onDestroyView() {
		try {
			System.out.println("onDestroyView");
			super.onDestroyView();

			if (mMap != null) {
				getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentById(R.id.location_map_start)).commitAllowingStateLoss();
				mMap = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing while the fragment is detached and the listener is null.
	 */
	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	/**
	 * The host must implement the listener or attaching throws. The rest of the class also casts
	 * getActivity() to MainActivity, so the host has to be that activity too.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OnFragmentInteractionListener) {
			mListener = (OnFragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	/**
	 * Dropping the listener keeps it from outliving the attachment to the activity.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	/**
	 * This interface must be implemented by activities that contain this
	 * fragment to allow an interaction in this fragment to be communicated
	 * to the activity and potentially other fragments contained in that
	 * activity.
	 */
	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}


	/**
	 * Shows the progress UI and hides the register form.
	 */
	private void showProgress(final boolean show) {
		// Shows the progress view and hides the form, or the reverse. It sets visibility both at
		// once and when each fade, lasting config_shortAnimTime, ends. Hiding the progress view
		// also sets bBackpressAble to true in the state preferences.
		try {
			int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

			mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
			mFormView.animate().setDuration(shortAnimTime).alpha(
					show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
				}
			});

			mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
			mProgressView.animate().setDuration(shortAnimTime).alpha(
					show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
				}
			});
			//로딩이 끝나면 뒤로가기를 허용한다.
			if (!show) {
				((MainActivity) getActivity()).getStatePreferences().edit().putBoolean("bBackpressAble", true).commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the route lists and fare from the server and registers the cargo.
	 */
	public class RegisterTask extends AsyncTask<Void, Void, Boolean> {
		/**
		 * mMainActivity gives access to preferences, dialogs and screen changes. mTaskDiv picks
		 * the branch: "start", "end", "mid", "amt" or "register"; any other value does nothing and
		 * reports success.
		 */
		private MainActivity mMainActivity;
		private String mTaskDiv;

		RegisterTask(String taskDiv, MainActivity mainActivity) {
			mMainActivity = mainActivity;
			mTaskDiv = taskDiv;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Runs on a worker thread. Each list branch clears and refills the shared Hashtables, and
		 * the adapters only see the change when onPostExecute calls updateSpinner. Any exception,
		 * including a JSON field that is missing, makes the result false.
		 */
		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				Http h = new Http();
				if (mTaskDiv.equals("start")) {
					// The user Id from the user preferences is the only path parameter; an empty
					// Id still sends a request.
					JSONArray businessJsonArray = h.getJsonArrayUsingRestApi("http://cargo.example/cargocontent/route/start/" + (mMainActivity.getUserPreferences().getString("Id", "")), "GET");

					startPointList.clear();
					// The placeholder maps to "-", the value the selection listener ignores.
					startPointList.put("-- 상차업체를 선택하세요 --", "-");
					for (int i = 0; i < businessJsonArray.length(); i++) {
						startPointList.put(businessJsonArray.getJSONObject(i).getString("name"), businessJsonArray.getJSONObject(i).getString("pointId"));
					}

					//endPointList 초기화
					endPointList.clear();
					// Later lists are reduced to a prompt to choose a start point first, so stale
					// end and route choices disappear once the adapters refresh.
					endPointList.put("-- 상차업체를 선택하세요 --", "-");

					//midPointList 초기화
					midPointList.clear();
					midPointList.put("-- 상차업체를 선택하세요 --", "-");
				} else if (mTaskDiv.equals("end")) {
					// The path is user Id / START_POINT, so it depends on the start-point
					// selection having been committed.
					JSONArray businessJsonArray = h.getJsonArrayUsingRestApi("http://cargo.example/cargocontent/route/end/" + (mMainActivity.getUserPreferences().getString("Id", "")) + "/" + (mMainActivity.getCargoPreferences().getString("START_POINT", "")), "GET");

					endPointList.clear();
					endPointList.put("-- 하차업체를 선택하세요 --", "-");
					for (int i = 0; i < businessJsonArray.length(); i++) {
						endPointList.put(businessJsonArray.getJSONObject(i).getString("name"), businessJsonArray.getJSONObject(i).getString("pointId"));
					}

					// Clears routes from an earlier end point until "mid" fetches new ones.
					midPointList.clear();
					midPointList.put("-- 하차업체를 선택하세요 --", "-");
				} else if (mTaskDiv.equals("mid")) {
					// The path is user Id / START_POINT / END_POINT.
					JSONArray midPointArray = h.getJsonArrayUsingRestApi("http://cargo.example/cargocontent/route/mid/" + (mMainActivity.getUserPreferences().getString("Id", "")) + "/" + (mMainActivity.getCargoPreferences().getString("START_POINT", "")) + "/" + (mMainActivity.getCargoPreferences().getString("END_POINT", "")), "GET");

					midPointList.clear();
					midPointList.put("-- 경유지를 선택하세요 --", "-");

					// Each route may hold objects midPoint0 to midPoint9, each with a name, joined
					// with newlines in index order. For example, midPoint0 "A", midPoint2 "B" and
					// the rest null give "A\nB"; if midPoint0 is null and midPoint1 is "B", the
					// label is "\nB".
					for (int i = 0; i < midPointArray.length(); i++) {
						String midPoint_str = "";
						if (!midPointArray.getJSONObject(i).isNull("midPoint0"))
							midPoint_str = midPoint_str + midPointArray.getJSONObject(i).getJSONObject("midPoint0").getString("name");
						if (!midPointArray.getJSONObject(i).isNull("midPoint1"))
							midPoint_str = midPoint_str + "\n" + midPointArray.getJSONObject(i).getJSONObject("midPoint1").getString("name");
						if (!midPointArray.getJSONObject(i).isNull("midPoint2"))
							midPoint_str = midPoint_str + "\n" + midPointArray.getJSONObject(i).getJSONObject("midPoint2").getString("name");
						if (!midPointArray.getJSONObject(i).isNull("midPoint3"))
							midPoint_str = midPoint_str + "\n" + midPointArray.getJSONObject(i).getJSONObject("midPoint3").getString("name");
						if (!midPointArray.getJSONObject(i).isNull("midPoint4"))
							midPoint_str = midPoint_str + "\n" + midPointArray.getJSONObject(i).getJSONObject("midPoint4").getString("name");
						if (!midPointArray.getJSONObject(i).isNull("midPoint5"))
							midPoint_str = midPoint_str + "\n" + midPointArray.getJSONObject(i).getJSONObject("midPoint5").getString("name");
						if (!midPointArray.getJSONObject(i).isNull("midPoint6"))
							midPoint_str = midPoint_str + "\n" + midPointArray.getJSONObject(i).getJSONObject("midPoint6").getString("name");
						if (!midPointArray.getJSONObject(i).isNull("midPoint7"))
							midPoint_str = midPoint_str + "\n" + midPointArray.getJSONObject(i).getJSONObject("midPoint7").getString("name");
						if (!midPointArray.getJSONObject(i).isNull("midPoint8"))
							midPoint_str = midPoint_str + "\n" + midPointArray.getJSONObject(i).getJSONObject("midPoint8").getString("name");
						if (!midPointArray.getJSONObject(i).isNull("midPoint9"))
							midPoint_str = midPoint_str + "\n" + midPointArray.getJSONObject(i).getJSONObject("midPoint9").getString("name");

						// A route with no mid points gets a fixed label, so several such routes
						// share one key and only the last routeId is kept.
						if (midPoint_str.equals(""))
							midPoint_str = "경유지 없음";

						// The routeId stored here becomes ROUTE when the user picks this label.
						midPointList.put(midPoint_str, midPointArray.getJSONObject(i).getString("routeId"));
					}
				} else if (mTaskDiv.equals("amt")) {
					// Reads the fare for ROUTE. An "amt" of exactly "0" is stored as a fixed
					// label, and any other value is formatted by Util.Comma_won; onPostExecute
					// reads AMT back for display.
					JSONObject returnJsonObject = h.getJsonObjectUsingRestApi("http://cargo.example/cargocontent/route/" + (mMainActivity.getCargoPreferences().getString("ROUTE", "")), "GET");
					if ("0".equals(returnJsonObject.getString("amt"))) {
						mMainActivity.getCargoPreferences().edit().putString("AMT", "월대").commit();
					} else {
						mMainActivity.getCargoPreferences().edit().putString("AMT", Util.Comma_won(returnJsonObject.getString("amt"))).commit();
					}
				} else if (mTaskDiv.equals("register")) {
					// The path is route / latitude / longitude / start time; for example ROUTE
					// "R1", 37.5, 127.0 and CURRENT give "R1/37.5/127.0/CURRENT". The response is
					// ignored, so success only means no exception was thrown.
					System.out.println("http://cargo.example/cargocontent/document/" + (mMainActivity.getCargoPreferences().getString("ROUTE", "")) + "/" + latitude + "/" + longitude + "/" + (mMainActivity.getCargoPreferences().getString("START_TIME", "CURRENT")));
					h.getJsonObjectUsingRestApi("http://cargo.example/cargocontent/document/" + (mMainActivity.getCargoPreferences().getString("ROUTE", "")) + "/" + latitude + "/" + longitude + "/" + (mMainActivity.getCargoPreferences().getString("START_TIME", "CURRENT")), "POST");
				}
				return true;
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		/**
		 * Runs on the UI thread. On success it refreshes the adapters for that task kind and
		 * enables only the next spinner; on failure it shows an alert. Either way it ends with
		 * showProgress(false).
		 */
		@Override
		protected void onPostExecute(final Boolean success) {
			try {
				if (success) {
					System.out.println("taskid:" + mTaskDiv);
					System.out.println("startPointList:" + startPointList.toString());
					System.out.println("endPointList:" + endPointList.toString());
					System.out.println("midPointList:" + midPointList.toString());

					//startTimeList변경 없음
					//상차리스트 반영
					if (mTaskDiv.equals("start")) {
						// After a start load only the start-point spinner can be used, and the
						// fare is cleared until a new route is chosen.
						spinnerStartPoint.setEnabled(true);
						spinnerEndPoint.setEnabled(false);
						spinnerMidPoint.setEnabled(false);
						spinnerStartPointAdapter.updateSpinner(startPointList);
						spinnerEndPointAdapter.updateSpinner(endPointList);
						spinnerMidPointAdapter.updateSpinner(midPointList);
						spinnerStartPoint.setSelection(0); //디폴트 적용.
						tvRegisterAmt.setText(""); //운임은 공백
					} else if (mTaskDiv.equals("end")) {
						// Both adapters are refreshed, because the "end" branch also reset the
						// route list.
						spinnerEndPointAdapter.updateSpinner(endPointList);
						spinnerMidPointAdapter.updateSpinner(midPointList);

						spinnerStartPoint.setEnabled(false);
						spinnerEndPoint.setEnabled(true);
						spinnerMidPoint.setEnabled(false);
					} else if (mTaskDiv.equals("mid")) {
						// Locks the earlier choices while a route is chosen; "replay" is the way
						// to unlock them.
						spinnerMidPointAdapter.updateSpinner(midPointList);

						spinnerStartPoint.setEnabled(false);
						spinnerEndPoint.setEnabled(false);
						spinnerMidPoint.setEnabled(true);
					} else if (mTaskDiv.equals("amt")) {
						// Shows the text prepared by the "amt" branch, either the fixed label or
						// the formatted fare.
						tvRegisterAmt.setText(mMainActivity.getCargoPreferences().getString("AMT", ""));
					} else if (mTaskDiv.equals("register")) {
						// After registering, the start time returns to CURRENT in both preferences
						// and spinner, and the activity switches to the "menu" screen.
						mMainActivity.getCargoPreferences().edit().putString("START_TIME", "CURRENT").commit();
						spinnerStartTime.setSelection(1); //상차시간 1. 현재시간
						spinnerStartPointAdapter.updateSpinner(startPointList);
						spinnerEndPointAdapter.updateSpinner(endPointList);
						spinnerMidPointAdapter.updateSpinner(midPointList);

						mMainActivity.restructureActivity("menu");
					}
				} else {
					// Only a failed "register" gets its own message; every list or fare failure
					// shares the route-error alert.
					if (mTaskDiv.equals("register")) {
						mMainActivity.showAlertDialog("알림", "운행등록시 문제가 있습니다.");
					} else {
						mMainActivity.showAlertDialog("알림", "경로정보 가져오는데 문제가 있습니다.");
					}
				}
				// Always reached unless something above throws, so the form returns and back press
				// is allowed again.
				showProgress(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Puts the start time back to CURRENT and hides the progress view; the lists and the other
		 * preferences are left as they are.
		 */
		@Override
		protected void onCancelled() {
			mMainActivity.getCargoPreferences().edit().putString("START_TIME", "CURRENT").commit();
			spinnerStartTime.setSelection(1); //상차시간 1. 현재시간
			showProgress(false);
		}
	}
}
