/*
 * Lets the user pick one of nine navigation bar styles plus a background color, alpha, width and
 * height, and saves style, alpha, width and height at once into the "nav_sharePref" preferences
 * through the shared editor prefEditor_app. onCreate works in a fixed order: it sets the layout,
 * loads two native ads, reads the mapper counter from "nav_btnmapper_add", sets up the toolbar and
 * loads the saved values. It then binds the views and attaches the listeners, so
 * updateRadioButtons and updateLayoutColors find their fields assigned. The radio listeners feed
 * selectedStyle into updateRadioButtons, which keeps one button checked and saves the style.
 * Tapping the color swatch builds a color picker dialog step by step, and picked colors go to the
 * theme listeners, which receive this activity.
 */
package com.syrenor.inc.navigationbar;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.navigation.listeners.DismissListener;
import app.navigation.listeners.ThemeColorOkListener;
import app.navigation.listeners.ThemeColorSelectedListener;
import app.navigation.listeners.AlphaHexCodes;
import app.navigation.listeners.MainSmallAdListener;
import app.navigation.bar.listeners.visits.RepeatVisitHandler;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.ColorPreviewClickListener;
import com.flask.colorpicker.Utils;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.PositiveButtonListener;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import com.facebook.ads.NativeAd;

/**
 * The Class Activity_theme.
 */
public class Activity_theme extends AppCompatActivity implements View.OnClickListener {

	/** The theme settings. */
	public int alphaProgress = 10, heightProgress = 9, mapperOpened = 0, selectedStyle = 1,
			widthProgress = 15; //selectedStyle: 1 for A, 2 for B, 3 for C ... 9 for I

	/** The background color. */
	public String backgroundColorHex = "";

	/** The style preview layouts. */
	public LinearLayout layoutA, layoutB, layoutC, layoutD, layoutE, layoutF, layoutG, layoutH, layoutI;

	/** The background color selector. */
	public ImageView colorSelect;

	/** The Navigation Bar Mapper Config */
	public SharedPreferences mapperConfig;  public SharedPreferences.Editor mapperConfigEdt;

	/**
	 * Holds the theme values under "nav_sharePref"; onCreate assigns it, so it is null before
	 * then.
	 */
	public SharedPreferences pref_app; 

	/**
	 * One editor shared by updateRadioButtons and the three seek bar listeners; every write to it
	 * is followed by commit, which stores it synchronously.
	 */
	public SharedPreferences.Editor prefEditor_app; 

	/** The style radio buttons. */
	public RadioButton radioA, radioB, radioC, radioD, radioE, radioF, radioG, radioH, radioI;

	/** The toolbar theme. */
	public Toolbar toolbar_theme;

	/* (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		// Only while the app is at least started (in the foreground)
		if(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0 && mapperOpened > 1){
			// Reached only when the process lifecycle is STARTED or RESUMED and the count loaded
			// in onCreate is above 1, the same threshold onCreate uses before calling this
			// handler.
			RepeatVisitHandler.handle(this);
			if(mapperOpened > 1) {
				// Resets only the stored count to 0; the mapperOpened field keeps its old value
				// for the rest of this activity's life.
				mapperConfigEdt.putInt("nav_btnmapper_opened", 0);
				mapperConfigEdt.commit();
			}
		}
		// Closes the screen on every back press, whether or not the branch above ran.
		getOnBackPressedDispatcher().onBackPressed();
	}


	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Only the color swatch registers this activity as its click listener in onCreate, and
		// every other id falls to the default case.
		switch (v.getId()) {
		case R.id.the_img_color_select:

			// Each part of the dialog is set up below through the builder's public fields, and all
			// of it must be in place before alertBuilder.create() at the end.
			ColorPickerDialogBuilder colorPicker = new ColorPickerDialogBuilder(this);
			// colorPicker.alertBuilder is the same builder read as dialogParams below, so this title
			// and the buttons set there belong to one dialog.
			colorPicker.alertBuilder.setTitle("Choose Background Color");

			// Circle wheel, lightness slider on, alpha slider off
			ColorWheelRenderer renderer = Utils.getRenderer(ColorPickerView.WHEEL_TYPE.CIRCLE);
			colorPicker.pickerView.setRenderer(renderer);
			colorPicker.pickerView.setDensity(12);
			// showLightnessSlider turns on the lightness slider block below. Leaving showAlphaSlider
			// false skips the alpha block and caps hex input at 7 characters.
			colorPicker.showLightnessSlider = true;
			colorPicker.showAlphaSlider = false;
			// Colors picked on the wheel go to ThemeColorSelectedListener, which is given this
			// activity.
			colorPicker.pickerView.listeners.add(new ThemeColorSelectedListener(this));

			// Dialog buttons
			androidx.appcompat.app.AlertDialog.Builder dialogParams = colorPicker.alertBuilder;
			// The OK listener receives the builder itself together with ThemeColorOkListener,
			// which is also given this activity.
			dialogParams.setPositiveButton("ok",
					new PositiveButtonListener(colorPicker, new ThemeColorOkListener(this)));
			dialogParams.setNegativeButton("cancel",
					new DismissListener());

			// Initial color of the picker
			Context context = dialogParams.getContext();
			ColorPickerView pickerView = colorPicker.pickerView;
			Integer[] initialColors = colorPicker.initialColors;
			// getStartIndex picks which entry of initialColors is shown first, and the same index
			// goes onto pickerView.
			int selectedIndex = colorPicker.getStartIndex(initialColors);
			pickerView.initialColors = initialColors;
			pickerView.selectedIndex = selectedIndex;
			Integer initialColor = initialColors[selectedIndex];
			// A null entry at that index falls back to white.
			pickerView.setColor(initialColor == null ? Color.WHITE : initialColor, true);
			pickerView.setShowBorder(colorPicker.showBorder);

			// Lightness slider
			if (colorPicker.showLightnessSlider) {
				// The slider fills the width and takes its height from the color picker library's
				// default_slider_height dimension.
				LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						ColorPickerDialogBuilder.getDimensionPixels(context, com.flask.colorpicker.R.dimen.default_slider_height));
				colorPicker.lightnessSlider = new LightnessSlider(context);
				colorPicker.lightnessSlider.setLayoutParams(sliderParams);
				colorPicker.pickerLayout.addView(colorPicker.lightnessSlider);
				// The slider is linked to pickerView first and then set to
				// getStartColor(initialColors).
				pickerView.setLightnessSlider(colorPicker.lightnessSlider);
				colorPicker.lightnessSlider.setColor(colorPicker.getStartColor(colorPicker.initialColors));
				colorPicker.lightnessSlider.setShowBorder(colorPicker.showBorder);
			}

			// Alpha slider
			if (colorPicker.showAlphaSlider) {
				LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						ColorPickerDialogBuilder.getDimensionPixels(context, com.flask.colorpicker.R.dimen.default_slider_height));
				colorPicker.alphaSlider = new AlphaSlider(context);
				colorPicker.alphaSlider.setLayoutParams(sliderParams);
				colorPicker.pickerLayout.addView(colorPicker.alphaSlider);
				pickerView.setAlphaSlider(colorPicker.alphaSlider);
				colorPicker.alphaSlider.setColor(colorPicker.getStartColor(colorPicker.initialColors));
				colorPicker.alphaSlider.setShowBorder(colorPicker.showBorder);
			}

			// Hex color input
			if (colorPicker.showColorEdit) {
				// Runs only when the builder's showColorEdit is true; this method never sets that
				// flag, so its value comes from the builder.
				LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				colorPicker.colorEdit = (EditText) View.inflate(context, com.flask.colorpicker.R.layout.color_edit, null);
				colorPicker.colorEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
				colorPicker.colorEdit.setSingleLine();
				// The edit box is added hidden, and nothing in this method makes it visible.
				colorPicker.colorEdit.setVisibility(View.GONE);
				// "#AARRGGBB" with alpha, "#RRGGBB" without
				int maxLength = colorPicker.showAlphaSlider ? 9 : 7;
				colorPicker.colorEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
				colorPicker.pickerLayout.addView(colorPicker.colorEdit, editParams);
				// The edit box starts with the picker's current color, with alpha digits only when
				// showAlphaSlider is true.
				colorPicker.colorEdit.setText(Utils.getHexString(colorPicker.getStartColor(colorPicker.initialColors), colorPicker.showAlphaSlider));
				pickerView.setColorEdit(colorPicker.colorEdit);
			}

			// Preview of the initial colors
			if (colorPicker.showPreview) {
				// The preview row is inflated hidden and becomes visible only after its swatches
				// are added.
				colorPicker.colorPreview = (LinearLayout) View.inflate(context, com.flask.colorpicker.R.layout.color_preview, null);
				colorPicker.colorPreview.setVisibility(View.GONE);
				colorPicker.pickerLayout.addView(colorPicker.colorPreview);
				if (colorPicker.initialColors.length != 0) {
					// Stops at the first null entry, after previewCount swatches, or at the end of the array,
					// whichever comes first.
					for (int colorIndex = 0; colorIndex < colorPicker.initialColors.length && colorIndex < colorPicker.previewCount
							&& colorPicker.initialColors[colorIndex] != null; colorIndex++) {
						// One swatch layout per color, filled with that color.
						LinearLayout colorLayout = (LinearLayout) View.inflate(context, com.flask.colorpicker.R.layout.color_selector, null);
						((ImageView) colorLayout.findViewById(com.flask.colorpicker.R.id.image_preview))
								.setImageDrawable(new ColorDrawable(colorPicker.initialColors[colorIndex]));
						colorPicker.colorPreview.addView(colorLayout);
					}
				} else {
					((ImageView) View.inflate(context, com.flask.colorpicker.R.layout.color_selector, null)).setImageDrawable(new ColorDrawable(Color.WHITE));
				}
				// This must happen before the highlight loop below, which does nothing when the
				// row is not VISIBLE or has no children.
				colorPicker.colorPreview.setVisibility(View.VISIBLE);
				LinearLayout previewLayout = colorPicker.colorPreview;
				Integer previewIndex = colorPicker.getStartIndex(colorPicker.initialColors);
				if (previewLayout != null) {
					// The row is handed to pickerView, and the swatch clicks set up below go
					// through ColorPreviewClickListener with the same pickerView.
					pickerView.previewRow = previewLayout;
					// With no index from getStartIndex, the first swatch is highlighted.
					if (previewIndex == null) {
						previewIndex = 0;
					}
					int childCount = previewLayout.getChildCount();
					if (childCount != 0 && previewLayout.getVisibility() == View.VISIBLE) {
						for (int childIndex = 0; childIndex < childCount; childIndex++) {
							View childAt = previewLayout.getChildAt(childIndex);
							// Children that are not LinearLayouts are skipped and get no click
							// handler.
							if (childAt instanceof LinearLayout) {
								LinearLayout childLayout = (LinearLayout) childAt;
								if (childIndex == previewIndex) {
									// Only the swatch at previewIndex gets a white background;
									// with previewIndex 0, for example, only the first swatch is
									// marked.
									childLayout.setBackgroundColor(Color.WHITE);
								}
								ImageView previewImage = (ImageView) childLayout.findViewById(com.flask.colorpicker.R.id.image_preview);
								previewImage.setClickable(true);
								// Each swatch is tagged with its position among the children,
								// which matches its index in initialColors.
								previewImage.setTag(childIndex);
								previewImage.setOnClickListener(new ColorPreviewClickListener(pickerView));
							}
						}
					}
				}
			}
			// The dialog is built and shown only now, after the picker layout holds every view
			// added above.
			colorPicker.alertBuilder.create().show();

			break;
		default:
			break;
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setContentView must come before every findViewById below, or they return null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme);

		//Navigation Bar Mapper AD
		final LinearLayout imageContainer = (LinearLayout)findViewById(R.id.banner_container);
		// Both ad slots use the same placement id string resource, and each ad gets its own
		// MainSmallAdListener bound to its container and ad object.
		final NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_native));

		nativeAd.setAdListener(new MainSmallAdListener(this,imageContainer, nativeAd));

		// The listener is attached before loadAd, so it is in place when results arrive.
		nativeAd.loadAd();
		//Navigation Bar Mapper AD

		//Navigation Bar System AD
		final LinearLayout imageContainer_rectangle = (LinearLayout)findViewById(R.id.banner_container_rectangle);
		final NativeAd nativeAd_rectangle = new NativeAd(this, getString(R.string.fb_native));

		nativeAd_rectangle.setAdListener(new MainSmallAdListener(this,imageContainer_rectangle, nativeAd_rectangle));

		nativeAd_rectangle.loadAd();
		//Navigation Bar System AD

		mapperConfig = getSharedPreferences("nav_btnmapper_add",Context.MODE_PRIVATE); //Navigation Bar Mapper 
		mapperConfigEdt = mapperConfig.edit(); //Navigation Bar Mapper Editor
		// The counter lives in its own preferences file, apart from the theme settings, and
		// defaults to 0 when never written.
		mapperOpened = mapperConfig.getInt("nav_btnmapper_opened", 0); //Navigation Bar Mapper Count
		// With a count above 1, the handler runs when the screen opens as well as on back press.
		if(mapperOpened > 1) RepeatVisitHandler.handle(this);

		/* Toolbar */
		toolbar_theme = (Toolbar) findViewById(R.id.toolbar_theme);
		setSupportActionBar(toolbar_theme);
		// getSupportActionBar is non-null here only because setSupportActionBar ran first.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar_theme
		.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The up arrow just finishes the activity and does not go through onBackPressed,
				// so the stored counter is not reset on this path.
				finish();
			}
		});

		/** Get the pref_app for get shared preference data. */
		pref_app = getSharedPreferences("nav_sharePref", Context.MODE_PRIVATE);
		/** Get the pref_app for put shared preference data. */
		prefEditor_app = pref_app.edit();

		//Application style selected
		pref_app.getInt("nav_appBackground", 3);
		// When a key is missing these defaults apply: style 1, color "3498db", alpha 15 (not the
		// field's 10), width 15 and height 9.
		selectedStyle = pref_app.getInt("nav_appStyle", 1);
		// Stored without "#" and without alpha digits; updateLayoutColors adds both.
		backgroundColorHex = pref_app.getString("nav_appBackgroundColor", "3498db");
		// This key must match the one the alpha seek bar writes exactly, including its mixed case.
		alphaProgress = pref_app.getInt("nav_appBackgroundaLPHA", 15);
		widthProgress = pref_app.getInt("nav_appwidth", 15);
		heightProgress = pref_app.getInt("nav_appheight", 9);
		

		// All nine layouts and radios must be assigned before updateRadioButtons and
		// updateLayoutColors run, since both touch every one of them.
		layoutA = (LinearLayout) findViewById(R.id.the_lay_set_a);
		layoutB = (LinearLayout) findViewById(R.id.the_lay_set_b);
		layoutC = (LinearLayout) findViewById(R.id.the_lay_set_c);
		layoutD = (LinearLayout) findViewById(R.id.the_lay_set_d);
		layoutE = (LinearLayout) findViewById(R.id.the_lay_set_e);
		layoutF = (LinearLayout) findViewById(R.id.the_lay_set_f);
		layoutG = (LinearLayout) findViewById(R.id.the_lay_set_g);
		layoutH = (LinearLayout) findViewById(R.id.the_lay_set_h);
		layoutI = (LinearLayout) findViewById(R.id.the_lay_set_i);

		radioA = (RadioButton) findViewById(R.id.radio_a);
		radioB = (RadioButton) findViewById(R.id.radio_b);
		radioC = (RadioButton) findViewById(R.id.radio_c);
		radioD = (RadioButton) findViewById(R.id.radio_d);
		radioE = (RadioButton) findViewById(R.id.radio_e);
		radioF = (RadioButton) findViewById(R.id.radio_f);
		radioG = (RadioButton) findViewById(R.id.radio_g);
		radioH = (RadioButton) findViewById(R.id.radio_h);
		radioI = (RadioButton) findViewById(R.id.radio_i);

		SeekBar theAlpha = (SeekBar) findViewById(R.id.the_alpha);
		// Progress is set before the listener is attached, so restoring the saved value writes
		// nothing back.
		theAlpha.setProgress(alphaProgress);
		theAlpha.setOnSeekBarChangeListener(
				new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						// Saves on every step of a drag; the previews are painted only by
						// updateLayoutColors in onCreate, so they do not change here. The stored
						// value is later used as an index into AlphaHexCodes.codes.
						prefEditor_app.putInt("nav_appBackgroundaLPHA", progress); //Alpha Value
						prefEditor_app.commit();
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
				}
				);

		SeekBar theWidth = (SeekBar) findViewById(R.id.the_width);
		theWidth.setProgress(widthProgress);
		theWidth.setOnSeekBarChangeListener(
				new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						// Stored under "nav_appwidth", the key read back into widthProgress in
						// onCreate.
						prefEditor_app.putInt("nav_appwidth", progress); //Width Value
						prefEditor_app.commit();
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
				}
				);

		SeekBar theHeight = (SeekBar) findViewById(R.id.the_height);
		theHeight.setProgress(heightProgress);
		theHeight.setOnSeekBarChangeListener(
				new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						// Stored under "nav_appheight", the key read back into heightProgress in
						// onCreate.
						prefEditor_app.putInt("nav_appheight", progress); //Height Value
						prefEditor_app.commit();
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
				}
				);


		// Called before the radio listeners exist, so checking the saved style here fires no
		// listener; it still commits the style back unchanged.
		updateRadioButtons(); 

		radioA.setOnCheckedChangeListener(
				new RadioButton.OnCheckedChangeListener(){
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// Unchecked events are ignored, so clearing every button inside
						// updateRadioButtons leaves selectedStyle alone.
						if(isChecked){
							selectedStyle = 1;
							updateRadioButtons(); 
						}
					}
				}
				);

		radioB.setOnCheckedChangeListener(
				new RadioButton.OnCheckedChangeListener(){
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked){
							selectedStyle = 2;
							updateRadioButtons(); 
						}
					}
				}
				);

		radioC.setOnCheckedChangeListener(
				new RadioButton.OnCheckedChangeListener(){
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked){
							selectedStyle = 3;
							updateRadioButtons(); 
						}
					}
				}
				);
		radioD.setOnCheckedChangeListener(
				new RadioButton.OnCheckedChangeListener(){
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked){
							selectedStyle = 4;
							updateRadioButtons(); 
						}
					}
				}
				);
		radioE.setOnCheckedChangeListener(
				new RadioButton.OnCheckedChangeListener(){
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked){
							selectedStyle = 5;
							updateRadioButtons(); 
						}
					}
				}
				);
		radioF.setOnCheckedChangeListener(
				new RadioButton.OnCheckedChangeListener(){
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked){
							selectedStyle = 6;
							updateRadioButtons(); 
						}
					}
				}
				);
		radioG.setOnCheckedChangeListener(
				new RadioButton.OnCheckedChangeListener(){
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked){
							selectedStyle = 7;
							updateRadioButtons(); 
						}
					}
				}
				);
		radioH.setOnCheckedChangeListener(
				new RadioButton.OnCheckedChangeListener(){
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked){
							selectedStyle = 8;
							updateRadioButtons(); 
						}
					}
				}
				);

		radioI.setOnCheckedChangeListener(
				new RadioButton.OnCheckedChangeListener(){
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked){
							selectedStyle = 9;
							updateRadioButtons(); 
						}
					}
				}
				);




		// colorSelect must be assigned before updateLayoutColors, which tints it.
		colorSelect = (ImageView) findViewById(R.id.the_img_color_select);
		updateLayoutColors();
		colorSelect.setOnClickListener(this);

		//Detecting the services
		ComponentName expectedSERVICE = new ComponentName(this, SystemController.class);
		// The setting is a colon-separated list of flattened component names, or null when none is
		// set; each entry is unflattened and compared with SystemController in this package.
		String enabledServicesSetting = Settings.Secure.getString(getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
		if (enabledServicesSetting != null){
			TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
			splitter.setString(enabledServicesSetting);
			while (splitter.hasNext()) {
				// unflattenFromString gives null for malformed entries, and the null check skips
				// them.
				ComponentName componentName = ComponentName.unflattenFromString(splitter.next());
				if (componentName != null && componentName.equals(expectedSERVICE)) {
					return;
				}
			}
		}

	}




	/* (non-Javadoc)
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		int id = item.getItemId();
		// The help item opens a dialog built from layout_helpsecondary with a fixed title and tip
		// text; every other item goes to the superclass.
		if(id == R.id.secondary_help){
			AlertDialog.Builder aboutBuilder;
			LayoutInflater inflater = LayoutInflater.from(this);
			View confirm_Layout = inflater.inflate(R.layout.layout_helpsecondary, 
					(ViewGroup)findViewById(R.id.root_level));
			aboutBuilder = new AlertDialog.Builder(this, R.style.FullHeightDialog);
			aboutBuilder.setView(confirm_Layout);
			TextView dialog_Title = (TextView)confirm_Layout.findViewById(R.id.dialog_Title);
			dialog_Title.setText("App Theme");
			TextView dialog_Tips = (TextView)confirm_Layout.findViewById(R.id.dialog_Tips);
			dialog_Tips.setText("Select theme for the Navigation Bar. You can select Background color for navigation bar and also Navigation Icon set.");
			aboutBuilder.setPositiveButton("Close", new DismissListener() );
			aboutBuilder.show();
			// Returning true marks the item as handled.
			return true;

		}
		return super.onOptionsItemSelected(item);
	}


	/* (non-Javadoc)
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_secondary, menu);
		// Returning true lets the menu be shown.
		return true;
	}


	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}



	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
	}


	/**
	 * Update radio buttons.
	 */
	public void updateRadioButtons() {
		// Clearing all nine first leaves at most one checked once the matching button is set
		// below.
		radioA.setChecked(false);
		radioB.setChecked(false);
		radioC.setChecked(false);
		radioD.setChecked(false);
		radioE.setChecked(false);
		radioF.setChecked(false);
		radioG.setChecked(false);
		radioH.setChecked(false);
		radioI.setChecked(false);


		// Values outside 1 to 9 leave every button unchecked but are still saved.
		if (selectedStyle == 1)
			radioA.setChecked(true);
		else if (selectedStyle == 2)
			radioB.setChecked(true);
		else if (selectedStyle == 3)
			radioC.setChecked(true);
		else if (selectedStyle == 4)
			radioD.setChecked(true);
		else if (selectedStyle == 5)
			radioE.setChecked(true);
		else if (selectedStyle == 6)
			radioF.setChecked(true);
		else if (selectedStyle == 7)
			radioG.setChecked(true);
		else if (selectedStyle == 8)
			radioH.setChecked(true);
		else if (selectedStyle == 9)
			radioI.setChecked(true);

		// Persists the style on every call, including the one from onCreate.
		prefEditor_app.putInt("nav_appStyle", selectedStyle);
		prefEditor_app.commit();
	}

	/**
	 * Update layout colors.
	 */
	public void updateLayoutColors() {
		// Each string is "#" + the alpha entry + the six-digit color, so a two-digit entry XX with
		// the default color gives "#XX3498db". alphaProgress must be a valid index into codes.
		// Color.parseColor throws IllegalArgumentException unless the result is #RRGGBB or
		// #AARRGGBB.
		layoutA.setBackgroundColor(Color.parseColor("#"+ AlphaHexCodes.codes[alphaProgress]+backgroundColorHex));
		layoutB.setBackgroundColor(Color.parseColor("#"+ AlphaHexCodes.codes[alphaProgress]+backgroundColorHex));
		layoutC.setBackgroundColor(Color.parseColor("#"+ AlphaHexCodes.codes[alphaProgress]+backgroundColorHex));
		layoutD.setBackgroundColor(Color.parseColor("#"+ AlphaHexCodes.codes[alphaProgress]+backgroundColorHex));
		layoutE.setBackgroundColor(Color.parseColor("#"+ AlphaHexCodes.codes[alphaProgress]+backgroundColorHex));
		layoutF.setBackgroundColor(Color.parseColor("#"+ AlphaHexCodes.codes[alphaProgress]+backgroundColorHex));
		layoutG.setBackgroundColor(Color.parseColor("#"+ AlphaHexCodes.codes[alphaProgress]+backgroundColorHex));
		layoutH.setBackgroundColor(Color.parseColor("#"+ AlphaHexCodes.codes[alphaProgress]+backgroundColorHex));
		layoutI.setBackgroundColor(Color.parseColor("#"+ AlphaHexCodes.codes[alphaProgress]+backgroundColorHex));
		// The swatch icon is tinted with the same color string, so it shows the same color and
		// alpha as the nine layouts.
		colorSelect.setColorFilter(Color.parseColor("#"+ AlphaHexCodes.codes[alphaProgress]+backgroundColorHex));
	}

}
