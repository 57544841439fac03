/*
 * Adapts a list of Document records to rows built from the history_list_row layout, for display in
 * an Android list view. The list view uses getCount, getItem and getItemId for size and lookup,
 * and getView to draw each row. getView inflates a row only when no recycled view is passed in,
 * then fills it from the Document at that position, joining up to ten stop names into one
 * multi-line text. The adapter keeps the caller's list by reference, so rows show that list's
 * contents at the time getView runs.
 */
package kr.co.alreren.cargo.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import kr.co.alreren.cargo.R;
import kr.co.alreren.cargo.common.Util;
import kr.co.alreren.cargo.common.domain.Document;

public class SwipeListAdapter extends BaseAdapter {
    private Activity activity;

    private String[] bgColors;

    /**
     * The caller's list itself, not a copy; the list view's positions index straight into it, so
     * it must not shrink below the count last returned by getCount.
     */
    private List<Document> documentList;

    /**
     * Null until the first getView call, then fetched once from the activity and reused.
     */
    private LayoutInflater inflater;

    public SwipeListAdapter(final Activity activity, final List<Document> documentList) {
        this.activity = activity;
        this.documentList = documentList;

        this.bgColors = activity.getApplicationContext().getResources().getStringArray(R.array.document_serial_bg);
    }

    @Override
    public int getCount() {
        return this.documentList.size();
    }

    @Override
    public Object getItem(final int location) {
        return this.documentList.get(location);
    }

    @Override
    public long getItemId(final int position) {
        // The row position doubles as the id, so ids shift when items are inserted or removed
        // ahead of a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (this.inflater == null) {
            this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        View rowView;
        // Without a recycled view a fresh row is inflated; a recycled row keeps its old text and
        // colors, which is why every field below is rewritten.
        if (convertView == null) {
            rowView = this.inflater.inflate(R.layout.history_list_row, null);
        } else {
            rowView = convertView;
        }

        // Any exception in the lookups or setters is printed and swallowed, and the row is
        // returned with only the fields set before the failure.
        try {
            final TextView startTimeKeyView = (TextView) rowView.findViewById(R.id.list_start_time_key);
            final TextView startTimeView = (TextView) rowView.findViewById(R.id.list_start_time);
            final TextView startPointKeyView = (TextView) rowView.findViewById(R.id.list_start_point_key);
            final TextView startPointView = (TextView) rowView.findViewById(R.id.list_start_point);
            final TextView endPointKeyView = (TextView) rowView.findViewById(R.id.list_end_point_key);
            final TextView endPointView = (TextView) rowView.findViewById(R.id.list_end_point);
            final TextView midPointKeyView = (TextView) rowView.findViewById(R.id.list_mid_point_key);
            final TextView midPointView = (TextView) rowView.findViewById(R.id.list_mid_point);
            final TextView amtKeyView = (TextView) rowView.findViewById(R.id.list_amt_key);
            final TextView amtView = (TextView) rowView.findViewById(R.id.list_amt);
            final TextView stateKeyView = (TextView) rowView.findViewById(R.id.list_state_key);
            final TextView stateView = (TextView) rowView.findViewById(R.id.list_state);

            // Appending an empty string turns the start time into a String whatever its type, so a
            // null value is shown as the text "null".
            startTimeView.setText(documentList.get(position).getStartTime() + "");
            startPointView.setText(documentList.get(position).getStartPointName());
            endPointView.setText(documentList.get(position).getEndPointName());
            // Stop names use the empty string to mean "no stop": an empty first stop shows "없음",
            // and each later non-empty stop is added on its own line after "-". For example stops
            // "A", "", "C" give "A\n-C", while "", "B" give "없음\n-B". A null name throws on equals
            // and is caught by the block above.
            String midText = (documentList.get(position).getMidPoint0Name().equals("") ? "없음" : documentList.get(position).getMidPoint0Name());
            midText +=
                    (documentList.get(position).getMidPoint1Name().equals("") ? "" : "\n-"
                            + documentList.get(position).getMidPoint1Name());
            midText +=
                    (documentList.get(position).getMidPoint2Name().equals("") ? "" : "\n-"
                            + documentList.get(position).getMidPoint2Name());
            midText +=
                    (documentList.get(position).getMidPoint3Name().equals("") ? "" : "\n-"
                            + documentList.get(position).getMidPoint3Name());
            midText +=
                    (documentList.get(position).getMidPoint4Name().equals("") ? "" : "\n-"
                            + documentList.get(position).getMidPoint4Name());
            midText +=
                    (documentList.get(position).getMidPoint5Name().equals("") ? "" : "\n-"
                            + documentList.get(position).getMidPoint5Name());
            midText +=
                    (documentList.get(position).getMidPoint6Name().equals("") ? "" : "\n-"
                            + documentList.get(position).getMidPoint6Name());
            midText +=
                    (documentList.get(position).getMidPoint7Name().equals("") ? "" : "\n-"
                            + documentList.get(position).getMidPoint7Name());
            midText +=
                    (documentList.get(position).getMidPoint8Name().equals("") ? "" : "\n-"
                            + documentList.get(position).getMidPoint8Name());
            midText +=
                    (documentList.get(position).getMidPoint9Name().equals("") ? "" : "\n-"
                            + documentList.get(position).getMidPoint9Name());
            midPointView.setText(midText);
            // Zero shows the fixed label "월대"; any other amount is handed to Util.Comma_won as its
            // toString text.
            if (0 == documentList.get(position).getAmt().longValue()) {
                amtView.setText("월대");
            } else {
                amtView.setText(Util.Comma_won(documentList.get(position).getAmt().toString()));
            }
            stateView.setText(documentList.get(position).getState());

            // rows always get a white background
            startTimeKeyView.setBackgroundColor(Color.parseColor("#ffffff"));
            // Repainted on every call because a recycled row may still carry a background from an
            // earlier use.
            startTimeView.setBackgroundColor(Color.parseColor("#ffffff"));
            startPointKeyView.setBackgroundColor(Color.parseColor("#ffffff"));
            startPointView.setBackgroundColor(Color.parseColor("#ffffff"));
            midPointKeyView.setBackgroundColor(Color.parseColor("#ffffff"));
            midPointView.setBackgroundColor(Color.parseColor("#ffffff"));
            endPointKeyView.setBackgroundColor(Color.parseColor("#ffffff"));
            endPointView.setBackgroundColor(Color.parseColor("#ffffff"));
            amtKeyView.setBackgroundColor(Color.parseColor("#ffffff"));
            amtView.setBackgroundColor(Color.parseColor("#ffffff"));
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // Always the row view, even after a caught failure.
        return rowView;
    }
}
