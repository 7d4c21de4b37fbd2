package com.beldaro.alc.widget;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.beldaro.alc.R;
import com.beldaro.alc.event.EvntLstnr;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Edits one optional Calendar through a date text field, a time text field and a clear button.
 * Tapping the date field opens a date picker and tapping the time field opens a time picker. Each
 * picker writes only its own calendar fields into the shared date, creating the date if it is
 * null. It then refreshes both fields and calls the value-change listener. The setDate overloads
 * refresh the text without calling the listener, and clr sets the date to null and notifies the
 * listener. Pickers open at the current date or, when it is null, at defDate.
 */
public class DateTimeFld {

	private Context ctx;
	private View vw;
	private EditText dateFld;
	private EditText timeFld;
	private Button clrBtn;

	/**
	 * Created lazily by their getters, and initVw calls those getters during construction. The
	 * setters below replace a listener and register the new one on its widget.
	 */
	private OnClickListener dateFldClkLstnr;
	private OnClickListener timeFldClkLstnr;
	private OnClickListener clrBtnClkLstnr;

	/**
	 * Only used as the starting point for the pickers while date is null; it never becomes the
	 * value.
	 */
	private Calendar defDate;
	private Calendar date;

	private SimpleDateFormat dateFmt;
	private SimpleDateFormat timeFmt;
	private EvntLstnr<Calendar> valChgLstnr;

	public DateTimeFld(Context ctx) {
		this(ctx, R.layout.alc_datetime_fld);
	}

	public DateTimeFld(Context ctx, int vwResId) {
		this(ctx, LayoutInflater.from(ctx).inflate(vwResId, null));
	}

	public DateTimeFld(Context ctx, View vw) {
		this.ctx = ctx;
		this.vw = vw;
		initVw();
	}

	public Context getCtx() {
		return ctx;
	}

	public View getVw() {
		return vw;
	}

	/**
	 * The layout must contain date_fld, time_fld and clr_btn, because each lookup result is used
	 * without a null check.
	 */
	protected void initVw() {
		dateFld = (EditText) vw.findViewById(R.id.date_fld);
		dateFld.setOnClickListener(getDateFldClkLstnr());

		timeFld = (EditText) vw.findViewById(R.id.time_fld);
		timeFld.setOnClickListener(getTimeFldClkLstnr());

		clrBtn = (Button) vw.findViewById(R.id.clr_btn);
		clrBtn.setOnClickListener(getClrBtnClkLstnr());

		// Both fields start blank, since date is still null during construction.
		updDateFld();
		updTimeFld();
	}

	public EditText getDateFld() {
		return dateFld;
	}

	public EditText getTimeFld() {
		return timeFld;
	}

	public OnClickListener getDateFldClkLstnr() {
		if (dateFldClkLstnr == null) {
			initDateClkLstnr();
		}

		return dateFldClkLstnr;
	}

	protected void initDateClkLstnr() {
		dateFldClkLstnr = new View.OnClickListener() {
			public void onClick(View v) {
				onClkDateFld();
			}
		};
	}

	protected void onClkDateFld() {
		Calendar setDate = getDate();
		if (setDate == null) {
			setDate = getDefDate();
		}

		DatePickerDialog.OnDateSetListener dtSetLstnr = new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// A date picked on an empty field starts from a calendar set to now, so the time
				// of day stays at the moment of the pick.
				if (date == null) {
					date = new GregorianCalendar(Locale.getDefault());
				}
				date.set(Calendar.YEAR, year);
				date.set(Calendar.MONTH, monthOfYear);
				date.set(Calendar.DAY_OF_MONTH, dayOfMonth);

				updDateFld();
				updTimeFld();
				fireValChgEvt();
			}
		};

		// DatePicker and Calendar.MONTH both count months from zero, so the month passes through
		// without conversion.
		DatePickerDialog dtPckrDlg = new DatePickerDialog(ctx, dtSetLstnr,
				setDate.get(Calendar.YEAR), setDate.get(Calendar.MONTH),
				setDate.get(Calendar.DAY_OF_MONTH));
		dtPckrDlg.show();
	}

	protected void fireValChgEvt() {
		if (valChgLstnr != null) {
			// Receives null after clr.
			valChgLstnr.on(date);
		}
	}

	protected void updDateFld() {
		// Does nothing when no field is bound.
		if (dateFld != null) {
			if (date != null) {
				dateFld.setText(getDateFmt().format(date.getTime()));
			} else {
				dateFld.setText("");
			}
		}
	}

	protected void updTimeFld() {
		if (timeFld != null) {
			if (date != null) {
				timeFld.setText(getTimeFmt().format(date.getTime()));
			} else {
				timeFld.setText("");
			}
		}
	}

	/**
	 * Replaces the listener and registers it on the current date field.
	 */
	public void setDateClkLstnr(OnClickListener dateClkLstnr) {
		this.dateFldClkLstnr = dateClkLstnr;
		getDateFld().setOnClickListener(dateFldClkLstnr);
	}

	public OnClickListener getTimeFldClkLstnr() {
		if (timeFldClkLstnr == null) {
			initTimeClkLstnr();
		}
		return timeFldClkLstnr;
	}

	protected void initTimeClkLstnr() {
		timeFldClkLstnr = new View.OnClickListener() {
			public void onClick(View v) {
				onClkTimeFld();
			}
		};
	}

	protected void onClkTimeFld() {
		Calendar setDate = getDate();
		if (setDate == null) {
			setDate = getDefDate();
		}

		OnTimeSetListener tmSetLstnr = new TimePickerDialog.OnTimeSetListener() {
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				if (date == null) {
					date = new GregorianCalendar(Locale.getDefault());
				}
				// Only the hour and minute are set; the date part and the seconds keep their
				// earlier values, or the current ones if the calendar was just created.
				date.set(Calendar.HOUR_OF_DAY, hourOfDay);
				date.set(Calendar.MINUTE, minute);

				updDateFld();
				updTimeFld();
				fireValChgEvt();
			}
		};

		TimePickerDialog tmPckrDlg = new TimePickerDialog(ctx, tmSetLstnr,
				setDate.get(Calendar.HOUR_OF_DAY), setDate.get(Calendar.MINUTE), false);
		tmPckrDlg.show();
	}

	public void setTimeClkLstnr(OnClickListener timeClkLstnr) {
		this.timeFldClkLstnr = timeClkLstnr;
		getTimeFld().setOnClickListener(timeClkLstnr);
	}

	public Calendar getDefDate() {
		if (defDate == null) {
			// Created once, so it keeps the time of the first call rather than following the
			// clock.
			defDate = new GregorianCalendar();
		}
		return defDate;
	}

	public void setDefDate(Calendar defDate) {
		this.defDate = defDate;
	}

	public Calendar getDate() {
		return date;
	}

	/**
	 * Does not call fireValChgEvt, so setting the value from code notifies no one.
	 */
	public void setDate(Calendar date) {
		this.date = date;

		updDateFld();
		updTimeFld();
	}

	public void setDate(Date date) {
		Calendar clndr = null;
		// A null Date passes null on, which blanks both fields.
		if (date != null) {
			clndr = new GregorianCalendar(Locale.getDefault());
			clndr.setTime(date);
		}
		
		setDate(clndr);
	}

	public void setDate(long millis) {
		Calendar clndr = new GregorianCalendar(Locale.getDefault());
		// Interpreted in the default time zone, so millis of 0 show the epoch in local time.
		clndr.setTimeInMillis(millis);
		setDate(clndr);
	}

	public SimpleDateFormat getDateFmt() {
		if (dateFmt == null) {
			dateFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		}
		return dateFmt;
	}

	/**
	 * The new format only appears at the next field update, for example the next setDate; the
	 * current text is not reformatted.
	 */
	public void setDateFmt(SimpleDateFormat dateFmt) {
		this.dateFmt = dateFmt;
	}

	public SimpleDateFormat getTimeFmt() {
		if (timeFmt == null) {
			timeFmt = new SimpleDateFormat("hh:mm a", Locale.getDefault());
		}
		return timeFmt;
	}

	public void setTimeFmt(SimpleDateFormat timeFmt) {
		this.timeFmt = timeFmt;
	}

	public OnClickListener getClrBtnClkLstnr() {
		if (clrBtnClkLstnr == null) {
			clrBtnClkLstnr = new View.OnClickListener() {
				public void onClick(View v) {
					clr();
				}
			};
		}
		return clrBtnClkLstnr;
	}

	public void setClrBtnClkLstnr(OnClickListener clrBtnClkLstnr) {
		this.clrBtnClkLstnr = clrBtnClkLstnr;
		getClrBtn().setOnClickListener(clrBtnClkLstnr);
	}

	public void clr() {
		date = null;

		updDateFld();
		updTimeFld();
		fireValChgEvt();
	}

	public Button getClrBtn() {
		return clrBtn;
	}

	/**
	 * Only replaces the reference, without attaching the date click listener, so taps on a new
	 * field do not open the picker.
	 */
	public void setDateFld(EditText dateFld) {
		this.dateFld = dateFld;
	}

	public EvntLstnr<Calendar> getValChgLstnr() {
		return valChgLstnr;
	}

	public void setValChgLstnr(EvntLstnr<Calendar> valChgLstnr) {
		this.valChgLstnr = valChgLstnr;
	}
}
