/*
 * Lists the hypotheses of an unconfident recognition and lets the user pick one. A tap sets
 * resultSelected, passes the text to onRecognitionDoneInternal and dismisses; closing the dialog
 * any other way, by the cancel button or back, reaches onStop with the flag unset and reports
 * ERROR_CANCELED to the activity.
 */
package ru.yandex.speechkit.gui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import ru.yandex.speechkit.Error;

public class ResultsDialog extends AlertDialog {

	final RecognizerActivity recognizerActivity;
	final ResourceRegistery R;
	public ResultsDialog(Context context, RecognizerActivity recognizerActivity, List<String> results) {
		super(context);
		this.recognizerActivity = recognizerActivity;
		R = ResourceRegistery.getInstance();
		setTitle(R.getIdentifier("string", "bro_common_speech_dialog_title"));
		setInverseBackgroundForced(true);
		setIcon(0);
		View cv = View.inflate(context, R.getIdentifier("layout", "bro_common_speech_search_list"), null);
		((Button) cv.findViewById(R.getIdentifier("id", "bro_common_speech_cancel"))).setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// cancel also dismisses, so this path ends in onStop with the flag unset.
				ResultsDialog.this.cancel();
			}
		});
		ListView resultsList = (ListView) cv.findViewById(R.getIdentifier("id", "bro_common_speech_list"));
		// ArrayAdapter is built without data; getItem and getCount read the given list instead, so
		// its order and size drive the rows.
		ResultsAdapter adapter = new ResultsAdapter(getContext(), R.getIdentifier("layout", "bro_common_speech_search_list_item"), results);
		resultsList.setAdapter(adapter);
		setView(cv);
	}

	/**
	 * Set before the dialog is dismissed so onStop knows a result was already delivered, or that the
	 * activity dismissed the dialog itself.
	 */
	boolean resultSelected;

	public class ResultsAdapter extends ArrayAdapter<String> {

		List<String> results;

		public ResultsAdapter(Context context, int resource, List<String> objects_) {
			super(context, resource);
			results = objects_;
		}

		@Override
		public String getItem(int position) {
			return results.get(position);
		}

		@Override
		public int getCount() {
			return results.size();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return true;
		}

		@Override
		public boolean isEnabled(int position) {
			return true;
		}

		@Override
		public View getView(final int position,
							View convertView,
							ViewGroup parent) {
			// Rows are recycled, so the text and click listener are reset on every call to match
			// the current position.
			if (convertView == null) {
				LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				convertView = layoutInflater.inflate(R.getIdentifier("layout", "bro_common_speech_search_list_item"),
						null);
			}
			((TextView) convertView.findViewById(R.getIdentifier("id", "bro_common_speech_text"))).setText(getItem(position));
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Set before the activity finishes and before dismiss, because dismiss leads
					// to onStop, which would otherwise report a cancel.
					resultSelected = true;
					recognizerActivity.onRecognitionDoneInternal(getItem(position));
					dismiss();
				}
			});
			return convertView;
		}
	}


	@Override
	public void onStop() {
		if (!resultSelected) {
			recognizerActivity.onErrorInternal(Error.ERROR_CANCELED);
		}
	}

	@Override
	public void onBackPressed() {
		// Back dismisses rather than cancels; the unset flag still makes onStop report
		// ERROR_CANCELED.
		dismiss();
	}

}
