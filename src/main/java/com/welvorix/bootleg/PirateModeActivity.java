/*
 * Lets the user edit and preview a set of pirate mode settings. onCreate reads five values from
 * PreferenceStore, binds them to two toggles, two text editors, a preview card and an icon button,
 * and wires each control to a listener class built with this activity; saveSettings writes the
 * same keys back and runs from onDestroy. Icons are picked in a non-focusable PopupWindow holding
 * a paged grid with dot indicators, sized from chooserHeight, so setChooserHeight must run before
 * setupIconChooser.
 */
package com.welvorix.bootleg;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvorix.bootleg.base.BaseActionBarActivity;
import com.welvorix.bootleg.view.LabelView;
import com.welvorix.silence.BetterEditText;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class PirateModeActivity extends BaseActionBarActivity {
    private static final String logTag = PirateModeActivity.class.getSimpleName();

    RelativeLayout previewLayout;
    private LinearLayout previewIconContainer;
    TextView previewTitle;
    TextView previewSummary;
    LabelView previewLabel;
    private SwitchCompat modeToggle;
    View blindView;
    CardView customCard;
    private SwitchCompat hideToggle;
    private BetterEditText titleEditText;
    private BetterEditText summaryEditText;
    LinearLayout iconChooserLayout;
    /**
     * Pixel height of the icon chooser; it stays 0 until setChooserHeight accepts a value above
     * 100, and it is read when the popup and pager adapter are built.
     */
    int chooserHeight;
    LinearLayout modeContainer;
    PopupWindow iconPopup;
    private LinearLayout iconButton;
    int iconIndex = 0;
    boolean isDirty;

    private Context appContext;

    private Toolbar toolbar;
    private PreferenceStore settingsStore;
    private View iconChooserView;
    /**
     * Drawable resource id shown on the icon button and the preview, and saved under
     * pirate_mode_icon.
     */
    private int selectedIcon;

    /**
     * Shows the icon in the first child ImageView of both the icon button and the preview icon
     * container, so both views must be bound first; onCreate therefore calls it last.
     */
    public void setIcon(int resId) {
        selectedIcon = resId;

        ImageView imgView = (ImageView) iconButton.getChildAt(0);
        imgView.setImageResource(selectedIcon);

        imgView = (ImageView) previewIconContainer.getChildAt(0);
        imgView.setImageResource(selectedIcon);
    }

    /**
     * Registers a KeyboardLayoutListener for every global layout pass of the container, handing it
     * this activity and the container.
     */
    private void observeLayout(View container) {
        container.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, container));
    }

    /**
     * The label takes over the id of the preview's first child and is attached to that child at
     * its top right with a 6 dp offset converted to pixels.
     */
    final void createPreviewLabel() {
        View previewContainer = previewLayout.getChildAt(0);

        previewLabel = new LabelView(appContext);

        previewLabel.setId(previewContainer.getId());
        previewLabel.setBackgroundColor(getResources().getColor(R.color.pirate_mode_preview_bg_color));
        previewLabel.setText(getString(R.string.preview));
        previewLabel.setTextColor(Color.BLACK);
        previewLabel.attachLabelOnLayout(previewContainer, LabelView.dpToPx(appContext, 6.0F), LabelView.Gravity.RIGHT_TOP);
    }

    private void setupIconChooser() {
        ViewPager pager = (ViewPager) iconChooserView.findViewById(R.id.icon_chooser_pager);

        // Keeps up to three pages on each side of the current one alive instead of rebuilding them
        // on swipe.
        pager.setOffscreenPageLimit(3);

        List<Integer> iconIds = loadIconIds();

        int indicatorHeight = (int) getResources().getDimension(R.dimen.indicator_height);

        // Pages get the chooser height minus the indicator strip, e.g. 300 px minus a 24 px
        // indicator leaves 276 px for icons.
        IconPagerAdapter pagerAdapter = new IconPagerAdapter(this, iconIds, chooserHeight - indicatorHeight, new ItemClickListener(this));

        ViewGroup indicator = (ViewGroup) iconChooserView.findViewById(R.id.icon_chooser_indicator);
        int pageCount = pagerAdapter.getCount();
        // One dot per page; the first starts in the selected drawable and the rest in the normal
        // one, and the page change listener receives this same array and the page count.
        ImageView[] indicators = new ImageView[pageCount];

        for (int i = 0; i < pageCount; i++) {
            ImageView imgView = new ImageView(appContext);

            imgView.setLayoutParams(new ViewGroup.LayoutParams(ViewPager.LayoutParams.WRAP_CONTENT, ViewPager.LayoutParams.WRAP_CONTENT));

            indicators[i] = imgView;
            if (i == 0) {
                indicators[i].setBackgroundResource(R.drawable.ic_pager_indicator_p);
            } else {
                indicators[i].setBackgroundResource(R.drawable.ic_pager_indicator_n);
            }
            indicator.addView(indicators[i]);
        }

        pager.setOnPageChangeListener(new PagerIndicatorListener(this, pageCount, indicators));

        pager.setAdapter(pagerAdapter);

        // The final false makes the popup non-focusable, and its height is fixed to chooserHeight
        // as it is now; later setChooserHeight calls do not resize it.
        iconPopup = new PopupWindow(iconChooserView, ViewGroup.LayoutParams.MATCH_PARENT, chooserHeight, false);
        iconPopup.setOnDismissListener(new DismissHideListener(this));
    }

    /**
     * Resolves each name in the icon string array to a drawable id in the array's own package,
     * keeping array order; names with no drawable give 0 and are dropped, so the list can be
     * shorter than the array.
     */
    private List<Integer> loadIconIds() {
        List<Integer> resIds = new ArrayList<>(28);

        Resources res = getResources();
        String resPackageName = res.getResourcePackageName(R.array.pirate_mode_icon);
        String[] icons = res.getStringArray(R.array.pirate_mode_icon);

        int imgId;

        for (String s : icons) {
            imgId = res.getIdentifier(s, "drawable", resPackageName);
            if (imgId != 0) {
                resIds.add(imgId);
            }
        }

        return resIds;
    }

    /**
     * Returns width then height in pixels, using Display.getSize from API 13 and the older
     * getWidth and getHeight before that.
     */
    final int[] getScreenSize() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        int[] dims = new int[2];

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);

            dims[0] = size.x;
            dims[1] = size.y;
        } else {
            dims[0] = display.getWidth();
            dims[1] = display.getHeight();
        }

        return dims;
    }

    /**
     * Values of 100 or less are ignored and leave the previous height; for 300 the chooser layout
     * becomes full width and 300 px tall.
     */
    final void setChooserHeight(int height) {
        if (height > 100) {
            chooserHeight = height;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chooserHeight);
            iconChooserLayout.setLayoutParams(lp);
        }
    }

    /**
     * Writes the five values under the keys onCreate reads, creating the store if needed; all the
     * views must already be bound, which holds once onCreate has finished.
     */
    public void saveSettings() {
        if (settingsStore == null) {
            settingsStore = new PreferenceStore(getApplicationContext());
        }

        settingsStore.putBoolean("pirate_mode", modeToggle.isChecked());
        settingsStore.putInt("pirate_mode_icon", selectedIcon);
        settingsStore.putString("pirate_mode_title", titleEditText.getText().toString());
        settingsStore.putString("pirate_mode_summary", summaryEditText.getText().toString());
        settingsStore.putBoolean("pirate_mode_hide", hideToggle.isChecked());
    }

    @Override
    public void onBackPressed() {
        // Closes the icon popup first so it does not stay open while the activity goes away.
        if (iconPopup != null) {
            iconPopup.dismiss();
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pirate_mode);

        appContext = getApplicationContext();

        Resources res = getResources();

        settingsStore = new PreferenceStore(getApplicationContext());

        boolean modeEnabled = settingsStore.getBoolean("pirate_mode");
        int modeIcon = settingsStore.getPirateModeIcon("pirate_mode_icon");
        String modeTitle = settingsStore.getStringOrDefault("pirate_mode_title");
        String modeSummary = settingsStore.getStringOrDefault("pirate_mode_summary");
        settingsStore.getPirateModeIcon("pirate_mode_run");
        boolean modeHide = settingsStore.getBoolean("pirate_mode_hide");

        blindView = findViewById(R.id.pirate_mode_blind);
        // When the mode is on the blind is fully transparent and gone; when off it is opaque and
        // visible.
        ViewHelper.setAlpha(blindView, (modeEnabled ? 0.0f : 1.0f));
        blindView.setVisibility((modeEnabled ? View.GONE : View.VISIBLE));

        toolbar = (Toolbar) findViewById(R.id.pirate_mode_toolbar);
        setSupportActionBar(toolbar);

        previewLayout = (RelativeLayout) findViewById(R.id.pirate_mode_preview);
        previewLayout.setVisibility((modeEnabled ? View.VISIBLE : View.GONE));
        // The corner label is only attached here if the preview starts visible.
        if (previewLayout.getVisibility() == View.VISIBLE) {
            createPreviewLabel();
        }

        modeToggle = (SwitchCompat) findViewById(R.id.pirate_mode_toggle);
        modeToggle.setChecked(modeEnabled);
        modeToggle.setOnCheckedChangeListener(new CheckedFadeListener(this));

        previewIconContainer = (LinearLayout) findViewById(R.id.pirate_mode_preview_icon);
        previewTitle = (TextView) findViewById(R.id.pirate_mode_preview_title);
        previewTitle.setText(modeTitle);
        previewSummary = (TextView) findViewById(R.id.pirate_mode_preview_summary);
        previewSummary.setText(modeSummary);

        modeContainer = (LinearLayout) findViewById(R.id.pirate_mode);

        iconChooserLayout = (LinearLayout) findViewById(R.id.pirate_mode_icon_chooser_layout);

        LayoutInflater inflater = getLayoutInflater();
        iconChooserView = inflater.inflate(R.layout.icon_chooser_popup, null);

        // Must precede setupIconChooser, which sizes the pager pages and the popup from
        // chooserHeight.
        setChooserHeight((int) res.getDimension(R.dimen.keyboard_height));

        setupIconChooser();

        observeLayout(modeContainer);

        iconButton = (LinearLayout) findViewById(R.id.pirate_mode_icon);
        iconButton.setOnClickListener(new PopupToggleListener(this));

        titleEditText = (BetterEditText) findViewById(R.id.pirate_mode_title);
        titleEditText.setTitle(modeTitle);
        titleEditText.setListener(new PopupCallback(this));

        summaryEditText = (BetterEditText) findViewById(R.id.pirate_mode_summary);
        summaryEditText.setTitle(modeSummary);
        summaryEditText.setListener(new TextCallback(this));

        customCard = (CardView) findViewById(R.id.pirate_mode_custom);
        // The custom card is hidden when the saved hide flag is set, and hideToggle is then set to
        // match it.
        customCard.setVisibility((modeHide ? View.GONE : View.VISIBLE));

        hideToggle = (SwitchCompat) findViewById(R.id.pirate_mode_hide_toggle);
        hideToggle.setChecked(modeHide);
        hideToggle.setOnCheckedChangeListener(new CheckedFadeViewListener(this));

        setIcon(modeIcon);
    }

    @Override
    public void onDestroy() {
        saveSettings();
        if (iconPopup != null) {
            iconPopup.dismiss();
        }
        super.onDestroy();
    }

    /**
     * While the popup is showing, any key only dismisses it and returns false without reaching the
     * default key handling; otherwise the key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;

        if (iconPopup != null && iconPopup.isShowing()) {
            iconPopup.dismiss();
        } else {
            res = super.onKeyDown(keyCode, event);
        }

        return res;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private static final int MODE_SMALL = 0;
    private static final int MODE_MEDIUM = 1;
    private static final int MODE_LARGE = 2;
}
