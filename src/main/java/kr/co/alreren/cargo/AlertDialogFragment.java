/*
 * Shows a one-button alert dialog whose title and message travel in the fragment's argument
 * Bundle. newInstance stores both strings under ARG_TITLE and ARG_CONTENT. onCreate copies them
 * into fields, and onCreateDialog, which the framework calls after onCreate, builds the
 * AlertDialog from those fields, an inflated layout and a confirm button. Because the text lives
 * in the arguments, the framework can recreate the fragment with the same title and message.
 */
package kr.co.alreren.cargo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;

public class AlertDialogFragment extends DialogFragment {
    private static final String ARG_TITLE = "TITLE";
    private static final String ARG_CONTENT = "CONTENT";

    private String mTitle;
    private String mContent;

    /**
     * The framework needs a public no-argument constructor to re-instantiate the fragment. Callers
     * should use newInstance so that arguments are set.
     */
    public AlertDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments (plain constructor), mTitle and mContent stay null and the dialog is
        // built with no title or message.
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
            mContent = getArguments().getString(ARG_CONTENT);
        }

        System.out.println("AlertDialogFragment.onCreate()");
    }

    public static AlertDialogFragment newInstance(String title, String content) {
        AlertDialogFragment f = new AlertDialogFragment();

        // Supply title and content as arguments.
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT, content);
        f.setArguments(args);

        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        builder.setView(inflater.inflate(R.layout.fragment_alert_dialog, null))
                // Add action buttons
                .setPositiveButton("확인", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // Dismissing through the fragment removes the DialogFragment as well as
                        // closing its dialog.
                        AlertDialogFragment.this.dismiss();
                    }
                });
        builder.setTitle(mTitle);
        builder.setMessage(mContent);

        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }
}
