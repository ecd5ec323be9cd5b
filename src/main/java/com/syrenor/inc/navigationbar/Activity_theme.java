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
import app.navigation.listeners.ThemeHolder;
import app.navigation.listeners.ThemeIntCallback;
import app.navigation.listeners.AlphaHexCodes;
import app.navigation.listeners.MainSmallAdListener;
import app.navigation.bar.listeners.visits.RepeatVisitHandler;
import c.d.a.d;
import c.d.a.k.c_2;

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

	public SharedPreferences pref_app; 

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
			// Runs only when the stored open count is above 1. The count is then reset to 0, so
			// the next onCreate skips it until the count passes 1 again.
			RepeatVisitHandler.handle(this);
			if(mapperOpened > 1) {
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
		// In onCreate only the color selector image registers this listener. Any other id falls to
		// default and does nothing.
		switch (v.getId()) {
		case R.id.the_img_color_select:

			c_2 colorPicker = new c_2(this);
			// colorPicker.a is the same builder read as dialogParams below, so this title and the
			// buttons set there belong to one dialog.
			colorPicker.a.setTitle("Choose Background Color");

			// Circle wheel, lightness slider on, alpha slider off
			c.d.a.l.c_2 renderer = a.a.a.a.a_2.c0(c.d.a.c_2.b_2.CIRCLE);
			colorPicker.c_4.setRenderer(renderer);
			colorPicker.c_4.setDensity(12);
			// h turns on the lightness slider block below. Leaving i false skips the alpha block
			// and caps hex input at 7 characters.
			colorPicker.h = true;
			colorPicker.i = false;
			colorPicker.c_4.t.add(new ThemeIntCallback(this));

			// Dialog buttons
			ThemeHolder onOk = new ThemeHolder(this);
			androidx.appcompat.app.AlertDialog.Builder dialogParams = colorPicker.a;
			dialogParams.setPositiveButton("ok",
					new c.d.a.k.b_2(colorPicker, onOk));
			DismissListener onCancel = new DismissListener();
			dialogParams.setNegativeButton("cancel",
					onCancel);

			// Initial color of the picker
			Context context = dialogParams.getContext();
			c.d.a.c_2 pickerView = colorPicker.c_4;
			Integer[] initialColors = colorPicker.p;
			int selectedIndex = colorPicker.c(initialColors);
			pickerView.k = initialColors;
			pickerView.l = selectedIndex;
			Integer initialColor = initialColors[selectedIndex];
			// A null entry at the selected index falls back to white rather than unboxing null.
			pickerView.c(initialColor == null ? Color.WHITE : initialColor, true);
			pickerView.setShowBorder(colorPicker.j);

			// Lightness slider
			if (colorPicker.h) {
				LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						c_2.a(context, c.d.a.g.default_slider_height));
				colorPicker.d = new c.d.a.m.c_2(context);
				colorPicker.d.setLayoutParams(sliderParams);
				colorPicker.b.addView(colorPicker.d);
				pickerView.setLightnessSlider(colorPicker.d);
				colorPicker.d.setColor(colorPicker.b(colorPicker.p));
				colorPicker.d.setShowBorder(colorPicker.j);
			}

			// Alpha slider
			if (colorPicker.i) {
				LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						c_2.a(context, c.d.a.g.default_slider_height));
				colorPicker.e = new c.d.a.m.b_2(context);
				colorPicker.e.setLayoutParams(sliderParams);
				colorPicker.b.addView(colorPicker.e);
				pickerView.setAlphaSlider(colorPicker.e);
				colorPicker.e.setColor(colorPicker.b(colorPicker.p));
				colorPicker.e.setShowBorder(colorPicker.j);
			}

			// Hex color input
			if (colorPicker.k) {
				LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				colorPicker.f = (EditText) View.inflate(context, c.d.a.i.color_edit, null);
				colorPicker.f.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
				colorPicker.f.setSingleLine();
				colorPicker.f.setVisibility(View.GONE);
				// "#AARRGGBB" with alpha, "#RRGGBB" without
				int maxLength = colorPicker.i ? 9 : 7;
				colorPicker.f.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
				colorPicker.b.addView(colorPicker.f, editParams);
				// The edit box starts with the picker's current color, with alpha digits only when
				// i is true.
				colorPicker.f.setText(a.a.a.a.a_2.O(colorPicker.b(colorPicker.p), colorPicker.i));
				pickerView.setColorEdit(colorPicker.f);
			}

			// Preview of the initial colors
			if (colorPicker.l) {
				colorPicker.g_3 = (LinearLayout) View.inflate(context, c.d.a.i.color_preview, null);
				colorPicker.g_3.setVisibility(View.GONE);
				colorPicker.b.addView(colorPicker.g_3);
				if (colorPicker.p.length != 0) {
					// Stops at the first null entry, after m swatches, or at the end of the array,
					// whichever comes first.
					for (int colorIndex = 0; colorIndex < colorPicker.p.length && colorIndex < colorPicker.m
							&& colorPicker.p[colorIndex] != null; colorIndex++) {
						LinearLayout colorLayout = (LinearLayout) View.inflate(context, c.d.a.i.color_selector, null);
						((ImageView) colorLayout.findViewById(c.d.a.h.image_preview))
								.setImageDrawable(new ColorDrawable(colorPicker.p[colorIndex].intValue()));
						colorPicker.g_3.addView(colorLayout);
					}
				} else {
					((ImageView) View.inflate(context, c.d.a.i.color_selector, null)).setImageDrawable(new ColorDrawable(Color.WHITE));
				}
				// Made visible only after the swatches are added, because the highlight pass below
				// skips a hidden or empty layout.
				colorPicker.g_3.setVisibility(View.VISIBLE);
				LinearLayout previewLayout = colorPicker.g_3;
				Integer previewIndex = colorPicker.c(colorPicker.p);
				if (previewLayout != null) {
					pickerView.y = previewLayout;
					// With no index from c, the first swatch is highlighted.
					if (previewIndex == null) {
						previewIndex = 0;
					}
					int childCount = previewLayout.getChildCount();
					if (childCount != 0 && previewLayout.getVisibility() == View.VISIBLE) {
						for (int childIndex = 0; childIndex < childCount; childIndex++) {
							View childAt = previewLayout.getChildAt(childIndex);
							if (childAt instanceof LinearLayout) {
								LinearLayout childLayout = (LinearLayout) childAt;
								if (childIndex == previewIndex.intValue()) {
									childLayout.setBackgroundColor(Color.WHITE);
								}
								ImageView previewImage = (ImageView) childLayout.findViewById(c.d.a.h.image_preview);
								previewImage.setClickable(true);
								// Each swatch is tagged with its position among the children,
								// which matches its index in p.
								previewImage.setTag(Integer.valueOf(childIndex));
								previewImage.setOnClickListener(new d(pickerView));
							}
						}
					}
				}
			}
			// Shown last, after every optional view has been attached to the picker layout.
			colorPicker.a.create().show();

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
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme);

		//Navigation Bar Mapper AD
		final LinearLayout imageContainer = (LinearLayout)findViewById(R.id.banner_container);
		// Two independent ads load with the same placement string. Each listener gets its own
		// container and its own ad object.
		final NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_native));

		nativeAd.setAdListener(new MainSmallAdListener(this,imageContainer, nativeAd));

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
		mapperOpened = mapperConfig.getInt("nav_btnmapper_opened", 0); //Navigation Bar Mapper Count
		// An open count above 1 also triggers the action on create. The reset to 0 happens only in
		// onBackPressed.
		if(mapperOpened > 1) RepeatVisitHandler.handle(this);

		/* Toolbar */
		toolbar_theme = (Toolbar) findViewById(R.id.toolbar_theme);
		setSupportActionBar(toolbar_theme);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar_theme
		.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		/** Get the pref_app for get shared preference data. */
		pref_app = getSharedPreferences("nav_sharePref", Context.MODE_PRIVATE);
		/** Get the pref_app for put shared preference data. */
		prefEditor_app = pref_app.edit();

		//Application style selected
		pref_app.getInt("nav_appBackground", 3);
		// Defaults when keys are missing: style 1, color "3498db" (six RGB digits, no '#'), alpha
		// index 15, width 15, height 9. The field initializers are overwritten here.
		selectedStyle = pref_app.getInt("nav_appStyle", 1);
		backgroundColorHex = pref_app.getString("nav_appBackgroundColor", "3498db");
		alphaProgress = pref_app.getInt("nav_appBackgroundaLPHA", 15);
		widthProgress = pref_app.getInt("nav_appwidth", 15);
		heightProgress = pref_app.getInt("nav_appheight", 9);
		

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
		// Progress is set before the listener is attached, so restoring the saved value does not
		// write it back.
		theAlpha.setProgress(alphaProgress);
		theAlpha.setOnSeekBarChangeListener(
				new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						// Fires on every step of a drag and commits each value synchronously. Only
						// the stored key is written here.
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
		// Same order as the alpha bar: restore first, then listen.
		theWidth.setProgress(widthProgress);
		theWidth.setOnSeekBarChangeListener(
				new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
		// Same order as the alpha bar: restore first, then listen.
		theHeight.setProgress(heightProgress);
		theHeight.setOnSeekBarChangeListener(
				new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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


		// Runs before any radio listener is set, so its setChecked calls notify nobody. It only
		// restores and re-saves the stored style.
		updateRadioButtons(); 

		radioA.setOnCheckedChangeListener(
				new RadioButton.OnCheckedChangeListener(){
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// The previously checked button reports false here when updateRadioButtons
						// clears it, and that call is ignored. CompoundButton does not re-notify
						// this button from inside its own listener, so the nested setChecked calls
						// cannot recurse.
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
		// set.
		String enabledServicesSetting = Settings.Secure.getString(getContentResolver(), "enabled_accessibility_services");
		if (enabledServicesSetting != null){
			TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
			splitter.setString(enabledServicesSetting);
			while (splitter.hasNext()) {
				// Malformed entries give null and are skipped.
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
		// The buttons are cleared and set by hand, so at most one stays checked. A style outside
		// 1..9 leaves all nine unchecked and is still saved.
		radioA.setChecked(false);
		radioB.setChecked(false);
		radioC.setChecked(false);
		radioD.setChecked(false);
		radioE.setChecked(false);
		radioF.setChecked(false);
		radioG.setChecked(false);
		radioH.setChecked(false);
		radioI.setChecked(false);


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
		// The selector icon is tinted with the same color as the nine previews.
		colorSelect.setColorFilter(Color.parseColor("#"+ AlphaHexCodes.codes[alphaProgress]+backgroundColorHex));
	}

}
