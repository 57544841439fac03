/*
 * Adapts a list of Route records to rows built from the favorites_list_row layout, for display in
 * an Android list view. The list view uses getCount, getItem and getItemId for size and lookup,
 * and getView to draw each row. getView reuses the recycled view it is given, or inflates one,
 * then shows the start and end point names, up to ten stop names joined into one text, and the
 * amount. Unlike the Document adapters there is no try block here, so an exception in getView
 * reaches the list view's caller.
 */
package kr.co.alreren.cargo.common.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import kr.co.alreren.cargo.R;
import kr.co.alreren.cargo.common.Util;
import kr.co.alreren.cargo.common.domain.Route;

public class SwipeRouteListAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private Activity activity;

    /**
     * The caller's list itself, held by reference; getCount and getView read its current contents.
     */
    private List<Route> targetList;

    private String[] bgColors;

    public SwipeRouteListAdapter(final Activity activity, final List<Route> targetList) {
        this.activity = activity;
        this.targetList = targetList;

        this.bgColors = activity.getApplicationContext().getResources().getStringArray(R.array.document_serial_bg);
    }

    @Override
    public int getCount() {
        return this.targetList.size();
    }

    @Override
    public Object getItem(final int location) {
        return this.targetList.get(location);
    }

    @Override
    public long getItemId(final int position) {
        // The row position doubles as the id, so ids shift when routes are inserted or removed
        // ahead of a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // The incoming convertView is reused in place when present; only a null one leads to
        // inflating a new row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.favorites_list_row, null);
        }

        final TextView startPointView = (TextView) convertView.findViewById(R.id.list_start_point);
        final TextView endPointView = (TextView) convertView.findViewById(R.id.list_end_point);
        final TextView midPointView = (TextView) convertView.findViewById(R.id.list_mid_point);
        final TextView amtView = (TextView) convertView.findViewById(R.id.list_amt);

        // A Route with a null start or end point throws here, and the exception is not caught in
        // this method.
        startPointView.setText(targetList.get(position).getStartPoint().getName());
        endPointView.setText(targetList.get(position).getEndPoint().getName());
        // Stops are objects, and null means "no stop": a null first stop shows "없음", and each
        // later non-null stop adds "\n-" and its name. For example stop0 null, stop1 named "B"
        // gives "없음\n-B".
        String midText = (targetList.get(position).getMidPoint0() == null ? "없음" : targetList.get(position).getMidPoint0().getName());
        midText +=
                (targetList.get(position).getMidPoint1() == null ? "" : "\n-" + targetList.get(position).getMidPoint1().getName());
        midText +=
                (targetList.get(position).getMidPoint2() == null ? "" : "\n-" + targetList.get(position).getMidPoint2().getName());
        midText +=
                (targetList.get(position).getMidPoint3() == null ? "" : "\n-" + targetList.get(position).getMidPoint3().getName());
        midText +=
                (targetList.get(position).getMidPoint4() == null ? "" : "\n-" + targetList.get(position).getMidPoint4().getName());
        midText +=
                (targetList.get(position).getMidPoint5() == null ? "" : "\n-" + targetList.get(position).getMidPoint5().getName());
        midText +=
                (targetList.get(position).getMidPoint6() == null ? "" : "\n-" + targetList.get(position).getMidPoint6().getName());
        midText +=
                (targetList.get(position).getMidPoint7() == null ? "" : "\n-" + targetList.get(position).getMidPoint7().getName());
        midText +=
                (targetList.get(position).getMidPoint8() == null ? "" : "\n-" + targetList.get(position).getMidPoint8().getName());
        midText +=
                (targetList.get(position).getMidPoint9() == null ? "" : "\n-" + targetList.get(position).getMidPoint9().getName());
        midPointView.setText(midText);
        // Zero shows the fixed label "월대"; other amounts go through Util.Comma_won as their
        // toString text. A null amount throws, since longValue is called on it.
        if (0 == targetList.get(position).getAmt().longValue()) {
            amtView.setText("월대");
        } else {
            amtView.setText(Util.Comma_won(targetList.get(position).getAmt().toString()));
        }
        return convertView;
    }
}
