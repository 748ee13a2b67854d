/*
 * Drives MA through its screen under Robolectric. Each test begins online with a freshly set-up
 * activity, types into the EditTexts by id and taps views. After each tap it idles the main looper
 * so that posted work, dialogs and toasts settle before the TextViews are read. Dialogs are
 * reached through ShadowDialog's latest dialog, toasts through ShadowToast and started intents
 * through the activity's shadow. A test that needs another time zone, network state or a restart
 * changes that global state and then builds a new activity itself. The expected figures are
 * calendar arithmetic for the dates given, worked out beside the assertions.
 */
package com.lanvara.agecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MATest {

	/**
	 * Kept so that a test can end this instance's lifecycle and then build a second activity over
	 * the same stored preferences.
	 */
	private ActivityController<MA> controller;
	private MA activity;

	@Before
	public void start() {
		// Must come before setup, because whether the banner shows is decided at creation.
		Start.network(true);
		controller = Robolectric.buildActivity(MA.class).setup();
		activity = controller.get();
	}

	private TextView view(int id) {
		return (TextView) activity.findViewById(id);
	}

	private String text(int id) {
		return view(id).getText().toString();
	}

	private void click(int id) {
		click(activity.findViewById(id));
	}

	private static void click(View view) {
		view.performClick();
		// Runs whatever the click posted to the main thread, such as showing a dialog or a toast,
		// before the caller inspects the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Fills the six fields, each date given as day, month, year, then taps Calculate. */
	private void calculate(String cd, String cm, String cy, String bd, String bm, String by) {
		// The values go into the fields in screen order. The day, month, year reading holds only
		// for the default format: after rb5 the first of each three is the month.
		String[] values = {cd, cm, cy, bd, bm, by};
		int[] ids = {R.id.etCD, R.id.etCM, R.id.etCY, R.id.etBD, R.id.etBM, R.id.etBY};
		for (int i = 0; i < ids.length; i++) {
			// Setting the text fires MA's text watchers as typing would, which can move focus or
			// pad a single digit.
			view(ids[i]).setText(values[i]);
		}
		click(R.id.tvCal);
	}

	private static String date(int day, int month, int year) {
		// Zero-pads the day and month, so 5, 3, 2001 gives 05-03-2001, which matches how MA fills
		// its fields.
		return String.format("%02d-%02d-%d", day, month, year);
	}

	private static String today() {
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the +1.
		return date(c.get(Calendar.DATE), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
	}

	private String shownDate(int day, int month, int year) {
		// Joins the three fields in the order given, so callers pass the ids in the field order of
		// the active format.
		return text(day) + "-" + text(month) + "-" + text(year);
	}

	private static String pickerDate(DatePickerDialog dialog) {
		DatePicker picker = dialog.getDatePicker();
		// DatePicker months also count from 0.
		return date(picker.getDayOfMonth(), picker.getMonth() + 1, picker.getYear());
	}

	private DatePickerDialog tapPicker(int id) {
		click(id);
		// Assumes that the click opened a DatePickerDialog as the newest dialog; the cast throws
		// otherwise.
		return (DatePickerDialog) ShadowDialog.getLatestDialog();
	}

	private static void pick(DatePickerDialog dialog, int year, int month, int day) {
		// month is 0-based, so pick(d, 2001, 2, 5) selects 5 March 2001; the positive button then
		// hands the date to MA.
		dialog.updateDate(year, month, day);
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	@Test
	public void startShowsTodayAndBannerWhenOnline() {
		assertEquals(today(), shownDate(R.id.etCD, R.id.etCM, R.id.etCY));
		// %ta gives the short weekday name in the default locale, the form MA shows.
		assertEquals(String.format("%ta", Calendar.getInstance()), text(R.id.tvCd));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.llAds).getVisibility());
	}

	@Test
	public void startOfflineHidesBanner() {
		Start.network(false);
		activity = Robolectric.buildActivity(MA.class).setup().get();
		assertEquals(View.GONE, activity.findViewById(R.id.llAds).getVisibility());
	}

	@Test
	public void calculateShowsAgeTotalsAndUpcomingBirthdays() {
		// 20 May 1990 to 10 July 2020: 30 years, 1 month to 20 June, then 20 days, since June has
		// 30. In total that is 10958 days to 20 May 2020 plus 51, so 11009 days: 1572 weeks and 5
		// days, 264216 hours, then times 60 and 60 again.
		calculate("10", "07", "2020", "20", "05", "1990");
		assertEquals("30 01 20", text(R.id.tvY) + " " + text(R.id.tvM) + " " + text(R.id.tvD));
		// The next birthday, 20 May 2021, is 10 months and 10 days away and falls on a Thursday.
		assertEquals("10 10 Thu", text(R.id.tvUBm) + " " + text(R.id.tvUBd) + " " + text(R.id.tvNBd));
		assertEquals("30 361 1572 11009", text(R.id.tvAY) + " " + text(R.id.tvAM) + " " + text(R.id.tvAW) + " " + text(R.id.tvAD));
		assertEquals("264216 15852960 951177600", text(R.id.tvAH) + " " + text(R.id.tvAMin) + " " + text(R.id.tvAS));
		// The upcoming-birthday label and row are shown only after a valid calculation; reset and
		// invalid input hide them.
		assertTrue(activity.findViewById(R.id.tvUpCBd).isShown());
		assertTrue(activity.findViewById(R.id.llUpCBd).isShown());
		assertEquals("20 May 2021 Thursday", text(R.id.tvNDt1) + " " + text(R.id.tvND1));
		assertEquals("20 May 2030 Monday", text(R.id.tvNDt10) + " " + text(R.id.tvND10));
		// No toast appears at all, because the current date is not the birthday.
		assertNull(ShadowToast.getLatestToast());
		// From winter into summer where clocks move, the span is an hour short of whole days.
		TimeZone zone = TimeZone.getDefault();
		// 20 January 1990 to 10 July 2020 is 11129 days. The expected figures are whole days,
		// 11129 × 24 = 267096 hours, so the lost clock hour must not shorten the totals.
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		try {
			activity = Robolectric.buildActivity(MA.class).setup().get();
			calculate("10", "07", "2020", "20", "01", "1990");
			assertEquals("1589 11129 267096 16025760 961545600", text(R.id.tvAW) + " " + text(R.id.tvAD) + " " + text(R.id.tvAH) + " " + text(R.id.tvAMin) + " " + text(R.id.tvAS));
		} finally {
			// This is restored in finally because the default zone is JVM-wide and would otherwise
			// carry into later tests.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void calculateOnTheBirthdayWishesHappyBirthday() {
		calculate("20", "05", "2020", "20", "05", "1990");
		assertEquals("30 00 00", text(R.id.tvY) + " " + text(R.id.tvM) + " " + text(R.id.tvD));
		assertEquals("I wish you a very happy birthday.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void monthLengthBorrowFollowsTheMonthBeforeTheCurrentOne() {
		// 20 January 1990 to 10 March 2020 is 30 years and 1 month to 20 February, and the days
		// borrow February 2020's 29: 29 − 20 + 10 = 19.
		calculate("10", "03", "2020", "20", "01", "1990");
		assertEquals("30 01 19", text(R.id.tvY) + " " + text(R.id.tvM) + " " + text(R.id.tvD));
		// With February 2021's 28 days: 28 − 20 + 10 = 18.
		calculate("10", "03", "2021", "20", "01", "1990");
		assertEquals("31 01 18", text(R.id.tvY) + " " + text(R.id.tvM) + " " + text(R.id.tvD));
		// Two months take it to 20 July, and July's 31 days give 31 − 20 + 10 = 21.
		calculate("10", "08", "2020", "20", "05", "1990");
		assertEquals("30 02 21", text(R.id.tvY) + " " + text(R.id.tvM) + " " + text(R.id.tvD));
		// Time to a March birthday borrows February's length in the next-birthday year.
		calculate("25", "07", "2020", "20", "03", "1990");
		// 25 July 2020 plus 7 months is 25 February 2021, and 28 − 25 + 20 = 23 days; 20 March
		// 2021 is a Saturday.
		assertEquals("07 23 Sat", text(R.id.tvUBm) + " " + text(R.id.tvUBd) + " " + text(R.id.tvNBd));
	}

	@Test
	public void birthAfterCurrentDateCountsForward() {
		// The order is reversed: 10 July 2020 to 20 May 2025 is 4 years, 10 months and 10 days, or
		// 1461 + 304 + 10 = 1775 days.
		calculate("10", "07", "2020", "20", "05", "2025");
		assertEquals("04 10 10", text(R.id.tvY) + " " + text(R.id.tvM) + " " + text(R.id.tvD));
		assertEquals("1775", text(R.id.tvAD));
		assertEquals("10 10", text(R.id.tvUBm) + " " + text(R.id.tvUBd));
	}

	@Test
	public void invalidDatesAreFlaggedAndClearTheResults() {
		calculate("10", "07", "2020", "20", "05", "1990");
		// The year 20 flags the current date and the empty day flags the birth date; the valid
		// results from the call before must be cleared.
		calculate("10", "07", "20", "", "05", "1990");
		for (int id : new int[] {R.id.tvCd, R.id.tvBd}) {
			assertEquals("Invalid Date", text(id));
			assertEquals(Color.parseColor("#ff7575"), view(id).getCurrentTextColor());
		}
		assertEquals("00 0", text(R.id.tvY) + " " + text(R.id.tvAD));
		assertFalse(activity.findViewById(R.id.llUpCBd).isShown());
		// With invalid fields, each picker opens on today, and opening the current-date picker
		// also rewrites the current fields to today without any pick.
		assertEquals(today(), pickerDate(tapPicker(R.id.ivC1)));
		assertEquals(today(), shownDate(R.id.etCD, R.id.etCM, R.id.etCY));
		assertEquals(today(), pickerDate(tapPicker(R.id.ivC2)));
	}

	@Test
	public void nonexistentBirthDateFlagsOnlyTheBirthDate() {
		// 31 April does not exist, so only the birth date is flagged, while 10 July 2020 still
		// gets its weekday.
		calculate("10", "07", "2020", "31", "04", "1990");
		assertEquals("Invalid Date", text(R.id.tvBd));
		assertEquals("Fri", text(R.id.tvCd));
		assertEquals("00", text(R.id.tvY));
		// Opening the birth picker over an invalid birth date refills the birth fields with today.
		tapPicker(R.id.ivC2);
		assertEquals(today(), shownDate(R.id.etBD, R.id.etBM, R.id.etBY));
	}

	@Test
	public void resetClearsEverythingAndRestoresToday() {
		calculate("10", "07", "2020", "20", "05", "1990");
		click(R.id.tvClr);
		assertEquals(today(), shownDate(R.id.etCD, R.id.etCM, R.id.etCY));
		// The birth fields are emptied, so three empty strings join as two dashes.
		assertEquals("--", shownDate(R.id.etBD, R.id.etBM, R.id.etBY));
		assertEquals("00 00 00 0", text(R.id.tvY) + " " + text(R.id.tvM) + " " + text(R.id.tvD) + " " + text(R.id.tvAD));
		assertFalse(activity.findViewById(R.id.tvUpCBd).isShown());
		assertEquals("Reset successfully.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void datePickersOpenOnTheFieldsAndFillThem() {
		calculate("10", "07", "2020", "", "", "");
		DatePickerDialog current = tapPicker(R.id.ivC1);
		// The picker opens on the date typed in the fields, not on today.
		assertEquals("10-07-2020", pickerDate(current));
		pick(current, 2001, 2, 5);
		// 5 March 2001 is a Monday, and the weekday label follows the picked date.
		assertEquals("05-03-2001 Mon", shownDate(R.id.etCD, R.id.etCM, R.id.etCY) + " " + text(R.id.tvCd));
		pick(tapPicker(R.id.ivC2), 1990, 4, 20);
		assertEquals("20-05-1990 Sun", shownDate(R.id.etBD, R.id.etBM, R.id.etBY) + " " + text(R.id.tvBd));
		// Reopening the picker starts from the date just picked.
		assertEquals("20-05-1990", pickerDate(tapPicker(R.id.ivC2)));
	}

	/**
	 * Opens the format dialog through opener and taps a radio button; the tests expect that tap
	 * alone to apply the format and close the dialog.
	 */
	private Dialog chooseFormat(int opener, int button) {
		click(opener);
		Dialog dialog = ShadowDialog.getLatestDialog();
		click(dialog.findViewById(button));
		return dialog;
	}

	@Test
	public void dateFormatDialogSetsSeparatorsAndFieldOrder() {
		view(R.id.etBD).setText("20");
		// rb4 gives slash separators and also clears what was typed into the birth field.
		Dialog dialog = chooseFormat(R.id.rlDtFrmt, R.id.rb4);
		assertFalse(dialog.isShowing());
		assertEquals("////", text(R.id.tvS1) + text(R.id.tvS2) + text(R.id.tvS3) + text(R.id.tvS4));
		assertEquals("", text(R.id.etBD));
		// rb3 puts the year first with dashes, as the hints show, and the current fields are
		// refilled with today in that order.
		dialog = chooseFormat(R.id.ivDtFrmt, R.id.rb3);
		assertEquals("----", text(R.id.tvS1) + text(R.id.tvS2) + text(R.id.tvS3) + text(R.id.tvS4));
		assertEquals("yyyy mm dd", view(R.id.etBD).getHint() + " " + view(R.id.etBM).getHint() + " " + view(R.id.etBY).getHint());
		assertEquals(today(), shownDate(R.id.etCY, R.id.etCM, R.id.etCD));
		click(R.id.rlDtFrmt);
		RadioGroup group = (RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rG1);
		// Reopening the dialog shows the saved choice checked.
		assertEquals(R.id.rb3, group.getCheckedRadioButtonId());
	}

	@Test
	public void typingMovesFocusAndPadsTheMonth() {
		view(R.id.etBD).setText("15");
		// Two digits complete the day, so focus moves on.
		assertTrue(activity.findViewById(R.id.etBM).hasFocus());
		view(R.id.etBM).setText("3");
		assertEquals("03", text(R.id.etBM));
		assertTrue(activity.findViewById(R.id.etBY).hasFocus());
		view(R.id.etBY).setText("1990");
		// Filling the year completes 15 March 1990, which shows Thursday.
		assertEquals("Thu", text(R.id.tvBd));
	}

	@Test
	public void birthDateAndFormatSurviveARestart() {
		chooseFormat(R.id.rlDtFrmt, R.id.rb5);
		// Under rb5 the month comes first, so this is 10 July 2020 and 20 May 1990, the same age
		// as before.
		calculate("07", "10", "2020", "05", "20", "1990");
		assertEquals("30 01 20", text(R.id.tvY) + " " + text(R.id.tvM) + " " + text(R.id.tvD));
		// Takes the first instance through the rest of its lifecycle before a second one is built,
		// so only what MA stored carries over.
		controller.pause().stop().destroy();
		activity = Robolectric.buildActivity(MA.class).setup().get();
		assertEquals("05/20/1990", text(R.id.etBD) + text(R.id.tvS3) + text(R.id.etBM) + text(R.id.tvS4) + text(R.id.etBY));
		// The birth date comes back in the month-first format, while the current date comes back
		// as today, not the date typed.
		assertEquals(today(), shownDate(R.id.etCM, R.id.etCD, R.id.etCY));
	}

	@Test
	public void backSavesInputsAndShowsLoadedInterstitials() {
		view(R.id.etBY).setText("1990");
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// Back stores the typed birth year under str3 in the activity's own preferences.
		assertEquals("1990", activity.getPreferences(MA.MODE_PRIVATE).getString("str3", null));
		String log = ShadowLog.getLogsForTag("InterstitialAd").toString();
		// The ads stub marks each interstitial loaded as soon as it is loaded, so both are shown
		// and each logs its ad unit id.
		assertTrue(log.contains("YOUR_INTERSTITIAL_AD_UNIT_ID_1") && log.contains("YOUR_INTERSTITIAL_AD_UNIT_ID_2"));
	}

	private Intent menu(int item) {
		shadowOf(activity).clickMenuItem(item);
		// Gives null when the menu item started no activity.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void rateAndMoreAppsOpenTheStore() {
		assertEquals("https://play.google.com/store/apps/details?id=com.example.agecalculator", menu(R.id.rate_menu).getDataString());
		Intent more = menu(R.id.moreapps_menu);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleApps", more.getDataString());
	}

	@Test
	public void shareSendsTheComputedAge() {
		calculate("10", "07", "2020", "20", "05", "1990");
		// The share item starts a chooser whose inner intent carries the text.
		Intent sent = menu(R.id.share_menu).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("My actual age:\n30 Years 01 Month & 20 Days"));
		calculate("10", "07", "2020", "09", "06", "2019");
		sent = menu(R.id.share_menu).getParcelableExtra(Intent.EXTRA_INTENT);
		// 9 June 2019 to 10 July 2020 is 1 year, 1 month and 1 day, which takes the singular
		// words.
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("My actual age:\n01 Year 01 Month & 01 Day"));
	}

	@Test
	public void feedbackOpensTheMailChooser() {
		Intent chooser = menu(R.id.feedback_menu);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", mail.getType());
		assertEquals("feedback@apps.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void menuOfflineAsksForANetwork() {
		Start.network(false);
		// Offline, no store page is opened and only the toast appears.
		assertNull(menu(R.id.rate_menu));
		assertEquals("Please enable wifi or data from settings", ShadowToast.getTextOfLatestToast());
	}
}
