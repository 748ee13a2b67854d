/*
 * Turns a current date and a birth date, typed into six text fields or picked from two date
 * dialogs, into an age in years, months and days, the months and days until the next birthday,
 * running totals from months down to seconds, and the dates and weekdays of the next ten
 * birthdays. onCreate picks a layout by screen width, binds the views, builds the pickers, fills
 * the current date with today and wires every listener. Calculate validates both dates and then
 * runs updateResults, which feeds calculateAgeDiff, calculateNextBirthdayDiff, daysBetween and
 * showUpcomingBirthdays. One shared TextWatcher moves focus and refreshes the weekday labels in
 * the order set by dateFormatPattern. The birth date and format index go to preferences in onPause
 * and come back in onResume.
 */
package com.lanvara.agecalculator;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MA extends Activity {
	
	private TextView currentWeekdayView;
	private TextView birthWeekdayView;
	private TextView calculateButton;
	private TextView resetButton;
	private TextView resultYearsView;
	private TextView resultMonthsView;
	private TextView resultDaysView;
	private TextView resultBirthMonthView;
	private TextView resultBirthDayView;
	
	/**
	 * Bound once to the etBD view and never rebound by the apply*Hints methods, so clr always
	 * focuses that view, even after birthDay has been pointed at another one.
	 */
	private EditText birthDayInputAlias;
	/**
	 * The six date inputs. Which layout view each variable refers to depends on the last format
	 * chosen, because applyMonthFirstHints and applyYearFirstHints swap the bindings.
	 */
	private EditText currentDay;
	private EditText currentMonth;
	private EditText currentYear;
	private EditText birthDay;
	private EditText birthMonth;
	private EditText birthYear;
	
	private TextView elapsedYearsView;
	private TextView elapsedMonthsView;
	private TextView elapsedDaysView;
	private TextView elapsedWeeksView;
	private TextView elapsedHoursView;
	private TextView elapsedMinutesView;
	private TextView elapsedSecondsView;
	private TextView upcomingWeekday1;
	private TextView upcomingWeekday2;
	private TextView upcomingWeekday3;
	private TextView upcomingWeekday4;
	private TextView upcomingWeekday5;
	private TextView upcomingWeekday6;
	private TextView upcomingWeekday7;
	private TextView upcomingWeekday8;
	private TextView upcomingWeekday9;
	private TextView upcomingWeekday10;
	/**
	 * Age parts from the last calculation. share() reads them to choose between singular and
	 * plural wording.
	 */
	private int resultDaysValue;
	private int resultMonthsValue;
	private int resultYearsValue;
	private TextView upcomingDate1;
	private TextView upcomingDate2;
	private TextView upcomingDate3;
	private TextView upcomingDate4;
	private TextView upcomingDate5;
	private TextView upcomingDate6;
	private TextView upcomingDate7;
	private TextView upcomingDate8;
	private TextView upcomingDate9;
	private TextView upcomingDate10;
	private TextView nextBirthdayWeekdayView;
	private TextView upcomingBirthdayLabel;
	/**
	 * Raw, unadjusted differences saved by calculateAgeDiff, so the branch tests keep seeing the
	 * original signs while the local y, m and d are borrowed and adjusted.
	 */
	private int yearDelta;
	private int monthDelta;
	private int dayDelta;
	/**
	 * Differences taken as birth minus current. calculateAgeDiff uses them only when the birth
	 * year is later than the current year.
	 */
	private int reverseMonthDelta;
	private int reverseDayDelta;
	/**
	 * Raw differences from calculateNextBirthdayDiff, kept so that its branches test the original
	 * signs.
	 */
	private int nextBirthdayYearDelta;
	private int nextBirthdayMonthDelta;
	private int nextBirthdayDayDelta;
	/**
	 * Copies of the parsed inputs. updateResults uses them to decide where the "until next
	 * birthday" values come from.
	 */
	private int currentYearArg;
	private int birthYearArg;
	private int currentMonthArg;
	private int birthMonthArg;
	private int currentDayArg;
	private int birthDayArg;
	/**
	 * Labels between the date parts. setCurrentDateToday sets them to "-", "/" or "." according to
	 * the format index.
	 */
	private TextView separator1;
	private TextView separator2;
	private TextView separator3;
	private TextView separator4;
	private LinearLayout ads;
	private InterstitialAd firstInterstitialAd;
	private InterstitialAd secondInterstitialAd;
	/**
	 * Year of the next birthday, chosen in updateResults. It builds the date passed to
	 * showUpcomingBirthdays and feeds the leap-year test.
	 */
	private int nextBirthdayYear;
	private int savedDateFormatIndex;
	private RelativeLayout dateFormatRow;
	private ImageView dateFormatIcon;
	private ImageView currentDatePickerButton;
	private ImageView birthDatePickerButton;
	/**
	 * Lenient by default, so parts that are out of range roll over instead of failing:
	 * "31-02-2023" parses as 3 March 2023. Strict checking is done separately in isValidDate.
	 */
	private SimpleDateFormat dayMonthYearFormat = new SimpleDateFormat("dd-MM-yyyy");
	/**
	 * Parses a weekday name back into a Date, so the first upcoming weekday can be re-formatted in
	 * updateResults.
	 */
	private SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE");
	/**
	 * Pads to at least two digits: 7 becomes "07", while 2024 stays "2024".
	 */
	private DecimalFormat currentPadFormat = new DecimalFormat("00");
	private DecimalFormat birthPadFormat = new DecimalFormat("00");
	private LinearLayout upcomingBirthdayLayout;
	private Dialog dialog;
	private Configuration config;
	private String dateFormatPattern;
	/**
	 * Index from 0 to 8 of the checked format radio button. Indices 0, 3 and 6 are day-first, 1, 4
	 * and 7 month-first, and 2, 5 and 8 year-first. The groups 0–2, 3–5 and 6–8 pick the
	 * separators "-", "/" and ".".
	 */
	private static int dateFormatIndex;
	/**
	 * Set by clr. The birth picker button then opens the dialog without reading the emptied birth
	 * fields, and clears the flag.
	 */
	private boolean isCleared = false;
	/**
	 * Set when Calculate rejects a date. The next tap on the matching picker icon reseeds the
	 * dialog and fields with today instead of parsing the bad text.
	 */
	private boolean isCurrentDateInvalid = false;
	private boolean isBirthDateInvalid = false;
	private boolean isNextBirthdayLeapYear;
	private boolean isToYearLeap;
	private String savedBirthDay;
	private String savedBirthMonth;
	private String savedBirthYear;
	private InputMethodManager imm;
	private Calendar calendar1;
	private Calendar calendar2;
	/**
	 * Seed values for the two dialogs. Months are zero-based, as in Calendar.MONTH.
	 */
	private int pickerCurrentYear;
	private int pickerCurrentMonth;
	private int pickerCurrentDay;
	private int pickerBirthYear;
	private int pickerBirthMonth;
	private int pickerBirthDay;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private DatePickerDialog currentDatePicker;
	private DatePickerDialog birthDatePicker;
	/**
	 * Year and month of the later of the two dates compared in calculateAgeDiff. Its month selects
	 * the length of the month that a borrow uses.
	 */
	private int toYear;
	private int toMonth;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
		config = getResources().getConfiguration();
		// Picks a layout by smallest screen width: 320–479, 480–599, 600–719 and 720 dp or more.
		// Widths below 320 dp match no branch, so no layout is set.
		if (config.smallestScreenWidthDp >= 320 && config.smallestScreenWidthDp < 480) {
			setContentView(R.layout.amn_b);
        }
		else if (config.smallestScreenWidthDp >= 480 && config.smallestScreenWidthDp < 600) {
			setContentView(R.layout.amn_c);
        }
		else if (config.smallestScreenWidthDp >= 600 && config.smallestScreenWidthDp < 720) {
			setContentView(R.layout.amn_d);
        }
		else if (config.smallestScreenWidthDp >= 720) {
			setContentView(R.layout.amn_e);
        }
		/* The below code is google advertisement setup code */
		/* create an interstitial ad */
		firstInterstitialAd = new InterstitialAd(this);
		/* set appropriate ad unit id */
		firstInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
		/* create an interstitial ad */
		secondInterstitialAd = new InterstitialAd(this);
		/* set appropriate ad unit id */
		secondInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_2");
		/* find the banner ad view */
		AdView mAdView = (AdView) findViewById(R.id.adView);
	    /* create an ad request */
		AdRequest adRequest = new AdRequest.Builder().build();
		/* show banner ad */
		mAdView.loadAd(adRequest);
		/* load the first interstitial ad */
	    firstInterstitialAd.loadAd(adRequest);
	    /* load the second interstitial ad */
	    secondInterstitialAd.loadAd(adRequest);
	    /* create an object for getting the reference of shared preferences */
	    prefs=getPreferences(MODE_PRIVATE);
	    /* create an object for editing shared preferences reference */
		editor=prefs.edit();
		/* This is user defined method to find the reference of result elements */
		findResultViews();
		/* This is user defined method to find the reference of upcoming birthday elements */
		findUpcomingViews();
		/* This is user defined method to find the reference of input elements */
		findDateInputs();
		/* This is user defined method to control the visibility of banner advertisement */
		updateAdVisibility();
		/* default to the day-month-year date format */
		dateFormatIndex = 0;
		dateFormatPattern = "dd-MM-yyyy";
		// Both calendars start at the current time, so both dialogs first open on today.
		calendar1 = Calendar.getInstance();
		pickerCurrentYear = calendar1.get(Calendar.YEAR);
		pickerCurrentMonth= calendar1.get(Calendar.MONTH);
		pickerCurrentDay = calendar1.get(Calendar.DATE);
		calendar2 = Calendar.getInstance();
		pickerBirthYear = calendar2.get(Calendar.YEAR);
		pickerBirthMonth= calendar2.get(Calendar.MONTH);
		pickerBirthDay = calendar2.get(Calendar.DATE);
		/* This is user defined method to create DatePicker instance */
		createDatePickers();
		// setCurrentDate takes a one-based month, so the zero-based Calendar month gets +1: March
		// is 2, which becomes "03".
		setCurrentDate(pickerCurrentYear,pickerCurrentMonth+1,pickerCurrentDay);
		/* set action to be performed on tap on the "Current date picker" icon */
	    currentDatePickerButton.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
	    try{
		// After an invalid Calculate the current fields may hold text that Integer.valueOf cannot
		// parse, so the dialog and fields are reset to today.
		if (isCurrentDateInvalid){
		isCurrentDateInvalid=false;
		Calendar c=Calendar.getInstance();
		int curYear = c.get(Calendar.YEAR);
		int curMonth = c.get(Calendar.MONTH);
		int curDay = c.get(Calendar.DATE);
		currentDatePicker.updateDate(curYear, curMonth, curDay);
		currentDatePicker.show();
		currentDay.setText(currentPadFormat.format(curDay));
		currentMonth.setText(currentPadFormat.format(curMonth+1));
		currentYear.setText(currentPadFormat.format(curYear));
		updateCurrentWeekday();
		}
		else{
		// If any field is empty, it is refilled from the last seed first, so the parsing below
		// does not throw on "".
		if(currentDay.getText().toString().equals("")||currentMonth.getText().toString().equals("")||currentYear.getText().toString().equals("")){
			setCurrentDate(pickerCurrentYear,pickerCurrentMonth+1,pickerCurrentDay);
		}
	    // Reads the fields back as the new seed. The month is then made zero-based for the dialog:
	    // "03" becomes 3, then 2.
	    pickerCurrentDay=Integer.valueOf(currentDay.getText().toString().trim());
	    pickerCurrentMonth=Integer.valueOf(currentMonth.getText().toString().trim());
	    pickerCurrentYear=Integer.valueOf(currentYear.getText().toString().trim());
	    pickerCurrentMonth=pickerCurrentMonth-1;
	    currentDatePicker.updateDate(pickerCurrentYear, pickerCurrentMonth, pickerCurrentDay);
	    /* show the DatePicker dialog */
	    currentDatePicker.show();
	    // The weekday label reflects the fields as they are now. When the user confirms, onDateSet
	    // rewrites the fields through setCurrentDate.
	    String d1=currentDay.getText().toString().trim();
	    String m1=currentMonth.getText().toString().trim();
	    String y1=currentYear.getText().toString().trim();
	    currentWeekdayView.setText(getWeekday(d1,m1,y1));
	    currentWeekdayView.setTextColor(Color.parseColor("#ffffff"));
		}
	    }catch(Exception err){
        }
	    }
	    });
		/* set action to be performed on tap on the "Birth date picker" icon */
		birthDatePickerButton.setOnClickListener(new View.OnClickListener() {
		@Override
	    public void onClick(View v) {
		try{
			// After a reset the birth fields are empty. The dialog opens on its previous date, and
			// the label gets getWeekday's "" for the empty parts.
			if(isCleared){
		     birthDatePicker.show();
		     String d2=birthDay.getText().toString().trim();
			 String m2=birthMonth.getText().toString().trim();
			 String y2=birthYear.getText().toString().trim();
			 birthWeekdayView.setText(getWeekday(d2,m2,y2));
			 birthWeekdayView.setTextColor(Color.parseColor("#ffffff"));
			 isCleared=false;
			}
			else if(isBirthDateInvalid){
			isBirthDateInvalid=false;
			Calendar c=Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DATE);
		/* show today's date on the DatePicker dialog */
			try{
			birthDatePicker.updateDate(year, month, day);
   		    birthDatePicker.show();
			birthDay.setText(birthPadFormat.format(day));
			birthMonth.setText(birthPadFormat.format(month+1));
			birthYear.setText(birthPadFormat.format(year));
			updateBirthWeekday();
			}catch(Exception err){
            }
			}
		else{
			// Refills empty birth fields from the seed, so the parsing below succeeds.
			if(birthDay.getText().toString().equals("")||birthMonth.getText().toString().equals("")||birthYear.getText().toString().equals("")){
			setBirthDate(pickerBirthYear,pickerBirthMonth+1,pickerBirthDay);
		}
	    pickerBirthDay=Integer.valueOf(birthDay.getText().toString().trim());
	    pickerBirthMonth=Integer.valueOf(birthMonth.getText().toString().trim());
	    pickerBirthYear=Integer.valueOf(birthYear.getText().toString().trim());
	    pickerBirthMonth=pickerBirthMonth-1;
	    birthDatePicker.updateDate(pickerBirthYear, pickerBirthMonth, pickerBirthDay);
	    /* show the DatePicker dialog */
	    birthDatePicker.show();
	    String d2=birthDay.getText().toString().trim();
	    String m2=birthMonth.getText().toString().trim();
	    String y2=birthYear.getText().toString().trim();
	    birthWeekdayView.setText(getWeekday(d2,m2,y2));
	    birthWeekdayView.setTextColor(Color.parseColor("#ffffff"));
		}
		}catch(Exception err){
        }
		}
		});
		/* set listener to the "Calculate" button for tap action */
	    calculateButton.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
	    try{
	    ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(birthYear.getWindowToken(), 0);
		/* get user entered date string */
		String currentDayText=currentDay.getText().toString().trim();
		String currentMonthText=currentMonth.getText().toString().trim();
		String currentYearText=currentYear.getText().toString().trim();
		String birthDayText=birthDay.getText().toString().trim();
		String birthMonthText=birthMonth.getText().toString().trim();
		String birthYearText=birthYear.getText().toString().trim();	
		// Needs a strict parse of day-month-year and a year of exactly four characters. "05-03-99"
		// would parse as year 99, so the length test rejects it.
		if ((!isValidDate(currentDayText + "-" + currentMonthText + "-"+ currentYearText))||(currentYearText.length()!=4)){
		currentWeekdayView.setText("Invalid Date");
		currentWeekdayView.setTextColor(Color.parseColor("#ff7575"));
		clearResults();
		isCurrentDateInvalid=true;
		// The birth date is checked too, so one tap can mark both labels red.
		if (!(isValidDate(birthDayText + "-" + birthMonthText + "-"+ birthYearText))||(birthYearText.length()!=4)){
		birthWeekdayView.setText("Invalid Date");
		birthWeekdayView.setTextColor(Color.parseColor("#ff7575"));
		clearResults();
		isBirthDateInvalid=true;
		}
		}
		else{
		if ((!isValidDate(birthDayText + "-" + birthMonthText + "-"+ birthYearText))||(birthYearText.length()!=4)){
		birthWeekdayView.setText("Invalid Date");
		birthWeekdayView.setTextColor(Color.parseColor("#ff7575"));
		clearResults();
		isBirthDateInvalid=true;
		// Clears the reset flag, so the next birth picker tap takes the invalid-date reseed path
		// instead of the reset path.
		if (isCleared){
		isCleared=false;
		}
	    }
		else{
		// Both dates passed strict validation, so updateResults can parse them with
		// Integer.valueOf.
		updateResults();	
		}
		}
		}catch(Exception err){
        }
	    }
	     });
	    /* reset all inputs and results */
	    resetButton.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View view){
	    try{
	     /* clear the input elements */
		 clr();
		 Toast.makeText(MA.this,"Reset successfully.",Toast.LENGTH_SHORT).show();
	    }catch(Exception err){
        }
	    }
	    });
	    /* create listener to object that choose date format */
	    dateFormatRow.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View view){
	    try{
		 showDateFormatDialog();
	    }catch(Exception err){
        }
	    }
	    });
	    // The row and its icon open the same format dialog.
	    dateFormatIcon.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) { 
	    try{
			showDateFormatDialog();
	   }catch(Exception err){
       }
	   }
	   });
	    /* attach TextWatchers to input views */
		currentDay.addTextChangedListener(watcher);
		currentMonth.addTextChangedListener(watcher);
		currentYear.addTextChangedListener(watcher);
		//Birth//
		birthDay.addTextChangedListener(watcher);
		birthMonth.addTextChangedListener(watcher);
		birthYear.addTextChangedListener(watcher);
	}catch(Exception err){
    }
	}	
	/**
	 * This is a user defined method that is used for binding result views
	 */
	private void findResultViews(){
	try{
		// A single try covers every lookup, so a failed cast stops all bindings after it.
		dateFormatRow=(RelativeLayout)findViewById(R.id.rlDtFrmt);
		dateFormatIcon=(ImageView)findViewById(R.id.ivDtFrmt);
		currentWeekdayView=(TextView)findViewById(R.id.tvCd);
		birthWeekdayView=(TextView)findViewById(R.id.tvBd);
		calculateButton=(TextView)findViewById(R.id.tvCal);
		resetButton=(TextView)findViewById(R.id.tvClr);
		resultYearsView=(TextView)findViewById(R.id.tvY);
		resultMonthsView=(TextView)findViewById(R.id.tvM);
		resultDaysView=(TextView)findViewById(R.id.tvD);
		currentDatePickerButton=(ImageView)findViewById(R.id.ivC1);
		birthDatePickerButton=(ImageView)findViewById(R.id.ivC2);
		resultBirthMonthView=(TextView)findViewById(R.id.tvUBm);
		resultBirthDayView=(TextView)findViewById(R.id.tvUBd);
		elapsedYearsView=(TextView)findViewById(R.id.tvAY);
		elapsedMonthsView=(TextView)findViewById(R.id.tvAM);
		elapsedWeeksView=(TextView)findViewById(R.id.tvAW);
		elapsedDaysView=(TextView)findViewById(R.id.tvAD);
		elapsedHoursView=(TextView)findViewById(R.id.tvAH);
		elapsedMinutesView=(TextView)findViewById(R.id.tvAMin);
		elapsedSecondsView=(TextView)findViewById(R.id.tvAS);
	}catch(Exception err){
    }
	}
	/**
	 * This is a user defined method that is used for binding input views
	 */
	private void findDateInputs(){
	try{
		currentDay=(EditText)this.findViewById(R.id.etCD);
		currentMonth=(EditText)this.findViewById(R.id.etCM);
		currentYear=(EditText)this.findViewById(R.id.etCY);
		birthDay=(EditText)this.findViewById(R.id.etBD);
		birthMonth=(EditText)this.findViewById(R.id.etBM);
		birthYear=(EditText)this.findViewById(R.id.etBY);
		birthDayInputAlias=(EditText)this.findViewById(R.id.etBD);
		// Input starts on the birth day field, since the current date is pre-filled.
		birthDay.requestFocus();
	}catch(Exception err){
    }
	}
	private void applyDayFirstHints(){
	try{
		// Day-first bindings: each variable goes back to the view its name matches.
		currentDay=(EditText)this.findViewById(R.id.etCD);
		currentMonth=(EditText)this.findViewById(R.id.etCM);
		currentYear=(EditText)this.findViewById(R.id.etCY);
		birthDay=(EditText)this.findViewById(R.id.etBD);
		birthMonth=(EditText)this.findViewById(R.id.etBM);
		birthYear=(EditText)this.findViewById(R.id.etBY);
		// The day hint comes from a string resource. The month and year hints are literals.
		currentDay.setHint(R.string.txtdd);
		currentMonth.setHint("mm");
		currentYear.setHint("yyyy");
		birthDay.setHint(R.string.txtdd);
		birthMonth.setHint("mm");
		birthYear.setHint("yyyy");
		// clr empties every field after rebinding, so text typed under the old order is not read
		// with new meanings. It also refreshes the separators through setCurrentDateToday.
		clr();
	}catch(Exception err){}
	}
	private void applyMonthFirstHints(){
	try{
		// Month-first: the day and month variables swap views. The etCD view now holds the month
		// and the etCM view holds the day, for both dates. The year views stay in place.
		currentDay=(EditText)this.findViewById(R.id.etCM);
		currentMonth=(EditText)this.findViewById(R.id.etCD);
		currentYear=(EditText)this.findViewById(R.id.etCY);
		birthDay=(EditText)this.findViewById(R.id.etBM);
		birthMonth=(EditText)this.findViewById(R.id.etBD);
		birthYear=(EditText)this.findViewById(R.id.etBY);
		currentDay.setHint(R.string.txtdd);
		currentMonth.setHint("mm");
		currentYear.setHint("yyyy");
		birthDay.setHint(R.string.txtdd);
		birthMonth.setHint("mm");
		birthYear.setHint("yyyy");
		clr();
	}catch(Exception err){}
	}
	private void applyYearFirstHints(){
	try{
	    // Year-first: the day and year variables swap views. The etCD view now holds the year and
	    // the etCY view holds the day, for both dates. The month views stay in place.
	    currentDay=(EditText)this.findViewById(R.id.etCY);
		currentMonth=(EditText)this.findViewById(R.id.etCM);
		currentYear=(EditText)this.findViewById(R.id.etCD);
		birthDay=(EditText)this.findViewById(R.id.etBY);
		birthMonth=(EditText)this.findViewById(R.id.etBM);
		birthYear=(EditText)this.findViewById(R.id.etBD);
		currentDay.setHint(R.string.txtdd);
		currentMonth.setHint("mm");
		currentYear.setHint("yyyy");
		birthDay.setHint(R.string.txtdd);
		birthMonth.setHint("mm");
		birthYear.setHint("yyyy");
		clr();
	}catch(Exception err){}
	}
	/**
	 * This is the user defined method for setting today's date to the date pickers and current date inputs
	 */
	private void setCurrentDateToday(){
	try{
		// Moves both dialogs to today but fills only the current-date fields. The birth fields
		// stay as clr left them.
		Calendar c=Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DATE);
	    try{
            currentDatePicker.updateDate(year, month, day);
		    birthDatePicker.updateDate(year, month, day);
			currentDay.setText(currentPadFormat.format(day));
			currentMonth.setText(currentPadFormat.format(month+1));
			currentYear.setText(currentPadFormat.format(year));
			}catch(Exception err){
            }
		// Separator groups by index: 0–2 get "-", 3–5 get "/", 6–8 get ".". For example, index 4
		// is month-first with "/".
		if (dateFormatIndex==0||dateFormatIndex==1||dateFormatIndex==2){
		separator1.setText("-");
		separator2.setText("-");
		separator3.setText("-");
		separator4.setText("-");
		}
		else if (dateFormatIndex==3||dateFormatIndex==4||dateFormatIndex==5){
		separator1.setText("/");
		separator2.setText("/");
		separator3.setText("/");
		separator4.setText("/");
		}
		else if (dateFormatIndex==6||dateFormatIndex==7||dateFormatIndex==8){
		separator1.setText(".");
		separator2.setText(".");
		separator3.setText(".");
		separator4.setText(".");
		}
	}catch(Exception err){
    }
	}
	/**
	 * This is the user defined method for creating DatePickerDialog objects
	 */
	private void createDatePickers(){
	try{
	// The dialog reports a zero-based month, so +1 is added before setCurrentDate: picking March
	// gives 2, which becomes "03".
	currentDatePicker = new DatePickerDialog(MA.this, new DatePickerDialog.OnDateSetListener(){
	    // called when a date is set in the dialog
		@Override
	    public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay){
		/* set selected date into textview */
		setCurrentDate(selectedYear,selectedMonth + 1,selectedDay);
		}
		}, calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DAY_OF_MONTH));
	}catch(Exception err){
    }
	try{
	birthDatePicker = new DatePickerDialog(MA.this, new DatePickerDialog.OnDateSetListener(){

	// called when a date is set in the dialog
	@Override
	public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay){
	// Same conversion for the birth dialog, one-based before setBirthDate.
	setBirthDate(selectedYear,selectedMonth + 1,selectedDay);
	}
	}, calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH));
	}catch(Exception err){
    }
	}
	/**
	 * Takes a one-based month. Each setText also runs the shared TextWatcher, which may move focus
	 * as two-digit or four-digit text appears.
	 */
	private void setCurrentDate(int year, int month, int day){
	try{
	currentDay.setText(currentPadFormat.format(day));
	currentMonth.setText(currentPadFormat.format(month));
	currentYear.setText(currentPadFormat.format(year));
	String d1=currentPadFormat.format(day);
	String m1=currentPadFormat.format(month);
	String y1=currentPadFormat.format(year);
    // The label is built from the same padded strings, so it matches the fields just written.
    currentWeekdayView.setText(getWeekday(d1,m1,y1));
    currentWeekdayView.setTextColor(Color.parseColor("#ffffff"));
	}catch(Exception err){
    }
	}
	/**
	 * Birth counterpart of setCurrentDate, with a one-based month and the same watcher side
	 * effects.
	 */
	private void setBirthDate(int year, int month, int day){
	try{
	birthDay.setText(birthPadFormat.format(day));
	birthMonth.setText(birthPadFormat.format(month));
	birthYear.setText(birthPadFormat.format(year));
	String d1=birthPadFormat.format(day);
	String m1=birthPadFormat.format(month);
	String y1=birthPadFormat.format(year);
    birthWeekdayView.setText(getWeekday(d1,m1,y1));
    birthWeekdayView.setTextColor(Color.parseColor("#ffffff"));
	}catch(Exception err){
    }
	}
	/**
	 * This is a user defined method that is used for binding upcoming views
	 */
	private void findUpcomingViews(){
	try{
		// Binds the separators, the next-birthday views, the ten date and weekday rows, and the
		// ads container used by updateAdVisibility.
		separator1=(TextView)findViewById(R.id.tvS1);
		separator2=(TextView)findViewById(R.id.tvS2);
		separator3=(TextView)findViewById(R.id.tvS3);
		separator4=(TextView)findViewById(R.id.tvS4);
		nextBirthdayWeekdayView=(TextView)findViewById(R.id.tvNBd);
		upcomingBirthdayLayout=(LinearLayout)findViewById(R.id.llUpCBd);
		upcomingBirthdayLabel=(TextView)findViewById(R.id.tvUpCBd);
		upcomingDate1=(TextView)findViewById(R.id.tvNDt1);
		upcomingDate2=(TextView)findViewById(R.id.tvNDt2);
		upcomingDate3=(TextView)findViewById(R.id.tvNDt3);
		upcomingDate4=(TextView)findViewById(R.id.tvNDt4);
		upcomingDate5=(TextView)findViewById(R.id.tvNDt5);
		upcomingDate6=(TextView)findViewById(R.id.tvNDt6);
		upcomingDate7=(TextView)findViewById(R.id.tvNDt7);
		upcomingDate8=(TextView)findViewById(R.id.tvNDt8);
		upcomingDate9=(TextView)findViewById(R.id.tvNDt9);
		upcomingDate10=(TextView)findViewById(R.id.tvNDt10);
		upcomingWeekday1=(TextView)findViewById(R.id.tvND1);
		upcomingWeekday2=(TextView)findViewById(R.id.tvND2);
		upcomingWeekday3=(TextView)findViewById(R.id.tvND3);
		upcomingWeekday4=(TextView)findViewById(R.id.tvND4);
		upcomingWeekday5=(TextView)findViewById(R.id.tvND5);
		upcomingWeekday6=(TextView)findViewById(R.id.tvND6);
		upcomingWeekday7=(TextView)findViewById(R.id.tvND7);
		upcomingWeekday8=(TextView)findViewById(R.id.tvND8);
		upcomingWeekday9=(TextView)findViewById(R.id.tvND9);
		upcomingWeekday10=(TextView)findViewById(R.id.tvND10);
		ads=(LinearLayout)findViewById(R.id.llAds);
	}catch(Exception err){
    }
	}
	/**
	 * This is the user defined method for retrieving weekday name
	 */
	private String getWeekday(String ds,String ms,String ys){
	// Returns "" when parsing fails, for example "--" built from empty fields. Lenient parsing
	// means a day that is out of range yields the weekday of the rolled-over date.
	String weekDay="";
	try{
		String inputDate=ds+"-"+ms+"-"+ys;
		Date date=dayMonthYearFormat.parse(inputDate);
		// The Android DateFormat gives the short weekday name in the default locale.
		weekDay=(String)DateFormat.format("EEE",date);
	}catch(Exception err){
    }
	return weekDay;
	}
	/**
	 * This is a user defined method for calculation of age difference in terms of year/month/day
	 */
	private int[] calculateAgeDiff(int[] dt1,int[] dt2){
	// Arrays hold {day, month, year}. updateResults passes the birth date as dt1 and the current
	// date as dt2, and the result comes back as {days, months, years}.
	int y=dt2[2]-dt1[2];
    int m=dt2[1]-dt1[1];
	int d=dt2[0]-dt1[0];
		yearDelta=y;
		monthDelta=m;
		dayDelta=d;
		toYear=dt2[2];
		toMonth=dt2[1];
		// The borrowed month length is picked by the later date: dt1 when its year, or in the same
		// year its month, is later.
		if (yearDelta<0||yearDelta==0&&monthDelta<0){
		toYear=dt1[2];
		toMonth=dt1[1];
		}
		// Holds the leap status of the later date's year. It decides whether a March borrow adds
		// 29 or 28 days.
		isToYearLeap=(toYear%4==0 && toYear%100!=0) || toYear%400==0;
		// Later year with the usual borrowing. The lengths follow the month before toMonth: months
		// 1, 2, 4, 6, 8, 9 and 11 follow a 31-day month, 3 follows February, and the rest follow a
		// 30-day month.
		if (yearDelta>0){
		   // Same month, day not yet reached: borrow a year and a month. Birth 15-06-2000, current
		   // 10-06-2024: y=23, m=11, d=-5+31=26.
		   if (monthDelta==0&&dayDelta < 0){
		   y=y-1;
		   m=m+12-1;
		   if (toMonth==1||toMonth==2||toMonth==4||toMonth==6||toMonth==8||toMonth==9||toMonth==11){
		   d=d+31;
		   }
		   else if (toMonth==3){
		   if (isToYearLeap){
		   d=d+29;
		   }
		   else{
		   d=d+28;
		   }
		   }
		   else{
		   d=d+30;
		   }
		   }
		   // Month later, day not reached. Birth 20-01-2000, current 10-03-2024: m=2-1=1, and 2024
		   // is a leap year, so d=-10+29=19. The result is 24y 1m 19d.
		   if (monthDelta>0&& dayDelta < 0){
           m=m-1;
           if (toMonth==1||toMonth==2||toMonth==4||toMonth==6||toMonth==8||toMonth==9||toMonth==11){
		   d=d+31;
		   }
		   else if (toMonth==3){
		   if (isToYearLeap){
		   d=d+29;
		   }
		   else{
		   d=d+28;
		   }
		   }
		   else{
		   d=d+30;
		   }
		   }
		   // Birthday month not yet reached this year. Birth 10-08-2000, current 05-03-2024: y=23,
		   // m=-5+11=6, d=-5+29=24.
		   if (monthDelta<0){
			if (dayDelta<0){
		   y=y-1;
		   m=m+12-1;
		   if (toMonth==1||toMonth==2||toMonth==4||toMonth==6||toMonth==8||toMonth==9||toMonth==11){
		   d=d+31;
		   }
		   else if (toMonth==3){
		   if (isToYearLeap){
		   d=d+29;
		   }
		   else{
		   d=d+28;
		   }
		   }
		   else{
		   d=d+30;
		   }
		   }
		   else{
		   y=y-1;
		   m=m+12;
		   }
		   }
		}
		// Same year, and the dates may be in either order. The branches produce the forward
		// distance as positive values.
		if (yearDelta==0){
		   // Birth later in the same month: negating gives the gap. 20-05 against 10-05 gives
		   // d=10.
		   if (monthDelta==0&&dayDelta < 0){
		   d=-d;
           }
           if (monthDelta>0&& dayDelta < 0){
           m=m-1;
           if (toMonth==1||toMonth==2||toMonth==4||toMonth==6||toMonth==8||toMonth==9||toMonth==11){
		   d=d+31;
		   }
		   else if (toMonth==3){
		   if (isToYearLeap){
		   d=d+29;
		   }
		   else{
		   d=d+28;
		   }
		   }
		   else{
		   d=d+30;
		   }
		   }
		   // Birth month later in the same year, so toMonth is the birth month.
		   if (monthDelta<0){
			if (dayDelta<0){
		    // Both parts negative: negating gives the gap. Current 10-05, birth 20-08 gives 3m
		    // 10d.
		    m=-m;
            d=-d;
            }
            if (dayDelta==0){
		    m=-m;
            }
            // Day already past: one month fewer and the rest of a month. Current 20-05-2024, birth
            // 05-08-2024: m=2, toMonth=8 follows 31-day July, so d=31-15=16.
            if (dayDelta>0){
		    m=-(m+1);
            if (toMonth==1||toMonth==2||toMonth==4||toMonth==6||toMonth==8||toMonth==9||toMonth==11){
			d=31-d;
		    }
		    else if (toMonth==3){
		    if (isToYearLeap){
		    d=29-d;
		    }
		    else{
		    d=28-d;
		    }
		    }
		    else{
		    d=30-d;
		    }
		   }
		   }
		}
		// dt2's year is earlier than dt1's. The deltas are recomputed as dt1 minus dt2 so the same
		// borrowing rules yield positive values.
		if (yearDelta<0){
		// Birth 10-03-2030, current 20-01-2024: y=6, m=2, d=-10. The month-borrow branch gives
		// m=1, and toMonth=3 with 2030 not a leap year gives d=18.
		y=dt1[2]-dt2[2];
        m=dt1[1]-dt2[1];
	    d=dt1[0]-dt2[0];
		reverseMonthDelta=m;
		reverseDayDelta=d;
				if (reverseMonthDelta==0&&reverseDayDelta < 0){
		   y=y-1;
		   m=m+12-1;
		   if (toMonth==1||toMonth==2||toMonth==4||toMonth==6||toMonth==8||toMonth==9||toMonth==11){
		   d=d+31;
		   }
		   else if (toMonth==3){
		   if (isToYearLeap){
		   d=d+29;
		   }
		   else{
		   d=d+28;
		   }
		   }
		   else{
		   d=d+30;
		   }
		   }
		   if (reverseMonthDelta>0&& reverseDayDelta < 0){
           m=m-1;
           if (toMonth==1||toMonth==2||toMonth==4||toMonth==6||toMonth==8||toMonth==9||toMonth==11){
		   d=d+31;
		   }
		   else if (toMonth==3){
		   if (isToYearLeap){
		   d=d+29;
		   }
		   else{
		   d=d+28;
		   }
		   }
		   else{
		   d=d+30;
		   }
		   }
		   if (reverseMonthDelta<0){
			if (reverseDayDelta<0){
		   y=y-1;
		   m=m+12-1;
		   if (toMonth==1||toMonth==2||toMonth==4||toMonth==6||toMonth==8||toMonth==9||toMonth==11){
		   d=d+31;
		   }
		   else if (toMonth==3){
		   if (isToYearLeap){
		   d=d+29;
		   }
		   else{
		   d=d+28;
		   }
		   }
		   else{
		   d=d+30;
		   }
		   }
		   else{
		   y=y-1;
		   m=m+12;
		   }
		   }
		}
	// Ordered {days, months, years} to match the {day, month, year} inputs.
	int[] res={d,m,y};
	return res;
	}
	/**
	 * This is a user defined method for calculation of the time left until the next birthday
	 */
	private int[] calculateNextBirthdayDiff(int[] dt1,int[] dt2){
	// Called with the current date first and the birth date second, so the differences run from
	// now towards the birth month and day. Every borrow adds a flat 30 days, and updateResults
	// corrects that by month in one branch.
	int y=dt2[2]-dt1[2];
    int m=dt2[1]-dt1[1];
	int d=dt2[0]-dt1[0];
	nextBirthdayYearDelta=y;
	nextBirthdayMonthDelta=m;
	nextBirthdayDayDelta=d;
	// Same year: the day and month parts become the gap up to the birth month and day, wrapping
	// past year end when they are earlier.
	if (nextBirthdayYearDelta==0){
	   if (nextBirthdayMonthDelta==0&&nextBirthdayDayDelta < 0){
	   m=m+12-1;
	   d=d+30;
	   }
	   if (nextBirthdayMonthDelta>0&& nextBirthdayDayDelta < 0){
       m=m-1;
	   d=d+30;
	   }
	   if (nextBirthdayMonthDelta<0){
		if (nextBirthdayDayDelta<0){
	   m=m+12-1;
	   d=d+30;
	   }
	   else{
	   m=m+12;
	   }
	   }
	}
	// Birth year earlier, which is the usual case. Current 10-03-2024, birth 20-01-2000: m=-2
	// becomes 10, and y drops to -25. The result is 10 days, 10 months.
	if (nextBirthdayYearDelta<0){
	if (nextBirthdayMonthDelta==0){
	   if (nextBirthdayDayDelta<0){
	   m=m+12-1;
	   d=d+30;
	   }
	} 
	else{
	if (m<0){
	y=y-1;
	}
	if (m<0){
	m=m+12;
	}
	// Day already past: borrow a month of 30 days. Current 25-03-2024, birth 20-01-2000 gives m=9
	// and d=25.
	if (d<0){
	   m=m-1;
	}
	if (d<0){
	   d=d+30;
	}
	}
    }
	// Birth year later than the current year: same wrapping rules as the case above.
	if (nextBirthdayYearDelta>0){
	if (nextBirthdayMonthDelta==0){
	   if (nextBirthdayDayDelta<0){
	   m=m+12-1;
	   d=d+30;
	   }
	} 
	else{
	if (m<0){
	y=y-1;
	}
	if (m<0){
	m=m+12;
	}
	if (d<0){
	   m=m-1;
	}
	if (d<0){
	   d=d+30;
	}
	}
    }
	// Ordered {days, months, years}. updateResults reads the first two.
	int[] res={d,m,y};
	return res;
	}
	/**
	 * This is a user defined method that is used for updating current weekday
	 */
	private void updateCurrentWeekday(){
	// The label is rebuilt from whatever the fields hold now. A partial date gives getWeekday's
	// "".
	String d1=currentDay.getText().toString().trim();
	String m1=currentMonth.getText().toString().trim();
	String y1=currentYear.getText().toString().trim();
	currentWeekdayView.setText(getWeekday(d1,m1,y1));
	currentWeekdayView.setTextColor(Color.parseColor("#ffffff"));
	}
	/**
	 * This is a user defined method that is used for updating birth weekday
	 */
	private void updateBirthWeekday(){
	String d2=birthDay.getText().toString().trim();
	String m2=birthMonth.getText().toString().trim();
	String y2=birthYear.getText().toString().trim();
	birthWeekdayView.setText(getWeekday(d2,m2,y2));
	birthWeekdayView.setTextColor(Color.parseColor("#ffffff"));
	}
	/**
	 * This is a user defined method that is used for watching any day, month or year entered by user in input edit text view 
	 */
	private TextWatcher watcher=new TextWatcher(){
	@Override
	public void afterTextChanged(Editable pEdt){	
	try{
	if (dateFormatPattern.equals("dd-MM-yyyy")){
	// Finds which field changed by comparing the hash code of that field's text with the hash code
	// of the edited text.
	if (currentDay.getText().hashCode()==pEdt.hashCode()){
	// Two digits of day complete the part, so focus moves on to the month.
	if (pEdt.length()==2){
	currentMonth.requestFocus();
	}
	updateCurrentWeekday();
	}
	else if (currentMonth.getText().hashCode()==pEdt.hashCode()){
	try{
	int a=Integer.parseInt(currentMonth.getText().toString());
	// A single month digit above 1 cannot start 10–12, so it gets a leading zero: "3" becomes
	// "03". That setText runs this method again with length 2, which moves focus to the year.
	if (pEdt.length()==1&&a>1){
	currentMonth.setText("0"+currentMonth.getText().toString().trim());
	}
	if (pEdt.length()==2){
	currentYear.requestFocus();
	}
	updateCurrentWeekday();
	}catch(Exception err){
	}
	}
	else if (currentYear.getText().hashCode()==pEdt.hashCode()){
	// Four year digits complete the current date, so input moves on to the birth date.
	if (pEdt.length()==4){
	birthDay.requestFocus();
	}
	updateCurrentWeekday();
	}
	else if (birthDay.getText().hashCode()==pEdt.hashCode()){
	// Here the birth label refreshes only when the day is complete. onTextChanged refreshes it on
	// every keystroke anyway.
	if (pEdt.length()==2){
	birthMonth.requestFocus();
	updateBirthWeekday();
	}
	}
	else if (birthMonth.getText().hashCode()==pEdt.hashCode()){
	try{
	int b=Integer.parseInt(birthMonth.getText().toString());
	if (pEdt.length()==1&&b>1){
	birthMonth.setText("0"+birthMonth.getText().toString().trim());
	}
	if (pEdt.length()==2){
	birthYear.requestFocus();
	}
	updateBirthWeekday();
	}catch(Exception err){
	}
	}
	else if (birthYear.getText().hashCode()==pEdt.hashCode()){
	// The whole entry is complete, so the keyboard is hidden.
	if (pEdt.length()==4){
	((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(birthYear.getWindowToken(), 0);
	updateBirthWeekday();
	}
	}
	}
	else if (dateFormatPattern.equals("MM-dd-yyyy")){
	if (currentMonth.getText().hashCode()==pEdt.hashCode()){
	try{
	int a=Integer.parseInt(currentMonth.getText().toString());
	if (pEdt.length()==1&&a>1){
	currentMonth.setText("0"+currentMonth.getText().toString().trim());
	}
	if (pEdt.length()==2){
	currentDay.requestFocus();
	}
	updateCurrentWeekday();
	}catch(Exception err){
	}
	updateCurrentWeekday();
	}
	else if (currentDay.getText().hashCode()==pEdt.hashCode()){
	if (pEdt.length()==2){
	currentYear.requestFocus();
	}
	}
	else if (currentYear.getText().hashCode()==pEdt.hashCode()){
	if (pEdt.length()==4){
	birthMonth.requestFocus();
	}
	updateCurrentWeekday();
	}
	else if (birthMonth.getText().hashCode()==pEdt.hashCode()){
	try{
	int b=Integer.parseInt(birthMonth.getText().toString());
	if (pEdt.length()==1&&b>1){
	birthMonth.setText("0"+birthMonth.getText().toString().trim());
	}
	if (pEdt.length()==2){
	birthDay.requestFocus();
	}
	updateBirthWeekday();
	}catch(Exception err){
	}
	}
	else if (birthDay.getText().hashCode()==pEdt.hashCode()){
	if (pEdt.length()==2){
	birthYear.requestFocus();
	updateBirthWeekday();
	}
	}
	else if (birthYear.getText().hashCode()==pEdt.hashCode()){
	if (pEdt.length()==4){
	((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(birthYear.getWindowToken(), 0);
	updateBirthWeekday();
	}
	}
	}
	else if (dateFormatPattern.equals("yyyy-MM-dd")){
	if(currentYear.getText().hashCode()==pEdt.hashCode()){
	if (pEdt.length()==4){
	currentMonth.requestFocus();
	}
	updateCurrentWeekday();
	}
	else if (currentMonth.getText().hashCode()==pEdt.hashCode()){
	try{
	int a=Integer.parseInt(currentMonth.getText().toString());
	if (pEdt.length()==1&&a>1){
	currentMonth.setText("0"+currentMonth.getText().toString().trim());
	}
	if (pEdt.length()==2){
	currentDay.requestFocus();
	}
	updateCurrentWeekday();
	}catch(Exception err){
	}
	}
	else if (currentDay.getText().hashCode()==pEdt.hashCode()){
	if (pEdt.length()==2){
	birthYear.requestFocus();
	}
	updateCurrentWeekday();
	}
	else if (birthYear.getText().hashCode()==pEdt.hashCode()){
	if (pEdt.length()==4){
	birthMonth.requestFocus();
	updateBirthWeekday();
	}
	}
	else if (birthMonth.getText().hashCode()==pEdt.hashCode()){
	try{
	int b=Integer.parseInt(birthMonth.getText().toString());
	if (pEdt.length()==1&&b>1){
	birthMonth.setText("0"+birthMonth.getText().toString().trim());
	}
	if (pEdt.length()==2){
	birthDay.requestFocus();
	}
	updateBirthWeekday();
	}catch(Exception err){
	}
	}
	else if (birthDay.getText().hashCode()==pEdt.hashCode()){
	if (pEdt.length()==2){
	((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(birthDay.getWindowToken(), 0);
	updateBirthWeekday();
	}
	}
	}
	}catch(Exception err){
	}
	}
	@Override
	public void beforeTextChanged(CharSequence pSequence,int pStart,int pCount,int pAfter){
	}
	@Override
	public void onTextChanged(CharSequence pSequence,int pStart,int pBefore,int pCount){
	// Runs on every edit of any of the six fields, so a red "Invalid Date" label is replaced by
	// the recomputed weekday as soon as typing resumes.
	updateCurrentWeekday();
	updateBirthWeekday();
	}
	};
	/**
	 * This is a user defined method that is used to print upcoming birthdays
	 */
	private void showUpcomingBirthdays(Date d){
	// Shows the section that clearResults and clr hide.
	upcomingBirthdayLabel.setVisibility(TextView.VISIBLE);
	upcomingBirthdayLayout.setVisibility(LinearLayout.VISIBLE);
	ArrayList<String> dateList=new ArrayList<String>();
	ArrayList<String> weekdayList=new ArrayList<String>();
	int i=0;
	// Ten rows from i=0, so the first row is the next birthday itself. Adding years to 29 February
	// lands on 28 February in a non-leap year, because Calendar.add clamps the day.
	while (i<10){
	try{
	Calendar calendar=Calendar.getInstance();
	calendar.setTime(d);
    calendar.add(Calendar.YEAR,i);
    Date d1=new Date(calendar.getTimeInMillis());
    // "dd MMM yyyy" gives text such as "20 Jan 2025", and "EEEE" gives the full weekday name.
    SimpleDateFormat formatter=new SimpleDateFormat("dd MMM yyyy");
    String s1=formatter.format(d1);
	dateList.add(s1);
	String weekday=(String)DateFormat.format("EEEE",d1);
     weekdayList.add(weekday);	
	i++;
	}catch(Exception err){
 	}   	
	}
	// Exactly ten rows are filled, by indexes 0 to 9 of each list.
	upcomingDate1.setText(dateList.get(0));
	upcomingDate2.setText(dateList.get(1));
	upcomingDate3.setText(dateList.get(2));
	upcomingDate4.setText(dateList.get(3));
	upcomingDate5.setText(dateList.get(4));
	upcomingDate6.setText(dateList.get(5));
	upcomingDate7.setText(dateList.get(6));
	upcomingDate8.setText(dateList.get(7));
	upcomingDate9.setText(dateList.get(8));
	upcomingDate10.setText(dateList.get(9));
	upcomingWeekday1.setText(weekdayList.get(0));
	upcomingWeekday2.setText(weekdayList.get(1));
	upcomingWeekday3.setText(weekdayList.get(2));
	upcomingWeekday4.setText(weekdayList.get(3));
	upcomingWeekday5.setText(weekdayList.get(4));
	upcomingWeekday6.setText(weekdayList.get(5));
	upcomingWeekday7.setText(weekdayList.get(6));
	upcomingWeekday8.setText(weekdayList.get(7));
	upcomingWeekday9.setText(weekdayList.get(8));
	upcomingWeekday10.setText(weekdayList.get(9));
    }
    /**
	 * This is a user defined method that is used to print ages in years/months/days/hours/minutes/seconds
	 */
    private void updateResults(){
    try{
		/* get user entered date string */
		int curDay=Integer.valueOf(currentDay.getText().toString().trim());
		int curMonth=Integer.valueOf(currentMonth.getText().toString().trim());
		int curYear=Integer.valueOf(currentYear.getText().toString().trim());
		int dobDay=Integer.valueOf(birthDay.getText().toString().trim());
		int dobMonth=Integer.valueOf(birthMonth.getText().toString().trim());
		int dobYear=Integer.valueOf(birthYear.getText().toString().trim());	
		// The parts are joined without padding, for example "5-3-2024". The numeric fields of the
		// formatter still parse them.
		String strCurr=curDay + "-" + curMonth + "-"+ curYear;
		String strBirth=dobDay + "-" + dobMonth + "-"+ dobYear;
		currentYearArg=curYear;
		birthYearArg=dobYear;
		currentMonthArg=curMonth;
		birthMonthArg=dobMonth;
		currentDayArg=curDay;
		birthDayArg=dobDay;
		// The next birthday falls in the current year unless a branch below moves it. In each
		// branch the day is compared only when the months are equal.
		nextBirthdayYear=curYear;
		// Birth in the current year: the birthday counts as this year's if it is today or still
		// ahead, otherwise it moves to next year.
		if (dobYear==curYear){
		if (dobMonth==curMonth){
		if (dobDay<curDay){
		nextBirthdayYear=dobYear+1;
		}
		else if (dobDay==curDay){
		nextBirthdayYear=dobYear;
		Toast.makeText(MA.this,"I wish you a very happy birthday.",Toast.LENGTH_LONG).show();
		}
		else{
		nextBirthdayYear=dobYear;
		}
		}
		if (dobMonth<curMonth){
		nextBirthdayYear=dobYear+1;
		}
		if (dobMonth>curMonth){
		nextBirthdayYear=dobYear;
		}
		}
		// Birth in an earlier year: the birthday is in the current year if still ahead or today,
		// otherwise next year. Birth 20-01-2000 with current 10-03-2024 gives 2025.
		if (dobYear<curYear){
		if (dobMonth==curMonth){
		if (dobDay<curDay){
		nextBirthdayYear=curYear+1;
		}
		else if (dobDay==curDay){
		nextBirthdayYear=curYear;
		Toast.makeText(MA.this,"I wish you a very happy birthday.",Toast.LENGTH_LONG).show();
		}
		else{
		nextBirthdayYear=curYear;
		}
		}
		if (dobMonth<curMonth){
		nextBirthdayYear=curYear+1;
		}
		if (dobMonth>curMonth){
		nextBirthdayYear=curYear;
		}
		}
		// Birth in a later year: this is decided by month and day against the current date.
		if (dobYear>curYear){
		if (dobMonth==curMonth){
		if (curDay<dobDay){
		nextBirthdayYear=curYear;
		}
		else if (curDay==dobDay){
		nextBirthdayYear=curYear;
		Toast.makeText(MA.this,"I wish you a very happy birthday.",Toast.LENGTH_LONG).show();
		}
		else{
		nextBirthdayYear=curYear+1;
		}
		}
		if (dobMonth<curMonth){
		nextBirthdayYear=curYear+1;
		}
		if (dobMonth>curMonth){
		nextBirthdayYear=curYear;
		}
		}
		// Gregorian leap test on the next birthday's year. It picks the March correction below.
		isNextBirthdayLeapYear=(nextBirthdayYear%4==0 && nextBirthdayYear%100!=0) || nextBirthdayYear%400==0;
		String strNext=dobDay + "-" + dobMonth + "-"+nextBirthdayYear;
		// Lenient parsing: a 29 February birthday in a non-leap target year becomes 1 March.
		Date d1=dayMonthYearFormat.parse(strCurr);
		Date d2=dayMonthYearFormat.parse(strBirth);
		Date d3=dayMonthYearFormat.parse(strNext);
		int[] current={curDay,curMonth,curYear};
		int[] birth={dobDay,dobMonth,dobYear};
		int ageMonths;
		int ageDays=0;
		// Birth first and current second, while calculateNextBirthdayDiff below takes them in the
		// opposite order.
		int[] age=calculateAgeDiff(birth,current);
		resultDaysView.setText(birthPadFormat.format(age[0]));
		resultMonthsView.setText(birthPadFormat.format(age[1]));
		resultYearsView.setText(birthPadFormat.format(age[2]));
		resultDaysValue=age[0];
		resultMonthsValue=age[1];
		resultYearsValue=age[2];
		// Read back from the views, so these equal age[0] and age[1].
		ageDays=Integer.valueOf(resultDaysView.getText().toString().trim());
		ageMonths=Integer.valueOf(resultMonthsView.getText().toString().trim());
		int[] birthdayResult=calculateNextBirthdayDiff(current,birth);
		/* pick the source of the "time until next birthday" values */
		if (currentYearArg!=birthYearArg&&currentYearArg>=birthYearArg&&currentYearArg<=birthYearArg||currentMonthArg!=birthMonthArg||currentDayArg!=birthDayArg){
		// Current year later, birth month reached or passed, day not yet reached: no 30-day borrow
		// happened, so the raw values are shown.
		if (currentYearArg>birthYearArg&&(currentMonthArg>birthMonthArg||currentMonthArg==birthMonthArg)&&currentDayArg<birthDayArg){
		resultBirthDayView.setText(currentPadFormat.format(birthdayResult[0]));
		resultBirthMonthView.setText(currentPadFormat.format(birthdayResult[1]));
		}
		else if (currentYearArg!=birthYearArg&&currentYearArg<=birthYearArg||currentMonthArg<=birthMonthArg||currentDayArg>=birthDayArg&&currentDayArg!=birthDayArg){
		// Birthday month still ahead and its day not past: no borrow was needed. Current
		// 10-03-2024, birth 20-05-2000 gives 2 months, 10 days.
		if (currentYearArg>birthYearArg&&currentMonthArg<birthMonthArg&&(currentDayArg<birthDayArg||currentDayArg==birthDayArg)){
		resultBirthDayView.setText(currentPadFormat.format(birthdayResult[0]));
		resultBirthMonthView.setText(currentPadFormat.format(birthdayResult[1]));
		}
		else if (currentYearArg==birthYearArg&&currentMonthArg==birthMonthArg&&currentDayArg<birthDayArg){
		// Here the birth date is later than the current date, so the month and day parts of
		// calculateAgeDiff's forward gap are shown instead.
		resultBirthDayView.setText(currentPadFormat.format(ageDays));
		resultBirthMonthView.setText(currentPadFormat.format(ageMonths));
		}
		else if (currentYearArg==birthYearArg&&currentMonthArg<birthMonthArg){
		resultBirthDayView.setText(currentPadFormat.format(ageDays));
		resultBirthMonthView.setText(currentPadFormat.format(ageMonths));
		}
		else if (currentYearArg<birthYearArg){
		resultBirthDayView.setText(currentPadFormat.format(ageDays));
		resultBirthMonthView.setText(currentPadFormat.format(ageMonths));
		}
		else{
		// A 30-day borrow was made. Each offset is the length of the month before the birth month
		// minus 30: January follows December, so +1, and March follows February, so -1 or -2.
		// Current 25-03-2024, birth 20-01-2000 gives 25+1=26 days.
		if (birthMonthArg==1){
		resultBirthDayView.setText(currentPadFormat.format(birthdayResult[0]+1));
		}
		else if (birthMonthArg==2){
		resultBirthDayView.setText(currentPadFormat.format(birthdayResult[0]+1));
		}
		else if (birthMonthArg==3){
        if (isNextBirthdayLeapYear){
        resultBirthDayView.setText(currentPadFormat.format(birthdayResult[0]-1));
        }
        else{
        resultBirthDayView.setText(currentPadFormat.format(birthdayResult[0]-2));
        }
		}
		else if (birthMonthArg==4){
		resultBirthDayView.setText(currentPadFormat.format(birthdayResult[0]+1));
		}
		else if (birthMonthArg==5){
		resultBirthDayView.setText(currentPadFormat.format(birthdayResult[0]));
		}
		else if (birthMonthArg==6){
		resultBirthDayView.setText(currentPadFormat.format(birthdayResult[0]+1));
		}
		else if (birthMonthArg==7){
		resultBirthDayView.setText(currentPadFormat.format(birthdayResult[0]));
		}
		else if (birthMonthArg==8){
		resultBirthDayView.setText(currentPadFormat.format(birthdayResult[0]+1));
		}
		else if (birthMonthArg==9){
		resultBirthDayView.setText(currentPadFormat.format(birthdayResult[0]+1));
		}
		else if (birthMonthArg==10){
		resultBirthDayView.setText(currentPadFormat.format(birthdayResult[0]));
		}
		else if (birthMonthArg==11){
		resultBirthDayView.setText(currentPadFormat.format(birthdayResult[0]+1));
		}
		else if (birthMonthArg==12){
		resultBirthDayView.setText(currentPadFormat.format(birthdayResult[0]));
		}
		resultBirthMonthView.setText(currentPadFormat.format(birthdayResult[1]));
		}
		}
		else{
		resultBirthDayView.setText(currentPadFormat.format(birthdayResult[0]));
		resultBirthMonthView.setText(currentPadFormat.format(birthdayResult[1]));
		}
		}
		else{
		// Birth month and day equal today's, so both values are 0.
		resultBirthDayView.setText(currentPadFormat.format(birthdayResult[0]));
		resultBirthMonthView.setText(currentPadFormat.format(birthdayResult[1]));
		}
		// Totals come from the displayed age: 24y 1m gives 12×24+1=289 months.
		long years=Integer.valueOf(resultYearsView.getText().toString().trim());
		elapsedYearsView.setText(years+"");
		long elapsedMonths=Integer.valueOf(resultMonthsView.getText().toString().trim());
		long monthsInYears=12*years;
		long totalMonths=monthsInYears+elapsedMonths;
		elapsedMonthsView.setText(totalMonths+"");
		// d2 is the birth date and d1 the current date. daysBetween returns the second minus the
		// first, so this is positive when birth comes first.
		long elapsedDays=daysBetween(d2,d1);
		// When the birth date is later, the arguments are swapped so the count stays positive.
		if (curYear==dobYear){
		if (dobMonth==curMonth){
		if (curDay<dobDay){
        elapsedDays=daysBetween(d1,d2);
        }
        }
		if (dobMonth>curMonth){
        elapsedDays=daysBetween(d1,d2);
        }
        }
		if (dobYear>curYear){
        elapsedDays=daysBetween(d1,d2);
        }
		elapsedDaysView.setText(elapsedDays+"");
		// Integer division drops partial weeks: 20 days give 2 weeks.
		long weeks=elapsedDays/7;
		elapsedWeeksView.setText(weeks+"");
		// "%.0f" prints the products without a fraction: 100 days give 2400 hours.
		double hours=24*elapsedDays;
		if (hours==Double.NEGATIVE_INFINITY){
		elapsedHoursView.setText("NA");
		}
		else{
		elapsedHoursView.setText(String.format("%.0f",hours));
		}
		double minutes=24*elapsedDays*60;
		if (minutes==Double.NEGATIVE_INFINITY){
		elapsedMinutesView.setText("NA");
		}
		else{
		elapsedMinutesView.setText(String.format("%.0f",minutes));
		}
		double seconds=24*elapsedDays*60*60;
		if (seconds==Double.NEGATIVE_INFINITY){
		elapsedSecondsView.setText("NA");
		}
		else{
		elapsedSecondsView.setText(String.format("%.0f",seconds));
		}
		// Fills the ten birthday rows from the next-birthday date d3.
		showUpcomingBirthdays(d3);
		// Parses the first row's weekday name and re-formats it with the short pattern for the
		// next-birthday label.
		Date date=weekdayFormat.parse(upcomingWeekday1.getText().toString().trim());
		String weekDay=(String)DateFormat.format("EEE",date);
		// As at the earlier check, the year test never holds, so the weekday is shown only when
		// the month or day differs. On the birthday itself the label is blank.
		if (dobYear!=curYear&&dobYear<=curYear&&dobYear>=curYear||dobMonth!=curMonth||dobDay!=curDay){
		nextBirthdayWeekdayView.setText(weekDay);
		}
		else{
		nextBirthdayWeekdayView.setText("");
		}
    }catch(Exception err){
    }
    }
    /**
	 * This is a user defined method that is used for validating date strings entered in different views in text format
	 */
	private boolean isValidDate(String inDate){
	boolean valid=false;
	SimpleDateFormat dateFormat=new SimpleDateFormat("dd-MM-yyyy");
	dateFormat.setLenient(false);
	try {
		dateFormat.parse(inDate.trim()); 
		valid=true;
		}catch(ParseException pe){
		}
	return valid;
	}
	/**
	 * This is a user defined method used for calculation of day difference
	 */
	private int daysBetween(Date d1,Date d2){
	if (d1!=null&&d2!=null){
    	// Divides the millisecond gap by 86,400,000 and rounds, so a 23-hour or 25-hour day around
    	// a clock change still counts as one. 01-02-2024 to 01-03-2024 gives 29. Either null gives
    	// 0.
    	return (int)Math.round((d2.getTime()-d1.getTime())/86400000d);
	}
    return 0;
	}
	/**
	 * This is a user defined method used to clear the result views when invaild entry is made
	 */
	private void clearResults(){
	try{
	// Resets only the outputs and hides the birthday list, leaving the inputs as typed so the user
	// can correct them.
	resultYearsView.setText("00");
	resultMonthsView.setText("00");
	resultDaysView.setText("00");
	nextBirthdayWeekdayView.setText("");
	resultBirthMonthView.setText("00");
	resultBirthDayView.setText("00");
	elapsedYearsView.setText("0");
	elapsedMonthsView.setText("0");
	elapsedWeeksView.setText("0");
	elapsedDaysView.setText("0");
	elapsedHoursView.setText("0");
	elapsedMinutesView.setText("0");
	elapsedSecondsView.setText("0");
	upcomingBirthdayLabel.setVisibility(TextView.GONE);
	upcomingBirthdayLayout.setVisibility(LinearLayout.GONE);
	}catch(Exception err){
    }
	}
	/**
	 * This is a user defined method used for erasing everything on the applications interface and resetting the current date to today
	 */
	private void clr(){
	try{
	// The flag is set first, so the birth picker button sees it even if a later step here fails.
	isCleared=true;
	// Each empty setText runs the watcher, whose onTextChanged blanks both weekday labels.
	currentDay.setText("");
	currentMonth.setText("");
	currentYear.setText("");
	birthDay.setText("");
	birthMonth.setText("");
	birthYear.setText("");
	resultYearsView.setText("00");
	resultMonthsView.setText("00");
	resultDaysView.setText("00");
	nextBirthdayWeekdayView.setText("");
	resultBirthMonthView.setText("00");
	resultBirthDayView.setText("00");
	elapsedYearsView.setText("0");
	elapsedMonthsView.setText("0");
	elapsedWeeksView.setText("0");
	elapsedDaysView.setText("0");
	elapsedHoursView.setText("0");
	elapsedMinutesView.setText("0");
	elapsedSecondsView.setText("0");
	upcomingBirthdayLabel.setVisibility(TextView.GONE);
	upcomingBirthdayLayout.setVisibility(LinearLayout.GONE);
	// Refills the current date with today after the wipe, so only the birth fields stay empty. It
	// also sets the separators.
	setCurrentDateToday();
	birthDayInputAlias.requestFocus();
	imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
	imm.hideSoftInputFromWindow(birthYear.getWindowToken(), 0);
	}catch(Exception err){
    }
	}
	
	/**
	 * This is a user defined method used for choosing date format through Dialog
	 */
	private void showDateFormatDialog(){
	dialog=new Dialog(MA.this);
	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	// Below 600 dp one layout is used, and from 600 dp another.
	if (config.smallestScreenWidthDp >= 320 && config.smallestScreenWidthDp < 600) {
			dialog.setContentView(R.layout.dt_dlg);
    }
	else if (config.smallestScreenWidthDp >= 600) {
			dialog.setContentView(R.layout.dt_dlg_d);
    }
	dialog.show();
	final RadioGroup radioGroup=(RadioGroup)dialog.findViewById(R.id.rG1);
    // The saved choice is checked before the listener is attached, so this does not itself change
    // the format.
    if (dateFormatIndex==0){
	radioGroup.check(R.id.rb1);
	}
	else if (dateFormatIndex==1){
	radioGroup.check(R.id.rb2);
	}
	else if (dateFormatIndex==2){
	radioGroup.check(R.id.rb3);
	}
	else if (dateFormatIndex==3){
	radioGroup.check(R.id.rb4);
	}
	else if (dateFormatIndex==4){
	radioGroup.check(R.id.rb5);
	}
	else if (dateFormatIndex==5){
	radioGroup.check(R.id.rb6);
	}
	else if (dateFormatIndex==6){
	radioGroup.check(R.id.rb7);
	}
	else if (dateFormatIndex==7){
	radioGroup.check(R.id.rb8);
	}
	else if (dateFormatIndex==8){
	radioGroup.check(R.id.rb9);
	}
	radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId){
    int id=radioGroup.getCheckedRadioButtonId();
    View radioButton=radioGroup.findViewById(id);
    // The checked button's child position becomes the new index. The branches below expect 0 to 8.
    int index=radioGroup.indexOfChild(radioButton);
    dateFormatIndex=index;
    if (dateFormatIndex==0){
	radioGroup.check(R.id.rb1);
	// The pattern sets the watcher's focus order. Each apply*Hints method rebinds the fields and
	// ends in clr, which wipes the inputs and refreshes the separators for the new index.
	dateFormatPattern="dd-MM-yyyy";
	applyDayFirstHints();
	}
	else if (dateFormatIndex==1){
	radioGroup.check(R.id.rb2);
	dateFormatPattern="MM-dd-yyyy";
	applyMonthFirstHints();
	}
	else if (dateFormatIndex==2){
	radioGroup.check(R.id.rb3);
	dateFormatPattern="yyyy-MM-dd";
	applyYearFirstHints();
	}
	else if (dateFormatIndex==3){
	radioGroup.check(R.id.rb4);
	dateFormatPattern="dd-MM-yyyy";
	applyDayFirstHints();
	}
	else if (dateFormatIndex==4){
	radioGroup.check(R.id.rb5);
	dateFormatPattern="MM-dd-yyyy";
	applyMonthFirstHints();
	}
	else if (dateFormatIndex==5){
	radioGroup.check(R.id.rb6);
	dateFormatPattern="yyyy-MM-dd";
	applyYearFirstHints();
	}
	else if (dateFormatIndex==6){
	radioGroup.check(R.id.rb7);
	dateFormatPattern="dd-MM-yyyy";
	applyDayFirstHints();
	}
	else if (dateFormatIndex==7){
	radioGroup.check(R.id.rb8);
	dateFormatPattern="MM-dd-yyyy";
	applyMonthFirstHints();
	}
	else if (dateFormatIndex==8){
	radioGroup.check(R.id.rb9);
	dateFormatPattern="yyyy-MM-dd";
	applyYearFirstHints();
	}
    // The dialog closes as soon as a format is picked.
    dialog.dismiss();
	}
	});
	}
	/**
	 * This is a user defined method used to save entries in birth date input views during pause and resume states of the application
	 */
	private void saveInputs(){
	try{
	// Read through the current bindings, so the saved strings are the day, month and year whatever
	// layout order is active.
	savedBirthDay=birthDay.getText().toString().trim();
	savedBirthMonth=birthMonth.getText().toString().trim();
	savedBirthYear=birthYear.getText().toString().trim();
	savedDateFormatIndex=dateFormatIndex;
	editor.putString("str1",savedBirthDay);
	editor.putString("str2",savedBirthMonth);
	editor.putString("str3",savedBirthYear);
	editor.putInt("rgn2",savedDateFormatIndex);
	// commit writes synchronously before onPause returns.
	editor.commit();
	}catch(Exception err){
    }
	}
	/**
	 * This is a user defined method used to restore entries in birth date input views during restart of the application
	 */
	private void restoreInputs(){
	try{
	// Keys never written return null and index 0.
	savedBirthDay=prefs.getString("str1",null);
	savedBirthMonth=prefs.getString("str2",null);
	savedBirthYear=prefs.getString("str3",null);
	savedDateFormatIndex=prefs.getInt("rgn2",0);
	dateFormatIndex=savedDateFormatIndex;
	// Each apply*Hints call ends in clr, so every resume wipes the results and current fields and
	// refills the current date with today before the birth fields are restored.
	if (dateFormatIndex==0){
	dateFormatPattern="dd-MM-yyyy";
	applyDayFirstHints();
	}
	else if (dateFormatIndex==1){
	dateFormatPattern="MM-dd-yyyy";
	applyMonthFirstHints();
	}
	else if (dateFormatIndex==2){
	dateFormatPattern="yyyy-MM-dd";
	applyYearFirstHints();
	}
	else if (dateFormatIndex==3){
	dateFormatPattern="dd-MM-yyyy";
	applyDayFirstHints();
	}
	else if (dateFormatIndex==4){
	dateFormatPattern="MM-dd-yyyy";
	applyMonthFirstHints();
	}
	else if (dateFormatIndex==5){
	dateFormatPattern="yyyy-MM-dd";
	applyYearFirstHints();
	}
	else if (dateFormatIndex==6){
	dateFormatPattern="dd-MM-yyyy";
	applyDayFirstHints();
	}
	else if (dateFormatIndex==7){
	dateFormatPattern="MM-dd-yyyy";
	applyMonthFirstHints();
	}
	else if (dateFormatIndex==8){
	dateFormatPattern="yyyy-MM-dd";
	applyYearFirstHints();
	}
	// The birth fields are restored after the rebinding, into the views that match the saved
	// format.
	birthDay.setText(savedBirthDay);
	birthMonth.setText(savedBirthMonth);
	birthYear.setText(savedBirthYear);
	updateBirthWeekday();
	// Empty strings from a reset make valueOf throw. The catch then skips the dialog update.
	int dobDay=Integer.valueOf(birthDay.getText().toString().trim());
	int dobMonth=Integer.valueOf(birthMonth.getText().toString().trim());
	int dobYear=Integer.valueOf(birthYear.getText().toString().trim());	
	// The dialog takes a zero-based month, so "03" gives 2.
	birthDatePicker.updateDate(dobYear, dobMonth-1, dobDay);
	}catch(Exception err){
    }
	}
	/**
	 * This is a user defined method used to determine the visibility of banner advertisement. 
	 */
	private void updateAdVisibility(){
	try{
	// The banner container is shown only if a connection exists when onCreate runs.
	if (isConnected()){
	ads.setVisibility(View.VISIBLE);
	}
	else{
	ads.setVisibility(View.GONE);
	}
	}catch(Exception err){
    }
	}
	/**
	 * Called when the activity is destroyed
	 */
	@Override
	public void onDestroy(){
	super.onDestroy();
	}
	/**
	 * Called when the activity is paused; saves the birth date inputs
	 */
    @Override
	protected void onPause(){
	// Saving here covers leaving the screen by any route, not only the back button.
	super.onPause();
	saveInputs();
	}
	/**
	 * Called when the activity is resumed; restores the birth date inputs
	 */
	@Override
	protected void onResume(){
	super.onResume();
	restoreInputs();
	}
	/**
	 * Shows interstitial advertisements when the user hits the back button
	 */
	@Override
	public void onBackPressed(){
	// The superclass handles back first, and then the inputs are saved and any loaded
	// interstitials are shown.
	super.onBackPressed();
	saveInputs();
	/* show ad whenever back button is pressed */
	showFirstInterstitial();
	showSecondInterstitial();
	}
	/* user defined method for showing interstitial add */
	public void showFirstInterstitial(){
	// Shown only if loading finished. Otherwise the call does nothing.
	if (firstInterstitialAd.isLoaded()){
	firstInterstitialAd.show();
	}
	}
	public void showSecondInterstitial(){
	if (secondInterstitialAd.isLoaded()){
	secondInterstitialAd.show();
	}
	}
	/**
	 * This is the user defined method for creating options menu 
	 */
	@Override
    public boolean onCreateOptionsMenu(Menu menu){
	// Inflate the menu; this adds items to the action bar if it presents.
	getMenuInflater().inflate(R.menu.menu,menu);
	// Makes all five menu entries visible.
	menu.findItem(R.id.dot_menu).setVisible(true);
	menu.findItem(R.id.rate_menu).setVisible(true);
	menu.findItem(R.id.share_menu).setVisible(true);
	menu.findItem(R.id.feedback_menu).setVisible(true);
	menu.findItem(R.id.moreapps_menu).setVisible(true);
	return super.onCreateOptionsMenu(menu);
	}
	/**
	 * This is the user defined method for handling the selection over items on the options menu 
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
	//Handle item selection
	switch (item.getItemId()){
	// Returning true marks the item as handled. Other ids go to the superclass.
	case R.id.rate_menu:
    rate();
    return true;
    case R.id.share_menu:
	share();
	return true;
	case R.id.feedback_menu:
    sendmail();
    return true;
	case R.id.moreapps_menu:
	moreApps();
	return true;
	default:
	return super.onOptionsItemSelected(item);
	}
	}
	/**
	 * This is the user defined method for rating the application or app 
	 */
	private void rate(){
	try{
	// The store page opens only when isConnected finds a network. Otherwise a toast asks the user
	// to enable one.
	if (isConnected()){
    String myUrl="https://play.google.com/store/apps/details?id=com.example.agecalculator";
    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(myUrl)));
    }
	else{
	Toast.makeText(this,"Please enable wifi or data from settings",Toast.LENGTH_SHORT).show();
	}
	}catch(Exception err){
	}
	}
	/**
	 * This is the user defined method for sharing the application or app 
	 */
	private void share(){
	try{
	if (isConnected()){
	final Intent shareIntent=new Intent(android.content.Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Age Calculator App");
	// Wording follows the stored values: a value of 1 or less is singular and above 1 is plural.
	// For example, 24y 1m 19d gives "Years", "Month" and "Days". The numbers come from the result
	// views.
	if (resultYearsValue<=1){
	if (resultMonthsValue<=1&&resultDaysValue<=1){
    shareIntent.putExtra(Intent.EXTRA_TEXT,"My actual age:\n"+resultYearsView.getText().toString().trim()+" Year "+resultMonthsView.getText().toString().trim()+" Month & "+resultDaysView.getText().toString().trim()+" Day\n\nYou get your perfect age and share it with your friends, family etc.\n\nSo download its on click given below link..\n\nhttps://play.google.com/store/apps/details?id=com.example.agecalculator");
	}
	else if (resultMonthsValue<=1&&resultDaysValue>1){
	shareIntent.putExtra(Intent.EXTRA_TEXT,"My actual age:\n"+resultYearsView.getText().toString().trim()+" Year "+resultMonthsView.getText().toString().trim()+" Month & "+resultDaysView.getText().toString().trim()+" "+"Days\n\nYou get your perfect age and share it with your friends, family etc.\n\nSo download its on click given below link..\n\nhttps://play.google.com/store/apps/details?id=com.example.agecalculator");
	}
	else if (resultMonthsValue>1&&resultDaysValue<=1){
	shareIntent.putExtra(Intent.EXTRA_TEXT,"My actual age:\n"+resultYearsView.getText().toString().trim()+" Year "+resultMonthsView.getText().toString().trim()+" "+"Months & "+resultDaysView.getText().toString().trim()+" Day\n\nYou get your perfect age and share it with your friends, family etc.\n\nSo download its on click given below link..\n\nhttps://play.google.com/store/apps/details?id=com.example.agecalculator");
	}
	else if (resultMonthsValue>1&&resultDaysValue>1){
	shareIntent.putExtra(Intent.EXTRA_TEXT,"My actual age:\n"+resultYearsView.getText().toString().trim()+" Year "+resultMonthsView.getText().toString().trim()+" Months & "+resultDaysView.getText().toString().trim()+" "+"Days\n\nYou get your perfect age and share it with your friends, family etc.\n\nSo download its on click given below link..\n\nhttps://play.google.com/store/apps/details?id=com.example.agecalculator");
	}
	}
	else{
	if (resultMonthsValue<=1&&resultDaysValue<=1){
    shareIntent.putExtra(Intent.EXTRA_TEXT,"My actual age:\n"+resultYearsView.getText().toString().trim()+" Years "+resultMonthsView.getText().toString().trim()+" Month & "+resultDaysView.getText().toString().trim()+" Day\n\nYou get your perfect age and share it with your friends, family etc.\n\nSo download its on click given below link..\n\nhttps://play.google.com/store/apps/details?id=com.example.agecalculator");
	}
	else if (resultMonthsValue<=1&&resultDaysValue>1){
	shareIntent.putExtra(Intent.EXTRA_TEXT,"My actual age:\n"+resultYearsView.getText().toString().trim()+" Years "+resultMonthsView.getText().toString().trim()+" Month & "+resultDaysView.getText().toString().trim()+" "+"Days\n\nYou get your perfect age and share it with your friends, family etc.\n\nSo download its on click given below link..\n\nhttps://play.google.com/store/apps/details?id=com.example.agecalculator");
	}
	else if (resultMonthsValue>1&&resultDaysValue<=1){
	shareIntent.putExtra(Intent.EXTRA_TEXT,"My actual age:\n"+resultYearsView.getText().toString().trim()+" Years "+resultMonthsView.getText().toString().trim()+" "+"Months & "+resultDaysView.getText().toString().trim()+" Day\n\nYou get your perfect age and share it with your friends, family etc.\n\nSo download its on click given below link..\n\nhttps://play.google.com/store/apps/details?id=com.example.agecalculator");
	}
	else if (resultMonthsValue>1&&resultDaysValue>1){
	shareIntent.putExtra(Intent.EXTRA_TEXT,"My actual age:\n"+resultYearsView.getText().toString().trim()+" Years "+resultMonthsView.getText().toString().trim()+" Months & "+resultDaysView.getText().toString().trim()+" "+"Days\n\nYou get your perfect age and share it with your friends, family etc.\n\nSo download its on click given below link..\n\nhttps://play.google.com/store/apps/details?id=com.example.agecalculator");
	}
	}
	// A chooser lets the user pick the target app for the text.
	startActivity(Intent.createChooser(shareIntent,"Please, share its to friends..."));
	}
	else{
	Toast.makeText(this,"Please enable wifi or data from settings",Toast.LENGTH_SHORT).show();
	}
	}catch(Exception err){
	}
	}
	/**
	 * This is the user defined method for sending email to the developer for contact reason 
	 */
	private void sendmail(){
	try{
	if (isConnected()){
	final Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
    // The type "message/rfc822" narrows the chooser to email apps.
    sendIntent.setType("message/rfc822");
    sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{ "feedback@apps.example" });
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from Age Calculator App");
    sendIntent.putExtra(Intent.EXTRA_TEXT, "Please write here.....");
    try{
	// With no app able to handle the intent, a toast is shown instead.
	startActivity(Intent.createChooser(sendIntent,"Send email...")); 
	}catch (ActivityNotFoundException ex){
	Toast.makeText(this,"There are no Email clients installed.", Toast.LENGTH_SHORT).show();
	}
	}
	else{
	Toast.makeText(this,"Please enable wifi or data from settings",Toast.LENGTH_SHORT).show();
	}
	}catch(Exception err){
	}
	}
	/**
	 * This is the user defined method for showing other apps to the "Google Play Store" 
	 */
	private void moreApps(){
	try{
	// Opens the developer's store page only when a network is connected.
	if (isConnected()){
    String myUrl="https://play.google.com/store/apps/developer?id=ExampleApps";
    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(myUrl)));
    }
	else{
	Toast.makeText(this,"Please enable wifi or data from settings",Toast.LENGTH_SHORT).show();
	}
	}catch(Exception err){
	}
	}
	/**
	 * This is the user defined method for checking whether a wifi or mobile network is connected 
	 */
	private boolean isConnected(){
	boolean myIsConnected=false;
	ConnectivityManager connMgr=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	if (connMgr!=null){
	// True if any network of type WIFI or MOBILE is both connected and available. The loop checks
	// every entry without stopping early, which gives the same result.
	NetworkInfo[] netInfo=connMgr.getAllNetworkInfo();
	for (NetworkInfo mi:netInfo){
	if ((mi.getTypeName().equalsIgnoreCase("WIFI")||mi.getTypeName().equalsIgnoreCase("MOBILE"))&&mi.isConnected()&&mi.isAvailable()){
	myIsConnected=true;
	}
	}
	}
	return myIsConnected;
	}
}
